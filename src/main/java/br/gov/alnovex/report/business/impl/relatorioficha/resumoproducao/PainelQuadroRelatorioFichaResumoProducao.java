/*
 * Spring component giving the production-summary entry of the panel-types enum as this panel
 * configuration's title, so the panel is labelled from that shared constant rather than a literal.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.resumoproducao;

import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadrosConfig;

import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PainelQuadroRelatorioFichaResumoProducao implements PainelFichasQuadrosConfig {

    @Override
    public String getTitle() {
        // The title comes from the enum entry, so renaming that entry's name renames this panel.
        return PainelFichasQuadroTypes.RESUMO_PRODUCAO.getName();
    }

    @Override
    public void quadros(Collection<Class<? extends QuadroConfig<?, ?>>> quadros) {

    }

    @Override
    public void defineSelectors(List<DynamicSelector<?>> seletorDefinitions) {

    }
}
