/*
 * A plain bean carrying one transported data record: serialized payload bytes with their id, type
 * id, origin type, version string, validation flag and UUID. No field has a default, so all of
 * them start null. The byte array is stored and returned by reference, so later changes to it by a
 * caller show up in this object.
 */
package br.gov.alnovex.report.common.api.processamento;

public class RelatorioProcessamentoDto {

    private Long id;

    private byte[] dadoSerializado;

    private Long idTipoDadoTransp;

    private Long tpOrigemDadoTransp;

    private String versao;

    /**
     * A boxed Boolean with three states, where null means not set; unboxing it in a condition
     * while it is unset throws NullPointerException.
     */
    private Boolean validado;

    private String uuidDadoTransp;

    public Long getId() {
        return id;
    }

    public byte[] getDadoSerializado() {
        return dadoSerializado;
    }

    public Long getIdTipoDadoTransp() {
        return idTipoDadoTransp;
    }

    public Long getTpOrigemDadoTransp() {
        return tpOrigemDadoTransp;
    }

    public String getVersao() {
        return versao;
    }

    public Boolean getValidado() {
        return validado;
    }

    public String getUuidDadoTransp() {
        return uuidDadoTransp;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setDadoSerializado(final byte[] dadoSerializado) {
        this.dadoSerializado = dadoSerializado;
    }

    public void setIdTipoDadoTransp(final Long idTipoDadoTransp) {
        this.idTipoDadoTransp = idTipoDadoTransp;
    }

    public void setTpOrigemDadoTransp(final Long tpOrigemDadoTransp) {
        this.tpOrigemDadoTransp = tpOrigemDadoTransp;
    }

    public void setVersao(final String versao) {
        this.versao = versao;
    }

    public void setValidado(final Boolean validado) {
        this.validado = validado;
    }

    public void setUuidDadoTransp(final String uuidDadoTransp) {
        this.uuidDadoTransp = uuidDadoTransp;
    }

}
