/*
 * Holds an immunobiological search: a text query, lists of values to include and exclude, and an
 * Order that picks sorting by SIGLA or DESCRICAO. It uses List rather than Collection like most
 * selectors here, so the filter values keep the order the caller gave.
 */
package br.gov.alnovex.report.common.api.relatorios;

import java.util.List;

public class DimensaoImunobiologicoSearchDTOSeletor {

    public static enum Order {
        SIGLA,
        DESCRICAO
    }

    private String query;
    private List<String> filtersIn;
    private List<String> filtersNotIn;
    /**
     * Null when unset; neither the enum nor this class provides a default.
     */
    private Order orderType;

    public String getQuery() {
        return query;
    }

    public List<String> getFiltersIn() {
        return filtersIn;
    }

    public List<String> getFiltersNotIn() {
        return filtersNotIn;
    }

    public Order getOrderType() {
        return orderType;
    }

    public void setQuery(final String query) {
        this.query = query;
    }

    public void setFiltersIn(final List<String> filtersIn) {
        this.filtersIn = filtersIn;
    }

    public void setFiltersNotIn(final List<String> filtersNotIn) {
        this.filtersNotIn = filtersNotIn;
    }

    public void setOrderType(final Order orderType) {
        this.orderType = orderType;
    }
}
