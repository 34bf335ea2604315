/*
 * Lombok getters, setters and value equality over the three fields.
 */
package br.gov.braretro.common.listing;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Paging state of a listing (page index from 0, page length) and its free-text filter.
 */
@Getter
@Setter
@EqualsAndHashCode
public class BasePageSeletor {

    private int pageIndex;
    private int pageLength;
    private String filtroGeral;

    /**
     * True only when the filter holds a non-blank character; null, empty and spaces-only text all
     * mean no filter.
     */
    public boolean hasFiltroGeral() {
        return filtroGeral != null && !filtroGeral.trim().isEmpty();
    }
}
