/*
 * Supplies the collective activity ficha panel to the report framework as a Spring component.
 * getTitle takes its name from the ATIVIDADE_COLETIVA panel type. quadros appends the quadro
 * configuration classes to a collection the caller owns, and defineSelectors appends the ficha's
 * selectors to a list the caller owns. Neither fill method returns anything or creates a
 * container, so the caller must pass modifiable ones.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atividadecoletiva;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.QuadroConfigDynamicSeletors;
import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadrosConfig;

import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Quadro com as informacoes basicas de uma ficha de atividade coletiva
 */
@Component
public class PainelQuadroRelatorioFichaAtividadeColetiva implements PainelFichasQuadrosConfig {

    @Override
    public String getTitle() {
        return PainelFichasQuadroTypes.ATIVIDADE_COLETIVA.getName();
    }

    @Override
    public void quadros(Collection<Class<? extends QuadroConfig<?, ?>>> quadros) {
        // Classes are added, not instances. Ten quadros specific to this ficha come first.
        quadros.add(QuadroConfigRelatorioAtividadeColetivaTotalizador.class);
        quadros.add(QuadroConfigRelatorioAtividadeColetivaNumeroParticipantes.class);
        quadros.add(QuadroConfigRelatorioAtividadeColetivaTurno.class);
        quadros.add(QuadroConfigRelatorioAtividadeColetivaProgramaSaudeEscola.class);
        quadros.add(QuadroConfigRelatorioAtividadeColetivaAtividade.class);
        quadros.add(QuadroConfigRelatorioAtividadeColetivaPublicoAlvo.class);
        quadros.add(QuadroConfigRelatorioAtividadeColetivaTemasParaSaude.class);
        quadros.add(QuadroConfigRelatorioAtividadeColetivaPraticasEmSaude.class);
        quadros.add(QuadroConfigRelatorioAtividadeColetivaPraticasEmSaudeOutroProcedimento.class);
        quadros.add(QuadroConfigRelatorioAtividadeColetivaTemasReuniao.class);
        // The shared dynamic-selector quadro from the commons package is appended after the
        // ficha-specific ones.
        quadros.add(QuadroConfigDynamicSeletors.class);
    }

    @Override
    public void defineSelectors(List<DynamicSelector<?>> seletorDefinitions) {
        // addAll does not filter duplicates, so calling this twice with the same list adds every
        // selector twice.
        seletorDefinitions.addAll(RelatorioFichaAtividadeColetivaSeletores.ALL_SELECTORS);
    }
}
