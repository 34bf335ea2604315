/*
 * Declares the report's filter selectors as static constants. TURNO is a static-dimension selector
 * whose filters are the string ids of three shift enum values. The other six are option selectors,
 * each mapping Portuguese labels to integer ids of exam-result enum values. These cover the eye
 * tests, the ear test, transfontanelle ultrasound, tomography and magnetic resonance.
 * ALL_SELECTORS gathers all seven in a fixed order, and that list is what callers can iterate
 * over. Static initialisation runs top to bottom, so each selector is built before the list that
 * references it.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.complementar;

import br.gov.alnovex.report.common.api.painelquadrosfichas.DimensaoEstaticaEnum;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorDimenssaoEstatica;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorOptions;
import br.gov.alnovex.report.common.api.painelquadrosfichas.Options;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.model.res.enums.FichaComplementarZikaMicrocefaliaResultadoExameDbEnum;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class RelatorioFichaComplementarSeletores {

    /**
     * The filters hold enum ids converted to String, in the order MANHA, NOITE, TARDE, rather than
     * the Integer values the option selectors use.
     */
    public static final DynamicSelectorDimenssaoEstatica TURNO = DynamicSelectorDimenssaoEstatica.builder()
        .label("Turno")
        .staticDimension(DimensaoEstaticaEnum.TURNO)
        .filters(Arrays.asList(
                        CdsTurnoDbEnum.MANHA.getId().toString(),
                        CdsTurnoDbEnum.NOITE.getId().toString(),
                        CdsTurnoDbEnum.TARDE.getId().toString()
                )
        )
        .build();

    /**
     * Each option pairs a display label with an enum id narrowed to int through intValue(),
     * matching the selector's Integer type parameter. The same pattern repeats in every result
     * selector below.
     */
    public static final DynamicSelectorOptions<Integer> RESULTADO_TESTE_OLHINHO = DynamicSelectorOptions.<Integer>builder()
            .label("Resultado de teste do olhinho (TRV)")
            .options(Options.<Integer>builder()
                    .add("Presente bilateral", FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.PRESENTE_BILATERAL.getId().intValue())
                    .add("Duvidoso ou ausente", FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.DUVIDOSO_OU_AUSENTE.getId().intValue())
                    .build())
            .build();

    /**
     * The label text carries a procedure code in parentheses; only the two values
     * FUNDO_OLHO_NORMAL and FUNDO_OLHO_ALTERADO are offered.
     */
    public static final DynamicSelectorOptions<Integer> RESULTADO_EXAME_FUNDO_OLHO = DynamicSelectorOptions.<Integer>builder()
            .label("Resultado de exame de fundo de olho (02.11.06.010-0 - Fundoscopia)")
            .options(Options.<Integer>builder()
                    .add("Normal", FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.FUNDO_OLHO_NORMAL.getId().intValue())
                    .add("Alterado", FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.FUNDO_OLHO_ALTERADO.getId().intValue())
                    .build())
            .build();

    /**
     * Two outcomes, "Passou" and "Falhou", are mapped to the ORELHINHA enum values.
     */
    public static final DynamicSelectorOptions<Integer> RESULTADO_TESTE_ORELHINHA = DynamicSelectorOptions.<Integer>builder()
            .label("Resultado de teste da orelhinha - PEATE (02.11.07.027-0 - Potencial evocado auditivo para triagem auditiva)")
            .options(Options.<Integer>builder()
                    .add("Passou", FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.ORELHINHA_PASSOU.getId().intValue())
                    .add("Falhou", FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.ORELHINHA_FALHOU.getId().intValue())
                    .build())
            .build();

    /**
     * Four outcomes are offered, each mapped to its own TRANSFONTANELA enum id. They are added in
     * the order normal, suggestive of infection, other changes and indeterminate.
     */
    public static final DynamicSelectorOptions<Integer> RESULTADO_US_TRANSFONTANELA = DynamicSelectorOptions.<Integer>builder()
            .label("Resultado de US transfontanela (02.05.02.017-8 - Ultrassonografia transfontanela)")
            .options(Options.<Integer>builder()
                    .add("Normal", FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.TRANSFONTANELA_NORMAL.getId().intValue())
                    .add("Sugestivo de infecção congênita", FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.TRANSFONTANELA_SUGESTIVO_INFECCAO_CONGENITA.getId().intValue())
                    .add("Outras alterações", FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.TRANSFONTANELA_OUTRAS_ALTERACOES.getId().intValue())
                    .add("Indeterminado", FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.TRANSFONTANELA_INDETERMINADO.getId().intValue())
                    .build())
            .build();

    /**
     * This uses the same four labels as the ultrasound selector but maps them to the TOMOGRAFIA
     * ids. Labels can repeat across selectors, while the ids they map to differ.
     */
    public static final DynamicSelectorOptions<Integer> RESULTADO_TOMOGRAFIA_COMPUTADORIZADA_DO_CRANIO = DynamicSelectorOptions.<Integer>builder()
            .label("Resultado de tomografia computadorizada do crânio (02.06.01.007-9 - Tomografia computadorizada do crânio)")
            .options(Options.<Integer>builder()
                    .add("Normal", FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.TOMOGRAFIA_NORMAL.getId().intValue())
                    .add("Sugestivo de infecção congênita", FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.TOMOGRAFIA_SUGESTIVO_INFECCAO_CONGENITA.getId().intValue())
                    .add("Outras alterações", FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.TOMOGRAFIA_OUTRAS_ALTERACOES.getId().intValue())
                    .add("Indeterminado", FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.TOMOGRAFIA_INDETERMINADO.getId().intValue())
                    .build())
            .build();

    /**
     * The four labels map to the RESSONANCIA enum ids, following the pattern of the two selectors
     * above.
     */
    public static final DynamicSelectorOptions<Integer> RESULTADO_RESSONANCIA_MAGNETICA_CRANIO = DynamicSelectorOptions.<Integer>builder()
            .label("Resultado de ressonância magnética (02.07.01.006-4 - Ressonância magnética de crânio)")
            .options(Options.<Integer>builder()
                    .add("Normal", FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.RESSONANCIA_NORMAL.getId().intValue())
                    .add("Sugestivo de infecção congênita", FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.RESSONANCIA_SUGESTIVO_INFECCAO_CONGENITA.getId().intValue())
                    .add("Outras alterações", FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.RESSONANCIA_OUTRAS_ALTERACOES.getId().intValue())
                    .add("Indeterminado", FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.RESSONANCIA_INDETERMINADO.getId().intValue())
                    .build())
            .build();

    /**
     * Double-brace initialisation creates an anonymous LinkedList subclass whose instance
     * initialiser adds the selectors. Because it is declared after them, every referenced constant
     * is already built when it runs. Moving it above them would add nulls instead.
     */
    public static final List<DynamicSelector<?>> ALL_SELECTORS = new LinkedList<DynamicSelector<?>>() {
        {
            // The list keeps the insertion order: the shift selector comes first, followed by the
            // six exam-result selectors in declaration order.
            add(TURNO);
            add(RESULTADO_TESTE_OLHINHO);
            add(RESULTADO_EXAME_FUNDO_OLHO);
            add(RESULTADO_TESTE_ORELHINHA);
            add(RESULTADO_US_TRANSFONTANELA);
            add(RESULTADO_TOMOGRAFIA_COMPUTADORIZADA_DO_CRANIO);
            add(RESULTADO_RESSONANCIA_MAGNETICA_CRANIO);
        }
    };

}
