/*
 * Maps one row of TB_FAT_CAD_INDIVIDUAL as a JPA entity with Hibernate-specific types. Each row
 * holds a sequence-generated id, lazy links to a citizen fact and to time, health-unit,
 * municipality and weight-condition dimension rows, and dozens of yes/no flags. It also holds
 * three free-text fields stored through CypherConverter and two flags whose columns are read back
 * a second time as integers. The class has no behaviour beyond accessors: callers fill it through
 * setters, and Hibernate writes it on persist, cascading persist to any new associated rows. Three
 * foreign-key columns are mapped twice, once as a writable association and once as a read-only
 * Long, so only the association can change the key while the Long gives it without loading the
 * related row.
 */
package br.ufsc.bridge.pec.model.relatorio;

import br.ufsc.bridge.pec.converter.CypherConverter;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "TB_FAT_CAD_INDIVIDUAL")
public class FatoCadIndividual {

    /**
     * Used as both the generator name and the database sequence name, so this one constant keeps
     * the two annotations below linked.
     */
    private static final String SEQUENCE_NAME = "SQ_FATCADINDVDL_COSEQFATCADIND";

    /**
     * allocationSize = 1 makes Hibernate fetch one sequence value per insert instead of reserving
     * a block in memory, so ids follow the sequence one for one. Raising it only works if the
     * database sequence increments by the same amount. The id stays null on a new instance until
     * persist assigns it.
     */
    @Id
    @SequenceGenerator(allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
    @GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
    @Column(name = "CO_SEQ_FAT_CAD_INDIVIDUAL")
    private Long id;

    /**
     * A plain string column with no length, uniqueness or null rule declared here, so duplicate or
     * null values are not rejected by this mapping.
     */
    @Column(name = "NU_UUID_FICHA")
    private String uuidFicha;

    /**
     * LAZY means a loaded row holds a proxy until the citizen's fields are touched, which needs an
     * open session. Cascade PERSIST means persisting this fact also persists a new, not yet saved
     * citizen fact; merge and remove are not cascaded.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.PERSIST)
    @JoinColumn(name = "CO_FAT_CIDADAO_PEC")
    private FatoCidadaoPec fatoCidadaoPec;

    /**
     * Second mapping of CO_FAT_CIDADAO_PEC, read-only through insertable = false and updatable =
     * false, since Hibernate rejects a column mapped twice as writable. The column is therefore
     * written only from fatoCidadaoPec, while this Long lets callers read the key without
     * initialising the lazy proxy.
     */
    @Column(name = "CO_FAT_CIDADAO_PEC", insertable = false, updatable = false)
    private Long fatoCidadaoPecId;

    /**
     * Same lazy, persist-cascading pattern as the citizen link, written through CO_DIM_TEMPO.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.PERSIST)
    @JoinColumn(name = "CO_DIM_TEMPO")
    private DimensaoTempo dimensaoTempo;

    /**
     * Read-only twin of CO_DIM_TEMPO; it is filled when the row is loaded and does not change in
     * memory when dimensaoTempo is replaced.
     */
    @Column(name = "CO_DIM_TEMPO", insertable = false, updatable = false)
    private Long idDimensaoTempo;

    /**
     * A second link to the DimensaoTempo type through its own column, so the two time links can
     * point at different rows or at the same one.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.PERSIST)
    @JoinColumn(name = "CO_DIM_TEMPO_VALIDADE")
    private DimensaoTempo dimensaoTempoValidade;

    /**
     * Read-only twin of CO_DIM_TEMPO_VALIDADE, following the same rules as idDimensaoTempo.
     */
    @Column(name = "CO_DIM_TEMPO_VALIDADE", insertable = false, updatable = false)
    private Long idDimensaoTempoValidade;

    /**
     * Unlike the time links, this link and the two below have no read-only Long twin, so reading
     * their key means going through the lazy association.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.PERSIST)
    @JoinColumn(name = "CO_DIM_UNIDADE_SAUDE")
    private DimensaoUnidadeSaude dimensaoUnidadeSaude;

    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.PERSIST)
    @JoinColumn(name = "CO_DIM_MUNICIPIO")
    private DimensaoMunicipio dimensaoMunicipio;

    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.PERSIST)
    @JoinColumn(name = "CO_DIM_TIPO_CONDICAO_PESO")
    private DimensaoTipoCondicaoPeso dimensaoTipoCondicaoPeso;

    /**
     * NumericBooleanType stores true as 1 and false as 0 in a numeric column and leaves null as
     * null. Every ST_ flag from here down to isMoradorDeRua uses it, so a null Boolean means an
     * empty column, not false.
     */
    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_DEFICIENCIA")
    private Boolean possuiDeficiencia;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_DEFI_AUDITIVA")
    private Boolean possuiDeficienciaAuditiva;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_DEFI_INTELECTUAL_COGNITIVA")
    private Boolean possuiDeficienciaIntelectualCognitiva;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_DEFI_OUTRA")
    private Boolean possuiOutraDeficiencia;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_DEFI_VISUAL")
    private Boolean possuiDeficienciaVisual;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_DEFI_FISICA")
    private Boolean possuiDeficienciaFisica;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_GESTANTE")
    private Boolean isGestante;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_DOENCA_RESPIRATORIA")
    private Boolean possuiDoencaRespiratoria;

    /**
     * The asthma, emphysema, other and unknown sub-flags are separate columns, and nothing here
     * keeps them consistent with possuiDoencaRespiratoria, so callers set each one themselves.
     */
    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_DOENCA_RESPIRA_ASMA")
    private Boolean possuiDoencaRespiratoriaAsma;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_DOENCA_RESPIRA_DPOC_ENFISEM")
    private Boolean possuiDoencaRespiratoriaEnfisema;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_DOENCA_RESPIRA_OUTRA")
    private Boolean possuiDoencaRespiratoriaOutra;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_DOENCA_RESPIRA_N_SABE")
    private Boolean possuiDoencaRespiratoriaNaoSabe;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_FUMANTE")
    private Boolean isFumante;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_ALCOOL")
    private Boolean isDependenteAlcool;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_OUTRA_DROGA")
    private Boolean isDependenteOutrasDrogas;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_HIPERTENSAO_ARTERIAL")
    private Boolean possuiHipertensaoArterial;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_DIABETE")
    private Boolean isDiabetico;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_AVC")
    private Boolean sofreuAvcOuDerrame;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_INFARTO")
    private Boolean sofreuInfarto;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_HANSENIASE")
    private Boolean possuiHanseniase;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_TUBERCULOSE")
    private Boolean possuiTuberculose;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_CANCER")
    private Boolean temOuTeveCancer;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_INTERNACAO_12")
    private Boolean internacaoUltimos12Meses;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_TRATAMENTO_PSIQUIATRA")
    private Boolean possuiDiagnosticoProblemaSaudeMental;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_ACAMADO")
    private Boolean isAcamado;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_DOMICILIADO")
    private Boolean isDomiciliado;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_USA_PLANTA_MEDICINAL")
    private Boolean usaPlantasMedicinais;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_DOENCA_CARDIACA")
    private Boolean possuiDoencaCardiaca;

    /**
     * Same independent sub-flag pattern as the respiratory group: no link to possuiDoencaCardiaca
     * is enforced.
     */
    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_DOENCA_CARD_INSUFICIENCIA")
    private Boolean possuiDoencaCardiacaInsuficiencia;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_DOENCA_CARD_OUTRO")
    private Boolean possuiDoencaCardiacaOutro;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_DOENCA_CARD_N_SABE")
    private Boolean possuiDoencaCardiacaNaoSabe;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_PROBLEMA_RINS")
    private Boolean possuiProblemasNosRins;

    /**
     * Same independent sub-flag pattern, here under possuiProblemasNosRins.
     */
    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_PROBLEMA_RINS_INSUFICIENCIA")
    private Boolean possuiProblemasNosRinsInsuficiencia;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_PROBLEMA_RINS_OUTRO")
    private Boolean possuiProblemasNosRinsOutro;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_PROBLEMA_RINS_NAO_SABE")
    private Boolean possuiProblemasNosRinsNaoSabe;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_PIC")
    private Boolean usaPics;

    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_MORADOR_RUA")
    private Boolean isMoradorDeRua;

    /**
     * Set and read as plain text, but the value written to the column and read back from it passes
     * through CypherConverter. SQL run directly against the table therefore sees the converted
     * form, not this string.
     */
    @Convert(converter = CypherConverter.class)
    @Column(name = "NO_OUTRA_CONDICAO1")
    private String outraCondicao1;

    /**
     * Same converter as outraCondicao1, applied to its own column.
     */
    @Convert(converter = CypherConverter.class)
    @Column(name = "NO_OUTRA_CONDICAO2")
    private String outraCondicao2;

    @Convert(converter = CypherConverter.class)
    @Column(name = "NO_OUTRA_CONDICAO3")
    private String outraCondicao3;

    @Column(name = "ST_COMEU_QUE_TINHA_DNHEIR_ACAB")
    private Boolean comeuQueTinhaDinheiroAcabou;

    /**
     * Mapped like comeuQueTinhaDinheiroAcabou: default Boolean type and sole writer of its column.
     */
    @Column(name = "ST_ALIMENTOS_ACAB_SEM_DINHEIRO")
    private Boolean alimentosAcabaramSemDinheiro;

    /**
     * Reads the same column again as an Integer. It is marked insertable and updatable false
     * because only one writable mapping per column is allowed, and its value appears only when a
     * row is loaded.
     */
    @Column(name = "ST_COMEU_QUE_TINHA_DNHEIR_ACAB", insertable = false, updatable = false)
    private Integer stComeuQueTinhaDinheiroAcabou;

    /**
     * Integer read-only twin of ST_ALIMENTOS_ACAB_SEM_DINHEIRO, with the same rules as the one
     * above.
     */
    @Column(name = "ST_ALIMENTOS_ACAB_SEM_DINHEIRO", insertable = false, updatable = false)
    private Integer stAlimentosAcabaramSemDinheiro;


    public Long getId() {
        return id;
    }

    public String getUuidFicha() {
        return uuidFicha;
    }

    /**
     * Returns the association as loaded, possibly an uninitialised proxy whose first field access
     * fails once the session is closed.
     */
    public FatoCidadaoPec getFatoCidadaoPec() {
        return fatoCidadaoPec;
    }

    /**
     * Returns the key read from the column at load time, or whatever setFatoCidadaoPecId last
     * stored. On a new instance it stays null after persist, because Hibernate does not copy
     * read-only columns back into the field.
     */
    public Long getFatoCidadaoPecId() {
        return fatoCidadaoPecId;
    }

    public DimensaoTempo getDimensaoTempo() {
        return dimensaoTempo;
    }

    public Long getIdDimensaoTempo() {
        return idDimensaoTempo;
    }

    public DimensaoTempo getDimensaoTempoValidade() {
        return dimensaoTempoValidade;
    }

    public Long getIdDimensaoTempoValidade() {
        return idDimensaoTempoValidade;
    }

    public DimensaoUnidadeSaude getDimensaoUnidadeSaude() {
        return dimensaoUnidadeSaude;
    }

    public DimensaoMunicipio getDimensaoMunicipio() {
        return dimensaoMunicipio;
    }

    public DimensaoTipoCondicaoPeso getDimensaoTipoCondicaoPeso() {
        return dimensaoTipoCondicaoPeso;
    }

    public Boolean getPossuiDeficiencia() {
        return possuiDeficiencia;
    }

    public Boolean getPossuiDeficienciaAuditiva() {
        return possuiDeficienciaAuditiva;
    }

    public Boolean getPossuiDeficienciaIntelectualCognitiva() {
        return possuiDeficienciaIntelectualCognitiva;
    }

    public Boolean getPossuiOutraDeficiencia() {
        return possuiOutraDeficiencia;
    }

    public Boolean getPossuiDeficienciaVisual() {
        return possuiDeficienciaVisual;
    }

    public Boolean getPossuiDeficienciaFisica() {
        return possuiDeficienciaFisica;
    }

    public Boolean getIsGestante() {
        return isGestante;
    }

    public Boolean getPossuiDoencaRespiratoria() {
        return possuiDoencaRespiratoria;
    }

    public Boolean getPossuiDoencaRespiratoriaAsma() {
        return possuiDoencaRespiratoriaAsma;
    }

    public Boolean getPossuiDoencaRespiratoriaEnfisema() {
        return possuiDoencaRespiratoriaEnfisema;
    }

    public Boolean getPossuiDoencaRespiratoriaOutra() {
        return possuiDoencaRespiratoriaOutra;
    }

    public Boolean getPossuiDoencaRespiratoriaNaoSabe() {
        return possuiDoencaRespiratoriaNaoSabe;
    }

    public Boolean getIsFumante() {
        return isFumante;
    }

    public Boolean getIsDependenteAlcool() {
        return isDependenteAlcool;
    }

    public Boolean getIsDependenteOutrasDrogas() {
        return isDependenteOutrasDrogas;
    }

    public Boolean getPossuiHipertensaoArterial() {
        return possuiHipertensaoArterial;
    }

    public Boolean getIsDiabetico() {
        return isDiabetico;
    }

    public Boolean getSofreuAvcOuDerrame() {
        return sofreuAvcOuDerrame;
    }

    public Boolean getSofreuInfarto() {
        return sofreuInfarto;
    }

    public Boolean getPossuiHanseniase() {
        return possuiHanseniase;
    }

    public Boolean getPossuiTuberculose() {
        return possuiTuberculose;
    }

    public Boolean getTemOuTeveCancer() {
        return temOuTeveCancer;
    }

    public Boolean getInternacaoUltimos12Meses() {
        return internacaoUltimos12Meses;
    }

    public Boolean getPossuiDiagnosticoProblemaSaudeMental() {
        return possuiDiagnosticoProblemaSaudeMental;
    }

    public Boolean getIsAcamado() {
        return isAcamado;
    }

    public Boolean getIsDomiciliado() {
        return isDomiciliado;
    }

    public Boolean getUsaPlantasMedicinais() {
        return usaPlantasMedicinais;
    }

    public Boolean getPossuiDoencaCardiaca() {
        return possuiDoencaCardiaca;
    }

    public Boolean getPossuiDoencaCardiacaInsuficiencia() {
        return possuiDoencaCardiacaInsuficiencia;
    }

    public Boolean getPossuiDoencaCardiacaOutro() {
        return possuiDoencaCardiacaOutro;
    }

    public Boolean getPossuiDoencaCardiacaNaoSabe() {
        return possuiDoencaCardiacaNaoSabe;
    }

    public Boolean getPossuiProblemasNosRins() {
        return possuiProblemasNosRins;
    }

    public Boolean getPossuiProblemasNosRinsInsuficiencia() {
        return possuiProblemasNosRinsInsuficiencia;
    }

    public Boolean getPossuiProblemasNosRinsOutro() {
        return possuiProblemasNosRinsOutro;
    }

    public Boolean getPossuiProblemasNosRinsNaoSabe() {
        return possuiProblemasNosRinsNaoSabe;
    }

    public Boolean getUsaPics() {
        return usaPics;
    }

    public Boolean getIsMoradorDeRua() {
        return isMoradorDeRua;
    }

    public String getOutraCondicao1() {
        return outraCondicao1;
    }

    public String getOutraCondicao2() {
        return outraCondicao2;
    }

    public String getOutraCondicao3() {
        return outraCondicao3;
    }

    /**
     * Boolean view of the column; after a load it and stComeuQueTinhaDinheiroAcabou come from the
     * same stored value.
     */
    public Boolean getComeuQueTinhaDinheiroAcabou() {
        return comeuQueTinhaDinheiroAcabou;
    }

    public Boolean getAlimentosAcabaramSemDinheiro() {
        return alimentosAcabaramSemDinheiro;
    }

    /**
     * The id comes from the sequence, so a new instance should keep it null; Hibernate treats a
     * new instance with a set id as detached, and persist rejects it.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    public void setUuidFicha(final String uuidFicha) {
        this.uuidFicha = uuidFicha;
    }

    /**
     * This association alone writes CO_FAT_CIDADAO_PEC. Passing an unsaved citizen fact is enough,
     * since persist cascades to it.
     */
    public void setFatoCidadaoPec(final FatoCidadaoPec fatoCidadaoPec) {
        this.fatoCidadaoPec = fatoCidadaoPec;
    }

    /**
     * Changes only the in-memory Long. The column is read-only in this mapping, so the stored link
     * never follows this value; change it through setFatoCidadaoPec.
     */
    public void setFatoCidadaoPecId(final Long fatoCidadaoPecId) {
        this.fatoCidadaoPecId = fatoCidadaoPecId;
    }

    public void setDimensaoTempo(final DimensaoTempo dimensaoTempo) {
        this.dimensaoTempo = dimensaoTempo;
    }

    /**
     * As with setFatoCidadaoPecId, this never alters CO_DIM_TEMPO in the database; only
     * setDimensaoTempo does.
     */
    public void setIdDimensaoTempo(final Long idDimensaoTempo) {
        this.idDimensaoTempo = idDimensaoTempo;
    }

    public void setDimensaoTempoValidade(final DimensaoTempo dimensaoTempoValidade) {
        this.dimensaoTempoValidade = dimensaoTempoValidade;
    }

    /**
     * Never alters CO_DIM_TEMPO_VALIDADE; only setDimensaoTempoValidade does.
     */
    public void setIdDimensaoTempoValidade(final Long idDimensaoTempoValidade) {
        this.idDimensaoTempoValidade = idDimensaoTempoValidade;
    }

    public void setDimensaoUnidadeSaude(final DimensaoUnidadeSaude dimensaoUnidadeSaude) {
        this.dimensaoUnidadeSaude = dimensaoUnidadeSaude;
    }

    public void setDimensaoMunicipio(final DimensaoMunicipio dimensaoMunicipio) {
        this.dimensaoMunicipio = dimensaoMunicipio;
    }

    public void setDimensaoTipoCondicaoPeso(final DimensaoTipoCondicaoPeso dimensaoTipoCondicaoPeso) {
        this.dimensaoTipoCondicaoPeso = dimensaoTipoCondicaoPeso;
    }

    /**
     * Null is accepted and stored as an empty column, distinct from false, which is stored as 0.
     */
    public void setPossuiDeficiencia(final Boolean possuiDeficiencia) {
        this.possuiDeficiencia = possuiDeficiencia;
    }

    public void setPossuiDeficienciaAuditiva(final Boolean possuiDeficienciaAuditiva) {
        this.possuiDeficienciaAuditiva = possuiDeficienciaAuditiva;
    }

    public void setPossuiDeficienciaIntelectualCognitiva(final Boolean possuiDeficienciaIntelectualCognitiva) {
        this.possuiDeficienciaIntelectualCognitiva = possuiDeficienciaIntelectualCognitiva;
    }

    public void setPossuiOutraDeficiencia(final Boolean possuiOutraDeficiencia) {
        this.possuiOutraDeficiencia = possuiOutraDeficiencia;
    }

    public void setPossuiDeficienciaVisual(final Boolean possuiDeficienciaVisual) {
        this.possuiDeficienciaVisual = possuiDeficienciaVisual;
    }

    public void setPossuiDeficienciaFisica(final Boolean possuiDeficienciaFisica) {
        this.possuiDeficienciaFisica = possuiDeficienciaFisica;
    }

    public void setIsGestante(final Boolean isGestante) {
        this.isGestante = isGestante;
    }

    public void setPossuiDoencaRespiratoria(final Boolean possuiDoencaRespiratoria) {
        this.possuiDoencaRespiratoria = possuiDoencaRespiratoria;
    }

    public void setPossuiDoencaRespiratoriaAsma(final Boolean possuiDoencaRespiratoriaAsma) {
        this.possuiDoencaRespiratoriaAsma = possuiDoencaRespiratoriaAsma;
    }

    public void setPossuiDoencaRespiratoriaEnfisema(final Boolean possuiDoencaRespiratoriaEnfisema) {
        this.possuiDoencaRespiratoriaEnfisema = possuiDoencaRespiratoriaEnfisema;
    }

    public void setPossuiDoencaRespiratoriaOutra(final Boolean possuiDoencaRespiratoriaOutra) {
        this.possuiDoencaRespiratoriaOutra = possuiDoencaRespiratoriaOutra;
    }

    public void setPossuiDoencaRespiratoriaNaoSabe(final Boolean possuiDoencaRespiratoriaNaoSabe) {
        this.possuiDoencaRespiratoriaNaoSabe = possuiDoencaRespiratoriaNaoSabe;
    }

    public void setIsFumante(final Boolean isFumante) {
        this.isFumante = isFumante;
    }

    public void setIsDependenteAlcool(final Boolean isDependenteAlcool) {
        this.isDependenteAlcool = isDependenteAlcool;
    }

    public void setIsDependenteOutrasDrogas(final Boolean isDependenteOutrasDrogas) {
        this.isDependenteOutrasDrogas = isDependenteOutrasDrogas;
    }

    public void setPossuiHipertensaoArterial(final Boolean possuiHipertensaoArterial) {
        this.possuiHipertensaoArterial = possuiHipertensaoArterial;
    }

    public void setIsDiabetico(final Boolean isDiabetico) {
        this.isDiabetico = isDiabetico;
    }

    public void setSofreuAvcOuDerrame(final Boolean sofreuAvcOuDerrame) {
        this.sofreuAvcOuDerrame = sofreuAvcOuDerrame;
    }

    public void setSofreuInfarto(final Boolean sofreuInfarto) {
        this.sofreuInfarto = sofreuInfarto;
    }

    public void setPossuiHanseniase(final Boolean possuiHanseniase) {
        this.possuiHanseniase = possuiHanseniase;
    }

    public void setPossuiTuberculose(final Boolean possuiTuberculose) {
        this.possuiTuberculose = possuiTuberculose;
    }

    public void setTemOuTeveCancer(final Boolean temOuTeveCancer) {
        this.temOuTeveCancer = temOuTeveCancer;
    }

    public void setInternacaoUltimos12Meses(final Boolean internacaoUltimos12Meses) {
        this.internacaoUltimos12Meses = internacaoUltimos12Meses;
    }

    public void setPossuiDiagnosticoProblemaSaudeMental(final Boolean possuiDiagnosticoProblemaSaudeMental) {
        this.possuiDiagnosticoProblemaSaudeMental = possuiDiagnosticoProblemaSaudeMental;
    }

    public void setIsAcamado(final Boolean isAcamado) {
        this.isAcamado = isAcamado;
    }

    public void setIsDomiciliado(final Boolean isDomiciliado) {
        this.isDomiciliado = isDomiciliado;
    }

    public void setUsaPlantasMedicinais(final Boolean usaPlantasMedicinais) {
        this.usaPlantasMedicinais = usaPlantasMedicinais;
    }

    public void setPossuiDoencaCardiaca(final Boolean possuiDoencaCardiaca) {
        this.possuiDoencaCardiaca = possuiDoencaCardiaca;
    }

    public void setPossuiDoencaCardiacaInsuficiencia(final Boolean possuiDoencaCardiacaInsuficiencia) {
        this.possuiDoencaCardiacaInsuficiencia = possuiDoencaCardiacaInsuficiencia;
    }

    public void setPossuiDoencaCardiacaOutro(final Boolean possuiDoencaCardiacaOutro) {
        this.possuiDoencaCardiacaOutro = possuiDoencaCardiacaOutro;
    }

    public void setPossuiDoencaCardiacaNaoSabe(final Boolean possuiDoencaCardiacaNaoSabe) {
        this.possuiDoencaCardiacaNaoSabe = possuiDoencaCardiacaNaoSabe;
    }

    public void setPossuiProblemasNosRins(final Boolean possuiProblemasNosRins) {
        this.possuiProblemasNosRins = possuiProblemasNosRins;
    }

    public void setPossuiProblemasNosRinsInsuficiencia(
            final Boolean possuiProblemasNosRinsInsuficiencia) {
        this.possuiProblemasNosRinsInsuficiencia = possuiProblemasNosRinsInsuficiencia;
    }

    public void setPossuiProblemasNosRinsOutro(final Boolean possuiProblemasNosRinsOutro) {
        this.possuiProblemasNosRinsOutro = possuiProblemasNosRinsOutro;
    }

    public void setPossuiProblemasNosRinsNaoSabe(final Boolean possuiProblemasNosRinsNaoSabe) {
        this.possuiProblemasNosRinsNaoSabe = possuiProblemasNosRinsNaoSabe;
    }

    public void setUsaPics(final Boolean usaPics) {
        this.usaPics = usaPics;
    }

    public void setIsMoradorDeRua(final Boolean isMoradorDeRua) {
        this.isMoradorDeRua = isMoradorDeRua;
    }

    /**
     * The text passed here is what CypherConverter receives when the entity is written.
     */
    public void setOutraCondicao1(final String outraCondicao1) {
        this.outraCondicao1 = outraCondicao1;
    }

    public void setOutraCondicao2(final String outraCondicao2) {
        this.outraCondicao2 = outraCondicao2;
    }

    public void setOutraCondicao3(final String outraCondicao3) {
        this.outraCondicao3 = outraCondicao3;
    }

    /**
     * The only setter that changes ST_COMEU_QUE_TINHA_DNHEIR_ACAB; it does not refresh the Integer
     * twin in memory.
     */
    public void setComeuQueTinhaDinheiroAcabou(final Boolean comeuQueTinhaDinheiroAcabou) {
        this.comeuQueTinhaDinheiroAcabou = comeuQueTinhaDinheiroAcabou;
    }

    /**
     * The only setter that changes ST_ALIMENTOS_ACAB_SEM_DINHEIRO; stAlimentosAcabaramSemDinheiro
     * keeps its loaded value.
     */
    public void setAlimentosAcabaramSemDinheiro(final Boolean alimentosAcabaramSemDinheiro) {
        this.alimentosAcabaramSemDinheiro = alimentosAcabaramSemDinheiro;
    }

    /**
     * Returns the Integer read from the column at load time. It can differ from
     * comeuQueTinhaDinheiroAcabou if that Boolean was changed after loading.
     */
    private Integer getStComeuQueTinhaDinheiroAcabou() {
        return stComeuQueTinhaDinheiroAcabou;
    }

    /**
     * Changes only the in-memory Integer; this field never writes its column.
     */
    private void setStComeuQueTinhaDinheiroAcabou(final Integer stComeuQueTinhaDinheiroAcabou) {
        this.stComeuQueTinhaDinheiroAcabou = stComeuQueTinhaDinheiroAcabou;
    }

    /**
     * Returns the loaded Integer value of ST_ALIMENTOS_ACAB_SEM_DINHEIRO, which can lag behind
     * alimentosAcabaramSemDinheiro after a change.
     */
    private Integer getStAlimentosAcabaramSemDinheiro() {
        return stAlimentosAcabaramSemDinheiro;
    }

    /**
     * Changes only the in-memory Integer, like setStComeuQueTinhaDinheiroAcabou.
     */
    private void setStAlimentosAcabaramSemDinheiro(final Integer stAlimentosAcabaramSemDinheiro) {
        this.stAlimentosAcabaramSemDinheiro = stAlimentosAcabaramSemDinheiro;
    }
}
