/*
 * Registers the consolidated-procedures panel. It takes its title from the
 * PROCEDIMENTO_CONSOLIDADOS type, adds two quadro config classes to the caller's collection, and
 * appends the seven range selectors from RelatorioFichaProcedimentosConsolidadosSeletores to the
 * caller's selector list.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.procedimentoconsolidado;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.QuadroConfigDynamicSeletors;
import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadrosConfig;

import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PainelQuadroRelatorioFichaProcedimentosConsolidado implements PainelFichasQuadrosConfig {

    @Override
    public String getTitle() {
        return PainelFichasQuadroTypes.PROCEDIMENTO_CONSOLIDADOS.getName();
    }

    @Override
    public void quadros(Collection<Class<? extends QuadroConfig<?, ?>>> quadros) {
        // Adds to the caller's collection instead of returning one; the consolidated-procedures
        // quadro is added before the shared dynamic-selector one.
        quadros.add(QuadroConfigFichaProcedimentoConsolidado.class);
        quadros.add(QuadroConfigDynamicSeletors.class);
    }

    @Override
    public void defineSelectors(List<DynamicSelector<?>> seletorDefinitions) {
        seletorDefinitions.addAll(RelatorioFichaProcedimentosConsolidadosSeletores.ALL_SELECTORS);
    }
}
