/*
 * Declares the seven integer range selectors for the consolidated-procedure panel, each built with
 * only a label. It collects them in ALL_SELECTORS, which the panel config copies into its selector
 * list and the virtual fact uses as keys to look up the user's ranges.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.procedimentoconsolidado;

import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorRangeValue;

import java.util.LinkedList;
import java.util.List;

public class RelatorioFichaProcedimentosConsolidadosSeletores {

    /**
     * These static instances are passed to dynamicSelectorValueOf as lookup keys, so the virtual
     * fact references these same fields to find each filter's ranges.
     */
    public static final DynamicSelectorRangeValue<Integer> TOTAL_AFERICAODE_PA = DynamicSelectorRangeValue.<Integer>builderr()
            .label("Total de aferição de PA")
            .build();

    public static final DynamicSelectorRangeValue<Integer> TOTAL_AFERICAO_DE_TEMPERATURA = DynamicSelectorRangeValue.<Integer>builderr()
            .label("Total de aferição de temperatura")
            .build();

    public static final DynamicSelectorRangeValue<Integer> TOTAL_CURATIVO_SIMPLES = DynamicSelectorRangeValue.<Integer>builderr()
            .label("Total de curativo simples")
            .build();

    public static final DynamicSelectorRangeValue<Integer> TOTAL_COLETA_MATERIAL_EXAME_LABORATORIAL = DynamicSelectorRangeValue.<Integer>builderr()
            .label("Total de coleta de material para exame laboratorial")
            .build();

    public static final DynamicSelectorRangeValue<Integer> TOTAL_GLICEMIA_CAPILAR = DynamicSelectorRangeValue.<Integer>builderr()
            .label("Total de glicemia capilar")
            .build();

    public static final DynamicSelectorRangeValue<Integer> TOTAL_MEDICAO_ALTURA = DynamicSelectorRangeValue.<Integer>builderr()
            .label("Total medição de altura")
            .build();

    public static final DynamicSelectorRangeValue<Integer> TOTAL_MEDICAO_PESO = DynamicSelectorRangeValue.<Integer>builderr()
            .label("Total medição de peso")
            .build();

    /**
     * Double-brace initialisation creates an anonymous LinkedList subclass. The list itself stays
     * mutable even though the field is final, and its order sets the order in which
     * defineSelectors appends the selectors.
     */
    public static final List<DynamicSelector<?>> ALL_SELECTORS = new LinkedList<DynamicSelector<?>>() {{
        add(TOTAL_AFERICAODE_PA);
        add(TOTAL_AFERICAO_DE_TEMPERATURA);
        add(TOTAL_CURATIVO_SIMPLES);
        add(TOTAL_COLETA_MATERIAL_EXAME_LABORATORIAL);
        add(TOTAL_GLICEMIA_CAPILAR);
        add(TOTAL_MEDICAO_ALTURA);
        add(TOTAL_MEDICAO_PESO);
    }};

}
