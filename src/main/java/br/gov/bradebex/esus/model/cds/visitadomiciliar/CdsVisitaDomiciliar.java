/*
 * JPA entity for one home visit record, mapped to TB_CDS_VISITA_DOMICILIAR. Hibernate Envers keeps
 * its revisions in TL_CDS_VISITA_DOMICILIAR. The record holds the citizen's identification, visit
 * shift, reasons and outcome, property type, body measurements and coordinates, and links to the
 * record it belongs to through cdsMapaVisitaDomiciliar. All behaviour comes from the mapping
 * annotations; the accessors only read or replace fields, with no checks or conversions.
 */
package br.gov.bradebex.esus.model.cds.visitadomiciliar;

import br.gov.bradebex.esus.model.cds.CdsTurno;
import br.gov.bradebex.esus.model.res.TipoGlicemia;
import br.ufsc.bridge.pec.model.auditoria.AuditoriaEventosTable;
import br.ufsc.bridge.pec.model.enums.Sexo;
import br.ufsc.bridge.pec.model.territorio.CdsTipoImovel;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;
import org.hibernate.envers.AuditJoinTable;
import org.hibernate.envers.AuditTable;
import org.hibernate.envers.Audited;
import org.hibernate.envers.RelationTargetAuditMode;

/**
 * Envers audits this entity's own columns; with NOT_AUDITED, referenced entities are read from
 * their current tables, not from revision history, so they need no audit tables of their own.
 */
@Entity
@Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
@AuditTable("TL_CDS_VISITA_DOMICILIAR")
@Table(name = "TB_CDS_VISITA_DOMICILIAR")
@AuditoriaEventosTable
public class CdsVisitaDomiciliar implements Serializable {

    private static final long serialVersionUID = 1407827933894379803L;

    /**
     * Key taken from a database sequence with allocationSize 1, so each insert fetches the next
     * value; the primitive long reads 0 until the entity is persisted.
     */
    @Id
    @SequenceGenerator(initialValue = 1, allocationSize = 1, 
    	sequenceName = "SQ_CDSVSTDOMCLR_COSEQVSTDOMCLR", name = "sq_cds_visita_domiciliar")
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "sq_cds_visita_domiciliar")
    @Column(name = "CO_SEQ_CDS_VISITA_DOMICILIAR")
    private long id;

    /**
     * TIMESTAMP mapping keeps the time of day along with the birth date, so date-only comparisons
     * must truncate it.
     */
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(name = "DT_NASCIMENTO")
    private Date dtNascimento;

    @Column(name = "NU_CARTAO_SUS")
    private String numCartaoSus;

    @Column(name = "NU_CPF_CIDADAO")
    private String cpfCidadao;

    @Column(name = "NU_PRONTUARIO")
    private String numProntuario;

    /**
     * The column is declared non-nullable, so this field must be set before the entity is saved;
     * NumericBooleanType stores true as 1 and false as 0 in a numeric column.
     */
    @Column(name = "ST_ACOMPANHADA_OUTRO_PROF", nullable = false)
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stAcompanhadaOutroProf;

    @ManyToOne
    @JoinColumn(name = "CO_CDS_TURNO")
    private CdsTurno cdsTurno;

    @Column(name = "CO_SEXO")
    @Enumerated
    protected Sexo sexo;

    @ManyToOne
    @JoinColumn(name = "CO_CDS_FICHA_VISITA_DOMICILIAR")
    private CdsMapaVisitaDomiciliar cdsMapaVisitaDomiciliar;

    /**
     * Reasons are linked through the RL_CDS_VISITA_DOM_MOTIVO join table, whose changes Envers
     * records in TL_RL_CDS_VISITA_DOM_MOTIVO. The set starts empty, so it is non-null unless a
     * caller sets null.
     */
    @ManyToMany
    @AuditJoinTable(name = "TL_RL_CDS_VISITA_DOM_MOTIVO")
    @JoinTable(name = "RL_CDS_VISITA_DOM_MOTIVO", 
    	joinColumns = @JoinColumn(name = "CO_CDS_VISITA_DOMICILIAR"),
    	inverseJoinColumns = @JoinColumn(name = "CO_CDS_VISITA_DOM_MOTIVO"))
    private Set<CdsVisitaDomicMotivo> cdsVisitaDomicMotivos = new HashSet<>();

    @ManyToOne
    @JoinColumn(name = "CO_CDS_VISITA_DOM_DESFECHO")
    private CdsVisitaDomicDesfecho cdsVisitaDomicDesfecho;

    @Column(name = "NU_MICRO_AREA")
    private String microarea;

    /**
     * Stored as 0 or 1 like the other numeric booleans here, but unlike stAcompanhadaOutroProf
     * this column may be null.
     */
    @Column(name = "ST_FORA_AREA")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stForaDeArea;

    @ManyToOne
    @JoinColumn(name = "TP_CDS_IMOVEL")
    private CdsTipoImovel tipoImovel;

    /**
     * The column keeps four decimal places, so a weight of 72.12345 is not stored exactly; height
     * uses the same column definition.
     */
    @Column(name = "NU_PESO", columnDefinition = "NUMBER(19,4)")
    private Double pesoAcompanhamentoNutricional;

    @Column(name = "NU_ALTURA", columnDefinition = "NUMBER(19,4)")
    private Double alturaAcompanhamentoNutricional;

    /**
     * Blood pressure, temperature and glucose readings are kept as free strings, so no numeric
     * format or range is enforced by this mapping.
     */
    @Column(name = "NU_MEDICAO_PRESSAO_ARTERIAL")
    private String medicaoPressaoArterial;

    @Column(name = "NU_MEDICAO_TEMPERATURA")
    private String medicaoTemperatura;

    @ManyToOne
    @JoinColumn(name = "TP_GLICEMIA")
    private TipoGlicemia tipoGlicemia;

    @Column(name = "NU_MEDICAO_GLICEMIA")
    private String medicaoGlicemia;

    /**
     * Latitude and longitude are independent nullable Doubles; nothing here requires both to be
     * present together.
     */
    @Column(name = "NU_LATITUDE")
    private Double latitude;

    @Column(name = "NU_LONGITUDE")
    private Double longitude;

    @Column(name = "CO_UUID_ORIGEM_FCD")
    private String uuidOrigemCadastroDomiciliar;

	public long getId() {
		return id;
	}

	public Date getDtNascimento() {
		return dtNascimento;
	}

	public String getNumCartaoSus() {
		return numCartaoSus;
	}

	public String getCpfCidadao() {
		return cpfCidadao;
	}

	public String getNumProntuario() {
		return numProntuario;
	}

	public Boolean getStAcompanhadaOutroProf() {
		return stAcompanhadaOutroProf;
	}

	public CdsTurno getCdsTurno() {
		return cdsTurno;
	}

	public Sexo getSexo() {
		return sexo;
	}

	public CdsMapaVisitaDomiciliar getCdsMapaVisitaDomiciliar() {
		return cdsMapaVisitaDomiciliar;
	}

	/**
	 * Returns the managed set itself, so adding or removing elements changes the association that
	 * is saved with the entity.
	 */
	public Set<CdsVisitaDomicMotivo> getCdsVisitaDomicMotivos() {
		return cdsVisitaDomicMotivos;
	}

	public CdsVisitaDomicDesfecho getCdsVisitaDomicDesfecho() {
		return cdsVisitaDomicDesfecho;
	}

	public String getMicroarea() {
		return microarea;
	}

	public Boolean getStForaDeArea() {
		return stForaDeArea;
	}

	public CdsTipoImovel getTipoImovel() {
		return tipoImovel;
	}

	public Double getPesoAcompanhamentoNutricional() {
		return pesoAcompanhamentoNutricional;
	}

	public Double getAlturaAcompanhamentoNutricional() {
		return alturaAcompanhamentoNutricional;
	}

	public String getMedicaoPressaoArterial() {
		return medicaoPressaoArterial;
	}

	public String getMedicaoTemperatura() {
		return medicaoTemperatura;
	}

	public TipoGlicemia getTipoGlicemia() {
		return tipoGlicemia;
	}

	public String getMedicaoGlicemia() {
		return medicaoGlicemia;
	}

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public String getUuidOrigemCadastroDomiciliar() {
		return uuidOrigemCadastroDomiciliar;
	}

	/**
	 * Overwriting the id of a persisted entity changes which row it maps to; new entities normally
	 * leave it for the sequence.
	 */
	public void setId(final long id) {
		this.id = id;
	}

	public void setDtNascimento(final Date dtNascimento) {
		this.dtNascimento = dtNascimento;
	}

	public void setNumCartaoSus(final String numCartaoSus) {
		this.numCartaoSus = numCartaoSus;
	}

	public void setCpfCidadao(final String cpfCidadao) {
		this.cpfCidadao = cpfCidadao;
	}

	public void setNumProntuario(final String numProntuario) {
		this.numProntuario = numProntuario;
	}

	public void setStAcompanhadaOutroProf(final Boolean stAcompanhadaOutroProf) {
		this.stAcompanhadaOutroProf = stAcompanhadaOutroProf;
	}

	public void setCdsTurno(final CdsTurno cdsTurno) {
		this.cdsTurno = cdsTurno;
	}

	public void setSexo(final Sexo sexo) {
		this.sexo = sexo;
	}

	public void setCdsMapaVisitaDomiciliar(final CdsMapaVisitaDomiciliar cdsMapaVisitaDomiciliar) {
		this.cdsMapaVisitaDomiciliar = cdsMapaVisitaDomiciliar;
	}

	/**
	 * Replaces the whole reference with the caller's set, so later changes to that set affect this
	 * entity as well.
	 */
	public void setCdsVisitaDomicMotivos(final Set<CdsVisitaDomicMotivo> cdsVisitaDomicMotivos) {
		this.cdsVisitaDomicMotivos = cdsVisitaDomicMotivos;
	}

	public void setCdsVisitaDomicDesfecho(final CdsVisitaDomicDesfecho cdsVisitaDomicDesfecho) {
		this.cdsVisitaDomicDesfecho = cdsVisitaDomicDesfecho;
	}

	public void setMicroarea(final String microarea) {
		this.microarea = microarea;
	}

	public void setStForaDeArea(final Boolean stForaDeArea) {
		this.stForaDeArea = stForaDeArea;
	}

	public void setTipoImovel(final CdsTipoImovel tipoImovel) {
		this.tipoImovel = tipoImovel;
	}

	public void setPesoAcompanhamentoNutricional(final Double pesoAcompanhamentoNutricional) {
		this.pesoAcompanhamentoNutricional = pesoAcompanhamentoNutricional;
	}

	public void setAlturaAcompanhamentoNutricional(final Double alturaAcompanhamentoNutricional) {
		this.alturaAcompanhamentoNutricional = alturaAcompanhamentoNutricional;
	}

	public void setMedicaoPressaoArterial(final String medicaoPressaoArterial) {
		this.medicaoPressaoArterial = medicaoPressaoArterial;
	}

	public void setMedicaoTemperatura(final String medicaoTemperatura) {
		this.medicaoTemperatura = medicaoTemperatura;
	}

	public void setTipoGlicemia(final TipoGlicemia tipoGlicemia) {
		this.tipoGlicemia = tipoGlicemia;
	}

	public void setMedicaoGlicemia(final String medicaoGlicemia) {
		this.medicaoGlicemia = medicaoGlicemia;
	}

	/**
	 * Stores the value as given; no range check keeps latitude within -90 to 90 or longitude
	 * within -180 to 180.
	 */
	public void setLatitude(final Double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(final Double longitude) {
		this.longitude = longitude;
	}

	public void setUuidOrigemCadastroDomiciliar(final String uuidOrigemCadastroDomiciliar) {
		this.uuidOrigemCadastroDomiciliar = uuidOrigemCadastroDomiciliar;
	}

}
