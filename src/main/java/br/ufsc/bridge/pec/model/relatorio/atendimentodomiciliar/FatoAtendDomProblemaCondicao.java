/*
 * Maps one row of the TB_FAT_ATEND_DOM_PROB_COND table as a JPA entity. Each row ties a parent
 * FatoAtendimentoDomiciliar to several dimension rows: CID-10 and CIAP codes, problem situation,
 * data origin type, and three separate DimensaoTempo references. It also holds a form UUID string.
 * Every association is lazy and exposed through plain getters and setters, so the persistence
 * provider does all loading and writing.
 */
package br.ufsc.bridge.pec.model.relatorio.atendimentodomiciliar;

import br.ufsc.bridge.pec.model.relatorio.DimensaoCiap;
import br.ufsc.bridge.pec.model.relatorio.DimensaoCid10;
import br.ufsc.bridge.pec.model.relatorio.DimensaoSituacaoProblema;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTempo;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTipoOrigemDadoTransp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

/**
 * The table name must match the database schema exactly, because the provider builds its SQL from
 * these annotations rather than from the class name.
 */
@Entity
@Table(name = "TB_FAT_ATEND_DOM_PROB_COND")
public class FatoAtendDomProblemaCondicao {

	/**
	 * One constant serves as both the generator name and the database sequence name, so the id
	 * annotations below refer to a single sequence through it.
	 */
	private static final String SEQUENCE_NAME = "SQ_FTATDOMPBCN_COSQFTATDOMPBCN";

	/**
	 * With allocationSize 1 the provider asks the sequence for a value on each insert instead of
	 * reserving a block, so generated ids follow the sequence one by one.
	 */
	@Id
	@SequenceGenerator(initialValue = 1, allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
	@Column(name = "CO_SEQ_FAT_ATEND_DOM_PROB_COND")
	@NotNull
	private Long id;

	/**
	 * Lazy fetch means the parent row is loaded only when its fields are first read, which needs
	 * an open persistence context at that point.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_FAT_ATEND_DOMICILIAR")
	private FatoAtendimentoDomiciliar fatoAtendimentoDomiciliar;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_CID")
	private DimensaoCid10 dimensaoCid10;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_CIAP")
	private DimensaoCiap dimensaoCiap;

	/**
	 * This is a plain string column, unlike the neighbouring fields, which are foreign keys to
	 * dimension tables.
	 */
	@Column(name = "NU_UUID_FICHA")
	private String nuUuidFicha;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_TIPO_ORIGEM_DADO_TRANSP")
	private DimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_SITUACAO_PROBLEMA")
	private DimensaoSituacaoProblema dimensaoSituacaoProblema;

	/**
	 * Three fields share the DimensaoTempo type and differ only by join column, so swapping their
	 * setters would store dates under the wrong column without any error.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_DATA_INICIO_PROBLEMA")
	private DimensaoTempo dimensaoTempoInicioProblema;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_DATA_FIM_PROBLEMA")
	private DimensaoTempo dimensaoTempoFimProblema;

	/**
	 * This is the general time reference, separate from the start and end dates of the problem
	 * above.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_TEMPO")
	private DimensaoTempo dimensaoTempo;

	/**
	 * JPA needs a no-argument constructor to create instances when it reads rows.
	 */
	public FatoAtendDomProblemaCondicao() {
	}

	/**
	 * @return the id
	 */
	@NotNull
	public Long getId() {
		return this.id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(@NotNull final Long id) {
		this.id = id;
	}

	/**
	 * @return the fatoAtendimentoDomiciliar
	 */
	public FatoAtendimentoDomiciliar getFatoAtendimentoDomiciliar() {
		return this.fatoAtendimentoDomiciliar;
	}

	/**
	 * @param fatoAtendimentoDomiciliar
	 *            the fatoAtendimentoDomiciliar to set
	 */
	public void setFatoAtendimentoDomiciliar(final FatoAtendimentoDomiciliar fatoAtendimentoDomiciliar) {
		// This setter changes only this side of the association, and the new join column value
		// reaches the database on flush.
		this.fatoAtendimentoDomiciliar = fatoAtendimentoDomiciliar;
	}

	/**
	 * @return the dimensaoCid10
	 */
	public DimensaoCid10 getDimensaoCid10() {
		return this.dimensaoCid10;
	}

	/**
	 * @param dimensaoCid10
	 *            the dimensaoCid10 to set
	 */
	public void setDimensaoCid10(final DimensaoCid10 dimensaoCid10) {
		this.dimensaoCid10 = dimensaoCid10;
	}

	/**
	 * @return the dimensaoCiap
	 */
	public DimensaoCiap getDimensaoCiap() {
		return this.dimensaoCiap;
	}

	/**
	 * @param dimensaoCiap
	 *            the dimensaoCiap to set
	 */
	public void setDimensaoCiap(final DimensaoCiap dimensaoCiap) {
		this.dimensaoCiap = dimensaoCiap;
	}

	/**
	 * @return the nuUuidFicha
	 */
	public String getNuUuidFicha() {
		return this.nuUuidFicha;
	}

	/**
	 * @param nuUuidFicha
	 *            the nuUuidFicha to set
	 */
	public void setNuUuidFicha(final String nuUuidFicha) {
		this.nuUuidFicha = nuUuidFicha;
	}

	/**
	 * @return the dimensaoTipoOrigemDadoTransp
	 */
	public DimensaoTipoOrigemDadoTransp getDimensaoTipoOrigemDadoTransp() {
		return this.dimensaoTipoOrigemDadoTransp;
	}

	/**
	 * @param dimensaoTipoOrigemDadoTransp
	 *            the dimensaoTipoOrigemDadoTransp to set
	 */
	public void setDimensaoTipoOrigemDadoTransp(final DimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp) {
		this.dimensaoTipoOrigemDadoTransp = dimensaoTipoOrigemDadoTransp;
	}

	/**
	 * @return the dimensaoSituacaoProblema
	 */
	public DimensaoSituacaoProblema getDimensaoSituacaoProblema() {
		return this.dimensaoSituacaoProblema;
	}

	/**
	 * @param dimensaoSituacaoProblema
	 *            the dimensaoSituacaoProblema to set
	 */
	public void setDimensaoSituacaoProblema(final DimensaoSituacaoProblema dimensaoSituacaoProblema) {
		this.dimensaoSituacaoProblema = dimensaoSituacaoProblema;
	}

	/**
	 * @return the dimensaoTempoInicioProblema
	 */
	public DimensaoTempo getDimensaoTempoInicioProblema() {
		return this.dimensaoTempoInicioProblema;
	}

	/**
	 * @param dimensaoTempoInicioProblema
	 *            the dimensaoTempoInicioProblema to set
	 */
	public void setDimensaoTempoInicioProblema(final DimensaoTempo dimensaoTempoInicioProblema) {
		this.dimensaoTempoInicioProblema = dimensaoTempoInicioProblema;
	}

	/**
	 * @return the dimensaoTempoFimProblema
	 */
	public DimensaoTempo getDimensaoTempoFimProblema() {
		return this.dimensaoTempoFimProblema;
	}

	/**
	 * @param dimensaoTempoFimProblema
	 *            the dimensaoTempoFimProblema to set
	 */
	public void setDimensaoTempoFimProblema(final DimensaoTempo dimensaoTempoFimProblema) {
		this.dimensaoTempoFimProblema = dimensaoTempoFimProblema;
	}

	/**
	 * @return the dimensaoTempo
	 */
	public DimensaoTempo getDimensaoTempo() {
		return this.dimensaoTempo;
	}

	/**
	 * @param dimensaoTempo
	 *            the dimensaoTempo to set
	 */
	public void setDimensaoTempo(final DimensaoTempo dimensaoTempo) {
		this.dimensaoTempo = dimensaoTempo;
	}
}
