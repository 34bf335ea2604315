/*
 * Mutable holder for one panel's items: its PainelQuadrosSistema, a title and the QuadroConfig
 * objects of its quadros, with plain accessors and a Lombok toString.
 */
package br.gov.alnovex.report.common.api.painelquadros;

import java.util.Collection;

import lombok.ToString;

@ToString
public class PainelQuadroItensDTO {

    private PainelQuadrosSistema painelQuadrosSistema;
    private String title;
    /**
     * The wildcards hide each config's data and filter types, so loadData cannot receive a real
     * filter through this collection without a cast.
     */
    private Collection<QuadroConfig<?, ?>> quadroConfigs;

    public PainelQuadrosSistema getPainelQuadrosSistema() {
        return painelQuadrosSistema;
    }

    public String getTitle() {
        return title;
    }

    public Collection<QuadroConfig<?, ?>> getQuadroConfigs() {
        return quadroConfigs;
    }

    public void setPainelQuadrosSistema(final PainelQuadrosSistema painelQuadrosSistema) {
        this.painelQuadrosSistema = painelQuadrosSistema;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setQuadroConfigs(final Collection<QuadroConfig<?, ?>> quadroConfigs) {
        this.quadroConfigs = quadroConfigs;
    }
}
