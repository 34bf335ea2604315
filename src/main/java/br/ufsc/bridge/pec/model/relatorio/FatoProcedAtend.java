/*
 * Maps each row of TB_FAT_PROCED_ATEND to a JPA entity whose id comes from a database sequence.
 * The rest of its state is a set of lazily loaded many-to-one references plus plain scalar
 * columns. The mapping annotations sit on fields, so Hibernate builds instances through the
 * implicit no-argument constructor and reads and writes the fields directly. Application code uses
 * getters and setters that store and return values unchanged, with no validation, defaults or
 * cross-field rules. Every mapped field uses a wrapper type, so null stands for an absent value
 * throughout.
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

import org.hibernate.annotations.Type;

/**
 * The class declares no equals or hashCode, so two instances of the same row loaded in different
 * sessions compare unequal. Within one session Hibernate hands back the same instance for a given
 * id.
 */
@Entity
@Table(name = "TB_FAT_PROCED_ATEND")
public class FatoProcedAtend implements Serializable {

    /**
     * Stays at 1 when fields change, so a serialized instance from a build with a different field
     * set still passes the UID check. Fields missing on either side are then skipped or left at
     * their defaults.
     */
    private static final long serialVersionUID = 1L;
    private static final String SEQUENCE_NAME = "SQ_FTPRCDMENTO_CSQFTPROCDATEND";

    /**
     * With allocationSize 1, each persisted row takes one value from the sequence, so three
     * inserts on a fresh sequence get 1, 2 and 3. A larger allocationSize makes Hibernate assume
     * the sequence steps by that amount, so the two must be changed together.
     */
    @Id
    @SequenceGenerator(initialValue = 1, allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
    @GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
    @Column(name = "CO_SEQ_FAT_PROCED_ATEND")
    private Long id;

    /**
     * Every reference here uses LAZY fetching, so a loaded instance holds an uninitialized proxy,
     * and reading more than its id after the session closes throws LazyInitializationException.
     * Join columns are nullable by default, so a row with no referenced entity gives null.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_DIM_TIPO_FICHA")
    private DimensaoTipoFicha dimensaoTipoFicha;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_DIM_MUNICIPIO")
    private DimensaoMunicipio dimensaoMunicipio;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_DIM_UNIDADE_SAUDE")
    private DimensaoUnidadeSaude dimensaoUnidadeSaude;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_DIM_EQUIPE")
    private DimensaoEquipe dimensaoEquipe;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_DIM_PROFISSIONAL")
    private DimensaoProfissional dimensaoProfissional;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_DIM_CBO")
    private DimensaoCbo dimensaoCbo;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_DIM_TEMPO")
    private DimensaoTempo dimensaoTempo;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_DIM_SEXO")
    private DimensaoSexo dimensaoSexo;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_DIM_TURNO")
    private DimensaoTurno dimensaoTurno;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_DIM_LOCAL_ATENDIMENTO")
    private DimensaoLocalAtendimento dimensaoLocalAtendimento;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_DIM_FAIXA_ETARIA")
    private DimensaoFaixaEtaria dimensaoFaixaEtaria;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_FAT_PROCEDIMENTO")
    private FatoProcedimento fatoProcedimento;

    /**
     * NumericBooleanType keeps the flag in a numeric column, with 1 for true and 0 for false, and
     * a null field writes SQL NULL.
     */
    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Column(name = "ST_ESCUTA_INICIAL")
    private Boolean stEscutaInicial;

    /**
     * The length of 92 only shapes generated or validated DDL. Hibernate does not truncate or
     * reject a longer string at runtime; only a narrower database column does.
     */
    @Column(name = "NU_UUID_FICHA", length = 92)
    private String nuUuidFicha;

    @Column(name = "NU_ATENDIMENTO")
    private Long nuAtendimento;

    /**
     * The field name differs from the column name NU_CNS. JPQL and criteria queries must use
     * nuCnsCidadao, while native SQL must use the column name.
     */
    @Column(name = "NU_CNS")
    private String nuCnsCidadao;

    /**
     * An Instant is a point on the UTC timeline, so the calendar day a reader sees depends on the
     * zone used to convert it. Values near midnight can show as different dates.
     */
    @Column(name = "DT_NASCIMENTO")
    private Instant dtNascimento;

    @Column(name = "DS_FILTRO_PROCEDIMENTO")
    private String dsFiltroProcedimento;

    @Column(name = "NU_UUID_DADO_TRANSP")
    private String nuUuidDadoTransp;

    @Column(name = "NU_PRONTUARIO")
    private String nuProntuario;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_DIM_TIPO_ORIGEM_DADO_TRANSP")
    private DimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp;

    /**
     * As with NU_CNS, the column CO_DIM_CDS_TIPO_ORIGEM maps to a field with a different name, and
     * queries must use dimensaoTipoOrigem.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_DIM_CDS_TIPO_ORIGEM")
    private DimensaoTipoOrigem dimensaoTipoOrigem;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_FAT_CIDADAO_PEC")
    private FatoCidadaoPec fatoCidadaoPec;

    /**
     * Nothing ties this instant to dtFinalAtendimento. A final instant earlier than the initial
     * one, or only one of the two set, is stored as given.
     */
    @Column(name = "DT_INICIAL_ATENDIMENTO")
    private Instant dtInicialAtendimento;

    @Column(name = "DT_FINAL_ATENDIMENTO")
    private Instant dtFinalAtendimento;

    @Column(name = "NU_CPF_CIDADAO")
    private String nuCpfCidadao;

    /**
     * Double is binary floating point, so a decimal like 0.1 is held approximately, and
     * comparisons need a tolerance rather than ==.
     */
    @Column(name = "NU_PESO")
    private Double nuPeso;

    @Column(name = "NU_ALTURA")
    private Double nuAltura;

    @Column(name = "NU_PERIMETRO_CEFALICO")
    private Double nuPerimetroCefalico;

    @Column(name = "NU_CIRC_ABDOMINAL")
    private Double nuCircAbdominal;

    @Column(name = "NU_PERIM_PANTURRILHA")
    private Double nuPerimPanturrilha;

    /**
     * Short holds -32768 to 32767. Casting a larger int before calling the setter wraps silently;
     * for example, (short) 40000 becomes -25536.
     */
    @Column(name = "NU_PRESSAO_SISTOLICA")
    private Short nuPressaoSistolica;

    @Column(name = "NU_PRESSAO_DIASTOLICA")
    private Short nuPressaoDiastolica;

    @Column(name = "NU_FREQ_RESPIRATORIA")
    private Short nuFreqRespiratoria;

    @Column(name = "NU_FREQ_CARDIACA")
    private Short nuFreqCardiaca;

    @Column(name = "NU_TEMPERATURA")
    private Double nuTemperatura;

    @Column(name = "NU_SATURACAO_O2")
    private Short nuSaturacaoO2;

    @Column(name = "NU_GLICEMIA")
    private Short nuGlicemia;

    /**
     * Nothing links this reference to nuGlicemia, so either can be set without the other.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_DIM_TIPO_GLICEMIA")
    private DimensaoTipoGlicemia dimensaoTipoGlicemia;

    /**
     * Each getter returns the field as stored. Unboxing a null result into a primitive, such as
     * long n = getId(), throws NullPointerException, and this happens for the id before the entity
     * is persisted.
     */
    public Long getId() {
        return id;
    }

    public DimensaoTipoFicha getDimensaoTipoFicha() {
        return dimensaoTipoFicha;
    }

    public DimensaoMunicipio getDimensaoMunicipio() {
        return dimensaoMunicipio;
    }

    public DimensaoUnidadeSaude getDimensaoUnidadeSaude() {
        return dimensaoUnidadeSaude;
    }

    public DimensaoEquipe getDimensaoEquipe() {
        return dimensaoEquipe;
    }

    public DimensaoProfissional getDimensaoProfissional() {
        return dimensaoProfissional;
    }

    public DimensaoCbo getDimensaoCbo() {
        return dimensaoCbo;
    }

    public DimensaoTempo getDimensaoTempo() {
        return dimensaoTempo;
    }

    public DimensaoSexo getDimensaoSexo() {
        return dimensaoSexo;
    }

    public DimensaoTurno getDimensaoTurno() {
        return dimensaoTurno;
    }

    public DimensaoLocalAtendimento getDimensaoLocalAtendimento() {
        return dimensaoLocalAtendimento;
    }

    public DimensaoFaixaEtaria getDimensaoFaixaEtaria() {
        return dimensaoFaixaEtaria;
    }

    public FatoProcedimento getFatoProcedimento() {
        return fatoProcedimento;
    }

    /**
     * The result may be null as well as true or false, so test it with Boolean.TRUE.equals instead
     * of unboxing.
     */
    public Boolean getStEscutaInicial() {
        return stEscutaInicial;
    }

    public String getNuUuidFicha() {
        return nuUuidFicha;
    }

    public Long getNuAtendimento() {
        return nuAtendimento;
    }

    public String getNuCnsCidadao() {
        return nuCnsCidadao;
    }

    public Instant getDtNascimento() {
        return dtNascimento;
    }

    public String getDsFiltroProcedimento() {
        return dsFiltroProcedimento;
    }

    public String getNuUuidDadoTransp() {
        return nuUuidDadoTransp;
    }

    public String getNuProntuario() {
        return nuProntuario;
    }

    public DimensaoTipoOrigemDadoTransp getDimensaoTipoOrigemDadoTransp() {
        return dimensaoTipoOrigemDadoTransp;
    }

    public DimensaoTipoOrigem getDimensaoTipoOrigem() {
        return dimensaoTipoOrigem;
    }

    public FatoCidadaoPec getFatoCidadaoPec() {
        return fatoCidadaoPec;
    }

    public Instant getDtInicialAtendimento() {
        return dtInicialAtendimento;
    }

    public Instant getDtFinalAtendimento() {
        return dtFinalAtendimento;
    }

    public String getNuCpfCidadao() {
        return nuCpfCidadao;
    }

    public Double getNuPeso() {
        return nuPeso;
    }

    public Double getNuAltura() {
        return nuAltura;
    }

    public Double getNuPerimetroCefalico() {
        return nuPerimetroCefalico;
    }

    public Double getNuCircAbdominal() {
        return nuCircAbdominal;
    }

    public Double getNuPerimPanturrilha() {
        return nuPerimPanturrilha;
    }

    public Short getNuPressaoSistolica() {
        return nuPressaoSistolica;
    }

    public Short getNuPressaoDiastolica() {
        return nuPressaoDiastolica;
    }

    public Short getNuFreqRespiratoria() {
        return nuFreqRespiratoria;
    }

    public Short getNuFreqCardiaca() {
        return nuFreqCardiaca;
    }

    public Double getNuTemperatura() {
        return nuTemperatura;
    }

    public Short getNuSaturacaoO2() {
        return nuSaturacaoO2;
    }

    public Short getNuGlicemia() {
        return nuGlicemia;
    }

    public DimensaoTipoGlicemia getDimensaoTipoGlicemia() {
        return dimensaoTipoGlicemia;
    }

    /**
     * Because access is by field, Hibernate does not go through these setters. They assign exactly
     * what is passed, including null, and do no checks.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    /**
     * A reference to an entity that has not been persisted stays transient here. No cascade is
     * declared, so a flush fails unless that entity is saved first.
     */
    public void setDimensaoTipoFicha(final DimensaoTipoFicha dimensaoTipoFicha) {
        this.dimensaoTipoFicha = dimensaoTipoFicha;
    }

    public void setDimensaoMunicipio(final DimensaoMunicipio dimensaoMunicipio) {
        this.dimensaoMunicipio = dimensaoMunicipio;
    }

    public void setDimensaoUnidadeSaude(final DimensaoUnidadeSaude dimensaoUnidadeSaude) {
        this.dimensaoUnidadeSaude = dimensaoUnidadeSaude;
    }

    public void setDimensaoEquipe(final DimensaoEquipe dimensaoEquipe) {
        this.dimensaoEquipe = dimensaoEquipe;
    }

    public void setDimensaoProfissional(final DimensaoProfissional dimensaoProfissional) {
        this.dimensaoProfissional = dimensaoProfissional;
    }

    public void setDimensaoCbo(final DimensaoCbo dimensaoCbo) {
        this.dimensaoCbo = dimensaoCbo;
    }

    public void setDimensaoTempo(final DimensaoTempo dimensaoTempo) {
        this.dimensaoTempo = dimensaoTempo;
    }

    public void setDimensaoSexo(final DimensaoSexo dimensaoSexo) {
        this.dimensaoSexo = dimensaoSexo;
    }

    public void setDimensaoTurno(final DimensaoTurno dimensaoTurno) {
        this.dimensaoTurno = dimensaoTurno;
    }

    public void setDimensaoLocalAtendimento(final DimensaoLocalAtendimento dimensaoLocalAtendimento) {
        this.dimensaoLocalAtendimento = dimensaoLocalAtendimento;
    }

    public void setDimensaoFaixaEtaria(final DimensaoFaixaEtaria dimensaoFaixaEtaria) {
        this.dimensaoFaixaEtaria = dimensaoFaixaEtaria;
    }

    public void setFatoProcedimento(final FatoProcedimento fatoProcedimento) {
        this.fatoProcedimento = fatoProcedimento;
    }

    public void setStEscutaInicial(final Boolean stEscutaInicial) {
        this.stEscutaInicial = stEscutaInicial;
    }

    public void setNuUuidFicha(final String nuUuidFicha) {
        this.nuUuidFicha = nuUuidFicha;
    }

    public void setNuAtendimento(final Long nuAtendimento) {
        this.nuAtendimento = nuAtendimento;
    }

    public void setNuCnsCidadao(final String nuCnsCidadao) {
        this.nuCnsCidadao = nuCnsCidadao;
    }

    public void setDtNascimento(final Instant dtNascimento) {
        this.dtNascimento = dtNascimento;
    }

    public void setDsFiltroProcedimento(final String dsFiltroProcedimento) {
        this.dsFiltroProcedimento = dsFiltroProcedimento;
    }

    public void setNuUuidDadoTransp(final String nuUuidDadoTransp) {
        this.nuUuidDadoTransp = nuUuidDadoTransp;
    }

    public void setNuProntuario(final String nuProntuario) {
        this.nuProntuario = nuProntuario;
    }

    public void setDimensaoTipoOrigemDadoTransp(final DimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp) {
        this.dimensaoTipoOrigemDadoTransp = dimensaoTipoOrigemDadoTransp;
    }

    public void setDimensaoTipoOrigem(final DimensaoTipoOrigem dimensaoTipoOrigem) {
        this.dimensaoTipoOrigem = dimensaoTipoOrigem;
    }

    public void setFatoCidadaoPec(final FatoCidadaoPec fatoCidadaoPec) {
        this.fatoCidadaoPec = fatoCidadaoPec;
    }

    public void setDtInicialAtendimento(final Instant dtInicialAtendimento) {
        this.dtInicialAtendimento = dtInicialAtendimento;
    }

    public void setDtFinalAtendimento(final Instant dtFinalAtendimento) {
        this.dtFinalAtendimento = dtFinalAtendimento;
    }

    public void setNuCpfCidadao(final String nuCpfCidadao) {
        this.nuCpfCidadao = nuCpfCidadao;
    }

    public void setNuPeso(final Double nuPeso) {
        this.nuPeso = nuPeso;
    }

    public void setNuAltura(final Double nuAltura) {
        this.nuAltura = nuAltura;
    }

    public void setNuPerimetroCefalico(final Double nuPerimetroCefalico) {
        this.nuPerimetroCefalico = nuPerimetroCefalico;
    }

    public void setNuCircAbdominal(final Double nuCircAbdominal) {
        this.nuCircAbdominal = nuCircAbdominal;
    }

    public void setNuPerimPanturrilha(final Double nuPerimPanturrilha) {
        this.nuPerimPanturrilha = nuPerimPanturrilha;
    }

    public void setNuPressaoSistolica(final Short nuPressaoSistolica) {
        this.nuPressaoSistolica = nuPressaoSistolica;
    }

    public void setNuPressaoDiastolica(final Short nuPressaoDiastolica) {
        this.nuPressaoDiastolica = nuPressaoDiastolica;
    }

    public void setNuFreqRespiratoria(final Short nuFreqRespiratoria) {
        this.nuFreqRespiratoria = nuFreqRespiratoria;
    }

    public void setNuFreqCardiaca(final Short nuFreqCardiaca) {
        this.nuFreqCardiaca = nuFreqCardiaca;
    }

    public void setNuTemperatura(final Double nuTemperatura) {
        this.nuTemperatura = nuTemperatura;
    }

    public void setNuSaturacaoO2(final Short nuSaturacaoO2) {
        this.nuSaturacaoO2 = nuSaturacaoO2;
    }

    public void setNuGlicemia(final Short nuGlicemia) {
        this.nuGlicemia = nuGlicemia;
    }

    /**
     * Passing null clears the association, and for a managed instance this writes NULL to
     * CO_DIM_TIPO_GLICEMIA on the next flush.
     */
    public void setDimensaoTipoGlicemia(final DimensaoTipoGlicemia dimensaoTipoGlicemia) {
        this.dimensaoTipoGlicemia = dimensaoTipoGlicemia;
    }

}
