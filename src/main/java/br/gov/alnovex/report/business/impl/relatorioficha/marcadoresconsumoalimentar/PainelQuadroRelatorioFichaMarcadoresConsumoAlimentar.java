/*
 * Registers the food-consumption-markers form panel as a Spring component. Its title comes from
 * the MARCADORES_CONSUMO_ALIMENTAR type, and it adds its quadro classes and its selector
 * definitions into collections the caller supplies.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.marcadoresconsumoalimentar;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.QuadroConfigDynamicSeletors;
import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadrosConfig;

import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PainelQuadroRelatorioFichaMarcadoresConsumoAlimentar implements PainelFichasQuadrosConfig {
	

	@Override
	public String getTitle() {
		return PainelFichasQuadroTypes.MARCADORES_CONSUMO_ALIMENTAR.getName();
	}

	@Override
	public void quadros(Collection<Class<? extends QuadroConfig<?, ?>>> quadros) {
		// Four quadros specific to this form are added first, followed by the shared
		// dynamic-selector quadro.
		quadros.add(QuadroConfigFichaMarcadoresConsumoAlimentarTotalizador.class);
		quadros.add(QuadroConfigFichaMarcadoresConsumoAlimentarFaixaEtaria.class);
		quadros.add(QuadroConfigFichaMarcadoresConsumoAlimentarSexo.class);
		quadros.add(QuadroConfigFichaMarcadoresConsumoAlimentarLocalAtendimento.class);
		quadros.add(QuadroConfigDynamicSeletors.class);
	}

    @Override
    public void defineSelectors(List<DynamicSelector<?>> seletorDefinitions) {
        // Selector definitions are appended rather than replacing the list, so entries the caller
        // already placed there stay.
        seletorDefinitions.addAll(RelatorioFichaMarcadoresConsumoAlimentarSeletores.ALL_SELECTORS);
    }


}
