/*
 * Maps one row of TB_FAT_ATD_IND_PROBLEMAS as a JPA entity with a sequence-generated key, plain
 * citizen and record columns, and seven lazy many-to-one links, three of them to DimensaoTempo
 * through different columns. The columns CO_DIM_CIAP and CO_DIM_CID are each mapped twice. One
 * mapping is the writable relation (dimensaoCiap or dimensaoCid10), and the other is a read-only
 * Long field, so code can read the raw key without loading the linked entity. The class has no
 * logic of its own, and QFatoAtendIndividualProblemas exposes the same property names for typed
 * queries.
 */
package br.ufsc.bridge.pec.model.relatorio.atendimentoindividual;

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

@Entity
@Table(name = "TB_FAT_ATD_IND_PROBLEMAS")
public class FatoAtendIndividualProblemas implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final String SEQUENCE_NAME = "SQ_FATATDINDPR_CSEQFATATDINDPR";


    /**
     * allocationSize 1 makes each insert draw one value from the sequence; id is null until the
     * row is persisted.
     */
    @Id
    @SequenceGenerator(initialValue = 1, allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
    @GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
    @Column(name = "CO_SEQ_FAT_ATEND_IND_PROBLEMAS")
    private Long id;

    /**
     * Lazy link that owns the CO_DIM_CID column; it is the only mapping that writes that column,
     * because dimCid10Id is read-only.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_DIM_CID")
    private DimensaoCid10 dimensaoCid10;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_DIM_CIAP")
    private DimensaoCiap dimensaoCiap;

    /**
     * A bare Long column rather than a relation, so reading or writing it involves no join and no
     * linked object.
     */
    @Column(name = "CO_FAT_CIDADAO_PEC")
    private Long fatoCidadaoPec;

    @Column(name = "NU_UUID_FICHA")
    private String nuUuidFicha;

    @Column(name = "NU_CNS")
    private String cnsCidadao;

    @Column(name = "NU_CPF_CIDADAO")
    private String cpfCidadao;

    /**
     * Integer wrapper, so an absent value maps to NULL rather than 0.
     */
    @Column(name = "NU_ATENDIMENTO")
    private Integer nuAtendimento;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_DIM_TIPO_ORIGEM_DADO_TRANSP")
    private DimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_DIM_SITUACAO_PROBLEMA")
    private DimensaoSituacaoProblema dimensaoSituacaoProblema;

    /**
     * Three fields link to DimensaoTempo, on CO_DIM_DATA_INICIO_PROBLEMA, CO_DIM_DATA_FIM_PROBLEMA
     * and CO_DIM_TEMPO; each is an independent link, so setting one leaves the other two
     * unchanged.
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
     * Repeats the CO_DIM_CIAP column of dimensaoCiap with insertable and updatable false, so only
     * the relation writes the column and the provider accepts the double mapping; this field holds
     * the stored key once the row is loaded.
     */
    @Column(name = "CO_DIM_CIAP", updatable = false, insertable = false)
    private Long dimCiapId;

    /**
     * Read-only copy of CO_DIM_CID, paired with dimensaoCid10 under the same rule as dimCiapId.
     */
    @Column(name = "CO_DIM_CID", updatable = false, insertable = false)
    private Long dimCid10Id;


    public Long getId() {
        return id;
    }

    public DimensaoCid10 getDimensaoCid10() {
        return dimensaoCid10;
    }

    public DimensaoCiap getDimensaoCiap() {
        return dimensaoCiap;
    }

    public Long getFatoCidadaoPec() {
        return fatoCidadaoPec;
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

    public Integer getNuAtendimento() {
        return nuAtendimento;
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

    /**
     * Returns the key as loaded from the column; after dimensaoCiap is changed in memory it can
     * differ from getDimensaoCiap() until the row is flushed and reloaded.
     */
    public Long getDimCiapId() {
        return dimCiapId;
    }

    public Long getDimCid10Id() {
        return dimCid10Id;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setDimensaoCid10(final DimensaoCid10 dimensaoCid10) {
        this.dimensaoCid10 = dimensaoCid10;
    }

    public void setDimensaoCiap(final DimensaoCiap dimensaoCiap) {
        this.dimensaoCiap = dimensaoCiap;
    }

    public void setFatoCidadaoPec(final Long fatoCidadaoPec) {
        this.fatoCidadaoPec = fatoCidadaoPec;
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

    public void setNuAtendimento(final Integer nuAtendimento) {
        this.nuAtendimento = nuAtendimento;
    }

    public void setDimensaoTipoOrigemDadoTransp(
            final DimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp) {
        this.dimensaoTipoOrigemDadoTransp = dimensaoTipoOrigemDadoTransp;
    }

    public void setDimensaoSituacaoProblema(
            final DimensaoSituacaoProblema dimensaoSituacaoProblema) {
        this.dimensaoSituacaoProblema = dimensaoSituacaoProblema;
    }

    public void setDimensaoTempoInicioProblema(
            final DimensaoTempo dimensaoTempoInicioProblema) {
        this.dimensaoTempoInicioProblema = dimensaoTempoInicioProblema;
    }

    public void setDimensaoTempoFimProblema(
            final DimensaoTempo dimensaoTempoFimProblema) {
        this.dimensaoTempoFimProblema = dimensaoTempoFimProblema;
    }

    public void setDimensaoTempo(
            final DimensaoTempo dimensaoTempo) {
        this.dimensaoTempo = dimensaoTempo;
    }

    /**
     * Changes only the in-memory value and is never written to the column; to change the stored
     * link, call setDimensaoCiap.
     */
    public void setDimCiapId(final Long dimCiapId) {
        this.dimCiapId = dimCiapId;
    }

    /**
     * Like setDimCiapId, this never reaches the database; setDimensaoCid10 is what changes
     * CO_DIM_CID.
     */
    public void setDimCid10Id(final Long dimCid10Id) {
        this.dimCid10Id = dimCid10Id;
    }

}
