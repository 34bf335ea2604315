/*
 * Shared selector definitions for ficha reports. There is a shift selector tied to a static
 * dimension, a sex selector with fixed options, and an age selector whose value is paired with a
 * unit.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.commons;

import br.gov.alnovex.report.common.api.painelquadrosfichas.DimensaoEstaticaEnum;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorDimenssaoEstatica;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorOptions;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorRangeValueUnit;
import br.gov.alnovex.report.common.api.painelquadrosfichas.Options;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.util.LinkedHashMap;

public class RelatorioFichaDefaultSeletores {

    public static final DynamicSelectorDimenssaoEstatica TURNO = DynamicSelectorDimenssaoEstatica.builder()
            .label("Turno")
            .staticDimension(DimensaoEstaticaEnum.TURNO)
            .build();

    /**
     * Each option's value is the sex id rendered as a string, not its label; the options appear in
     * the order they are added here.
     */
    public static final DynamicSelectorOptions<String> SEXO = DynamicSelectorOptions.<String>builder()
            .label("Sexo")
            .options(Options.builder()
                    .add("Masculino", Sexo.MASCULINO.getId().toString())
                    .add("Feminino", Sexo.FEMININO.getId().toString())
                    .add("Não informado", Sexo.NAO_INFORMADO.getId().toString())
                    .add("Indeterminado", Sexo.INDETERMINADO.getId().toString())
                    .build())
            .build();

    public static final DynamicSelectorRangeValueUnit<Integer> IDADE = DynamicSelectorRangeValueUnit.<Integer>builderr()
            .label("Idade")
            .stringOptions(new LinkedHashMap<Object, String>() {{
                // LinkedHashMap keeps insertion order, so the units appear as years, days, months,
                // then weeks. The keys are UnitOption constant names, which UnitOption.valueOf
                // maps back to the constants.
                put(UnitOption.ANOS.name(), UnitOption.ANOS.getDescription());
                put(UnitOption.DIAS.name(), UnitOption.DIAS.getDescription());
                put(UnitOption.MESES.name(), UnitOption.MESES.getDescription());
                put(UnitOption.SEMANAS.name(), UnitOption.SEMANAS.getDescription());
            }})
            .build();
}
