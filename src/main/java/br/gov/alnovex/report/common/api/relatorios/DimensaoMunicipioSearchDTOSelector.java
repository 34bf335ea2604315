/*
 * Holds the criteria of a municipality search: a free-text query, a codigoIbge and a
 * unidadeFederacao, each a nullable string that the class stores without checks.
 */
package br.gov.alnovex.report.common.api.relatorios;

public class DimensaoMunicipioSearchDTOSelector {

    private String query;
    private String codigoIbge;
    private String unidadeFederacao;

    public String getQuery() {
        return query;
    }

    public String getCodigoIbge() {
        return codigoIbge;
    }

    public String getUnidadeFederacao() {
        return unidadeFederacao;
    }

    public void setQuery(final String query) {
        this.query = query;
    }

    public void setCodigoIbge(final String codigoIbge) {
        this.codigoIbge = codigoIbge;
    }

    /**
     * Stored exactly as given; no case or length rule is applied.
     */
    public void setUnidadeFederacao(final String unidadeFederacao) {
        this.unidadeFederacao = unidadeFederacao;
    }
}
