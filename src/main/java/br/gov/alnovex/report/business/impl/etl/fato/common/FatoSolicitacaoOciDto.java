/*
 * Carries the values of one record, read from a ficha, that FatoSolicitacaoOciServiceImpl.load
 * turns into a table row: ficha type, municipality IBGE code, date, shift, two UUIDs, citizen CNS
 * and CPF, procedure code and two LotacaoFicha groups. It is a plain mutable bean with the
 * implicit no-argument constructor, filled through setters and read through getters. No field is
 * checked or defaulted here, so any value left unset stays null and reaches load as null.
 */
package br.gov.alnovex.report.business.impl.etl.fato.common;

import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha.LotacaoFicha;

import java.util.Date;

public class FatoSolicitacaoOciDto {
    private Long tipoFicha;
    private String ibgeMunicipio;
    private Date dataAtendimento;
    private String uuidFicha;
    private String uuidDadoTransp;
    private Long turno;
    /**
     * Used twice by load: together with cpfCidadao for the citizen key lookup, and again as the
     * raw value written to its own column.
     */
    private String cnsCidadao;
    private String cpfCidadao;
    private String procedimento;
    /**
     * Feeds the columns ending in 1 (professional, CBO, team, unit). load calls its getters
     * directly, so it must be set before load or load fails with a NullPointerException.
     */
    private LotacaoFicha lotacaoPrincipal;
    /**
     * Feeds the columns ending in 2 and is read by load exactly like lotacaoPrincipal, so it also
     * has to be a non-null LotacaoFicha before load is called.
     */
    private LotacaoFicha lotacaoAtendCompartilhado;

    public Long getTipoFicha() {
        return tipoFicha;
    }

    public String getIbgeMunicipio() {
        return ibgeMunicipio;
    }

    public Date getDataAtendimento() {
        return dataAtendimento;
    }

    public String getUuidFicha() {
        return uuidFicha;
    }

    public String getUuidDadoTransp() {
        return uuidDadoTransp;
    }

    public Long getTurno() {
        return turno;
    }

    public String getCnsCidadao() {
        return cnsCidadao;
    }

    public String getCpfCidadao() {
        return cpfCidadao;
    }

    public String getProcedimento() {
        return procedimento;
    }

    public LotacaoFicha getLotacaoPrincipal() {
        return lotacaoPrincipal;
    }

    public LotacaoFicha getLotacaoAtendCompartilhado() {
        return lotacaoAtendCompartilhado;
    }

    public void setTipoFicha(final Long tipoFicha) {
        this.tipoFicha = tipoFicha;
    }

    public void setIbgeMunicipio(final String ibgeMunicipio) {
        this.ibgeMunicipio = ibgeMunicipio;
    }

    public void setDataAtendimento(final Date dataAtendimento) {
        this.dataAtendimento = dataAtendimento;
    }

    public void setUuidFicha(final String uuidFicha) {
        this.uuidFicha = uuidFicha;
    }

    public void setUuidDadoTransp(final String uuidDadoTransp) {
        this.uuidDadoTransp = uuidDadoTransp;
    }

    public void setTurno(final Long turno) {
        this.turno = turno;
    }

    public void setCnsCidadao(final String cnsCidadao) {
        this.cnsCidadao = cnsCidadao;
    }

    public void setCpfCidadao(final String cpfCidadao) {
        this.cpfCidadao = cpfCidadao;
    }

    public void setProcedimento(final String procedimento) {
        this.procedimento = procedimento;
    }

    public void setLotacaoPrincipal(final LotacaoFicha lotacaoPrincipal) {
        this.lotacaoPrincipal = lotacaoPrincipal;
    }

    public void setLotacaoAtendCompartilhado(final LotacaoFicha lotacaoAtendCompartilhado) {
        this.lotacaoAtendCompartilhado = lotacaoAtendCompartilhado;
    }

}
