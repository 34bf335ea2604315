/*
 * Maps each row of TB_UNIFICACAO_BASE to a mutable JPA entity with installation name, key and
 * identifier strings, two numeric offsets, a status and two timestamps. It has one getter and one
 * setter per field and no other logic. The persistence provider fills in the id from a database
 * sequence, and the other columns are read and written as the fields stand.
 */
package br.ufsc.bridge.pec.model.unificacaobase;

import br.ufsc.bridge.pec.model.enums.StatusUnificacaoBaseEnum;

import java.time.Instant;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "TB_UNIFICACAO_BASE")
public class UnificacaoBase {

    private static final String SEQUENCE_NAME = "SQ_TBUNIFICAOBASE_COSEQUNIBASE";

    /**
     * allocationSize 1 makes the provider fetch one sequence value per inserted row instead of
     * reserving a block of values in memory, and initialValue 1 starts the sequence at 1.
     */
    @Id
    @SequenceGenerator(
            initialValue = 1,
            allocationSize = 1,
            sequenceName = SEQUENCE_NAME,
            name = SEQUENCE_NAME)
    @GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
    @Column(name = "CO_SEQ_UNIFICACAO_BASE")
    private Long id;

    @Column(name = "NO_INSTALACAO")
    private String nomeInstalacao;

    @Column(name = "DS_CHAVE")
    private String chave;

    @Column(name = "CO_IDENTIFICADOR_INSTALACAO")
    private String idInstalacao;

    @Column(name = "NU_OFFSET_PROFISSIONAL")
    private Long offsetProfissional;

    @Column(name = "NU_OFFSET_CIDADAO")
    private Long offsetCidadao;

    /**
     * Stored as the constant's name rather than its position, so reordering
     * StatusUnificacaoBaseEnum leaves existing rows readable but renaming a constant does not.
     */
    @Column(name = "ST_UNIFICACAO_BASE")
    @Enumerated(EnumType.STRING)
    private StatusUnificacaoBaseEnum status;

    /**
     * Instant holds a point on the timeline with no zone, and the persistence provider decides how
     * it maps to the column type.
     */
    @Column(name = "DT_SOLICITACAO_UNIFICACAO_BASE")
    private Instant dataSolicitacao;

    @Column(name = "DT_FIM_UNIFICACAO_BASE")
    private Instant dataFimUnificacao;

    public Long getId() {
        return id;
    }

    public String getNomeInstalacao() {
        return nomeInstalacao;
    }

    public String getChave() {
        return chave;
    }

    public String getIdInstalacao() {
        return idInstalacao;
    }

    public Long getOffsetProfissional() {
        return offsetProfissional;
    }

    public Long getOffsetCidadao() {
        return offsetCidadao;
    }

    public StatusUnificacaoBaseEnum getStatus() {
        return status;
    }

    public Instant getDataSolicitacao() {
        return dataSolicitacao;
    }

    public Instant getDataFimUnificacao() {
        return dataFimUnificacao;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setNomeInstalacao(final String nomeInstalacao) {
        this.nomeInstalacao = nomeInstalacao;
    }

    public void setChave(final String chave) {
        this.chave = chave;
    }

    public void setIdInstalacao(final String idInstalacao) {
        this.idInstalacao = idInstalacao;
    }

    public void setOffsetProfissional(final Long offsetProfissional) {
        this.offsetProfissional = offsetProfissional;
    }

    public void setOffsetCidadao(final Long offsetCidadao) {
        this.offsetCidadao = offsetCidadao;
    }

    public void setStatus(final StatusUnificacaoBaseEnum status) {
        this.status = status;
    }

    public void setDataSolicitacao(final Instant dataSolicitacao) {
        this.dataSolicitacao = dataSolicitacao;
    }

    public void setDataFimUnificacao(final Instant dataFimUnificacao) {
        this.dataFimUnificacao = dataFimUnificacao;
    }
}
