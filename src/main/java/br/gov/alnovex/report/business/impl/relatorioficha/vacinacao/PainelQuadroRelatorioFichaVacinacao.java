/*
 * Registers the vaccination panel as a Spring component, supplying its title from the VACINACAO
 * panel type, the quadro configuration classes it shows and its selector definitions. Both quadros
 * and defineSelectors only append to collections the caller passes in, so the caller owns those
 * collections and whatever they already hold.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.vacinacao;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.QuadroConfigDynamicSeletors;
import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadrosConfig;

import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PainelQuadroRelatorioFichaVacinacao implements PainelFichasQuadrosConfig {

	@Override
	public String getTitle() {
		return PainelFichasQuadroTypes.VACINACAO.getName();
	}

	@Override
	public void quadros(Collection<Class<? extends QuadroConfig<?, ?>>> quadros) {
		// Classes are added in the order listed, and the shared dynamic-selector quadro sits among
		// the vaccination-specific ones.
		quadros.add(QuadroConfigRelatorioVacinacaoResumoProducao.class);
		quadros.add(QuadroConfigRelatorioVacinacaoTurno.class);
		quadros.add(QuadroConfigRelatorioVacinacaoSexo.class);
		quadros.add(QuadroConfigRelatorioVacinacaoFaixaEtaria.class);
		quadros.add(QuadroConfigRelatorioVacinacaoLocalAtendimento.class);
		quadros.add(QuadroConfigRelatorioVacinacaoDadosGerais.class);
		quadros.add(QuadroConfigRelatorioVacinacaoImunobiologico.class);
		quadros.add(QuadroConfigRelatorioVacinacaoEstrategiaVacinacao.class);
		quadros.add(QuadroConfigRelatorioVacinacaoDoseImunobiologico.class); 
		quadros.add(QuadroConfigRelatorioVacinacaoLote.class); 
		quadros.add(QuadroConfigRelatorioVacinacaoFabricante.class); 
		quadros.add(QuadroConfigRelatorioVacinacaoMotivoIndicacao.class); 
		quadros.add(QuadroConfigRelatorioVacinacaoEspecialidadePrescritor.class); 
		quadros.add(QuadroConfigRelatorioVacinacaoPesquisaClinica.class); 
		quadros.add(QuadroConfigDynamicSeletors.class);
		quadros.add(QuadroConfigRelatorioVacinacaoViaAdministracao.class); 
		quadros.add(QuadroConfigRelatorioVacinacaoLocalAplicacao.class);
	}

	@Override
	public void defineSelectors(List<DynamicSelector<?>> seletorDefinitions) {
		// Appends the whole ALL_SELECTORS set in one call, after anything already in the list.
		seletorDefinitions.addAll(RelatorioFichaVacinacaoSeletores.ALL_SELECTORS);
	}
}
