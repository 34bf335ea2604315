/*
 * Carries the record of one processing run: when it was marked and started, when the production,
 * operational, consolidated and conclusion stages were processed, the name of the interrupted
 * stage, and start and final coDimTempo values. It is a mutable Serializable bean with no logic;
 * every field starts null and each setter stores its argument as passed.
 */
package br.gov.alnovex.report.common.api.processamento;

import java.io.Serializable;
import java.util.Date;

public class DadosProcessamentoRelatorioDTO implements Serializable {

    /**
     * An explicit value stops Java serialization from deriving one from the class shape, so it
     * must be changed by hand when the fields change in an incompatible way.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    private String nomeEtapaInterrompida;

    /**
     * Date objects are stored and returned by reference, not copied, so mutating a Date passed to
     * a setter or obtained from a getter also changes this object.
     */
    private Date dataMarcaProcessamento;

    private Date dataInicioProcessamento;

    private Date dataProcessamentoProducao;

    private Date dataProcessamentoOperacionais;

    private Date dataProcessamentoConsolidados;

    private Date dataProcessamentoConclusao;

    /**
     * Boxed Long that stays null until set, so unboxing either coDimTempo value before its setter
     * has run throws NullPointerException.
     */
    private Long coDimTempoInicio;

    private Long coDimTempoFinal;

    public Long getId() {
        return id;
    }

    public String getNomeEtapaInterrompida() {
        return nomeEtapaInterrompida;
    }

    public Date getDataMarcaProcessamento() {
        return dataMarcaProcessamento;
    }

    public Date getDataInicioProcessamento() {
        return dataInicioProcessamento;
    }

    public Date getDataProcessamentoProducao() {
        return dataProcessamentoProducao;
    }

    public Date getDataProcessamentoOperacionais() {
        return dataProcessamentoOperacionais;
    }

    public Date getDataProcessamentoConsolidados() {
        return dataProcessamentoConsolidados;
    }

    public Date getDataProcessamentoConclusao() {
        return dataProcessamentoConclusao;
    }

    public Long getCoDimTempoInicio() {
        return coDimTempoInicio;
    }

    public Long getCoDimTempoFinal() {
        return coDimTempoFinal;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setNomeEtapaInterrompida(final String nomeEtapaInterrompida) {
        this.nomeEtapaInterrompida = nomeEtapaInterrompida;
    }

    public void setDataMarcaProcessamento(final Date dataMarcaProcessamento) {
        this.dataMarcaProcessamento = dataMarcaProcessamento;
    }

    public void setDataInicioProcessamento(final Date dataInicioProcessamento) {
        this.dataInicioProcessamento = dataInicioProcessamento;
    }

    public void setDataProcessamentoProducao(final Date dataProcessamentoProducao) {
        this.dataProcessamentoProducao = dataProcessamentoProducao;
    }

    public void setDataProcessamentoOperacionais(final Date dataProcessamentoOperacionais) {
        this.dataProcessamentoOperacionais = dataProcessamentoOperacionais;
    }

    public void setDataProcessamentoConsolidados(final Date dataProcessamentoConsolidados) {
        this.dataProcessamentoConsolidados = dataProcessamentoConsolidados;
    }

    public void setDataProcessamentoConclusao(final Date dataProcessamentoConclusao) {
        this.dataProcessamentoConclusao = dataProcessamentoConclusao;
    }

    public void setCoDimTempoInicio(final Long coDimTempoInicio) {
        this.coDimTempoInicio = coDimTempoInicio;
    }

    public void setCoDimTempoFinal(final Long coDimTempoFinal) {
        this.coDimTempoFinal = coDimTempoFinal;
    }
}
