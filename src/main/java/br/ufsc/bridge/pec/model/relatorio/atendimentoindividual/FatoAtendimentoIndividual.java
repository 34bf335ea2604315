/*
 * Maps one row of the individual-care fact table TB_FAT_ATENDIMENTO_INDIVIDUAL to a JPA entity.
 * Measures and flags are plain columns, and dimension rows are reached through foreign-key
 * columns. Each dimension reference is a lazy many-to-one, so a loaded fact holds only the key
 * until the reference is used. Three embeddable types add more columns to the same row rather than
 * separate tables. The class has no logic: data goes in through setters before persist and comes
 * out through getters after load, the id comes from a database sequence, and the end-date column
 * is read through two fields.
 */
package br.ufsc.bridge.pec.model.relatorio.atendimentoindividual;

import br.ufsc.bridge.pec.model.atendimento.DimTipoAtendimento;
import br.ufsc.bridge.pec.model.relatorio.CondutaDesfechoFatoAtendIndividual;
import br.ufsc.bridge.pec.model.relatorio.DimensaoAleitamento;
import br.ufsc.bridge.pec.model.relatorio.DimensaoCbo;
import br.ufsc.bridge.pec.model.relatorio.DimensaoEquipe;
import br.ufsc.bridge.pec.model.relatorio.DimensaoFaixaEtaria;
import br.ufsc.bridge.pec.model.relatorio.DimensaoLocalAtendimento;
import br.ufsc.bridge.pec.model.relatorio.DimensaoModalidadeAD;
import br.ufsc.bridge.pec.model.relatorio.DimensaoMunicipio;
import br.ufsc.bridge.pec.model.relatorio.DimensaoProfissional;
import br.ufsc.bridge.pec.model.relatorio.DimensaoRacionalidadeSaude;
import br.ufsc.bridge.pec.model.relatorio.DimensaoSexo;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTempo;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTipoGlicemia;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTipoOrigem;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTipoOrigemDadoTransp;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTipoParticipacaoAtendimento;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTurno;
import br.ufsc.bridge.pec.model.relatorio.DimensaoUnidadeSaude;
import br.ufsc.bridge.pec.model.relatorio.EncaminhamentosFatoAtendIndividual;
import br.ufsc.bridge.pec.model.relatorio.NasfFatoAtendimentoIndividual;

import java.io.Serializable;
import java.time.Instant;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

@Entity
@Table(name="TB_FAT_ATENDIMENTO_INDIVIDUAL")
public class FatoAtendimentoIndividual implements Serializable {
    /**
     * Fixed serial version. If the fields change while this value stays the same, old serialized
     * copies still deserialize, with new fields left null. Changing the value makes those copies
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private static final String SEQUENCE_NAME = "SQ_FATATDIND_COSEQFATATDIND";

    /**
     * With allocationSize 1, each insert takes exactly one value from the sequence and keeps no
     * in-memory block, so ids follow the sequence one to one. A larger size would need the
     * sequence to increment by the same step. The id stays null until the entity is persisted.
     */
    @Id
    @SequenceGenerator(initialValue = 1, allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
    @GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
    @Column(name="CO_SEQ_FAT_ATD_IND")
    private Long id;

    /**
     * Stored as plain text and never parsed or checked here, so whatever format readers of this
     * column expect must be built by the caller before setFiltroCids.
     */
    @Column(name="DS_FILTRO_CIDS")
    private String filtroCids;

    @Column(name="DS_FILTRO_CIAPS")
    private String filtroCiaps;

    /**
     * A raw key, not an association: nothing joins or checks it. Loading the referenced row is up
     * to the caller, and a wrong value is stored as given.
     */
    @Column(name="CO_FAT_CIDADAO_PEC")
    private Long fatoCidadaoPec;

    /**
     * Start moment of the care, paired with dataFinalAtendimento. Nothing here checks that it
     * comes before the end.
     */
    @Column(name="DT_INICIAL_ATENDIMENTO")
    private Instant dataInicialAtendimento;

    // mesma coluna de dataFinalAtendimento, somente leitura, mapeada como data
    @Temporal(TemporalType.DATE)
    @Column(name="DT_FINAL_ATENDIMENTO", insertable = false, updatable = false)
    private Date dataFinalAtendimentoAsDate;

    /**
     * The only writable mapping of DT_FINAL_ATENDIMENTO. dataFinalAtendimentoAsDate maps the same
     * column with insert and update turned off, which Hibernate requires before it accepts a
     * column mapped twice. Setting this field does not refresh the Date copy, which keeps its
     * loaded value until the entity is read again. Example: an end at 14:30 on some day is kept
     * whole here, while the Date copy, typed as DATE, keeps only that day.
     */
    @Column(name="DT_FINAL_ATENDIMENTO")
    private Instant dataFinalAtendimento;

    @Column(name="DT_NASCIMENTO")
    private Instant dataNascimento;

    /**
     * Lazy: on load the field holds a proxy with the key, and the dimension row is queried on
     * first use of a non-id member. That needs the session to be open, or Hibernate throws a lazy
     * initialization error. Every dimension reference below follows this rule.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_MODALIDADE_AD")
    private DimensaoModalidadeAD dimensaoModalidadeAD;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_MUNICIPIO")
    private DimensaoMunicipio dimensaoMunicipio;

    /**
     * Professional, CBO, health unit and team each come in two slots, 1 and 2, which point at the
     * same dimension table through separate columns. Nothing here ties slot 1 of one dimension to
     * slot 1 of another, so keeping the slots consistent is up to the caller.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_PROFISSIONAL_1")
    private DimensaoProfissional dimensaoProfissional1;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_PROFISSIONAL_2")
    private DimensaoProfissional dimensaoProfissional2;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_CBO_1")
    private DimensaoCbo dimensaoCbo1;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_CBO_2")
    private DimensaoCbo dimensaoCbo2;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_UNIDADE_SAUDE_1")
    private DimensaoUnidadeSaude dimensaoUnidadeSaude1;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_UNIDADE_SAUDE_2")
    private DimensaoUnidadeSaude dimensaoUnidadeSaude2;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_EQUIPE_1")
    private DimensaoEquipe dimensaoEquipe1;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_EQUIPE_2")
    private DimensaoEquipe dimensaoEquipe2;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_LOCAL_ATENDIMENTO")
    private DimensaoLocalAtendimento dimensaoLocalAtendimento;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_TIPO_ATENDIMENTO")
    private DimTipoAtendimento dimensaoTipoAtendimento;

    /**
     * The time dimension is referenced twice, here and by dimensaoTempoDum, through different
     * columns, so the two can point at the same row or at different rows.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_TEMPO")
    private DimensaoTempo dimensaoTempo;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_SEXO")
    private DimensaoSexo dimensaoSexo;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_FAIXA_ETARIA")
    private DimensaoFaixaEtaria dimensaoFaixaEtaria;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_TURNO")
    private DimensaoTurno dimensaoTurno;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_CDS_TIPO_ORIGEM")
    private DimensaoTipoOrigem dimensaoTipoOrigem;

    /**
     * CPF and CNS are kept as strings, which preserves leading zeros. No format or length check is
     * made here.
     */
    @Column(name="NU_CPF_CIDADAO")
    private String nuCPFCidadao;

    @Column(name="NU_CNS")
    private String nuCNS;

    @Column(name="NU_UUID_FICHA")
    private String nuUuidFicha;// UUID da ficha de atendimento individual

    /**
     * NumericBooleanType stores true as 1 and false as 0 in a numeric column. A null Boolean stays
     * SQL null, so readers must treat null as unknown, not false. The same holds for the other two
     * flags below.
     */
    @Column(name="ST_FICOU_EM_OBSERVACAO")
    @Type(type="org.hibernate.type.NumericBooleanType")
    private Boolean stFicouEmObservacao;// indica se o paciente ficou em observação

    @Column(name="ST_VACINACAO_EM_DIA")
    @Type(type="org.hibernate.type.NumericBooleanType")
    private Boolean stVacinacaoEmDia;// indica se o paciente está com a vacinação em dia

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_RACIONALIDADE_SAUDE")
    private DimensaoRacionalidadeSaude dimensaoRacionalidadeSaude;// racionalidade de saúde

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_ALEITAMENTO")
    private DimensaoAleitamento dimensaoAleitamento;// tipo de aleitamento

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_TEMPO_DUM")
    private DimensaoTempo dimensaoTempoDum;// data da última menstruação

    @Column(name="ST_GRAVIDEZ_PLANEJADA")
    @Type(type="org.hibernate.type.NumericBooleanType")
    private Boolean stGravidezPlanejada;// indica se a gravidez foi planejada

    /**
     * Integer wrappers let an unset count stay null in the column instead of being written as 0.
     */
    @Column(name="NU_IDADE_GESTACIONAL_SEMANAS")
    private Integer nuIdadeGestacional;// idade gestacional em semanas

    @Column(name="NU_GESTAS_PREVIAS")
    private Integer nuGestasPrevias;// número de gestações prévias

    @Column(name="NU_PARTOS")
    private Integer nuPartos;// número de partos

    @Column(name="NU_ATENDIMENTO")
    private Integer nuAtendimento;// número do atendimento

    // dados de aferição
    @Column(name="NU_PESO")
    private Double nuPeso;// peso

    @Column(name="NU_ALTURA")
    private Double nuAltura;// altura

    @Column(name="NU_PERIMETRO_CEFALICO")
    private Double nuPerimetroCefalico;// perímetro cefálico

    @Column(name="NU_CIRC_ABDOMINAL")
    private Double nuCircAbdominal;// circunferência abdominal

    @Column(name="NU_PERIM_PANTURRILHA")
    private Double nuPerimPanturrilha;// perímetro da panturrilha

    /**
     * Short holds at most 32767. Narrowing an int into it wraps silently, for example (short)
     * 40000 gives -25536, so check a reading before casting it.
     */
    @Column(name="NU_PRESSAO_SISTOLICA")
    private Short nuPressaoSistolica;// pressão sistólica

    @Column(name="NU_PRESSAO_DIASTOLICA")
    private Short nuPressaoDiastolica;// pressão diastólica

    @Column(name="NU_FREQ_RESPIRATORIA")
    private Short nuFreqRespiratoria;// frequência respiratória

    @Column(name="NU_FREQ_CARDIACA")
    private Short nuFreqCardiaca;// frequência cardíaca

    /**
     * Double cannot hold most decimals exactly, so 36.6 is held as the nearest binary value.
     * Compare temperatures with a tolerance rather than with equals.
     */
    @Column(name="NU_TEMPERATURA")
    private Double nuTemperatura;// temperatura

    @Column(name="NU_SATURACAO_O2")
    private Short nuSaturacaoO2;// saturação de oxigênio

    // dados de glicemia
    @Column(name="NU_GLICEMIA")
    private Short nuGlicemia;// valor da glicemia

    /**
     * Pairs with nuGlicemia: the number has meaning only together with its type, but either one
     * can be set without the other.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_TIPO_GLICEMIA")
    private DimensaoTipoGlicemia dimensaoTipoGlicemia;// tipo de glicemia medida

    // referências às origens e profissionais
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_TIPO_ORIGEM_DADO_TRANSP")
    private DimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp;

    /**
     * These four references describe who closed an observation. They are linked to
     * stFicouEmObservacao only by meaning, and nothing here fills or clears them when that flag
     * changes.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_PROF_FINALIZADOR_OBS")
    private DimensaoProfissional dimProfFinalizadorObs;// profissional que finalizou observação

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_CBO_FINALIZADOR_OBS")
    private DimensaoCbo dimCboFinalizadorObs;// CBO do profissional que finalizou observação

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_UBS_FINALIZADOR_OBS")
    private DimensaoUnidadeSaude dimUbsFinalizadorObs;// UBS do profissional que finalizou observação

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_EQUIPE_FINALIZADOR_OBS")
    private DimensaoEquipe dimEquipeFinalizadorObs;// equipe do profissional que finalizou observação

    /**
     * Both participation fields share one dimension type but use separate columns, one for the
     * citizen and one for the invited professional.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_TP_PARTICIP_CIDADAO")
    private DimensaoTipoParticipacaoAtendimento dimTipoParticipacaoCidadao;// tipo de participação do cidadão no atendimento

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="CO_DIM_TP_PARTICIP_PROF_CONV")
    private DimensaoTipoParticipacaoAtendimento dimTipoParticipacaoProfConvidado;// tipo de participação do profissional convidado

    // campos embutidos relacionados ao atendimento individual
    @Embedded
    private NasfFatoAtendimentoIndividual nasfPolo;

    /**
     * Embedded columns live in this same table. If every column of an embedded value is null on
     * load, Hibernate leaves the field null instead of building an empty object, so check
     * getNasfPolo, getCondutaDesfecho and getEncaminhamentos for null.
     */
    @Embedded
    private CondutaDesfechoFatoAtendIndividual condutaDesfecho;

    @Embedded
    private EncaminhamentosFatoAtendIndividual encaminhamentos;

    // ===== Getters =====
    public Long getId() { return id; }
    public String getFiltroCids() { return filtroCids; }
    public String getFiltroCiaps() { return filtroCiaps; }
    public Long getFatoCidadaoPec() { return fatoCidadaoPec; }
    public Instant getDataInicialAtendimento() { return dataInicialAtendimento; }
    /**
     * Filled only on load, with no setter. It is null on a new entity and does not follow
     * setDataFinalAtendimento, so use getDataFinalAtendimento until the entity has been saved and
     * read again.
     */
    public Date getDataFinalAtendimentoAsDate() { return dataFinalAtendimentoAsDate; }
    public Instant getDataFinalAtendimento() { return dataFinalAtendimento; }
    public Instant getDataNascimento() { return dataNascimento; }
    public DimensaoModalidadeAD getDimensaoModalidadeAD() { return dimensaoModalidadeAD; }
    public DimensaoMunicipio getDimensaoMunicipio() { return dimensaoMunicipio; }
    /**
     * Lazy references come back as proxies, so reading their fields after the session closes can
     * fail. Call these getters inside a transaction, or fetch the dimension in the query.
     */
    public DimensaoProfissional getDimensaoProfissional1() { return dimensaoProfissional1; }
    public DimensaoProfissional getDimensaoProfissional2() { return dimensaoProfissional2; }
    public DimensaoCbo getDimensaoCbo1() { return dimensaoCbo1; }
    public DimensaoCbo getDimensaoCbo2() { return dimensaoCbo2; }
    public DimensaoUnidadeSaude getDimensaoUnidadeSaude1() { return dimensaoUnidadeSaude1; }
    public DimensaoUnidadeSaude getDimensaoUnidadeSaude2() { return dimensaoUnidadeSaude2; }
    public DimensaoEquipe getDimensaoEquipe1() { return dimensaoEquipe1; }
    public DimensaoEquipe getDimensaoEquipe2() { return dimensaoEquipe2; }
    public DimensaoLocalAtendimento getDimensaoLocalAtendimento() { return dimensaoLocalAtendimento; }
    public DimTipoAtendimento getDimensaoTipoAtendimento() { return dimensaoTipoAtendimento; }
    public DimensaoTempo getDimensaoTempo() { return dimensaoTempo; }
    public DimensaoSexo getDimensaoSexo() { return dimensaoSexo; }
    public DimensaoFaixaEtaria getDimensaoFaixaEtaria() { return dimensaoFaixaEtaria; }
    public DimensaoTurno getDimensaoTurno() { return dimensaoTurno; }
    public DimensaoTipoOrigem getDimensaoTipoOrigem() { return dimensaoTipoOrigem; }

    public String getNuCPFCidadao() { return nuCPFCidadao; }
    public String getNuCNS() { return nuCNS; }
    public String getNuUuidFicha() { return nuUuidFicha; }
    /**
     * Returns the Boolean as stored, including null, so unboxing it in a condition without a null
     * check throws NullPointerException.
     */
    public Boolean getStFicouEmObservacao() { return stFicouEmObservacao; }
    public Boolean getStVacinacaoEmDia() { return stVacinacaoEmDia; }
    public DimensaoRacionalidadeSaude getDimensaoRacionalidadeSaude() { return dimensaoRacionalidadeSaude; }
    public DimensaoAleitamento getDimensaoAleitamento() { return dimensaoAleitamento; }
    public DimensaoTempo getDimensaoTempoDum() { return dimensaoTempoDum; }
    public Boolean getStGravidezPlanejada() { return stGravidezPlanejada; }
    public Integer getNuIdadeGestacional() { return nuIdadeGestacional; }
    public Integer getNuGestasPrevias() { return nuGestasPrevias; }
    public Integer getNuPartos() { return nuPartos; }
    public Integer getNuAtendimento() { return nuAtendimento; }
    public Double getNuPeso() { return nuPeso; }
    public Double getNuAltura() { return nuAltura; }
    public Double getNuPerimetroCefalico() { return nuPerimetroCefalico; }
    public Double getNuCircAbdominal() { return nuCircAbdominal; }
    public Double getNuPerimPanturrilha() { return nuPerimPanturrilha; }
    public Short getNuPressaoSistolica() { return nuPressaoSistolica; }
    public Short getNuPressaoDiastolica() { return nuPressaoDiastolica; }
    public Short getNuFreqRespiratoria() { return nuFreqRespiratoria; }
    public Short getNuFreqCardiaca() { return nuFreqCardiaca; }
    public Double getNuTemperatura() { return nuTemperatura; }
    public Short getNuSaturacaoO2() { return nuSaturacaoO2; }
    public Short getNuGlicemia() { return nuGlicemia; }
    public DimensaoTipoGlicemia getDimensaoTipoGlicemia() { return dimensaoTipoGlicemia; }
    public DimensaoTipoOrigemDadoTransp getDimensaoTipoOrigemDadoTransp() { return dimensaoTipoOrigemDadoTransp; }
    public DimensaoProfissional getDimProfFinalizadorObs() { return dimProfFinalizadorObs; }
    public DimensaoCbo getDimCboFinalizadorObs() { return dimCboFinalizadorObs; }
    public DimensaoUnidadeSaude getDimUbsFinalizadorObs() { return dimUbsFinalizadorObs; }
    public DimensaoEquipe getDimEquipeFinalizadorObs() { return dimEquipeFinalizadorObs; }
    public DimensaoTipoParticipacaoAtendimento getDimTipoParticipacaoCidadao() { return dimTipoParticipacaoCidadao; }
    public DimensaoTipoParticipacaoAtendimento getDimTipoParticipacaoProfConvidado() { return dimTipoParticipacaoProfConvidado; }

    // acesso às entidades embutidas
    public NasfFatoAtendimentoIndividual getNasfPolo() { return nasfPolo; }
    public CondutaDesfechoFatoAtendIndividual getCondutaDesfecho() { return condutaDesfecho; }
    public EncaminhamentosFatoAtendIndividual getEncaminhamentos() { return encaminhamentos; }

// ===== Setters =====
public void setId(final Long id) { this.id = id; }
public void setFiltroCids(final String filtroCids) { this.filtroCids = filtroCids; }
public void setFiltroCiaps(final String filtroCiaps) { this.filtroCiaps = filtroCiaps; }
public void setFatoCidadaoPec(final Long fatoCidadaoPec) { this.fatoCidadaoPec = fatoCidadaoPec; }
public void setDataInicialAtendimento(final Instant dataInicialAtendimento) { this.dataInicialAtendimento = dataInicialAtendimento; }
/**
 * Changes only the writable end-date field. getDataFinalAtendimentoAsDate keeps its old value
 * until the entity is loaded again.
 */
public void setDataFinalAtendimento(final Instant dataFinalAtendimento) { this.dataFinalAtendimento = dataFinalAtendimento; }
public void setDataNascimento(final Instant dataNascimento) { this.dataNascimento = dataNascimento; }

/**
 * No cascade is declared, so the dimension passed in must already exist in the database. On flush,
 * Hibernate writes only its key to the join column.
 */
public void setDimensaoModalidadeAD(final DimensaoModalidadeAD dimensaoModalidadeAD) { this.dimensaoModalidadeAD = dimensaoModalidadeAD; }
public void setDimensaoMunicipio(final DimensaoMunicipio dimensaoMunicipio) { this.dimensaoMunicipio = dimensaoMunicipio; }
public void setDimensaoProfissional1(final DimensaoProfissional dimensaoProfissional1) { this.dimensaoProfissional1 = dimensaoProfissional1; }
public void setDimensaoProfissional2(final DimensaoProfissional dimensaoProfissional2) { this.dimensaoProfissional2 = dimensaoProfissional2; }
public void setDimensaoCbo1(final DimensaoCbo dimensaoCbo1) { this.dimensaoCbo1 = dimensaoCbo1; }
public void setDimensaoCbo2(final DimensaoCbo dimensaoCbo2) { this.dimensaoCbo2 = dimensaoCbo2; }
public void setDimensaoUnidadeSaude1(final DimensaoUnidadeSaude dimensaoUnidadeSaude1) { this.dimensaoUnidadeSaude1 = dimensaoUnidadeSaude1; }
public void setDimensaoUnidadeSaude2(final DimensaoUnidadeSaude dimensaoUnidadeSaude2) { this.dimensaoUnidadeSaude2 = dimensaoUnidadeSaude2; }
public void setDimensaoEquipe1(final DimensaoEquipe dimensaoEquipe1) { this.dimensaoEquipe1 = dimensaoEquipe1; }
public void setDimensaoEquipe2(final DimensaoEquipe dimensaoEquipe2) { this.dimensaoEquipe2 = dimensaoEquipe2; }
public void setDimensaoLocalAtendimento(final DimensaoLocalAtendimento dimensaoLocalAtendimento) { this.dimensaoLocalAtendimento = dimensaoLocalAtendimento; }
public void setDimensaoTipoAtendimento(final DimTipoAtendimento dimensaoTipoAtendimento) { this.dimensaoTipoAtendimento = dimensaoTipoAtendimento; }
public void setDimensaoTempo(final DimensaoTempo dimensaoTempo) { this.dimensaoTempo = dimensaoTempo; }
public void setDimensaoSexo(final DimensaoSexo dimensaoSexo) { this.dimensaoSexo = dimensaoSexo; }
public void setDimensaoFaixaEtaria(final DimensaoFaixaEtaria dimensaoFaixaEtaria) { this.dimensaoFaixaEtaria = dimensaoFaixaEtaria; }
public void setDimensaoTurno(final DimensaoTurno dimensaoTurno) { this.dimensaoTurno = dimensaoTurno; }
public void setDimensaoTipoOrigem(final DimensaoTipoOrigem dimensaoTipoOrigem) { this.dimensaoTipoOrigem = dimensaoTipoOrigem; }

public void setNuCPFCidadao(final String nuCPFCidadao) { this.nuCPFCidadao = nuCPFCidadao; }
public void setNuCNS(final String nuCNS) { this.nuCNS = nuCNS; }
public void setNuUuidFicha(final String nuUuidFicha) { this.nuUuidFicha = nuUuidFicha; }
public void setStFicouEmObservacao(final Boolean stFicouEmObservacao) { this.stFicouEmObservacao = stFicouEmObservacao; }
public void setStVacinacaoEmDia(final Boolean stVacinacaoEmDia) { this.stVacinacaoEmDia = stVacinacaoEmDia; }
public void setDimensaoRacionalidadeSaude(final DimensaoRacionalidadeSaude dimensaoRacionalidadeSaude) { this.dimensaoRacionalidadeSaude = dimensaoRacionalidadeSaude; }
public void setDimensaoAleitamento(final DimensaoAleitamento dimensaoAleitamento) { this.dimensaoAleitamento = dimensaoAleitamento; }
public void setDimensaoTempoDum(final DimensaoTempo dimensaoTempoDum) { this.dimensaoTempoDum = dimensaoTempoDum; }
public void setStGravidezPlanejada(final Boolean stGravidezPlanejada) { this.stGravidezPlanejada = stGravidezPlanejada; }
public void setNuIdadeGestacional(final Integer nuIdadeGestacional) { this.nuIdadeGestacional = nuIdadeGestacional; }
public void setNuGestasPrevias(final Integer nuGestasPrevias) { this.nuGestasPrevias = nuGestasPrevias; }
public void setNuPartos(final Integer nuPartos) { this.nuPartos = nuPartos; }
public void setNuAtendimento(final Integer nuAtendimento) { this.nuAtendimento = nuAtendimento; }
public void setNuPeso(final Double nuPeso) { this.nuPeso = nuPeso; }
public void setNuAltura(final Double nuAltura) { this.nuAltura = nuAltura; }
public void setNuPerimetroCefalico(final Double nuPerimetroCefalico) { this.nuPerimetroCefalico = nuPerimetroCefalico; }
public void setNuCircAbdominal(final Double nuCircAbdominal) { this.nuCircAbdominal = nuCircAbdominal; }
public void setNuPerimPanturrilha(final Double nuPerimPanturrilha) { this.nuPerimPanturrilha = nuPerimPanturrilha; }
public void setNuPressaoSistolica(final Short nuPressaoSistolica) { this.nuPressaoSistolica = nuPressaoSistolica; }
public void setNuPressaoDiastolica(final Short nuPressaoDiastolica) { this.nuPressaoDiastolica = nuPressaoDiastolica; }
public void setNuFreqRespiratoria(final Short nuFreqRespiratoria) { this.nuFreqRespiratoria = nuFreqRespiratoria; }
public void setNuFreqCardiaca(final Short nuFreqCardiaca) { this.nuFreqCardiaca = nuFreqCardiaca; }
public void setNuTemperatura(final Double nuTemperatura) { this.nuTemperatura = nuTemperatura; }
public void setNuSaturacaoO2(final Short nuSaturacaoO2) { this.nuSaturacaoO2 = nuSaturacaoO2; }
public void setNuGlicemia(final Short nuGlicemia) { this.nuGlicemia = nuGlicemia; }
public void setDimensaoTipoGlicemia(final DimensaoTipoGlicemia dimensaoTipoGlicemia) { this.dimensaoTipoGlicemia = dimensaoTipoGlicemia; }
public void setDimensaoTipoOrigemDadoTransp(final DimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp) { this.dimensaoTipoOrigemDadoTransp = dimensaoTipoOrigemDadoTransp; }
public void setDimProfFinalizadorObs(final DimensaoProfissional dimProfFinalizadorObs) { this.dimProfFinalizadorObs = dimProfFinalizadorObs; }
public void setDimCboFinalizadorObs(final DimensaoCbo dimCboFinalizadorObs) { this.dimCboFinalizadorObs = dimCboFinalizadorObs; }
public void setDimUbsFinalizadorObs(final DimensaoUnidadeSaude dimUbsFinalizadorObs) { this.dimUbsFinalizadorObs = dimUbsFinalizadorObs; }
public void setDimEquipeFinalizadorObs(final DimensaoEquipe dimEquipeFinalizadorObs) { this.dimEquipeFinalizadorObs = dimEquipeFinalizadorObs; }
public void setDimTipoParticipacaoCidadao(final DimensaoTipoParticipacaoAtendimento dimTipoParticipacaoCidadao) { this.dimTipoParticipacaoCidadao = dimTipoParticipacaoCidadao; }
public void setDimTipoParticipacaoProfConvidado(final DimensaoTipoParticipacaoAtendimento dimTipoParticipacaoProfConvidado) { this.dimTipoParticipacaoProfConvidado = dimTipoParticipacaoProfConvidado; }

/**
 * Replacing an embedded value changes all of its columns at once. Passing null writes null to each
 * of them on flush.
 */
public void setNasfPolo(final NasfFatoAtendimentoIndividual nasfPolo) { this.nasfPolo = nasfPolo; }
public void setCondutaDesfecho(final CondutaDesfechoFatoAtendIndividual condutaDesfecho) { this.condutaDesfecho = condutaDesfecho; }
/**
 * The embedded object is stored by reference, so while this entity is managed, later changes made
 * to that object are also flushed to this row.
 */
public void setEncaminhamentos(final EncaminhamentosFatoAtendIndividual encaminhamentos) { this.encaminhamentos = encaminhamentos; }

}
