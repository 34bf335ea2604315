/*
 * Carries a DSEI search request as a text query and a single collection of include filters, both
 * null until the caller sets them.
 */
package br.gov.alnovex.report.common.api.relatorios;

import java.util.Collection;

public class DimensaoDseiSearchDTOSeletor {
    private String query;
    private Collection<String> filtersIn;

    public String getQuery() {
        return query;
    }

    public Collection<String> getFiltersIn() {
        return filtersIn;
    }

    public void setQuery(final String query) {
        this.query = query;
    }

    public void setFiltersIn(final Collection<String> filtersIn) {
        this.filtersIn = filtersIn;
    }
}
