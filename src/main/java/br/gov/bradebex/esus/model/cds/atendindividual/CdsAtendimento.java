/*
 * JPA entity for one individual-care record stored in TB_CDS_ATEND_INDIVIDUAL. Each record belongs
 * to a parent form through a many-to-one link and holds patient identifiers, measurements,
 * pregnancy data, diagnosis codes, and sets of linked codes and exams. Hibernate Envers keeps
 * revisions in TL_CDS_ATEND_INDIVIDUAL and in per-relation audit join tables. The class is a plain
 * bean: accessors read and write fields with no checks, so every rule lives in the mapping
 * annotations.
 */
package br.gov.bradebex.esus.model.cds.atendindividual;

import br.gov.bradebex.esus.model.cds.CdsTurno;
import br.gov.bradebex.esus.model.res.CdsConduta;
import br.gov.bradebex.esus.model.res.RacionalidadeSaude;
import br.gov.bradebex.esus.model.res.TipoAtendimento;
import br.ufsc.bridge.pec.model.ad.AtencaoDomiciliarModalidade;
import br.ufsc.bridge.pec.model.auditoria.AuditoriaEventosJoinTableOneToMany;
import br.ufsc.bridge.pec.model.auditoria.AuditoriaEventosTable;
import br.ufsc.bridge.pec.model.ciap.Ciap;
import br.ufsc.bridge.pec.model.cid10.Cid10;
import br.ufsc.bridge.pec.model.common.CdsLocalAtendimento;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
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
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;
import org.hibernate.envers.AuditJoinTable;
import org.hibernate.envers.AuditTable;
import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;
import org.hibernate.envers.RelationTargetAuditMode;

/**
 * RelationTargetAuditMode.NOT_AUDITED makes revisions record only the foreign-key ids of related
 * entities, so those entities need not be audited themselves.
 */
@Entity
@Audited(targetAuditMode = RelationTargetAuditMode.NOT_AUDITED)
@AuditTable(value = "TL_CDS_ATEND_INDIVIDUAL")
@Table(name = "TB_CDS_ATEND_INDIVIDUAL")
@AuditoriaEventosTable
public class CdsAtendimento implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The generator name ties this id to the sequence SQ_CDSATEND_COSEQCDSATEND. With
     * allocationSize 1, each insert fetches one value from the sequence instead of reserving a
     * block in memory.
     */
    @Id
    @SequenceGenerator(initialValue = 1, allocationSize = 1, sequenceName = "SQ_CDSATEND_COSEQCDSATEND", name="sq_cds_atendimento")
    @GeneratedValue(strategy = GenerationType.AUTO, generator="sq_cds_atendimento")
    @Column(name="CO_SEQ_CDS_ATEND_INDIVIDUAL")
    private Long id;

    /**
     * Owning side of the link to the parent form: the foreign key CO_CDS_FICHA_ATEND_INDIVIDUAL is
     * written from this field.
     */
    @ManyToOne
    @JoinColumn(name="CO_CDS_FICHA_ATEND_INDIVIDUAL")
    private CdsMapaAtendIndividual cdsMapaAtendIndividual;

    /**
     * Identifiers are stored as strings exactly as set, with no format or length check in this
     * class.
     */
    @Column(name="NU_PRONTUARIO")
    private String numProntuario;

    @Column(name="NU_CARTAO_SUS")
    private String numCartaoSus;

    @Column(name="NU_CPF_CIDADAO")
    private String cpfCidadao;

    @Column(name="DT_NASCIMENTO")
    private Date dtNascimento;

    /**
     * None of the many-to-one links declares a cascade, so each referenced row must already be
     * persisted before this record is flushed, or Hibernate rejects the transient reference.
     */
    @ManyToOne
    @JoinColumn(name="CO_LOCAL_ATEND")
    private CdsLocalAtendimento localAtendimento;

    @ManyToOne
    @JoinColumn(name="CO_AD_MODALIDADE")
    private AtencaoDomiciliarModalidade atencaoDomiciliar;

    @ManyToOne
    @JoinColumn(name="TP_ATEND")
    private TipoAtendimento cdsTipoAtendimento;

    @Column(name="NU_PERIMETRO_CEFALICO")
    private Double perimetroCefalico;

    /**
     * NUMBER(19,4) keeps four decimal places, so a weight of 3.25 is stored as 3.2500.
     */
    @Column(name="NU_PESO", columnDefinition = "NUMBER(19,4)")
    private Double peso;

    @Column(name="NU_ALTURA", columnDefinition = "NUMBER(19,4)")
    private Double altura;

    @ManyToOne
    @JoinColumn(name="CO_CDS_ALEITAMENTO_MATERNO")
    private CdsAleitamentoMaterno aleitamentoMaterno;

    /**
     * Mapped as TIMESTAMP, so the time of day carried by the Date is kept as well.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_ULTIMA_MENSTRUACAO")
    private Date dtDum;

    /**
     * NumericBooleanType stores true as 1 and false as 0, and a null Boolean stays NULL in the
     * column; every Boolean field here uses the same mapping.
     */
    @Column(name="ST_GRAVIDEZ_PLANEJADA")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean gravidezPlanejada;

    @Column(name="NU_IDADE_GESTACIONAL")
    private Integer idadeGestacional;

    @Column(name="QT_GESTACAO_PREVIA")
    private Integer gestasPrevias;

    @Column(name="QT_PARTO")
    private Integer partos;

    /**
     * Owning side of a many-to-many through RL_CDS_ATEND_INDIVIDUAL_CIAP, whose inverse column
     * points at CO_SEQ_CIAP. It starts as an empty HashSet, so a new record can add codes without
     * a null check.
     */
    @ManyToMany
    @AuditJoinTable(name = "TL_CDS_ATEND_INDIVIDUAL_CIAP")
    @JoinTable(name = "RL_CDS_ATEND_INDIVIDUAL_CIAP",
        joinColumns = @JoinColumn(name = "CO_CDS_ATEND_INDIVIDUAL"),
        inverseJoinColumns = @JoinColumn(name = "CO_CIAP", referencedColumnName = "CO_SEQ_CIAP"))
    private Set<Ciap> ciaps = new HashSet<Ciap>();

    /**
     * Two independent foreign keys, CO_CID10 and CO_CID10_2, hold up to two diagnosis codes, and
     * either may be null.
     */
    @ManyToOne
    @JoinColumn(name = "CO_CID10")
    private Cid10 cid10;

    @ManyToOne
    @JoinColumn(name = "CO_CID10_2")
    private Cid10 cid10_2;

    @NotAudited
    @AuditoriaEventosJoinTableOneToMany
    @OneToMany(mappedBy = "cdsAtendimento", cascade = { CascadeType.PERSIST, CascadeType.REMOVE, CascadeType.MERGE }, orphanRemoval = true)
    private Set<CdsAtendimentoIndividualExames> cdsAtendimentoIndividualExames = new HashSet<CdsAtendimentoIndividualExames>();

    @Column(name="ST_VACINA_EM_DIA")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stVacinaEmDia;

    @ManyToOne
    @JoinColumn(name = "CO_CDS_PIC")
    private CdsPic pic;

    @Column(name="ST_FICOU_OBSERVACAO")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stFicouObservacao;

    /**
     * Unlike ciaps, nasf and conduta start as null, so code building a new record must assign a
     * set before adding to them.
     */
    @ManyToMany
    @AuditJoinTable(name = "TL_CDS_ATEND_INDIVIDUAL_NASF")
    @JoinTable(name = "RL_CDS_ATEND_INDIVIDUAL_NASF",
        joinColumns = @JoinColumn(name = "CO_CDS_ATEND_INDIVIDUAL"),
        inverseJoinColumns = @JoinColumn(name = "TP_CDS_ATEND_NASF", referencedColumnName = "CO_CDS_TIPO_ATEND_NASF"))
    private Set<CdsNasf> nasf;

    @Column(name="ST_NASF")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean stNasf;

    @ManyToMany
    @AuditJoinTable(name = "TL_CDS_ATEND_INDIVIDUAL_CONDUT")
    @JoinTable(name = "RL_CDS_ATEND_INDIVIDUAL_CONDUT",
        joinColumns = @JoinColumn(name = "CO_CDS_ATEND_INDIVIDUAL"),
        inverseJoinColumns = @JoinColumn(name = "TP_CDS_CONDUTA", referencedColumnName = "CO_CDS_TIPO_CONDUTA"))
    private Set<CdsConduta> conduta;

    @ManyToOne
    @JoinColumn(name="CO_CDS_TURNO")
    private CdsTurno cdsTurno;

    @Enumerated
    @Column(name="CO_SEXO")
    protected Sexo sexo;
    

    @ManyToOne
    @JoinColumn(name="CO_RACIONALIDADE_SAUDE")
    private RacionalidadeSaude racionalidadeSaude;
    

    /**
     * Getters return the mapped fields themselves, so a collection returned here is the live set,
     * and changes to it are flushed like direct field changes.
     */
    public Long getId() {
        return id;
    }

    public CdsMapaAtendIndividual getCdsMapaAtendIndividual() {
        return cdsMapaAtendIndividual;
    }

    public String getNumProntuario() {
        return numProntuario;
    }

    public String getNumCartaoSus() {
        return numCartaoSus;
    }

    public String getCpfCidadao() {
        return cpfCidadao;
    }

    public Date getDtNascimento() {
        return dtNascimento;
    }

    public CdsLocalAtendimento getLocalAtendimento() {
        return localAtendimento;
    }

    public AtencaoDomiciliarModalidade getAtencaoDomiciliar() {
        return atencaoDomiciliar;
    }

    public TipoAtendimento getCdsTipoAtendimento() {
        return cdsTipoAtendimento;
    }

    public Double getPerimetroCefalico() {
        return perimetroCefalico;
    }

    public Double getPeso() {
        return peso;
    }

    public Double getAltura() {
        return altura;
    }

    public CdsAleitamentoMaterno getAleitamentoMaterno() {
        return aleitamentoMaterno;
    }

    public Date getDtDum() {
        return dtDum;
    }

    public Boolean getGravidezPlanejada() {
        return gravidezPlanejada;
    }

    public Integer getIdadeGestacional() {
        return idadeGestacional;
    }

    public Integer getGestasPrevias() {
        return gestasPrevias;
    }

    public Integer getPartos() {
        return partos;
    }

    /**
     * Adding or removing a Ciap in this set changes rows in RL_CDS_ATEND_INDIVIDUAL_CIAP on flush,
     * because this entity owns that join table.
     */
    public Set<Ciap> getCiaps() {
        return ciaps;
    }

    public Cid10 getCid10() {
        return cid10;
    }

    public Cid10 getCid10_2() {
        return cid10_2;
    }

    /**
     * Removing an exam from this set deletes its row on flush because of orphanRemoval.
     */
    public Set<CdsAtendimentoIndividualExames> getCdsAtendimentoIndividualExames() {
        return cdsAtendimentoIndividualExames;
    }

    public Boolean getStVacinaEmDia() {
        return stVacinaEmDia;
    }

    public CdsPic getPic() {
        return pic;
    }

    public Boolean getStFicouObservacao() {
        return stFicouObservacao;
    }

    public Set<CdsNasf> getNasf() {
        return nasf;
    }

    public Boolean getStNasf() {
        return stNasf;
    }

    public Set<CdsConduta> getConduta() {
        return conduta;
    }

    public CdsTurno getCdsTurno() {
        return cdsTurno;
    }

    public Sexo getSexo() {
        return sexo;
    }

    public RacionalidadeSaude getRacionalidadeSaude() {
        return racionalidadeSaude;
    }

    /**
     * Setters assign the given object as is, with no validation or copying, so the caller's object
     * becomes the entity's state.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    public void setCdsMapaAtendIndividual(final CdsMapaAtendIndividual cdsMapaAtendIndividual) {
        this.cdsMapaAtendIndividual = cdsMapaAtendIndividual;
    }

    public void setNumProntuario(final String numProntuario) {
        this.numProntuario = numProntuario;
    }

    public void setNumCartaoSus(final String numCartaoSus) {
        this.numCartaoSus = numCartaoSus;
    }

    public void setCpfCidadao(final String cpfCidadao) {
        this.cpfCidadao = cpfCidadao;
    }

    public void setDtNascimento(final Date dtNascimento) {
        this.dtNascimento = dtNascimento;
    }

    public void setLocalAtendimento(final CdsLocalAtendimento localAtendimento) {
        this.localAtendimento = localAtendimento;
    }

    public void setAtencaoDomiciliar(final AtencaoDomiciliarModalidade atencaoDomiciliar) {
        this.atencaoDomiciliar = atencaoDomiciliar;
    }

    public void setCdsTipoAtendimento(final TipoAtendimento cdsTipoAtendimento) {
        this.cdsTipoAtendimento = cdsTipoAtendimento;
    }

    public void setPerimetroCefalico(final Double perimetroCefalico) {
        this.perimetroCefalico = perimetroCefalico;
    }

    public void setPeso(final Double peso) {
        this.peso = peso;
    }

    public void setAltura(final Double altura) {
        this.altura = altura;
    }

    public void setAleitamentoMaterno(final CdsAleitamentoMaterno aleitamentoMaterno) {
        this.aleitamentoMaterno = aleitamentoMaterno;
    }

    public void setDtDum(final Date dtDum) {
        this.dtDum = dtDum;
    }

    public void setGravidezPlanejada(final Boolean gravidezPlanejada) {
        this.gravidezPlanejada = gravidezPlanejada;
    }

    public void setIdadeGestacional(final Integer idadeGestacional) {
        this.idadeGestacional = idadeGestacional;
    }

    public void setGestasPrevias(final Integer gestasPrevias) {
        this.gestasPrevias = gestasPrevias;
    }

    public void setPartos(final Integer partos) {
        this.partos = partos;
    }

    /**
     * The set passed in becomes the collection whose contents are written to the join table on
     * flush.
     */
    public void setCiaps(final Set<Ciap> ciaps) {
        this.ciaps = ciaps;
    }

    public void setCid10(final Cid10 cid10) {
        this.cid10 = cid10;
    }

    public void setCid10_2(final Cid10 cid10_2) {
        this.cid10_2 = cid10_2;
    }

    /**
     * On a managed entity, change this set's contents rather than the set itself. Hibernate tracks
     * orphan removal on the collection instance it loaded, and the flush fails when that instance
     * is no longer referenced.
     */
    public void setCdsAtendimentoIndividualExames(
        final Set<CdsAtendimentoIndividualExames> cdsAtendimentoIndividualExames) {
        this.cdsAtendimentoIndividualExames = cdsAtendimentoIndividualExames;
    }

    public void setStVacinaEmDia(final Boolean stVacinaEmDia) {
        this.stVacinaEmDia = stVacinaEmDia;
    }

    public void setPic(final CdsPic pic) {
        this.pic = pic;
    }

    public void setStFicouObservacao(final Boolean stFicouObservacao) {
        this.stFicouObservacao = stFicouObservacao;
    }

    public void setNasf(final Set<CdsNasf> nasf) {
        this.nasf = nasf;
    }

    public void setStNasf(final Boolean stNasf) {
        this.stNasf = stNasf;
    }

    public void setConduta(final Set<CdsConduta> conduta) {
        this.conduta = conduta;
    }

    public void setCdsTurno(final CdsTurno cdsTurno) {
        this.cdsTurno = cdsTurno;
    }

    public void setSexo(final Sexo sexo) {
        this.sexo = sexo;
    }

    public void setRacionalidadeSaude(final RacionalidadeSaude racionalidadeSaude) {
        this.racionalidadeSaude = racionalidadeSaude;
    }
}
