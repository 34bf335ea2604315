/*
 * Holds the criteria of a health unit search: a free-text query, a municipality given by dimension
 * id or by codigoIbge, and a cnes, all nullable and stored without checks.
 */
package br.gov.alnovex.report.common.api.relatorios;

public class DimensaoUnidadeSaudeSearchDTOSeletor {

    private String query;
    /**
     * This id and codigoIbge may both be set; no check ties the two together.
     */
    private Long idDimensaoMunicipio;
    private String codigoIbge;
    private String cnes;

    public String getQuery() {
        return query;
    }

    public Long getIdDimensaoMunicipio() {
        return idDimensaoMunicipio;
    }

    public String getCodigoIbge() {
        return codigoIbge;
    }

    public String getCnes() {
        return cnes;
    }

    public void setQuery(final String query) {
        this.query = query;
    }

    public void setIdDimensaoMunicipio(final Long idDimensaoMunicipio) {
        this.idDimensaoMunicipio = idDimensaoMunicipio;
    }

    public void setCodigoIbge(final String codigoIbge) {
        this.codigoIbge = codigoIbge;
    }

    public void setCnes(final String cnes) {
        this.cnes = cnes;
    }
}
