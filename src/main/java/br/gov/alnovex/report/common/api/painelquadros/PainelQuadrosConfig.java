/*
 * Contract for a panel: it exposes a title and receives a collection of QuadroConfig classes
 * through quadros().
 */
package br.gov.alnovex.report.common.api.painelquadros;

import java.util.Collection;

public interface PainelQuadrosConfig {

    String getTitle();

    void quadros(final Collection<Class<? extends QuadroConfig<?, ?>>> quadroClasses);
}
