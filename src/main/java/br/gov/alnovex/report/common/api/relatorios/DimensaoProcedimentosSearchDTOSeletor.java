/*
 * Collects the parameters of a Procedimentos search: a text query, include and exclude
 * collections, an Integer sizeCode, a collection of code prefixes and an Order that sorts by
 * CODIGO or DESCRICAO. The fields are independent and nullable, and the class stores values
 * without checking them, so a null sizeCode or orderType only means nothing was set.
 */
package br.gov.alnovex.report.common.api.relatorios;

import java.util.Collection;

public class DimensaoProcedimentosSearchDTOSeletor {
    public enum Order {
        CODIGO,
        DESCRICAO
    }

    private String query;
    private Collection<String> filtersIn;
    private Collection<String> filtersNotIn;
    /**
     * Boxed Integer, so an unset value stays null and is not confused with zero.
     */
    private Integer sizeCode;
    private Order orderType;
    /**
     * A collection, so several prefixes can be passed at once.
     */
    private Collection<String> likePrefixCode;

    public String getQuery() {
        return query;
    }

    public Collection<String> getFiltersIn() {
        return filtersIn;
    }

    public Collection<String> getFiltersNotIn() {
        return filtersNotIn;
    }

    public Integer getSizeCode() {
        return sizeCode;
    }

    public Order getOrderType() {
        return orderType;
    }

    public Collection<String> getLikePrefixCode() {
        return likePrefixCode;
    }

    public void setQuery(final String query) {
        this.query = query;
    }

    public void setFiltersIn(final Collection<String> filtersIn) {
        this.filtersIn = filtersIn;
    }

    public void setFiltersNotIn(final Collection<String> filtersNotIn) {
        this.filtersNotIn = filtersNotIn;
    }

    public void setSizeCode(final Integer sizeCode) {
        this.sizeCode = sizeCode;
    }

    public void setOrderType(final Order orderType) {
        this.orderType = orderType;
    }

    public void setLikePrefixCode(final Collection<String> likePrefixCode) {
        this.likePrefixCode = likePrefixCode;
    }
}
