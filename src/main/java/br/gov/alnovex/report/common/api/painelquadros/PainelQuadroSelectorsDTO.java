/*
 * Mutable holder for a panel as offered for selection: an idDataBase value, the panel title and
 * its quadro titles, with plain accessors and a Lombok toString.
 */
package br.gov.alnovex.report.common.api.painelquadros;

import java.util.Collection;

import lombok.ToString;

@ToString
public class PainelQuadroSelectorsDTO {

    private Long idDataBase;
    private String title;
    /**
     * Carries only titles, whereas PainelQuadroItensDTO carries the QuadroConfig objects.
     */
    private Collection<String> titleQuadros;

    public Long getIdDataBase() {
        return idDataBase;
    }

    public String getTitle() {
        return title;
    }

    public Collection<String> getTitleQuadros() {
        return titleQuadros;
    }

    public void setIdDataBase(final Long idDataBase) {
        this.idDataBase = idDataBase;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setTitleQuadros(final Collection<String> titleQuadros) {
        this.titleQuadros = titleQuadros;
    }
}
