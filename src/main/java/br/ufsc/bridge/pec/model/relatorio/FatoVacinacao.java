/*
 * JPA entity for one row of TB_FAT_VACINACAO. Most fields are foreign keys to dimension entities,
 * mapped as lazy many-to-one relations, and sit beside per-record scalars such as document
 * numbers, flags and attendance instants. The annotations sit on fields, so Hibernate reads and
 * writes the fields directly, and the getters and setters serve application code only. The
 * transport-origin dimension column is mapped twice: once through the relation, which writes it,
 * and once as a read-only Long for cheap access to the key.
 */
package br.ufsc.bridge.pec.model.relatorio;

import java.io.Serializable;
import java.time.Instant;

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

import org.hibernate.annotations.Type;

@Entity
@Table(name = "TB_FAT_VACINACAO")
//@formatter:off
public class FatoVacinacao implements Serializable {
	private static final long serialVersionUID = 1128430018325272778L;
	/**
	 * Used both as the generator's logical name and as the database sequence name, so the two
	 * annotations below resolve to the same sequence.
	 */
	private final static String SEQUENCE_NAME = "SQ_FATVACINACAO_CSQFATVACNACAO";
	/**
	 * With allocationSize 1, each insert takes exactly one value from the sequence, and no block
	 * of ids is reserved in memory, so generated ids follow the sequence one for one. The AUTO
	 * strategy names this generator explicitly, so it resolves to that sequence.
	 */
	@NotNull
	@Id
	@SequenceGenerator(allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
	@Column(name = "CO_SEQ_FAT_VACINACAO")
	private Long id;
	@Column(name = "NU_UUID_FICHA")
	private String uuidFicha;
	@Column(name = "NU_ATENDIMENTO")
	private Integer nuAtendimento;
	@Column(name = "NU_CNS")
	private String cns;
	@Column(name = "NU_CPF_CIDADAO")
	private String cpf;
	/**
	 * Every dimension relation is LAZY. Hibernate loads the referenced row only when the
	 * association is first accessed, which needs an open session at that point; outside one,
	 * Hibernate throws a lazy-initialization error. A null relation persists a null foreign key.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_CDS_TIPO_ORIGEM")
	private DimensaoTipoOrigem dimensaoTipoOrigem;
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_MUNICIPIO")
	private DimensaoMunicipio dimensaoMunicipio;
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_PROFISSIONAL")
	private DimensaoProfissional dimensaoProfissional;
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_CBO")
	private DimensaoCbo dimensaoCbo;
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_UNIDADE_SAUDE")
	private DimensaoUnidadeSaude dimensaoUnidadeSaude;
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_EQUIPE")
	private DimensaoEquipe dimensaoEquipe;
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_LOCAL_ATENDIMENTO")
	private DimensaoLocalAtendimento dimensaoLocalAtendimento;
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_TEMPO")
	private DimensaoTempo dimensaoTempo;
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_FAIXA_ETARIA")
	private DimensaoFaixaEtaria dimensaoFaixaEtaria;
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_TURNO")
	private DimensaoTurno dimensaoTurno;
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_SEXO")
	private DimensaoSexo dimensaoSexo;
	/**
	 * This relation owns the CO_DIM_TIPO_ORIGEM_DADO_TRANSP column. Writes to that column go
	 * through this field, not through idDimensaoTipoOrigemDadoTransp.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_TIPO_ORIGEM_DADO_TRANSP")
	private DimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp;
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_CONDICAO_MATERNAL")
	private DimensaoCondicaoMaternal dimensaoCondicaoMaternal;
	/**
	 * NumericBooleanType stores true as 1 and false as 0 in a numeric column. A null Boolean stays
	 * null.
	 */
	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_VIAJANTE")
	private Boolean viajante;
	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_COMUNICANTE_HANSENIASE")
	private Boolean comunicanteHanseniase;
	/**
	 * Stored as Instant values, so each date column maps to a point on the UTC timeline rather
	 * than a local date.
	 */
	@Column(name = "DT_NASCIMENTO")
	private Instant dataNascimento;
	@Column(name = "DT_INICIAL_ATENDIMENTO")
	private Instant dataInicialAtendimento;
	@Column(name = "DT_FINAL_ATENDIMENTO")
	private Instant dataFinalAtendimento;
	/**
	 * Maps the same column as dimensaoTipoOrigemDadoTransp. The column may be writable from only
	 * one mapping, and without insertable and updatable false Hibernate rejects the entity for a
	 * repeated column. It holds the key as loaded from the database.
	 */
	@Column(name = "CO_DIM_TIPO_ORIGEM_DADO_TRANSP", insertable = false, updatable = false)
	private Long idDimensaoTipoOrigemDadoTransp;
	/**
	 * Kept as a raw Long key, not a relation, so no entity is loaded or checked for it here.
	 */
	@Column(name = "CO_FAT_CIDADAO_PEC")
	private Long coFatCidadaoPec;

	/**
	 * Repeats the field's NotNull constraint on the accessor, so bean validation checks the id
	 * through either access point.
	 */
	@NotNull
	public Long getId() {
		return id;
	}

	public String getUuidFicha() {
		return uuidFicha;
	}

	public Integer getNuAtendimento() {
		return nuAtendimento;
	}

	public String getCns() {
		return cns;
	}

	public String getCpf() {
		return cpf;
	}

	public DimensaoTipoOrigem getDimensaoTipoOrigem() {
		return dimensaoTipoOrigem;
	}

	public DimensaoMunicipio getDimensaoMunicipio() {
		return dimensaoMunicipio;
	}

	public DimensaoProfissional getDimensaoProfissional() {
		return dimensaoProfissional;
	}

	public DimensaoCbo getDimensaoCbo() {
		return dimensaoCbo;
	}
	public DimensaoUnidadeSaude getDimensaoUnidadeSaude() {
		return dimensaoUnidadeSaude;
	}

	public DimensaoEquipe getDimensaoEquipe() {
		return dimensaoEquipe;
	}

	public DimensaoLocalAtendimento getDimensaoLocalAtendimento() {
		return dimensaoLocalAtendimento;
	}

	public DimensaoTempo getDimensaoTempo() {
		return dimensaoTempo;
	}

	public DimensaoFaixaEtaria getDimensaoFaixaEtaria() {
		return dimensaoFaixaEtaria;
	}

	public DimensaoTurno getDimensaoTurno() {
		return dimensaoTurno;
	}

	public DimensaoSexo getDimensaoSexo() {
		return dimensaoSexo;
	}

	public DimensaoTipoOrigemDadoTransp getDimensaoTipoOrigemDadoTransp() {
		return dimensaoTipoOrigemDadoTransp;
	}

	public DimensaoCondicaoMaternal getDimensaoCondicaoMaternal() {
		return dimensaoCondicaoMaternal;
	}

	public Boolean getViajante() {
		return viajante;
	}

	public Boolean getComunicanteHanseniase() {
		return comunicanteHanseniase;
	}

	public Instant getDataNascimento() {
		return dataNascimento;
	}

	public Instant getDataInicialAtendimento() {
		return dataInicialAtendimento;
	}

	public Instant getDataFinalAtendimento() {
		return dataFinalAtendimento;
	}

	/**
	 * Returns the key read from the database. It does not change after
	 * setDimensaoTipoOrigemDadoTransp until the entity is reloaded or refreshed.
	 */
	public Long getIdDimensaoTipoOrigemDadoTransp() {
		return idDimensaoTipoOrigemDadoTransp;
	}

	public Long getCoFatCidadaoPec() {
		return coFatCidadaoPec;
	}

	/**
	 * The sequence generator normally fills the id on persist. The NotNull here is a bean
	 * validation annotation on the parameter.
	 */
	public void setId(@NotNull final Long id) {
		this.id = id;
	}

	public void setUuidFicha(final String uuidFicha) {
		this.uuidFicha = uuidFicha;
	}

	public void setNuAtendimento(final Integer nuAtendimento) {
		this.nuAtendimento = nuAtendimento;
	}

	public void setCns(final String cns) {
		this.cns = cns;
	}

	public void setCpf(final String cpf) {
		this.cpf = cpf;
	}

	public void setDimensaoTipoOrigem(final DimensaoTipoOrigem dimensaoTipoOrigem) {
		this.dimensaoTipoOrigem = dimensaoTipoOrigem;
	}

	public void setDimensaoMunicipio(final DimensaoMunicipio dimensaoMunicipio) {
		this.dimensaoMunicipio = dimensaoMunicipio;
	}

	public void setDimensaoProfissional(final DimensaoProfissional dimensaoProfissional) {
		this.dimensaoProfissional = dimensaoProfissional;
	}

	public void setDimensaoCbo(final DimensaoCbo dimensaoCbo) {
		this.dimensaoCbo = dimensaoCbo;
	}

	public void setDimensaoUnidadeSaude(final DimensaoUnidadeSaude dimensaoUnidadeSaude) {
		this.dimensaoUnidadeSaude = dimensaoUnidadeSaude;
	}

	public void setDimensaoEquipe(final DimensaoEquipe dimensaoEquipe) {
		this.dimensaoEquipe = dimensaoEquipe;
	}

	public void setDimensaoLocalAtendimento(final DimensaoLocalAtendimento dimensaoLocalAtendimento) {
		this.dimensaoLocalAtendimento = dimensaoLocalAtendimento;
	}

	public void setDimensaoTempo(final DimensaoTempo dimensaoTempo) {
		this.dimensaoTempo = dimensaoTempo;
	}

	public void setDimensaoFaixaEtaria(final DimensaoFaixaEtaria dimensaoFaixaEtaria) {
		this.dimensaoFaixaEtaria = dimensaoFaixaEtaria;
	}

	public void setDimensaoTurno(final DimensaoTurno dimensaoTurno) {
		this.dimensaoTurno = dimensaoTurno;
	}

	public void setDimensaoSexo(final DimensaoSexo dimensaoSexo) {
		this.dimensaoSexo = dimensaoSexo;
	}

	/**
	 * Changing this relation changes the foreign key written on flush, but it leaves
	 * idDimensaoTipoOrigemDadoTransp at its old in-memory value.
	 */
	public void setDimensaoTipoOrigemDadoTransp(final DimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp) {
		this.dimensaoTipoOrigemDadoTransp = dimensaoTipoOrigemDadoTransp;
	}

	public void setDimensaoCondicaoMaternal(final DimensaoCondicaoMaternal dimensaoCondicaoMaternal) {
		this.dimensaoCondicaoMaternal = dimensaoCondicaoMaternal;
	}

	public void setViajante(final Boolean viajante) {
		this.viajante = viajante;
	}

	public void setComunicanteHanseniase(final Boolean comunicanteHanseniase) {
		this.comunicanteHanseniase = comunicanteHanseniase;
	}

	public void setDataNascimento(final Instant dataNascimento) {
		this.dataNascimento = dataNascimento;
	}

	public void setDataInicialAtendimento(final Instant dataInicialAtendimento) {
		this.dataInicialAtendimento = dataInicialAtendimento;
	}

	public void setDataFinalAtendimento(final Instant dataFinalAtendimento) {
		this.dataFinalAtendimento = dataFinalAtendimento;
	}

	/**
	 * No setter exists for idDimensaoTipoOrigemDadoTransp. Because that mapping is read-only, the
	 * key can change only through setDimensaoTipoOrigemDadoTransp.
	 */
	public void setCoFatCidadaoPec(final Long coFatCidadaoPec) {
		this.coFatCidadaoPec = coFatCidadaoPec;
	}

//@formatter:on
}
