/*
 * Declares the household registration panel: its title, the quadro classes it offers in order, and
 * its selector definitions.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastrodomiciliar;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.QuadroConfigDynamicSeletors;
import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadrosConfig;

import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Household and territorial registration panel.
 */
@Component
public class PainelQuadroRelatorioFichaCadastroDomiciliar implements PainelFichasQuadrosConfig {

	@Override
	public String getTitle() {
		// The title must equal the type's name, since the report service finds panels by comparing
		// the two.
		return PainelFichasQuadroTypes.CADASTRO_DOMICILIAR.getName();
	}

	@Override
	public void quadros(Collection<Class<? extends QuadroConfig<?, ?>>> quadros) {
		quadros.add(QuadroConfigRelatorioCadastroDomiciliarTipoImovel.class);
		quadros.add(QuadroConfigRelatorioCadastroDomiciliarTipoEndereco.class);
		quadros.add(QuadroConfigRelatorioCadastroDomiciliarSituacaoMoradia.class);
		quadros.add(QuadroConfigRelatorioCadastroDomiciliarTipoPosseTerra.class);
		quadros.add(QuadroConfigRelatorioCadastroDomiciliarTipoDomicilio.class);
		quadros.add(QuadroConfigRelatorioCadastroDomiciliarTipoAcessoDomicilio.class);
		quadros.add(QuadroConfigRelatorioCadastroDomiciliarTipoMaterialParede.class);
		quadros.add(QuadroConfigRelatorioCadastroDomiciliarTipoAbastecimentoAgua.class);
		quadros.add(QuadroConfigDynamicSeletors.class);
	}

	@Override
	public void defineSelectors(List<DynamicSelector<?>> seletorDefinitions) {
		// The panel offers exactly the household selector list, in that list's order.
		seletorDefinitions.addAll(RelatorioFichaCadastroDomiciliarSeletores.ALL_SELECTORS);
	}
}
