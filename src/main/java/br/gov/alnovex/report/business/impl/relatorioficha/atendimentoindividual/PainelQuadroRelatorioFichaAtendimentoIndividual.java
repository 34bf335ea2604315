/*
 * Spring component that defines the individual-care panel: its title, the board configuration
 * classes it contains and the dynamic selectors it offers. The caller supplies the collections,
 * and both methods fill them in place rather than returning new ones.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.QuadroConfigDynamicSeletors;
import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadrosConfig;

import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PainelQuadroRelatorioFichaAtendimentoIndividual implements PainelFichasQuadrosConfig {

	@Override
	public String getTitle() {
		return PainelFichasQuadroTypes.ATENDIMENTO_INDIVIDUAL.getName() ;
	}

	@Override
	public void quadros(Collection<Class<? extends QuadroConfig<?, ?>>> quadros) {
		quadros.add(QuadroConfigRelatorioAtendimentoIndividualTotalizador.class);

		quadros.add(QuadroConfigFichaAtendimentoIndividualDadoGeral.class);
		quadros.add(QuadroConfigFichaAtendimentoIndividualTurno.class);
		quadros.add(QuadroConfigFichaAtendimentoIndividualSexo.class);
		quadros.add(QuadroConfigFichaAtendimentoIndividualFaixaEtaria.class);

		quadros.add(QuadroConfigFichaAtendimentoIndividualLocalAtendimento.class);
		quadros.add(QuadroConfigFichaAtendimentoIndividualTipoAtendimento.class);
		quadros.add(QuadroConfigFichaAtendimentoIndividualModalidadeAd.class);
		quadros.add(QuadroConfigFichaAtendimentoIndividualRacionalidade.class);
		quadros.add(QuadroConfigFichaAtendimentoIndividualAleitamento.class);

		quadros.add(QuadroConfigFichaAtendimentoIndividualNasfPolo.class);
		quadros.add(QuadroConfigFichaAtendimentoIndividualEmultiPolo.class);
		quadros.add(QuadroConfigFichaAtendimentoIndividualCondutaDesfecho.class);
		quadros.add(QuadroConfigFichaAtendimentoIndividualEncaminhamento.class);

		quadros.add(QuadroConfigFichaAtendimentoIndividualProblemaCondicaoAvaliada.class);
		quadros.add(QuadroConfigFichaAtendimentoIndividualProblemaCondicaoAvaliadaDoencaTransmissivel.class);
		quadros.add(QuadroConfigFichaAtendimentoIndividualProblemaCondicaoAvaliadaRastreamento.class);
		quadros.add(QuadroConfigFichaAtendimentoIndividualProblemaCondicaoAvaliadaOutrosCiap.class);
		quadros.add(QuadroConfigFichaAtendimentoIndividualProblemaCondicaoAvaliadaOutrosCid.class);

		quadros.add(QuadroConfigFichaAtendimentoIndividualExame.class);
		quadros.add(QuadroConfigFichaAtendimentoIndividualExameTriagemNeonatal.class);
		quadros.add(QuadroConfigFichaAtendimentoIndividualExameOutro.class);
		quadros.add(QuadroConfigFichaAtendimentoIndividualSolicitacoesOCI.class);
		// The dynamic-selector board is added last, after every fixed board of this panel.
		quadros.add(QuadroConfigDynamicSeletors.class);
	}

	@Override
	public void defineSelectors(List<DynamicSelector<?>> seletorDefinitions) {
		// Every selector in the shared static list is appended, so the caller's existing entries
		// are kept.
		seletorDefinitions.addAll(RelatorioFichaAtendimentoIndividualSeletores.ALL_SELECTORS);
	}
}
