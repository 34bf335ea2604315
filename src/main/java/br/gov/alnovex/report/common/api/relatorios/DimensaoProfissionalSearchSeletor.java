/*
 * Collects the criteria of a professional search: a free-text query, a cnsProfissional, and for
 * team, health unit and municipality both a dimension id and a code string (ine, cnes,
 * codigoIbge). Every field is an independent, nullable value with a plain getter and setter, and
 * nothing ties an id to its matching code, so callers decide which of each pair to fill.
 */
package br.gov.alnovex.report.common.api.relatorios;

public class DimensaoProfissionalSearchSeletor {

    private String query;
    private String cnsProfissional;
    /**
     * Paired with ine below; both may be set, and they are not checked for agreement.
     */
    private Long idDimensaoEquipe;
    private String ine;
    private Long idDimensaoUnidadeSaude;
    private String cnes;
    /**
     * Ids are boxed Long, so an unset id stays null rather than 0.
     */
    private Long idDimensaoMunicipio;
    private String codigoIbge;

    public String getQuery() {
        return query;
    }

    public String getCnsProfissional() {
        return cnsProfissional;
    }

    public Long getIdDimensaoEquipe() {
        return idDimensaoEquipe;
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

    public Long getIdDimensaoMunicipio() {
        return idDimensaoMunicipio;
    }

    public String getCodigoIbge() {
        return codigoIbge;
    }

    public void setQuery(final String query) {
        this.query = query;
    }

    public void setCnsProfissional(final String cnsProfissional) {
        this.cnsProfissional = cnsProfissional;
    }

    public void setIdDimensaoEquipe(final Long idDimensaoEquipe) {
        this.idDimensaoEquipe = idDimensaoEquipe;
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

    public void setIdDimensaoMunicipio(final Long idDimensaoMunicipio) {
        this.idDimensaoMunicipio = idDimensaoMunicipio;
    }

    public void setCodigoIbge(final String codigoIbge) {
        this.codigoIbge = codigoIbge;
    }
}
