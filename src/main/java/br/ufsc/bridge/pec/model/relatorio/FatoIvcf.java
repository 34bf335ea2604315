/*
 * Maps each row of TB_FAT_IVCF to a JPA entity recording a form UUID, a numeric result and its
 * date, dimension keys and thirteen ST_SG_ flags. Several columns are mapped twice: a writable
 * field or lazy association decides what is stored, and a second field with insertable and
 * updatable off only mirrors the stored value when the row is read. For CO_DIM_CBO,
 * CO_DIM_PROFISSIONAL, CO_FAT_CIDADAO_PEC and CO_GRAU_VULNERABILIDADE the association writes and
 * the Long reads; for every ST_SG_ column the Boolean writes and the Integer reads. Code that
 * builds a row must therefore set the writable side, since setting only the mirror leaves the
 * column unwritten.
 */
package br.ufsc.bridge.pec.model.relatorio;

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
@Table(name = "TB_FAT_IVCF")
public class FatoIvcf {

	private static final String SEQUENCE_NAME = "SQ_FATIVCF_CSQFATIVCF";

	@NotNull
	@Id
	@SequenceGenerator(
			allocationSize = 1,
			sequenceName = FatoIvcf.SEQUENCE_NAME,
			name = FatoIvcf.SEQUENCE_NAME)
	@GeneratedValue(
			strategy = GenerationType.AUTO,
			generator = FatoIvcf.SEQUENCE_NAME)
	@Column(name = "CO_SEQ_FAT_IVCF", nullable = false)
	private Long id;

	@Column(name = "CO_DIM_TIPO_FICHA")
	private Long coDimTipoFicha;

	/**
	 * Unlike CO_DIM_TIPO_FICHA and CO_DIM_EQUIPE, the columns CO_DIM_MUNICIPIO,
	 * CO_DIM_UNIDADE_SAUDE, CO_DIM_TEMPO and NU_UUID_FICHA are mapped not null, so a new row needs
	 * all four set before it is flushed.
	 */
	@Column(name = "CO_DIM_MUNICIPIO", nullable = false)
	private Long coDimMunicipio;

	@Column(name = "CO_DIM_UNIDADE_SAUDE", nullable = false)
	private Long coDimUnidadeSaude;

	@Column(name = "CO_DIM_EQUIPE")
	private Long coDimEquipe;

	/**
	 * Read-only mirror of CO_DIM_CBO; although the column is mapped not null, an insert fills it
	 * only from the cbo association below, and a value set on this field never reaches the
	 * database.
	 */
	@Column(name = "CO_DIM_CBO", nullable = false, insertable = false, updatable = false)
	private Long coDimCbo;

	/**
	 * Same arrangement for CO_DIM_PROFISSIONAL: the profissional association writes the column,
	 * and this Long reflects it after a load, which lets callers read the key without initializing
	 * the lazy association.
	 */
	@Column(name = "CO_DIM_PROFISSIONAL", nullable = false, insertable = false, updatable = false)
	private Long coDimProfissioanl;

	@Column(name = "CO_DIM_TEMPO", nullable = false)
	private Long coDimTempo;

	@Column(name = "NU_UUID_FICHA", nullable = false)
	private String uuidFicha;

	/**
	 * Mirror of CO_FAT_CIDADAO_PEC, written through cidadaoPec; neither mapping marks this column
	 * not null, so it can be null.
	 */
	@Column(name = "CO_FAT_CIDADAO_PEC", insertable = false, updatable = false)
	private Long coFatCidadaoPec;

	@Column(name = "NU_RESULTADO", nullable = false)
	private Integer resultado;

	/**
	 * Writable side of CO_GRAU_VULNERABILIDADE; being LAZY, the referenced
	 * DimensaoGrauVulnerabilidadeIvcf is fetched only when one of its members is first accessed.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_GRAU_VULNERABILIDADE")
	private DimensaoGrauVulnerabilidadeIvcf dimensaoGrauVulnerabilidadeIvcf;

	/**
	 * Read-only copy of the same join column, so the key can be read without loading the dimension
	 * row; a value set here is not stored.
	 */
	@Column(name = "CO_GRAU_VULNERABILIDADE", insertable = false, updatable = false)
	private Long dimensaoGrauVulnerabilidadeIvcfId;

	/**
	 * NumericBooleanType stores true as 1 and false as 0, so setting hasSgIdade to true writes
	 * ST_SG_IDADE = 1; the same type and not-null flag apply to every ST_SG_ Boolean down to
	 * hasSgComorbidade, so none of them should be left null on an entity being saved.
	 */
	@Column(name = "ST_SG_IDADE", nullable = false)
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean hasSgIdade;

	@Column(name = "ST_SG_PERCEPCAO_SAUDE", nullable = false)
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean hasSgPercepcaoSaude;

	@Column(name = "ST_SG_AVD_INSTRUMENTAL", nullable = false)
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean hasSgAvdInstrumental;

	@Column(name = "ST_SG_AVD_BASICA", nullable = false)
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean hasSgAvdBasica;

	@Column(name = "ST_SG_COGNICAO", nullable = false)
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean hasSgCognicao;

	@Column(name = "ST_SG_HUMOR", nullable = false)
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean hasSgHumor;

	@Column(name = "ST_SG_ALCANCE_PREENSAO_PINCA", nullable = false)
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean hasSgAlcancePreensaoPinca;

	@Column(name = "ST_SG_CAP_AEROBICA_MUSCULAR", nullable = false)
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean hasSgCapAerobicaMuscular;

	@Column(name = "ST_SG_MARCHA", nullable = false)
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean hasSgMarcha;

	@Column(name = "ST_SG_CONTINENCIA", nullable = false)
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean hasSgContinencia;

	@Column(name = "ST_SG_VISAO", nullable = false)
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean hasSgVisao;

	@Column(name = "ST_SG_AUDICAO", nullable = false)
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean hasSgAudicao;

	@Column(name = "ST_SG_COMORBIDADE", nullable = false)
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private Boolean hasSgComorbidade;

	/**
	 * A point on the UTC timeline with no zone attached, mapped not null.
	 */
	@Column(name = "DT_RESULTADO", nullable = false)
	private Instant dataResultado;

	/**
	 * Integer mirrors of the thirteen ST_SG_ columns above, one per Boolean with the same column
	 * name; they are never written, so after a load hasSgIdadeInt holds 1 when hasSgIdade is true
	 * and 0 when it is false, while on an entity not yet read back they keep whatever was last
	 * assigned, null by default.
	 */
	@Column(name = "ST_SG_IDADE", insertable = false, updatable = false)
	private Integer hasSgIdadeInt;

	@Column(name = "ST_SG_PERCEPCAO_SAUDE", insertable = false, updatable = false)
	private Integer hasSgPercepcaoSaudeInt;

	@Column(name = "ST_SG_AVD_INSTRUMENTAL", insertable = false, updatable = false)
	private Integer hasSgAvdInstrumentalInt;

	@Column(name = "ST_SG_AVD_BASICA", insertable = false, updatable = false)
	private Integer hasSgAvdBasicaInt;

	@Column(name = "ST_SG_COGNICAO", insertable = false, updatable = false)
	private Integer hasSgCognicaoInt;

	@Column(name = "ST_SG_HUMOR", insertable = false, updatable = false)
	private Integer hasSgHumorInt;

	@Column(name = "ST_SG_ALCANCE_PREENSAO_PINCA", insertable = false, updatable = false)
	private Integer hasSgAlcancePreensaoPincaInt;

	@Column(name = "ST_SG_CAP_AEROBICA_MUSCULAR", insertable = false, updatable = false)
	private Integer hasSgCapAerobicaMuscularInt;

	@Column(name = "ST_SG_MARCHA", insertable = false, updatable = false)
	private Integer hasSgMarchaInt;

	@Column(name = "ST_SG_CONTINENCIA", insertable = false, updatable = false)
	private Integer hasSgContinenciaInt;

	@Column(name = "ST_SG_VISAO", insertable = false, updatable = false)
	private Integer hasSgVisaoInt;

	@Column(name = "ST_SG_AUDICAO", insertable = false, updatable = false)
	private Integer hasSgAudicaoInt;

	@Column(name = "ST_SG_COMORBIDADE", insertable = false, updatable = false)
	private Integer hasSgComorbidadeInt;

	/**
	 * Writable side of CO_DIM_CBO, loaded lazily; coDimCbo only mirrors it.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_CBO")
	private DimensaoCbo cbo;

	/**
	 * Writable side of CO_DIM_PROFISSIONAL, loaded lazily; coDimProfissioanl only mirrors it.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DIM_PROFISSIONAL")
	private DimensaoProfissional profissional;

	/**
	 * Writable side of CO_FAT_CIDADAO_PEC, linking this row to a FatoCidadaoPec that is fetched
	 * only on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_FAT_CIDADAO_PEC")
	private FatoCidadaoPec cidadaoPec;

	@NotNull
	public Long getId() {
		return id;
	}

	public Long getCoDimTipoFicha() {
		return coDimTipoFicha;
	}

	public Long getCoDimMunicipio() {
		return coDimMunicipio;
	}

	public Long getCoDimUnidadeSaude() {
		return coDimUnidadeSaude;
	}

	public Long getCoDimEquipe() {
		return coDimEquipe;
	}

	/**
	 * Returns the key as last loaded, not the id of a DimensaoCbo newly assigned with setCbo.
	 */
	public Long getCoDimCbo() {
		return coDimCbo;
	}

	/**
	 * Likewise reflects the loaded row, not a pending setProfissional.
	 */
	public Long getCoDimProfissioanl() {
		return coDimProfissioanl;
	}

	public Long getCoDimTempo() {
		return coDimTempo;
	}

	public String getUuidFicha() {
		return uuidFicha;
	}

	/**
	 * Reflects the loaded CO_FAT_CIDADAO_PEC, not a FatoCidadaoPec assigned since with
	 * setCidadaoPec.
	 */
	public Long getCoFatCidadaoPec() {
		return coFatCidadaoPec;
	}

	public Integer getResultado() {
		return resultado;
	}

	public DimensaoGrauVulnerabilidadeIvcf getDimensaoGrauVulnerabilidadeIvcf() {
		return dimensaoGrauVulnerabilidadeIvcf;
	}

	/**
	 * Reflects the loaded join column, not an association changed since the last read.
	 */
	public Long getDimensaoGrauVulnerabilidadeIvcfId() {
		return dimensaoGrauVulnerabilidadeIvcfId;
	}

	public Boolean getHasSgIdade() {
		return hasSgIdade;
	}

	public Boolean getHasSgPercepcaoSaude() {
		return hasSgPercepcaoSaude;
	}

	public Boolean getHasSgAvdInstrumental() {
		return hasSgAvdInstrumental;
	}

	public Boolean getHasSgAvdBasica() {
		return hasSgAvdBasica;
	}

	public Boolean getHasSgCognicao() {
		return hasSgCognicao;
	}

	public Boolean getHasSgHumor() {
		return hasSgHumor;
	}

	public Boolean getHasSgAlcancePreensaoPinca() {
		return hasSgAlcancePreensaoPinca;
	}

	public Boolean getHasSgCapAerobicaMuscular() {
		return hasSgCapAerobicaMuscular;
	}

	public Boolean getHasSgMarcha() {
		return hasSgMarcha;
	}

	public Boolean getHasSgContinencia() {
		return hasSgContinencia;
	}

	public Boolean getHasSgVisao() {
		return hasSgVisao;
	}

	public Boolean getHasSgAudicao() {
		return hasSgAudicao;
	}

	public Boolean getHasSgComorbidade() {
		return hasSgComorbidade;
	}

	public Instant getDataResultado() {
		return dataResultado;
	}

	/**
	 * Value read from ST_SG_IDADE, 1 or 0 under NumericBooleanType once the row has been loaded;
	 * the other Int getters below behave the same for their columns.
	 */
	public Integer getHasSgIdadeInt() {
		return hasSgIdadeInt;
	}

	public Integer getHasSgPercepcaoSaudeInt() {
		return hasSgPercepcaoSaudeInt;
	}

	public Integer getHasSgAvdInstrumentalInt() {
		return hasSgAvdInstrumentalInt;
	}

	public Integer getHasSgAvdBasicaInt() {
		return hasSgAvdBasicaInt;
	}

	public Integer getHasSgCognicaoInt() {
		return hasSgCognicaoInt;
	}

	public Integer getHasSgHumorInt() {
		return hasSgHumorInt;
	}

	public Integer getHasSgAlcancePreensaoPincaInt() {
		return hasSgAlcancePreensaoPincaInt;
	}

	public Integer getHasSgCapAerobicaMuscularInt() {
		return hasSgCapAerobicaMuscularInt;
	}

	public Integer getHasSgMarchaInt() {
		return hasSgMarchaInt;
	}

	public Integer getHasSgContinenciaInt() {
		return hasSgContinenciaInt;
	}

	public Integer getHasSgVisaoInt() {
		return hasSgVisaoInt;
	}

	public Integer getHasSgAudicaoInt() {
		return hasSgAudicaoInt;
	}

	public Integer getHasSgComorbidadeInt() {
		return hasSgComorbidadeInt;
	}

	/**
	 * May return an uninitialized Hibernate proxy; reading its fields after the persistence
	 * context closes raises a lazy-initialization error.
	 */
	public DimensaoCbo getCbo() {
		return cbo;
	}

	public DimensaoProfissional getProfissional() {
		return profissional;
	}

	public FatoCidadaoPec getCidadaoPec() {
		return cidadaoPec;
	}

	public void setId(@NotNull final Long id) {
		this.id = id;
	}

	public void setCoDimTipoFicha(final Long coDimTipoFicha) {
		this.coDimTipoFicha = coDimTipoFicha;
	}

	public void setCoDimMunicipio(final Long coDimMunicipio) {
		this.coDimMunicipio = coDimMunicipio;
	}

	public void setCoDimUnidadeSaude(final Long coDimUnidadeSaude) {
		this.coDimUnidadeSaude = coDimUnidadeSaude;
	}

	public void setCoDimEquipe(final Long coDimEquipe) {
		this.coDimEquipe = coDimEquipe;
	}

	/**
	 * Only changes the in-memory value; the stored CO_DIM_CBO follows setCbo instead, because this
	 * field is neither insertable nor updatable.
	 */
	public void setCoDimCbo(final Long coDimCbo) {
		this.coDimCbo = coDimCbo;
	}

	/**
	 * As with setCoDimCbo, the stored CO_DIM_PROFISSIONAL follows setProfissional, not this value.
	 */
	public void setCoDimProfissioanl(final Long coDimProfissioanl) {
		this.coDimProfissioanl = coDimProfissioanl;
	}

	public void setCoDimTempo(final Long coDimTempo) {
		this.coDimTempo = coDimTempo;
	}

	public void setUuidFicha(final String uuidFicha) {
		this.uuidFicha = uuidFicha;
	}

	/**
	 * In-memory only; the stored link follows setCidadaoPec.
	 */
	public void setCoFatCidadaoPec(final Long coFatCidadaoPec) {
		this.coFatCidadaoPec = coFatCidadaoPec;
	}

	public void setResultado(final Integer resultado) {
		this.resultado = resultado;
	}

	/**
	 * This association is what writes CO_GRAU_VULNERABILIDADE; passing null stores null there,
	 * since the join column carries no not-null flag.
	 */
	public void setDimensaoGrauVulnerabilidadeIvcf(
			final DimensaoGrauVulnerabilidadeIvcf dimensaoGrauVulnerabilidadeIvcf) {
		this.dimensaoGrauVulnerabilidadeIvcf = dimensaoGrauVulnerabilidadeIvcf;
	}

	/**
	 * In-memory only; the stored key follows setDimensaoGrauVulnerabilidadeIvcf.
	 */
	public void setDimensaoGrauVulnerabilidadeIvcfId(final Long dimensaoGrauVulnerabilidadeIvcfId) {
		this.dimensaoGrauVulnerabilidadeIvcfId = dimensaoGrauVulnerabilidadeIvcfId;
	}

	/**
	 * This and the other Boolean setters down to setHasSgComorbidade decide what is written to the
	 * ST_SG_ columns, each of which is mapped not null.
	 */
	public void setHasSgIdade(final Boolean hasSgIdade) {
		this.hasSgIdade = hasSgIdade;
	}

	public void setHasSgPercepcaoSaude(final Boolean hasSgPercepcaoSaude) {
		this.hasSgPercepcaoSaude = hasSgPercepcaoSaude;
	}

	public void setHasSgAvdInstrumental(final Boolean hasSgAvdInstrumental) {
		this.hasSgAvdInstrumental = hasSgAvdInstrumental;
	}

	public void setHasSgAvdBasica(final Boolean hasSgAvdBasica) {
		this.hasSgAvdBasica = hasSgAvdBasica;
	}

	public void setHasSgCognicao(final Boolean hasSgCognicao) {
		this.hasSgCognicao = hasSgCognicao;
	}

	public void setHasSgHumor(final Boolean hasSgHumor) {
		this.hasSgHumor = hasSgHumor;
	}

	public void setHasSgAlcancePreensaoPinca(
			final Boolean hasSgAlcancePreensaoPinca) {
		this.hasSgAlcancePreensaoPinca = hasSgAlcancePreensaoPinca;
	}

	public void setHasSgCapAerobicaMuscular(
			final Boolean hasSgCapAerobicaMuscular) {
		this.hasSgCapAerobicaMuscular = hasSgCapAerobicaMuscular;
	}

	public void setHasSgMarcha(final Boolean hasSgMarcha) {
		this.hasSgMarcha = hasSgMarcha;
	}

	public void setHasSgContinencia(final Boolean hasSgContinencia) {
		this.hasSgContinencia = hasSgContinencia;
	}

	public void setHasSgVisao(final Boolean hasSgVisao) {
		this.hasSgVisao = hasSgVisao;
	}

	public void setHasSgAudicao(final Boolean hasSgAudicao) {
		this.hasSgAudicao = hasSgAudicao;
	}

	public void setHasSgComorbidade(final Boolean hasSgComorbidade) {
		this.hasSgComorbidade = hasSgComorbidade;
	}

	public void setDataResultado(final Instant dataResultado) {
		this.dataResultado = dataResultado;
	}

	/**
	 * This and the other Int setters down to setHasSgComorbidadeInt change only the Java field;
	 * the column is written from the matching Boolean, so a value set here is replaced by the
	 * stored one on the next load.
	 */
	public void setHasSgIdadeInt(final Integer hasSgIdadeInt) {
		this.hasSgIdadeInt = hasSgIdadeInt;
	}

	public void setHasSgPercepcaoSaudeInt(final Integer hasSgPercepcaoSaudeInt) {
		this.hasSgPercepcaoSaudeInt = hasSgPercepcaoSaudeInt;
	}

	public void setHasSgAvdInstrumentalInt(final Integer hasSgAvdInstrumentalInt) {
		this.hasSgAvdInstrumentalInt = hasSgAvdInstrumentalInt;
	}

	public void setHasSgAvdBasicaInt(final Integer hasSgAvdBasicaInt) {
		this.hasSgAvdBasicaInt = hasSgAvdBasicaInt;
	}

	public void setHasSgCognicaoInt(final Integer hasSgCognicaoInt) {
		this.hasSgCognicaoInt = hasSgCognicaoInt;
	}

	public void setHasSgHumorInt(final Integer hasSgHumorInt) {
		this.hasSgHumorInt = hasSgHumorInt;
	}

	public void setHasSgAlcancePreensaoPincaInt(final Integer hasSgAlcancePreensaoPincaInt) {
		this.hasSgAlcancePreensaoPincaInt = hasSgAlcancePreensaoPincaInt;
	}

	public void setHasSgCapAerobicaMuscularInt(final Integer hasSgCapAerobicaMuscularInt) {
		this.hasSgCapAerobicaMuscularInt = hasSgCapAerobicaMuscularInt;
	}

	public void setHasSgMarchaInt(final Integer hasSgMarchaInt) {
		this.hasSgMarchaInt = hasSgMarchaInt;
	}

	public void setHasSgContinenciaInt(final Integer hasSgContinenciaInt) {
		this.hasSgContinenciaInt = hasSgContinenciaInt;
	}

	public void setHasSgVisaoInt(final Integer hasSgVisaoInt) {
		this.hasSgVisaoInt = hasSgVisaoInt;
	}

	public void setHasSgAudicaoInt(final Integer hasSgAudicaoInt) {
		this.hasSgAudicaoInt = hasSgAudicaoInt;
	}

	public void setHasSgComorbidadeInt(final Integer hasSgComorbidadeInt) {
		this.hasSgComorbidadeInt = hasSgComorbidadeInt;
	}

	/**
	 * Determines CO_DIM_CBO on insert and update; coDimCbo picks up the new key only after the row
	 * is read again.
	 */
	public void setCbo(final DimensaoCbo cbo) {
		this.cbo = cbo;
	}

	public void setProfissional(final DimensaoProfissional profissional) {
		this.profissional = profissional;
	}

	/**
	 * Determines CO_FAT_CIDADAO_PEC; with no cascade declared here, the assigned FatoCidadaoPec
	 * has to be persistent already for Hibernate to fill the join column.
	 */
	public void setCidadaoPec(final FatoCidadaoPec cidadaoPec) {
		this.cidadaoPec = cidadaoPec;
	}

}
