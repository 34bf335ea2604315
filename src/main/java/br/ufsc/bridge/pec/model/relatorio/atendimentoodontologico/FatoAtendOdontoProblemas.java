/*
 * Maps table TB_FAT_ATEND_ODONTO_PROBLEMAS as a serializable JPA entity. Each row holds a
 * generated id, the NU_UUID_FICHA string, two strings mapped to NU_CNS and NU_CPF_CIDADAO, a bare
 * CO_FAT_CIDADAO_PEC number and seven lazily loaded many-to-one references. Three of those
 * references share the DimensaoTempo type, and only their join column names keep them apart. The
 * class holds only fields and accessors, and the persistence provider reads and writes them.
 */
package br.ufsc.bridge.pec.model.relatorio.atendimentoodontologico;

import br.ufsc.bridge.pec.model.relatorio.DimensaoCiap;
import br.ufsc.bridge.pec.model.relatorio.DimensaoCid10;
import br.ufsc.bridge.pec.model.relatorio.DimensaoSituacaoProblema;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTempo;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTipoOrigemDadoTransp;

import java.io.Serializable;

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

@Entity
@Table(name = "TB_FAT_ATEND_ODONTO_PROBLEMAS")
public class FatoAtendOdontoProblemas implements Serializable {

	/**
	 * This is a fixed stream version for Java serialization. Serialized instances stay readable
	 * across recompiles until the value is changed.
	 */
	private static final long serialVersionUID = 1L;

	private static final String SEQUENCE_NAME = "SQ_FTATNODNTPRB_CSQFATNDODNPRB";

	/**
	 * With allocationSize 1, each persisted row takes one value from the sequence, starting from
	 * initialValue 1.
	 */
	@Id
	@SequenceGenerator(initialValue = 1, allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
	@Column(name = "CO_SEQ_FAT_ATND_ODONTO_PROBL")
	@NotNull
	private Long id;

	/**
	 * The field name is also the property name that QFatoAtendOdontoProblemas passes to
	 * forProperty. Renaming it here requires the same change in that query class.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_CID")
	private DimensaoCid10 dimensaoCid10;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_CIAP")
	private DimensaoCiap dimensaoCiap;

	@Column(name = "NU_UUID_FICHA")
	private String nuUuidFicha;

	/**
	 * These strings are stored exactly as set. This class checks neither their length nor their
	 * format.
	 */
	@Column(name = "NU_CNS")
	private String cnsCidadao;

	@Column(name = "NU_CPF_CIDADAO")
	private String cpfCidadao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_TIPO_ORIGEM_DADO_TRANSP")
	private DimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_SITUACAO_PROBLEMA")
	private DimensaoSituacaoProblema dimensaoSituacaoProblema;

	/**
	 * The start time, the end time and the row's own time all join to DimensaoTempo. Each needs a
	 * distinct join column, or two properties would map the same column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_DATA_INICIO_PROBLEMA")
	private DimensaoTempo dimensaoTempoInicioProblema;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_DATA_FIM_PROBLEMA")
	private DimensaoTempo dimensaoTempoFimProblema;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_TEMPO")
	private DimensaoTempo dimensaoTempo;

	/**
	 * This value is held as a bare Long column rather than a mapped relation. No entity is loaded
	 * for it, and queries must join on the value explicitly.
	 */
	@Column(name = "CO_FAT_CIDADAO_PEC")
	private Long fatoCidadaoPec;

	@NotNull
	public Long getId() {
		return id;
	}

	public DimensaoCid10 getDimensaoCid10() {
		return dimensaoCid10;
	}

	public DimensaoCiap getDimensaoCiap() {
		return dimensaoCiap;
	}

	public String getNuUuidFicha() {
		return nuUuidFicha;
	}

	public String getCnsCidadao() {
		return cnsCidadao;
	}

	public String getCpfCidadao() {
		return cpfCidadao;
	}

	public DimensaoTipoOrigemDadoTransp getDimensaoTipoOrigemDadoTransp() {
		return dimensaoTipoOrigemDadoTransp;
	}

	public DimensaoSituacaoProblema getDimensaoSituacaoProblema() {
		return dimensaoSituacaoProblema;
	}

	public DimensaoTempo getDimensaoTempoInicioProblema() {
		return dimensaoTempoInicioProblema;
	}

	public DimensaoTempo getDimensaoTempoFimProblema() {
		return dimensaoTempoFimProblema;
	}

	public DimensaoTempo getDimensaoTempo() {
		return dimensaoTempo;
	}

	public Long getFatoCidadaoPec() {
		return fatoCidadaoPec;
	}

	public void setId(@NotNull final Long id) {
		this.id = id;
	}

	public void setDimensaoCid10(final DimensaoCid10 dimensaoCid10) {
		this.dimensaoCid10 = dimensaoCid10;
	}

	public void setDimensaoCiap(final DimensaoCiap dimensaoCiap) {
		this.dimensaoCiap = dimensaoCiap;
	}

	public void setNuUuidFicha(final String nuUuidFicha) {
		this.nuUuidFicha = nuUuidFicha;
	}

	public void setCnsCidadao(final String cnsCidadao) {
		this.cnsCidadao = cnsCidadao;
	}

	public void setCpfCidadao(final String cpfCidadao) {
		this.cpfCidadao = cpfCidadao;
	}

	public void setDimensaoTipoOrigemDadoTransp(final DimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp) {
		this.dimensaoTipoOrigemDadoTransp = dimensaoTipoOrigemDadoTransp;
	}

	public void setDimensaoSituacaoProblema(final DimensaoSituacaoProblema dimensaoSituacaoProblema) {
		this.dimensaoSituacaoProblema = dimensaoSituacaoProblema;
	}

	public void setDimensaoTempoInicioProblema(final DimensaoTempo dimensaoTempoInicioProblema) {
		this.dimensaoTempoInicioProblema = dimensaoTempoInicioProblema;
	}

	public void setDimensaoTempoFimProblema(final DimensaoTempo dimensaoTempoFimProblema) {
		this.dimensaoTempoFimProblema = dimensaoTempoFimProblema;
	}

	public void setDimensaoTempo(final DimensaoTempo dimensaoTempo) {
		this.dimensaoTempo = dimensaoTempo;
	}

	/**
	 * Only the number is stored. No check is made that a row with this value exists.
	 */
	public void setFatoCidadaoPec(final Long fatoCidadaoPec) {
		this.fatoCidadaoPec = fatoCidadaoPec;
	}

}
