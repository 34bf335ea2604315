/*
 * Holds the inputs of a CIAP search: a text query, one collection of values to include and one to
 * exclude, all null until their setters run.
 */
package br.gov.alnovex.report.common.api.relatorios;

import java.util.Collection;

public class DimensaoCiapSearchDTOSeletor {

    private String query;
    private Collection<String> filtersIn;
    private Collection<String> filtersNotIn;

    public String getQuery() {
        return query;
    }

    public Collection<String> getFiltersIn() {
        return filtersIn;
    }

    public Collection<String> getFiltersNotIn() {
        return filtersNotIn;
    }

    public void setQuery(final String query) {
        this.query = query;
    }

    /**
     * Stores the caller's collection itself rather than a copy, so later changes by the caller
     * show through the getter.
     */
    public void setFiltersIn(final Collection<String> filtersIn) {
        this.filtersIn = filtersIn;
    }

    public void setFiltersNotIn(final Collection<String> filtersNotIn) {
        this.filtersNotIn = filtersNotIn;
    }
}
