/*
 * Registers the report panel for the eligibility-evaluation form: its title, the board classes it
 * shows and the dynamic selectors it offers. The caller supplies the collections, and this
 * component only appends to them, so it holds no state of its own.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.avaliacaoelegibilidade;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.QuadroConfigDynamicSeletors;
import br.gov.alnovex.report.common.api.painelquadros.QuadroConfig;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadrosConfig;

import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PainelQuadroRelatorioFichaAvaliacaoElegibilidade implements PainelFichasQuadrosConfig {

    @Override
    public String getTitle() {
        // The title is the name carried by the matching enum constant, so renaming it there
        // renames the panel.
        return PainelFichasQuadroTypes.AVALIACAO_ELEGIBILIDADE.getName();
    }

    /**
     * Appends one class per board in a fixed sequence, with QuadroConfigDynamicSeletors last.
     * Whether that sequence is kept depends on the collection the caller passes. Entries already
     * in the collection are left untouched.
     */
    @Override
    public void quadros(Collection<Class<? extends QuadroConfig<?, ?>>> quadros) {
        quadros.add(QuadroConfigRelatorioAvaliacaoElegibilidadeTotalizador.class);
        quadros.add(QuadroConfigRelatorioAvaliacaoElegibilidadeTurno.class);
        quadros.add(QuadroConfigRelatorioAvaliacaoElegibilidadeDadoGeral.class);
        quadros.add(QuadroConfigRelatorioAvaliacaoElegibilidadeEtnia.class);
        quadros.add(QuadroConfigRelatorioAvaliacaoElegibilidadeSexo.class);
        quadros.add(QuadroConfigRelatorioAvaliacaoElegibilidadeRacaCor.class);
        quadros.add(QuadroConfigRelatorioAvaliacaoElegibilidadeNacionalidade.class);
        quadros.add(QuadroConfigRelatorioAvaliacaoElegibilidadeFaixaEtaria.class);
        quadros.add(QuadroConfigRelatorioAvaliacaoElegibilidadeProcedeniaOrigem.class);
        quadros.add(QuadroConfigRelatorioAvaliacaoElegibilidadeCondicoesAvaliadas.class);
        quadros.add(QuadroConfigRelatorioAvaliacaoElegibilidadeCid.class);
        quadros.add(QuadroConfigRelatorioAvaliacaoElegibilidadeConclusaoDestino.class);
        quadros.add(QuadroConfigRelatorioAvaliacaoElegibilidadeDestinoElegibilidade.class);
        quadros.add(QuadroConfigRelatorioAvaliacaoElegibilidadeMotivoInelegibilidade.class);
        quadros.add(QuadroConfigRelatorioAvaliacaoElegibilidadeCuidador.class);
        quadros.add(QuadroConfigDynamicSeletors.class);
    }

    @Override
    public void defineSelectors(List<DynamicSelector<?>> seletorDefinitions) {
        // Copies the whole shared selector list into the caller's list with no filtering;
        // selectors already present stay alongside the copies.
        seletorDefinitions.addAll(RelatorioFichaAvaliacaoElegibilidadeSeletores.ALL_SELECTORS);
    }
}
