/*
 * Registers the panel of report boxes for the home-visit form as a Spring component. The panel
 * title comes from the VISITA_DOMICILIAR panel type. The caller passes in the collections, and
 * both list methods only append to them: one gets the box configuration classes, the other gets
 * this form's selector definitions.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.visitadomiciliar;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.QuadroConfigDynamicSeletors;
import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadrosConfig;

import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PainelQuadroRelatorioFichaVisitaDomiciliar implements PainelFichasQuadrosConfig {

	@Override
	public String getTitle() {
		return PainelFichasQuadroTypes.VISITA_DOMICILIAR.getName();
	}

	@Override
	public void quadros(final Collection<Class<? extends QuadroConfig<?,?>>> quadros) {
		// Boxes are added in a fixed sequence, ending with the shared QuadroConfigDynamicSeletors
		// class. If the caller's collection keeps insertion order, this is the order the caller
		// sees, so a new box must be added at the point where it should appear.
		quadros.add(QuadroConfigRelatorioVisitaDomiciliarTotalizador.class);
		quadros.add(QuadroConfigRelatorioVisitaDomiciliarTurno.class);
        quadros.add(QuadroConfigRelatorioVisitaDomiciliarTipoImovel.class);
        quadros.add(QuadroConfigRelatorioVisitaDomiciliarFaixaEtaria.class);
        quadros.add(QuadroConfigRelatorioVisitaDomiciliarSexo.class);
		quadros.add(QuadroConfigRelatorioVisitaDomiciliarSinaisVitais.class);
		quadros.add(QuadroConfigRelatorioVisitaDomiciliarAntropometria.class);
        quadros.add(QuadroConfigRelatorioVisitaDomiciliarGlicemia.class);
        quadros.add(QuadroConfigRelatorioVisitaDomiciliarVisitaCompartilhada.class);
		quadros.add(QuadroConfigRelatorioVisitaDomiciliarMotivoVisitaGeral.class);
		quadros.add(QuadroConfigRelatorioVisitaDomiciliarMotivoVisitaBuscaAtiva.class);
        quadros.add(QuadroConfigRelatorioVisitaDomiciliarMotivoVisitaAcompanhamento.class);
        quadros.add(QuadroConfigRelatorioVisitaDomiciliarMotivoVisitaControleAmbientalVetorial.class);
		quadros.add(QuadroConfigRelatorioVisitaDomiciliarDesfecho.class);
		quadros.add(QuadroConfigDynamicSeletors.class);
	}

	@Override
    public void defineSelectors(List<DynamicSelector<?>> seletorDefinitions) {
        // Appends every entry of ALL_SELECTORS instead of replacing the list, so definitions the
        // caller already placed there are kept.
        seletorDefinitions.addAll(RelatorioFichaVisitaDomiciliarSeletores.ALL_SELECTORS);
    }

}
