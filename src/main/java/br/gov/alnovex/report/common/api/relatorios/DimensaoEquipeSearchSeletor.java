/*
 * Collects the criteria of a team search: a free-text query, the ine, cnes and codigoIbge strings,
 * and the dimension ids of a health unit and a municipality. Each field is nullable and
 * independent, and the class does not check that, say, idDimensaoUnidadeSaude and cnes agree or
 * that any field is set.
 */
package br.gov.alnovex.report.common.api.relatorios;

public class DimensaoEquipeSearchSeletor {

    private String query;
    private String ine;
    private Long idDimensaoUnidadeSaude;
    private String cnes;
    /**
     * Held as a String, so its digits keep any leading zeros.
     */
    private String codigoIbge;
    private Long idDimensaoMunicipio;

    public String getQuery() {
        return query;
    }

    public String getIne() {
        return ine;
    }

    public Long getIdDimensaoUnidadeSaude() {
        return idDimensaoUnidadeSaude;
    }

    public String getCnes() {
        return cnes;
    }

    public String getCodigoIbge() {
        return codigoIbge;
    }

    public Long getIdDimensaoMunicipio() {
        return idDimensaoMunicipio;
    }

    public void setQuery(final String query) {
        this.query = query;
    }

    public void setIne(final String ine) {
        this.ine = ine;
    }

    public void setIdDimensaoUnidadeSaude(final Long idDimensaoUnidadeSaude) {
        this.idDimensaoUnidadeSaude = idDimensaoUnidadeSaude;
    }

    public void setCnes(final String cnes) {
        this.cnes = cnes;
    }

    public void setCodigoIbge(final String codigoIbge) {
        this.codigoIbge = codigoIbge;
    }

    public void setIdDimensaoMunicipio(final Long idDimensaoMunicipio) {
        this.idDimensaoMunicipio = idDimensaoMunicipio;
    }
}
