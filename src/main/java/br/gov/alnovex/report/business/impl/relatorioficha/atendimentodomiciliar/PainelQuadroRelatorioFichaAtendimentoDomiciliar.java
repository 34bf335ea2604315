/*
 * Builds the home-care ("atendimento domiciliar") report panel from three pieces: a title taken
 * from an enum entry, the board configuration classes the panel shows, and the dynamic selectors
 * it offers. The framework passes in a collection and a list, and this class fills them. Neither
 * method clears, reads or filters what it was given; it only appends.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.QuadroConfigDynamicSeletors;
import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadrosConfig;

import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Picked up as a Spring bean, so the panel is registered by component scanning rather than by
 * explicit wiring.
 */
@Component
public class PainelQuadroRelatorioFichaAtendimentoDomiciliar implements PainelFichasQuadrosConfig {

    /**
     * The title comes from the shared enum entry, so renaming that entry renames this panel
     * everywhere it is shown.
     */
    @Override
    public String getTitle() {
        return PainelFichasQuadroTypes.ATENDIMENTO_DOMICILIAR.getName();
    }

    /**
     * Each call appends the same fourteen classes in a fixed sequence, and an ordered collection
     * keeps that sequence. Calling it twice on the same list adds every class twice.
     */
    @Override
    public void quadros(Collection<Class<? extends QuadroConfig<?, ?>>> quadros) {
        // If you add a new quadro config, add it here, if you forget it, so
        // forget to see it.
        quadros.add(QuadroConfigRelatorioAtendimentoDomiciliarTotalizador.class);
        quadros.add(QuadroConfigRelatorioAtendimentoDomiciliarTurno.class);
        quadros.add(QuadroConfigRelatorioAtendimentoDomiciliarSexo.class);
        quadros.add(QuadroConfigRelatorioAtendimentoDomiciliarFaixaEtaria.class);
        quadros.add(QuadroConfigRelatorioAtendimentoDomiciliarLocalAtendimento.class);
        quadros.add(QuadroConfigRelatorioAtendimentoDomiciliarModalidadeAd.class);
        quadros.add(QuadroConfigRelatorioAtendimentoDomiciliarTipoAtendimento.class);
        quadros.add(QuadroConfigRelatorioAtendimentoDomiciliarCondicoesAvaliadas.class);
        quadros.add(QuadroConfigRelatorioAtendimentoDomiciliarCondicoesCid10.class);
        quadros.add(QuadroConfigRelatorioAtendimentoDomiciliarCondicoesCiap2.class);
        quadros.add(QuadroConfigRelatorioAtendimentoDomiciliarConduta.class);
        quadros.add(QuadroConfigRelatorioAtendimentoDomiciliarProcedimentos.class);
        quadros.add(QuadroConfigRelatorioAtendimentoDomiciliarOutrosProcedimentos.class);
        // This is the only entry from the commons package. It comes after all the board-specific
        // classes.
        quadros.add(QuadroConfigDynamicSeletors.class);
    }

    @Override
    public void defineSelectors(List<DynamicSelector<?>> seletorDefinitions) {
        // Copies every element of the shared constant into the caller's list, after whatever it
        // already holds. Duplicates are not removed.
        seletorDefinitions.addAll(RelatorioFichaAtendimentoDomiciliarSeletores.ALL_SELECTORS);
    }

}
