/*
 * Registers the complementary Zika form panel. It takes its title from the COMPLEMENTAR_ZIKA enum
 * entry, fills a collection supplied by the caller with the box configuration classes to show, and
 * copies the shared selector definitions into a list supplied by the caller.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.complementar;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.QuadroConfigDynamicSeletors;
import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadrosConfig;

import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PainelQuadroRelatorioFichaComplementarZica implements PainelFichasQuadrosConfig {

	@Override
	public String getTitle() {
		return PainelFichasQuadroTypes.COMPLEMENTAR_ZIKA.getName();
	}

	@Override
	public void quadros(Collection<Class<? extends QuadroConfig<?, ?>>> quadros) {
		// Classes are added, not instances, so the caller decides how each box is obtained. They
		// go in the order written: totals and shift, then the three screening tests, then the
		// three imaging exams.
		quadros.add(QuadroConfigRelatorioComplementarTotalizador.class);
		quadros.add(QuadroConfigRelatorioComplementarTurno.class);

		quadros.add(QuadroConfigRelatorioComplementarTesteOlhinho.class);
		quadros.add(QuadroConfigRelatorioComplementarExameFundoOlho.class);
		quadros.add(QuadroConfigRelatorioComplementarTesteDaOrelhinha.class);
		
		quadros.add(QuadroConfigRelatorioComplementarExamesImagemTransforntanela.class);
		quadros.add(QuadroConfigRelatorioComplementarExamesImagemTomografiaComputadorizada.class);
		quadros.add(QuadroConfigRelatorioComplementarExamesImagemRessonanciaMagnetica.class);
		
		// The dynamic selectors box is added after every result box.
		quadros.add(QuadroConfigDynamicSeletors.class);
	}

	@Override
	public void defineSelectors(List<DynamicSelector<?>> seletorDefinitions) {
		seletorDefinitions.addAll(RelatorioFichaComplementarSeletores.ALL_SELECTORS);
	}

}
