/*
 * Maps one row of TB_FAT_ATD_IND_ENCAMINHAMENTOS as a JPA entity. Each row has a
 * sequence-generated key, the NU_UUID_FICHA string and three many-to-one links, and each link's
 * foreign key column is written from the linked object. The class holds no logic: the persistence
 * provider fills it on load and reads it on persist. QFatoAtendIndividualEncaminhamentos builds
 * typed queries over the same property names.
 */
package br.ufsc.bridge.pec.model.relatorio.atendimentoindividual;

import br.ufsc.bridge.pec.model.relatorio.DimensaoClassificacaoRiscoEncaminhamento;
import br.ufsc.bridge.pec.model.relatorio.DimensaoTipoOrigemDadoTransp;
import br.ufsc.bridge.pec.model.relatorio.cuidadocompartilhado.DimensaoPrioridadeCuidado;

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
@Table(name = "TB_FAT_ATD_IND_ENCAMINHAMENTOS")
public class FatoAtendIndividualEncaminhamentos implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final String SEQUENCE_NAME = "SQ_FATATDINDENC_COSEQFATATDENC";


    /**
     * With allocationSize 1 each insert takes one value from the sequence and no block of values
     * is reserved in memory; id stays null until the entity is persisted.
     */
    @Id
    @SequenceGenerator(initialValue = 1, allocationSize = 1, sequenceName = SEQUENCE_NAME, name = SEQUENCE_NAME)
    @GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
    @Column(name = "CO_SEQ_FAT_ATD_IND_ENCAMINHAM")
    private Long id;

    @Column(name = "NU_UUID_FICHA")
    private String nuUuidFicha;

    /**
     * Lazy fetch loads the linked row only when it is first read, so reading it after the
     * persistence context has closed may fail; a null link writes NULL to the join column.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_DIM_TIPO_ORIGEM_DADO_TRANSP")
    private DimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp;

    /**
     * Same lazy rule as the link above; the join column is filled from the linked object's key, so
     * that object must already be persisted or be persisted with this row.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_DIM_CLASSIFICACAO_RISC_ENC")
    private DimensaoClassificacaoRiscoEncaminhamento dimensaoClassificacaoRiscoEncaminhamento;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CO_DIM_CLASSIFICACAO_PRIORIDAD")
    private DimensaoPrioridadeCuidado dimensaoPrioridadeCuidado;


    public Long getId() {
        return id;
    }

    public String getNuUuidFicha() {
        return nuUuidFicha;
    }

    public DimensaoTipoOrigemDadoTransp getDimensaoTipoOrigemDadoTransp() {
        return dimensaoTipoOrigemDadoTransp;
    }

    public DimensaoClassificacaoRiscoEncaminhamento getDimensaoClassificacaoRiscoEncaminhamento() {
        return dimensaoClassificacaoRiscoEncaminhamento;
    }

    public DimensaoPrioridadeCuidado getDimensaoPrioridadeCuidado() {
        return dimensaoPrioridadeCuidado;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    /**
     * Stores the value as given; nothing here checks its format or that it is unique.
     */
    public void setNuUuidFicha(final String nuUuidFicha) {
        this.nuUuidFicha = nuUuidFicha;
    }

    public void setDimensaoTipoOrigemDadoTransp(
            final DimensaoTipoOrigemDadoTransp dimensaoTipoOrigemDadoTransp) {
        this.dimensaoTipoOrigemDadoTransp = dimensaoTipoOrigemDadoTransp;
    }

    public void setDimensaoClassificacaoRiscoEncaminhamento(
            final DimensaoClassificacaoRiscoEncaminhamento dimensaoClassificacaoRiscoEncaminhamento) {
        this.dimensaoClassificacaoRiscoEncaminhamento = dimensaoClassificacaoRiscoEncaminhamento;
    }

    public void setDimensaoPrioridadeCuidado(
            final DimensaoPrioridadeCuidado dimensaoPrioridadeCuidado) {
        this.dimensaoPrioridadeCuidado = dimensaoPrioridadeCuidado;
    }

}
