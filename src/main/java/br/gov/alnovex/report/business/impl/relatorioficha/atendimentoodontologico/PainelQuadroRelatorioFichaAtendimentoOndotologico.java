/*
 * Declares the dental-care form panel as a Spring component made of a title, a set of box
 * configuration classes and a set of selector definitions. Both quadros and defineSelectors fill
 * collections that the caller supplies, and neither returns anything. quadros adds the dental
 * boxes in a fixed sequence, followed by the dynamic selector box. Whether that sequence survives
 * depends on the collection the caller passes. defineSelectors appends the static selector list
 * that belongs to this form type.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoodontologico;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.QuadroConfigDynamicSeletors;
import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadrosConfig;

import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;

/**
* Painel de acompanhamento das fichas de atendimento odontológico.
*/
@Component
public class PainelQuadroRelatorioFichaAtendimentoOndotologico implements PainelFichasQuadrosConfig {

    @Override
    public String getTitle() {
        // The title is taken from the enum constant's name, so editing that constant changes the
        // panel heading.
        return PainelFichasQuadroTypes.ATENDIMENTO_ODONTOLOGICO.getName();
    }

    @Override
    public void quadros(Collection<Class<? extends QuadroConfig<?, ?>>> quadros) {
        // Classes are registered, not instances, which leaves the caller to decide how each box is
        // created. Adding the same class twice to a Set would keep one entry, while a List would
        // keep both.
        quadros.add(QuadroConfigFichaAtendimentoOdontologicoTotalizador.class);
        quadros.add(QuadroConfigFichaAtendimentoOdontologicoDadoGeral.class);
        quadros.add(QuadroConfigFichaAtendimentoOdontologicoTurno.class);
        quadros.add(QuadroConfigFichaAtendimentoOdontologicoFaixaEtaria.class);
        quadros.add(QuadroConfigFichaAtendimentoOdontologicoSexo.class);
        quadros.add(QuadroConfigFichaAtendimentoOdontologicoLocalAtendimento.class);
        quadros.add(QuadroConfigFichaAtendimentoOdontologicoTipoAtendimento.class);
        quadros.add(QuadroConfigFichaAtendimentoOdontologicoTipoConsulta.class);
        quadros.add(QuadroConfigFichaAtendimentoOdontologicoVigilanciaSaudeBucal.class);
        quadros.add(QuadroConfigFichaAtendimentoOdontologicoProcedimento.class);
        quadros.add(QuadroConfigFichaAtendimentoOdontologicoOutroProcedimento.class);
        quadros.add(QuadroConfigFichaAtendimentoOdontologicoFornecimento.class);
        quadros.add(QuadroConfigFichaAtendimentoOdontologicoCondutaDesfecho.class);
        quadros.add(QuadroConfigFichaAtendimentoOdontologicoEncaminhamento.class);
        quadros.add(QuadroConfigFichaAtendimentoOdontologicoCiap.class);
        quadros.add(QuadroConfigFichaAtendimentoOdontologicoCid.class);
        quadros.add(QuadroConfigFichaAtendimentoOdontologicoSolicitacoesOCI.class);
        //Seletores
        quadros.add(QuadroConfigDynamicSeletors.class);
    }

    /**
     * The caller's list is extended in place, so any entries it already holds remain.
     */
    @Override
    public void defineSelectors(List<DynamicSelector<?>> seletorDefinitions) {
        // addAll needs the passed list to be modifiable. Every call appends the whole
        // ALL_SELECTORS list again.
        seletorDefinitions.addAll(RelatorioFichaAtendimentoOdontologicoSeletores.ALL_SELECTORS);
    }

}
