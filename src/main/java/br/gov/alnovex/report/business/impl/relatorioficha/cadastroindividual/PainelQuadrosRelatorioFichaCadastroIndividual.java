/*
 * Configures the Cadastro Individual report panel. getTitle takes its name from
 * PainelFichasQuadroTypes.CADASTRO_INDIVIDUAL, quadros appends the board configuration classes to
 * a collection owned by the caller, and defineSelectors appends the shared selector list. Neither
 * method returns anything; both only add to the arguments they receive. The caller must therefore
 * pass mutable collections, and its collection type decides whether order and duplicates are kept.
 * Spring registers the class as a bean through @Component.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.QuadroConfigDynamicSeletors;
import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadrosConfig;

import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PainelQuadrosRelatorioFichaCadastroIndividual implements PainelFichasQuadrosConfig {

    @Override
    public String getTitle() {
        // The title is not a literal here, so changing the name of that enum entry changes the
        // panel heading.
        return PainelFichasQuadroTypes.CADASTRO_INDIVIDUAL.getName();
    }

    @Override
    public void quadros(Collection<Class<? extends QuadroConfig<?, ?>>> quadros) {
        quadros.add(QuadroConfigRelatorioCadastroIndividualDadosGerais.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualFaixaEtaria.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualIdentificacaoUsuarioCidadao.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualSexo.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualRacaCor.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualEtnia.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualNacionalidade.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualParentescoResponsavelFamiliar.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualOcupacao.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualTipoEscolaridade.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualSituacaoTrabalho.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualCriancaComQuemFica.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualTipoOrientacaoSexual.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualIdentidadeGenero.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualDeficiencia.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualPovoComunidadeTradicional.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualOutrasInformacoesSociodemograficas.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualTipoSaidaCadatro.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualCondicoesSituacaoSaudeGerais.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualTipoCondicaoPeso.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualDoencaRespiratorio.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualDoencaCardiaca.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualDoencaRenal.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualCidadaoSituacaoRua.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualTempoSituacaoRua.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualQuantasVezesAlimentaDia.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualOrigemAlimentacao.class);
        quadros.add(QuadroConfigRelatorioCadastroIndividualAcessoHigienePessoal.class);
        // This class is added after every cadastro individual board and comes from the shared
        // commons package rather than this one.
        quadros.add(QuadroConfigDynamicSeletors.class);
    }

    @Override
    public void defineSelectors(List<DynamicSelector<?>> seletorDefinitions) {
        // addAll only appends, so existing entries are kept, and a second call on the same list
        // adds every selector again.
        seletorDefinitions.addAll(RelatorioFichaCadastroIndividualSeletores.ALL_SELECTORS);
    }
}
