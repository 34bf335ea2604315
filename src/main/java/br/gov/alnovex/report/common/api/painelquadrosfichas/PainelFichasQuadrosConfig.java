/*
 * Extends the general panel configuration with a hook that receives a list of dynamic selectors to
 * define for a form panel.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

import br.gov.alnovex.report.common.api.painelquadros.PainelQuadrosConfig;

import java.util.List;

public interface PainelFichasQuadrosConfig extends PainelQuadrosConfig {

    /**
     * The list holds wildcard-typed selectors, so one list can carry selectors of different value
     * types.
     */
    void defineSelectors(List<DynamicSelector<?>> selectors);
}
