/*
 * Maps one prescribed medicine row of TB_RECEITA_MEDICAMENTO as a JPA entity, holding the
 * medicine, how it is applied, dose amounts, frequency, treatment period, interruption details,
 * CID10 and CIAP codes, and links to the professional attendance and to a grouping prescription.
 * The class has no logic beyond plain getters and setters, so any rules on these values are kept
 * by the callers that fill it. Because @Id sits on a field, Hibernate reads and writes the fields
 * directly rather than going through the accessors. Every to-one association is lazy, so reading
 * one outside an open persistence context can fail with a lazy initialisation error.
 */
package br.gov.bradebex.esus.model.res.receita;

import br.gov.bradebex.esus.enums.TipoReceita;
import br.gov.bradebex.esus.model.res.AtendimentoProfissional;
import br.ufsc.bridge.pec.model.ciap.Ciap;
import br.ufsc.bridge.pec.model.cid10.Cid10;

import com.fasterxml.jackson.annotation.JsonBackReference;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "TB_RECEITA_MEDICAMENTO")
public class ReceitaMedicamento implements Serializable {

    private static final long serialVersionUID = 7648293626659503138L;

    /**
     * Used as both the generator name and the database sequence name, so the two cannot drift
     * apart.
     */
    private static final String SEQUENCE_NAME = "SQ_RECEITAMEDICMNT_COSEQRCTMDC";

    /**
     * allocationSize 1 makes each insert take exactly one sequence value, so ids are consecutive
     * from the sequence with no client-side block; the sequence's own increment must match this.
     */
    @Id
    @SequenceGenerator(initialValue = 1, allocationSize = 1,
            sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
    @GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
    @Column(name = "CO_SEQ_RECEITA_MEDICAMENTO")
    private Long id;

    /**
     * Persist and merge cascade to the referenced Medicamento. Saving this row also saves that
     * Medicamento, and removing this row leaves it in place.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.MERGE})
    @JoinColumn(name = "CO_MEDICAMENTO")
    private Medicamento medicamento;

    /**
     * Joins explicitly on CO_APLICACAO_MEDICAMENTO in the target, so that column must be unique on
     * the AplicacaoMedicamento side.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_APLICACAO_MEDICAMENTO", referencedColumnName = "CO_APLICACAO_MEDICAMENTO")
    private AplicacaoMedicamento aplicacaoMedicamento;

    @Column(name = "QT_RECEITADA")
    private Integer quantidadeReceitada;

    /**
     * TextType stores the text as an unbounded text column instead of a length-limited varchar.
     */
    @Lob
    @Column(name = "DS_RECOMENDACAO")
    @Type(type = "org.hibernate.type.TextType")
    private String recomendacoes;

    /**
     * Kept mapped so old rows still load; its 60-character length only shapes generated DDL and is
     * not checked by this class.
     */
    @Deprecated
    @Column(name = "DS_DOSE", length = 60)
    private String dose;

    @Column(name = "DS_FREQUENCIA_DOSE", length = 25)
    private String frequenciaDose;

    @Column(name = "NO_POSOLOGIA", length = 50)
    private String posologia;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TP_FREQUENCIA_DOSE")
    private ReceitaTipoFrequencia tipoFrequenciaDose;

    /**
     * Read together with medidaTempoFrequencia; for example 8 with an hours unit describes one
     * dose every 8 hours.
     */
    @Column(name = "QT_PERIODO_FREQUENCIA")
    private Integer qtPeriodoFrequencia;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TP_UN_MEDIDA_TEMPO_FREQUENCIA")
    private UnidadeMedidaTempo medidaTempoFrequencia;

    /**
     * TemporalType.DATE drops the time of day, so only the calendar date survives a save and
     * reload.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "DT_INICIO_TRATAMENTO")
    private Date dtInicioTratamento;

    @Temporal(TemporalType.DATE)
    @Column(name = "DT_FIM_TRATAMENTO")
    private Date dtFimTratamento;

    /**
     * Paired with medidaTempoTratamento as a count of that time unit, alongside the explicit start
     * and end dates.
     */
    @Column(name = "QT_DURACAO_TRATAMENTO")
    private Integer qtDuracaoTratamento;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TP_UN_MEDIDA_TEMPO_TRATAMENTO")
    private UnidadeMedidaTempo medidaTempoTratamento;

    /**
     * NumericBooleanType stores true as 1 and false as 0; the false initialiser keeps the not-null
     * column satisfied for new objects unless a caller sets null.
     */
    @Column(name = "ST_USO_CONTINUO", nullable = false)
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean usoContinuo = false;

    @Column(name = "ST_REGISTRO_MANUAL", nullable = false)
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean registroManual = false;

    @Column(name = "ST_DOSE_UNICA", nullable = false)
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean doseUnica = false;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_ATEND_PROF")
    private AtendimentoProfissional atendimentoProfissional;;

    /**
     * With no EnumType given, JPA stores the constant's ordinal, so reordering or inserting
     * constants in TipoReceita changes the meaning of rows already saved.
     */
    @Enumerated
    @Column(name = "TP_RECEITA")
    private TipoReceita tipoReceita;

    /**
     * Unlike the three flags above it has no initial value, so it must be set before insert or the
     * not-null column rejects the row.
     */
    @Column(name = "ST_INTERROMPIDO", nullable = false)
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean tratamentoInterrompido;

    @Lob
    @Column(name = "DS_OBSERVACAO_INTERRUPCAO")
    @Type(type = "org.hibernate.type.TextType")
    private String justificativaInterrupcao;

    /**
     * Date only, like the treatment dates; it is filled independently of tratamentoInterrompido,
     * so nothing here keeps the two consistent.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "DT_INTERRUPCAO")
    private Date dtInterrupcao;

    @Column(name = "DS_CODIGO_PRESCRICAO_DIGITAL", length = 64)
    private String codigoPrescricaoDigital;

    /**
     * Inverse side of MedicamentoUsoContinuo.ultimaReceitaMedicamento, so the foreign key is
     * written from that entity and changing this list alone persists nothing.
     */
    @OneToMany(mappedBy = "ultimaReceitaMedicamento", fetch = FetchType.LAZY)
    private List<MedicamentoUsoContinuo> medicamentoUsoContinuo;

    @Column(name = "CO_UNICO_PRESC_MED_RNDS")
    private String uuidRnds;
    
    /**
     * Dose quantities, including the morning, afternoon and evening ones below, are kept as
     * strings and are not parsed or checked here.
     */
    @Column(name = "QT_DOSE")
    private String qtDose;
    
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_UNIDADE_MEDIDA_DOSE")
	private UnidadeMedida unidadeMedidaDose;

    @Column(name="QT_DOSE_MANHA")
    private String qtDoseManha;
	
	@Column(name="QT_DOSE_TARDE")
    private String qtDoseTarde;
	
	@Column(name="QT_DOSE_NOITE")
    private String qtDoseNoite;
	
	@ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_RECEITA_USO_CONTINUO_GRUPO")
    @JsonBackReference
    private ReceitaMedicamento receitaUsoContinuoGrupo;

    /**
     * CID10 and CIAP are separate nullable links, so a row may carry either code, both or neither.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_CID10")
    private Cid10 cid10;
    
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_CIAP")
    private Ciap ciap;

    public Long getId() {
        return this.id;
    }

    /**
     * Returns a lazy proxy until first touched, and touching it needs an open session.
     */
    public Medicamento getMedicamento() {
        return this.medicamento;
    }

    public AplicacaoMedicamento getAplicacaoMedicamento() {
        return this.aplicacaoMedicamento;
    }

    public Integer getQuantidadeReceitada() {
        return this.quantidadeReceitada;
    }

    public String getRecomendacoes() {
        return this.recomendacoes;
    }

    /**
     * Still exposed for the legacy DS_DOSE column; newer dose data lives in qtDose and
     * unidadeMedidaDose.
     */
    @Deprecated
    public String getDose() {
        return this.dose;
    }

    public String getFrequenciaDose() {
        return this.frequenciaDose;
    }

    public String getPosologia() {
        return this.posologia;
    }

    public ReceitaTipoFrequencia getTipoFrequenciaDose() {
        return this.tipoFrequenciaDose;
    }

    public Integer getQtPeriodoFrequencia() {
        return this.qtPeriodoFrequencia;
    }

    public UnidadeMedidaTempo getMedidaTempoFrequencia() {
        return this.medidaTempoFrequencia;
    }

    public Date getDtInicioTratamento() {
        return this.dtInicioTratamento;
    }

    public Date getDtFimTratamento() {
        return this.dtFimTratamento;
    }

    public Integer getQtDuracaoTratamento() {
        return this.qtDuracaoTratamento;
    }

    public UnidadeMedidaTempo getMedidaTempoTratamento() {
        return this.medidaTempoTratamento;
    }

    public Boolean getUsoContinuo() {
        return this.usoContinuo;
    }

    public Boolean getRegistroManual() {
        return this.registroManual;
    }

    public Boolean getDoseUnica() {
        return this.doseUnica;
    }

    public AtendimentoProfissional getAtendimentoProfissional() {
        return this.atendimentoProfissional;
    }

    public TipoReceita getTipoReceita() {
        return this.tipoReceita;
    }

    public Boolean getTratamentoInterrompido() {
        return this.tratamentoInterrompido;
    }

    public String getJustificativaInterrupcao() {
        return this.justificativaInterrupcao;
    }

    public Date getDtInterrupcao() {
        return this.dtInterrupcao;
    }

    public String getCodigoPrescricaoDigital() {
        return this.codigoPrescricaoDigital;
    }

    /**
     * May be null or an uninitialised lazy collection, depending on how the entity was loaded or
     * built.
     */
    public List<MedicamentoUsoContinuo> getMedicamentoUsoContinuo() {
        return this.medicamentoUsoContinuo;
    }

    public String getUuidRnds() {
        return this.uuidRnds;
    }

    public String getQtDose() {
        return this.qtDose;
    }

    public UnidadeMedida getUnidadeMedidaDose() {
        return this.unidadeMedidaDose;
    }

    public String getQtDoseManha() {
        return this.qtDoseManha;
    }

    public String getQtDoseTarde() {
        return this.qtDoseTarde;
    }

    public String getQtDoseNoite() {
        return this.qtDoseNoite;
    }

    /**
     * Lazy like the other associations; null when this prescription is not part of a group.
     */
    public ReceitaMedicamento getReceitaUsoContinuoGrupo() {
        return this.receitaUsoContinuoGrupo;
    }

    public Cid10 getCid10() {
        return this.cid10;
    }

    public Ciap getCiap() {
        return this.ciap;
    }

    /**
     * Normally left to the sequence generator on persist.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    /**
     * Thanks to the PERSIST and MERGE cascade, a new Medicamento set here is saved along with this
     * row.
     */
    public void setMedicamento(final Medicamento medicamento) {
        this.medicamento = medicamento;
    }

    public void setAplicacaoMedicamento(final AplicacaoMedicamento aplicacaoMedicamento) {
        this.aplicacaoMedicamento = aplicacaoMedicamento;
    }

    public void setQuantidadeReceitada(final Integer quantidadeReceitada) {
        this.quantidadeReceitada = quantidadeReceitada;
    }

    public void setRecomendacoes(final String recomendacoes) {
        this.recomendacoes = recomendacoes;
    }

    @Deprecated
    public void setDose(final String dose) {
        this.dose = dose;
    }

    public void setFrequenciaDose(final String frequenciaDose) {
        this.frequenciaDose = frequenciaDose;
    }

    public void setPosologia(final String posologia) {
        this.posologia = posologia;
    }

    public void setTipoFrequenciaDose(final ReceitaTipoFrequencia tipoFrequenciaDose) {
        this.tipoFrequenciaDose = tipoFrequenciaDose;
    }

    public void setQtPeriodoFrequencia(final Integer qtPeriodoFrequencia) {
        this.qtPeriodoFrequencia = qtPeriodoFrequencia;
    }

    public void setMedidaTempoFrequencia(final UnidadeMedidaTempo medidaTempoFrequencia) {
        this.medidaTempoFrequencia = medidaTempoFrequencia;
    }

    public void setDtInicioTratamento(final Date dtInicioTratamento) {
        this.dtInicioTratamento = dtInicioTratamento;
    }

    public void setDtFimTratamento(final Date dtFimTratamento) {
        this.dtFimTratamento = dtFimTratamento;
    }

    public void setQtDuracaoTratamento(final Integer qtDuracaoTratamento) {
        this.qtDuracaoTratamento = qtDuracaoTratamento;
    }

    public void setMedidaTempoTratamento(final UnidadeMedidaTempo medidaTempoTratamento) {
        this.medidaTempoTratamento = medidaTempoTratamento;
    }

    /**
     * Passing null here, or to the other two flag setters, breaks the not-null column on the next
     * flush.
     */
    public void setUsoContinuo(final Boolean usoContinuo) {
        this.usoContinuo = usoContinuo;
    }

    public void setRegistroManual(final Boolean registroManual) {
        this.registroManual = registroManual;
    }

    public void setDoseUnica(final Boolean doseUnica) {
        this.doseUnica = doseUnica;
    }

    public void setAtendimentoProfissional(final AtendimentoProfissional atendimentoProfissional) {
        this.atendimentoProfissional = atendimentoProfissional;
    }

    public void setTipoReceita(final TipoReceita tipoReceita) {
        this.tipoReceita = tipoReceita;
    }

    /**
     * Callers set this together with the justification and interruption date, since nothing here
     * ties them.
     */
    public void setTratamentoInterrompido(final Boolean tratamentoInterrompido) {
        this.tratamentoInterrompido = tratamentoInterrompido;
    }

    public void setJustificativaInterrupcao(final String justificativaInterrupcao) {
        this.justificativaInterrupcao = justificativaInterrupcao;
    }

    public void setDtInterrupcao(final Date dtInterrupcao) {
        this.dtInterrupcao = dtInterrupcao;
    }

    public void setCodigoPrescricaoDigital(final String codigoPrescricaoDigital) {
        this.codigoPrescricaoDigital = codigoPrescricaoDigital;
    }

    /**
     * Only changes the in-memory view; the owning MedicamentoUsoContinuo side must be set for the
     * database to change.
     */
    public void setMedicamentoUsoContinuo(final List<MedicamentoUsoContinuo> medicamentoUsoContinuo) {
        this.medicamentoUsoContinuo = medicamentoUsoContinuo;
    }

    public void setUuidRnds(final String uuidRnds) {
        this.uuidRnds = uuidRnds;
    }

    /**
     * Free text, so callers decide the format, such as decimals or fractions.
     */
    public void setQtDose(final String qtDose) {
        this.qtDose = qtDose;
    }

    public void setUnidadeMedidaDose(final UnidadeMedida unidadeMedidaDose) {
        this.unidadeMedidaDose = unidadeMedidaDose;
    }

    public void setQtDoseManha(final String qtDoseManha) {
        this.qtDoseManha = qtDoseManha;
    }

    public void setQtDoseTarde(final String qtDoseTarde) {
        this.qtDoseTarde = qtDoseTarde;
    }

    public void setQtDoseNoite(final String qtDoseNoite) {
        this.qtDoseNoite = qtDoseNoite;
    }

    /**
     * Writes CO_RECEITA_USO_CONTINUO_GRUPO on flush; the target should already be managed or
     * saved, since no cascade is declared.
     */
    public void setReceitaUsoContinuoGrupo(final ReceitaMedicamento receitaUsoContinuoGrupo) {
        this.receitaUsoContinuoGrupo = receitaUsoContinuoGrupo;
    }

    public void setCid10(final Cid10 cid10) {
        this.cid10 = cid10;
    }

    /**
     * Independent of setCid10; setting one does not clear the other.
     */
    public void setCiap(final Ciap ciap) {
        this.ciap = ciap;
    }
}
