/*
 * Defines the filter selectors offered for this report, each built once when the class loads. Some
 * are reused from RelatorioFichaDefaultSeletores, and the rest are assembled with builders from a
 * label plus one of three sources: a static dimension, a fixed list of label-to-id options, or a
 * CID lookup. Option values come from database enums' getId, so each choice pairs a display label
 * with an enum id. ALL_SELECTORS gathers every constant into one list in the order they are added.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.avaliacaoelegibilidade;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.RelatorioFichaDefaultSeletores;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DimensaoEstaticaEnum;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorCid;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorDimenssaoEstatica;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorOptions;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorRangeValueUnit;
import br.gov.alnovex.report.common.api.painelquadrosfichas.Options;
import br.gov.bradebex.esus.model.res.enums.AtencaoDomiciliarModalidadeDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoInelegivelDbEnum;
import br.ufsc.bridge.pec.backend.integration.enums.SituacaoPresenteDbEnum;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class RelatorioFichaAvaliacaoElegibilidadeSeletores {
    
    /**
     * This is the same instance as the shared default selector, so a change in
     * RelatorioFichaDefaultSeletores also changes it here. The same holds for SEXO and IDADE.
     */
    public static final DynamicSelectorDimenssaoEstatica TURNO = RelatorioFichaDefaultSeletores.TURNO;

    public static final DynamicSelectorOptions<String> SEXO = RelatorioFichaDefaultSeletores.SEXO;

    /**
     * Typed Integer because the yes/no choices come from Options.SIM_NAO. The mother and father
     * selectors differ only in their label.
     */
    public static final DynamicSelectorOptions<Integer> DESCONHECE_NOME_DA_MAE = DynamicSelectorOptions
            .<Integer> builder().label("Desconhece nome da mãe").options(Options.SIM_NAO).build();
    
    public static final DynamicSelectorOptions<Integer> DESCONHECE_NOME_DO_PAI = DynamicSelectorOptions
            .<Integer> builder().label("Desconhece nome do pai").options(Options.SIM_NAO).build();

    /**
     * No choices are listed here; the selector names a DimensaoEstaticaEnum value instead.
     */
    public static final DynamicSelectorDimenssaoEstatica FAIXA_ETARIA = DynamicSelectorDimenssaoEstatica.builder()
            .label("Faixa etária").staticDimension(DimensaoEstaticaEnum.FAIXA_ETARIA).build();
    
    public static final DynamicSelectorRangeValueUnit<Integer> IDADE = RelatorioFichaDefaultSeletores.IDADE;

    public static final DynamicSelectorDimenssaoEstatica RACA_COR = DynamicSelectorDimenssaoEstatica.builder()
            .label("Raça / Cor").staticDimension(DimensaoEstaticaEnum.RACA_COR).build();

    public static final DynamicSelectorDimenssaoEstatica NACIONALIDADE = DynamicSelectorDimenssaoEstatica.builder()
            .label("Nacionalidade").staticDimension(DimensaoEstaticaEnum.NACIONALIDADE).build();

    public static final DynamicSelectorDimenssaoEstatica PROCEDENCIA = DynamicSelectorDimenssaoEstatica.builder()
            .label("Procedência").staticDimension(DimensaoEstaticaEnum.PROCEDENCIA_ORIGEM).build();
    
    /**
     * Each option pairs a label with the id of a SituacaoPresenteDbEnum constant, a Long as the
     * type parameter requires. The last option takes Options.NULL_VALUE through longValue so that
     * it fits the same Long type as the enum ids.
     */
    public static final DynamicSelectorOptions<Long> CONDICAO_AVALIADA = DynamicSelectorOptions
            .<Long> builder().label("Condição avaliada")
                .options(Options.<Long> builder()
                        .add("Acamado", SituacaoPresenteDbEnum.ACAMADO.getId())
                        .add("Domiciliado", SituacaoPresenteDbEnum.DOMICILIADO.getId())
                        .add("Úlceras / Feridas (grau III ou IV)", SituacaoPresenteDbEnum.ULCERAS_FERIDAS.getId())
                        .add("Acompanhamento nutricional", SituacaoPresenteDbEnum.ACOMPANHAMENTO_NUTRICIONAL.getId())
                        .add("Uso de sonda nasogástrica - SNG", SituacaoPresenteDbEnum.USO_SNG.getId())
                        .add("Uso de sonda nasoenteral - SNE", SituacaoPresenteDbEnum.USO_SNE.getId())
                        .add("Uso de gastrostomia", SituacaoPresenteDbEnum.USO_GASTRONOMIA.getId())
                        .add("Uso de colostomia", SituacaoPresenteDbEnum.USO_COLOSTOMIA.getId())
                        .add("Uso de cistostomia", SituacaoPresenteDbEnum.USO_CISTOSTOMIA.getId())
                        .add("Uso de sonda vesical de demora - SVD", SituacaoPresenteDbEnum.USO_SVD.getId())
                        .add("Acompanhamento pré-operatório", SituacaoPresenteDbEnum.ACOMPANHAMENTO_PRE_OPERATORIO.getId())
                        .add("Acompanhamento pós-operatório", SituacaoPresenteDbEnum.ACOMPANHAMENTO_POS_OPERATORIO.getId())
                        .add("Adaptação ao uso de órtese / prótese", SituacaoPresenteDbEnum.ADAPTACAO_USO_ORTESE_PROTESE.getId())
                        .add("Reabilitação domiciliar", SituacaoPresenteDbEnum.REABILITACAO_DOMICILIAR.getId())
                        .add("Cuidados paliativos oncológicos", SituacaoPresenteDbEnum.CUIDADOS_PALIATIVOS_ONCOLOGICOS.getId())
                        .add("Cuidados paliativos não oncológicos", SituacaoPresenteDbEnum.CUIDADOS_PALIATIVOS_NAO_ONCOLOGICOS.getId())
                        .add("Oxigenoterapia domiciliar", SituacaoPresenteDbEnum.OXIGENOTERAPIA_DOMICILIAR.getId())
                        .add("Uso de traqueostomia", SituacaoPresenteDbEnum.USO_TRAQUEOSTOMIA.getId())
                        .add("Uso de aspirador de vias aéreas para higiene brônquica", SituacaoPresenteDbEnum.USO_ASPIRADOR_VIAS_AEREAS.getId())
                        .add("Suporte ventilatório não invasivo - CPAP", SituacaoPresenteDbEnum.SUPORTE_VENTILATORIO_CPAP.getId())
                        .add("Suporte ventilatório não invasivo - BiPAP", SituacaoPresenteDbEnum.SUPORTE_VENTILATORIO_BIPAP.getId())
                        .add("Diálise peritonial", SituacaoPresenteDbEnum.DIALISE_PERITONIAL.getId())
                        .add("Paracentese", SituacaoPresenteDbEnum.PARACENTESE.getId())
                        .add("Medicação parenteral", SituacaoPresenteDbEnum.MEDICACAO_PARENTERAL.getId())
                        .add("Não informado", Options.NULL_VALUE.longValue())
                        .build()
                ).build();

    /**
     * Built with builderCid and only a label, so the principal and secondary CID selectors differ
     * only in their label text.
     */
    public static final DynamicSelectorCid CID_10_PRINCIPAL = DynamicSelectorCid.builderCid()
            .label("CID10 Principal").build();

    public static final DynamicSelectorCid CID_10_SECUNDARIO = DynamicSelectorCid.builderCid()
            .label("CID10 Secundário").build();
    
    /**
     * filters takes strings, so each AtencaoDomiciliarModalidadeDbEnum id is turned into one with
     * toString. The list names four values for the MODALIDADE_AD dimension: the three AD
     * modalities and INELEGIVEL.
     */
    public static final DynamicSelectorDimenssaoEstatica CONCLUSAO_DESTINO = DynamicSelectorDimenssaoEstatica.builder()
            .label("Conclusão / Destino")
            .filters(Arrays.asList(new String[]{
                    AtencaoDomiciliarModalidadeDbEnum.MODALIDADE_AD_1.getId().toString(),
                    AtencaoDomiciliarModalidadeDbEnum.MODALIDADE_AD_2.getId().toString(),
                    AtencaoDomiciliarModalidadeDbEnum.MODALIDADE_AD_3.getId().toString(),
                    AtencaoDomiciliarModalidadeDbEnum.INELEGIVEL.getId().toString()
            }))
            .staticDimension(DimensaoEstaticaEnum.MODALIDADE_AD).build();
    
    /**
     * Uses the TIPO_ELEGIBILIDADE dimension with no filters, unlike CONCLUSAO_DESTINO above.
     */
    public static final DynamicSelectorDimenssaoEstatica DESTINO_ELEGIBILIDADE = DynamicSelectorDimenssaoEstatica.builder()
            .label("Destino elegibilidade").staticDimension(DimensaoEstaticaEnum.TIPO_ELEGIBILIDADE).build();

    /**
     * Five options, one for each TipoInelegivelDbEnum constant listed. Unlike CONDICAO_AVALIADA,
     * it has no option built from Options.NULL_VALUE.
     */
    public static final DynamicSelectorOptions<Long> MOTIVO_INELEGIBILIDADE = DynamicSelectorOptions.<Long> builder()
            .label("Motivo inelegibilidade")
            .options(Options.<Long> builder()
                    .add("Instabilidade clínica com necessidade de monitorização contínua", TipoInelegivelDbEnum.INSTABILIDADE_CLINICA.getId())
                    .add("Necessidade de propedêutica complementar, com demanda potencial para a realização de vários procedimentos diagnósticos, com urgência", TipoInelegivelDbEnum.NECESSIDADE_PROPEDEUTICA.getId())
                    .add("Outro motivo clínico", TipoInelegivelDbEnum.OUTRO_MOTIVO.getId())
                    .add("Ausência de cuidador (em casos com necessidade)", TipoInelegivelDbEnum.AUSENCIA_CUIDADOR.getId())
                    .add("Outras condições sociais e / ou familiares impeditivas do cuidado domiciliar", TipoInelegivelDbEnum.OUTRAS_CONDICOES_SOCIAIS.getId())
                    .build())
            .build();

    /**
     * ETNIA and CUIDADOR follow the same label plus static dimension pattern as FAIXA_ETARIA.
     */
    public static final DynamicSelectorDimenssaoEstatica ETNIA = DynamicSelectorDimenssaoEstatica.builder()
            .label("Etnia").staticDimension(DimensaoEstaticaEnum.ETNIA).build();

    public static final DynamicSelectorDimenssaoEstatica CUIDADOR = DynamicSelectorDimenssaoEstatica.builder()
            .label("Cuidador").staticDimension(DimensaoEstaticaEnum.CUIDADOR).build();

    /**
     * Filled by an instance initializer in an anonymous LinkedList subclass, and the adds run in
     * the order written, so that is the list order. Static fields initialize top to bottom, so
     * this field must stay after every constant it adds; placed above them, it would add null for
     * each one not yet set. A new selector constant appears in this list only if an add is written
     * for it.
     */
    public static final List<DynamicSelector<?>> ALL_SELECTORS = new LinkedList<DynamicSelector<?>>() {
        {
            // Seventeen adds, one for each selector constant declared above, from TURNO through
            // CUIDADOR.
            add(TURNO);
            add(SEXO);
            add(DESCONHECE_NOME_DA_MAE);
            add(DESCONHECE_NOME_DO_PAI);
            add(FAIXA_ETARIA);
            add(IDADE);
            add(RACA_COR);
            add(NACIONALIDADE);
            add(PROCEDENCIA);
            add(CONDICAO_AVALIADA);
            add(CID_10_PRINCIPAL);
            add(CID_10_SECUNDARIO);
            add(CONCLUSAO_DESTINO);
            add(DESTINO_ELEGIBILIDADE);
            add(MOTIVO_INELEGIBILIDADE);
            add(ETNIA);
            add(CUIDADOR);
        }
    };
}
