/*
 * A mutable holder of one search string, with a plain getter and setter and no checks.
 */
package br.gov.alnovex.report.common.api.relatorios;

/**
 * Text typed in the care group search.
 */
public class DimensaoGrupoAtendimentoSearchDTOSeletor {
    private String query;

    public String getQuery() {
        return query;
    }

    public void setQuery(final String query) {
        this.query = query;
    }
}
