/*
 * Defines the filter selectors for the atendimento individual ficha report and collects them in
 * one ordered list. Each selector is built once, when the class initializes, using one of the
 * builders from the painelquadrosfichas API. The builders give four kinds: option lists with fixed
 * labels and values, static dimensions limited by string filters, dynamic procedure dimensions
 * limited to a set of codes, and CIAP, CID and procedure pickers limited by exclusion lists.
 * TURNO, SEXO and IDADE are the same objects held by RelatorioFichaDefaultSeletores, not copies.
 * ALL_SELECTORS reads every other field, so it must stay declared last.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual;

import br.gov.alnovex.report.business.impl.etl.RelatorioProcedimentosMapping;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.RelatorioFichaDefaultSeletores;
import br.gov.alnovex.report.common.api.enums.LocalAtendimentoRelatorio;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DimensaoDinamicaEnum;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DimensaoEstaticaEnum;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorCiap;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorCid;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorDimenssaoDinamica;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorDimenssaoEstatica;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorOptions;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorProcedimento;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorRangeValueUnit;
import br.gov.alnovex.report.common.api.painelquadrosfichas.Options;
import br.gov.bradebex.esus.cds.common.api.enums.atendimentoindividual.AleitamentoMaternoDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.atendimentoindividual.NasfDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.common.CiapDbEnum;
import br.gov.bradebex.esus.model.res.enums.AtencaoDomiciliarModalidadeDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoAtendimentoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoEncaminhamentoIndividualDbEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class RelatorioFichaAtendimentoIndividualSeletores {

    /**
     * This refers to the shared default instance, so any change made to that object also shows up
     * in every other report that reuses it.
     */
    public final static DynamicSelectorDimenssaoEstatica TURNO =
            RelatorioFichaDefaultSeletores.TURNO;

    public final static DynamicSelectorOptions<String> SEXO =
            RelatorioFichaDefaultSeletores.SEXO;

    /**
     * The Integer type comes from Options.SIM_NAO_NAOINFORMADO. That same option set also backs
     * GRAVIDEZ_PLANEJADA and FICOU_EM_OBSERVACAO, so changing it changes all three.
     */
    public final static DynamicSelectorOptions<Integer> VACINACAO_EM_DIA =
            DynamicSelectorOptions
                    .<Integer>builder()
                    .label("Vacinação em dia")
                    .options(Options.SIM_NAO_NAOINFORMADO)
                    .build();

    public final static DynamicSelectorOptions<Integer> GRAVIDEZ_PLANEJADA =
            DynamicSelectorOptions
                    .<Integer>builder()
                    .label("Gravidez planejada")
                    .options(Options.SIM_NAO_NAOINFORMADO)
                    .build();

    public final static DynamicSelectorOptions<Integer> FICOU_EM_OBSERVACAO =
            DynamicSelectorOptions
                    .<Integer>builder()
                    .label("Ficou em observação")
                    .options(Options.SIM_NAO_NAOINFORMADO)
                    .build();

    /**
     * Unlike the static dimensions below, no filters list is given here; only the label and
     * DimensaoEstaticaEnum.FAIXA_ETARIA are set.
     */
    public final static DynamicSelectorDimenssaoEstatica FAIXA_ETARIA =
            DynamicSelectorDimenssaoEstatica
                    .builder()
                    .label("Faixa etária")
                    .staticDimension(DimensaoEstaticaEnum.FAIXA_ETARIA)
                    .build();

    /**
     * This is a shared range selector taken as is from RelatorioFichaDefaultSeletores.
     */
    public final static DynamicSelectorRangeValueUnit<Integer> IDADE =
            RelatorioFichaDefaultSeletores.IDADE;

    /**
     * filters takes strings, so each LocalAtendimentoRelatorio id is turned into text with
     * toString(). Only the ids listed here are in the filter, so an enum constant left out of this
     * list is not offered. The closing literal "-" is not an enum id; it ends every filtered
     * static dimension in this class.
     */
    public final static DynamicSelectorDimenssaoEstatica LOCAL_DE_ATENDIMENTO =
            DynamicSelectorDimenssaoEstatica
                    .builder()
                    .label("Local de atendimento")
                    .filters(Arrays.asList(
                            LocalAtendimentoRelatorio.UBS.getId().toString(),
                            LocalAtendimentoRelatorio.UNIDADE_MOVEL.getId().toString(),
                            LocalAtendimentoRelatorio.RUA.getId().toString(),
                            LocalAtendimentoRelatorio.DOMICILIO.getId().toString(),
                            LocalAtendimentoRelatorio.ESCOLA_CRECHE.getId().toString(),
                            LocalAtendimentoRelatorio.OUTROS.getId().toString(),
                            LocalAtendimentoRelatorio.POLO.getId().toString(),
                            LocalAtendimentoRelatorio.INSTITUICAO_ABRIGO.getId().toString(),
                            LocalAtendimentoRelatorio.UNIDADE_PRISIONAL_CONGENERES.getId().toString(),
                            LocalAtendimentoRelatorio.UNIDADE_SOCIOEDUCATIVA.getId().toString(),
                            "-"
                    ))
                    .staticDimension(DimensaoEstaticaEnum.LOCAL_ATENDIMENTO)
                    .build();

    /**
     * Only these five TipoAtendimentoDbEnum ids, plus the trailing "-", go into the filter. They
     * are listed in the order written here, not in enum order.
     */
    public final static DynamicSelectorDimenssaoEstatica TIPO_DE_ATENDIMENTO =
            DynamicSelectorDimenssaoEstatica
                    .builder()
                    .label("Tipo de atendimento")
                    .filters(Arrays.asList(
                            TipoAtendimentoDbEnum.CONSULTA_AGENDADA_PROGRAMADA_CUIDADO_CONTINUADO.getId().toString(),
                            TipoAtendimentoDbEnum.CONSULTA_AGENDADA.getId().toString(),
                            TipoAtendimentoDbEnum.ESCUTA_INICIAL_ORIENTACAO.getId().toString(),
                            TipoAtendimentoDbEnum.CONSULTA_NO_DIA.getId().toString(),
                            TipoAtendimentoDbEnum.ATENDIMENTO_DE_URGENCIA.getId().toString(),
                            "-"
                    ))
                    .staticDimension(DimensaoEstaticaEnum.TIPO_ATENDIMENTO)
                    .build();

    /**
     * The filter holds the three AtencaoDomiciliarModalidadeDbEnum modality ids as text, followed
     * by "-".
     */
    public final static DynamicSelectorDimenssaoEstatica ATENCAO_DOMICILIAR =
            DynamicSelectorDimenssaoEstatica
                    .builder()
                    .label("Atenção domiciliar")
                    .filters(Arrays.asList(
                            AtencaoDomiciliarModalidadeDbEnum.MODALIDADE_AD_1.getId().toString(),
                            AtencaoDomiciliarModalidadeDbEnum.MODALIDADE_AD_2.getId().toString(),
                            AtencaoDomiciliarModalidadeDbEnum.MODALIDADE_AD_3.getId().toString(),
                            "-"
                    ))
                    .staticDimension(DimensaoEstaticaEnum.MODALIDADE_AD)
                    .build();

    /**
     * Unlike the neighbouring dimensions, these filter values are literal strings and are not
     * taken from an enum. Nothing here ties them to the values stored for
     * DimensaoEstaticaEnum.RACIONALIDADE_SAUDE, so a change to those values is not picked up
     * automatically.
     */
    public final static DynamicSelectorDimenssaoEstatica RACIONALIDADE_EM_SAUDE =
            DynamicSelectorDimenssaoEstatica
                    .builder()
                    .label("Racionalidade em saúde")
                    .filters(Arrays.asList(
                            "1",
                            "2",
                            "3",
                            "4",
                            "5",
                            "6",
                            "-"
                    ))
                    .staticDimension(DimensaoEstaticaEnum.RACIONALIDADE_SAUDE)
                    .build();

    /**
     * The filter holds four AleitamentoMaternoDbEnum ids as text, plus "-".
     */
    public final static DynamicSelectorDimenssaoEstatica ALEITAMENTO_MATERNO =
            DynamicSelectorDimenssaoEstatica
                    .builder()
                    .label("Aleitamento materno")
                    .filters(Arrays.asList(
                            AleitamentoMaternoDbEnum.EXCLUSIVO.getId().toString(),
                            AleitamentoMaternoDbEnum.PREDOMINANTE.getId().toString(),
                            AleitamentoMaternoDbEnum.COMPLEMENTADO.getId().toString(),
                            AleitamentoMaternoDbEnum.INEXISTENTE.getId().toString(),
                            "-"
                    ))
                    .staticDimension(DimensaoEstaticaEnum.ALEITAMENTO)
                    .build();

    /**
     * The options are String-typed and are built by adding the whole CiapDbEnum.CIAPS_CDS
     * collection through Options.builder().addAll.
     */
    public final static DynamicSelectorOptions<String> PROBLEMAS_CONDICOES_AVALIADAS =
            DynamicSelectorOptions
                    .<String>builder()
                    .label("Problemas / Condições avaliadas")
                    .options(Options.builder().addAll(CiapDbEnum.CIAPS_CDS).build())
                    .build();

    /**
     * This is a CIAP picker that excludes the codes returned by CiapDbEnum.getCodigosCiapAb().
     * That list is read once, when the class initializes.
     */
    public final static DynamicSelectorCiap PROBLEMAS_CONDICOES_AVALIADAS_CIAP =
            DynamicSelectorCiap
                    .builderCiap()
                    .label("Problemas / Condições avaliadas - Outros CIAP2")
                    .filtersNotIn(
                            CiapDbEnum.getCodigosCiapAb()
                    )
                    .build();

    /**
     * Only a label is set, with no include or exclude list, unlike the CIAP picker above.
     */
    public final static DynamicSelectorCid PROBLEMAS_CONDICOES_AVALIADAS_CID =
            DynamicSelectorCid
                    .builderCid()
                    .label("Problemas / Condições avaliadas - Outros CID10")
                    .build();

    /**
     * new ArrayList copies the collection from examesAtendimentosAB() at class initialization, so
     * later changes to that collection do not reach this filter. If
     * RelatorioProcedimentosMapping.getInstance() throws during this static initialization, the
     * whole class fails with an ExceptionInInitializerError.
     */
    public final static DynamicSelectorDimenssaoDinamica EXAMES_AVALIADOS =
            DynamicSelectorDimenssaoDinamica
                    .builder()
                    .label("Exames avaliados")
                    .dynamicDimension(DimensaoDinamicaEnum.PROCEDIMENTO)
                    .filtersIn(
                            new ArrayList<>(
                                    RelatorioProcedimentosMapping.getInstance().examesAtendimentosAB()
                            )
                    )
                    .build();

    /**
     * This is set up like EXAMES_AVALIADOS with only a different label. It is a separate instance
     * with its own copy of the codes.
     */
    public final static DynamicSelectorDimenssaoDinamica EXAMES_SOLICITADOS =
            DynamicSelectorDimenssaoDinamica
                    .builder()
                    .label("Exames solicitados")
                    .dynamicDimension(DimensaoDinamicaEnum.PROCEDIMENTO)
                    .filtersIn(
                            new ArrayList<>(
                                    RelatorioProcedimentosMapping.getInstance().examesAtendimentosAB()
                            )
                    )
                    .build();

    /**
     * The exclusion list comes from examesAtendimentos(), not from the AB variant used by the two
     * selectors above. It is passed as returned, with no copy made.
     */
    public final static DynamicSelectorProcedimento OUTROS_EXAMES_AVALIADOS =
            DynamicSelectorProcedimento
                    .builder()
                    .label("Outros exames avaliados")
                    .filtersNotIn(
                            RelatorioProcedimentosMapping.getInstance().examesAtendimentos()
                    )
                    .build();

    /**
     * This matches OUTROS_EXAMES_AVALIADOS except for the label, and it excludes the same
     * examesAtendimentos() codes.
     */
    public final static DynamicSelectorProcedimento OUTROS_EXAMES_SOLICITADOS =
            DynamicSelectorProcedimento
                    .builder()
                    .label("Outros exames solicitados")
                    .filtersNotIn(
                            RelatorioProcedimentosMapping.getInstance().examesAtendimentos()
                    )
                    .build();

    /**
     * The values are NasfDbEnum ids. The "Não informado" entry uses Options.NULL_VALUE converted
     * with longValue() so it fits this Long option set.
     */
    public final static DynamicSelectorOptions<Long> NASF_POLO =
            DynamicSelectorOptions
                    .<Long>builder()
                    .label("NASF / Polo")
                    .options(
                            Options.<Long>builder()
                                    .add("Avaliação / Diagnóstico", NasfDbEnum.AVALIACAO_DIAGNOSTICO.getId())
                                    .add("Procedimentos clínicos / Terapêutico", NasfDbEnum.PROCEDIMENTOS_CLINICOS_TERAPEUTICO.getId())
                                    .add("Prescrição terapêutica", NasfDbEnum.PRESCRICAO_TERAPEUTICA.getId())
                                    .add("Não informado", Options.NULL_VALUE.longValue())
                                    .build()
                    )
                    .build();

    /**
     * This has the same three NasfDbEnum ids, labels and "Não informado" entry as NASF_POLO. Only
     * the selector label differs, so both selectors read the same codes.
     */
    public final static DynamicSelectorOptions<Long> EMULTI_POLO =
            DynamicSelectorOptions
                    .<Long>builder()
                    .label("eMulti / Polo")
                    .options(
                            Options.<Long>builder()
                                    .add("Avaliação / Diagnóstico", NasfDbEnum.AVALIACAO_DIAGNOSTICO.getId())
                                    .add("Procedimentos clínicos / Terapêutico", NasfDbEnum.PROCEDIMENTOS_CLINICOS_TERAPEUTICO.getId())
                                    .add("Prescrição terapêutica", NasfDbEnum.PRESCRICAO_TERAPEUTICA.getId())
                                    .add("Não informado", Options.NULL_VALUE.longValue())
                                    .build()
                    )
                    .build();

    /**
     * The options come from TipoEncaminhamentoIndividualDbEnum ids, with "Não informado" mapped to
     * Options.NULL_VALUE as a Long.
     */
    public final static DynamicSelectorOptions<Long> CONDUTAS_DESFECHOS =
            DynamicSelectorOptions
                    .<Long>builder()
                    .label("Condutas / Desfechos")
                    .options(
                            Options.<Long>builder()
                                    .add("Retorno para consulta agendada", TipoEncaminhamentoIndividualDbEnum.RETORNO_PARA_CONSULTA_AGENDADA.getId())
                                    .add("Retorno para cuidado continuado / programado", TipoEncaminhamentoIndividualDbEnum.RETORNO_PARA_CUIDADO_CONTINUADO_PROGRAMADO.getId())
                                    .add("Agendamento para grupos", TipoEncaminhamentoIndividualDbEnum.AGENDAMENTO_PARA_GRUPOS.getId())
                                    .add("Agendamento para NASF", TipoEncaminhamentoIndividualDbEnum.AGENDAMENTO_PARA_NASF.getId())
                                    .add("Agendamento para eMulti", TipoEncaminhamentoIndividualDbEnum.AGENDAMENTO_PARA_EMULTI.getId())
                                    .add("Alta do episódio", TipoEncaminhamentoIndividualDbEnum.ALTA_DO_EPISODIO.getId())
                                    .add("Não informado", Options.NULL_VALUE.longValue())
                                    .build()
                    )
                    .build();

    /**
     * This draws on the same TipoEncaminhamentoIndividualDbEnum as CONDUTAS_DESFECHOS, but only
     * with the encaminhamento constants, so the two selectors split one enum between them.
     */
    public final static DynamicSelectorOptions<Long> ENCAMINHAMENTOS =
            DynamicSelectorOptions
                    .<Long>builder()
                    .label("Encaminhamentos")
                    .options(
                            Options.<Long>builder()
                                    .add("Encaminhamento interno no dia", TipoEncaminhamentoIndividualDbEnum.ENCAMINHAMENTO_INTERNO_DO_DIA.getId())
                                    .add("Encaminhamento para serviço especializado", TipoEncaminhamentoIndividualDbEnum.ENCAMINHAMENTO_PARA_SERVICO_ESPECIALIZADO.getId())
                                    .add("Encaminhamento para CAPS", TipoEncaminhamentoIndividualDbEnum.ENCAMINHAMENTO_PARA_CAPS.getId())
                                    .add("Encaminhamento para internação hospitalar", TipoEncaminhamentoIndividualDbEnum.ENCAMINHAMENTO_PARA_INTERNACAO_HOSPITALAR.getId())
                                    .add("Encaminhamento para urgência", TipoEncaminhamentoIndividualDbEnum.ENCAMINHAMENTO_PARA_URGENCIA.getId())
                                    .add("Encaminhamento para serviço de AD", TipoEncaminhamentoIndividualDbEnum.ENCAMINHAMENTO_PARA_SERVICAO_ATENCAO_DOMICILIAR123.getId())
                                    .add("Encaminhamento intersetorial", TipoEncaminhamentoIndividualDbEnum.ENCAMINHAMENTO_INTERSETORIAL.getId())
                                    .add("Não informado", Options.NULL_VALUE.longValue())
                                    .build()
                    )
                    .build();

    /**
     * This uses double-brace initialization: an anonymous LinkedList subclass whose instance
     * initializer adds each selector. The list order is the order of the add calls below. A
     * selector declared above but not added here does not appear in the list. The list is not
     * wrapped, so it stays modifiable.
     */
    public static final List<DynamicSelector<?>> ALL_SELECTORS = new LinkedList<DynamicSelector<?>>() {
        {
            // Static fields initialize in text order. These adds see non-null values only because
            // every field they read is declared earlier in the class.
            add(RelatorioFichaAtendimentoIndividualSeletores.TURNO);
            add(RelatorioFichaAtendimentoIndividualSeletores.SEXO);
            add(RelatorioFichaAtendimentoIndividualSeletores.VACINACAO_EM_DIA);
            add(RelatorioFichaAtendimentoIndividualSeletores.GRAVIDEZ_PLANEJADA);
            add(RelatorioFichaAtendimentoIndividualSeletores.FICOU_EM_OBSERVACAO);
            add(RelatorioFichaAtendimentoIndividualSeletores.FAIXA_ETARIA);
            add(RelatorioFichaAtendimentoIndividualSeletores.IDADE);
            add(RelatorioFichaAtendimentoIndividualSeletores.LOCAL_DE_ATENDIMENTO);
            add(RelatorioFichaAtendimentoIndividualSeletores.TIPO_DE_ATENDIMENTO);
            add(RelatorioFichaAtendimentoIndividualSeletores.ATENCAO_DOMICILIAR);
            add(RelatorioFichaAtendimentoIndividualSeletores.RACIONALIDADE_EM_SAUDE);
            add(RelatorioFichaAtendimentoIndividualSeletores.PROBLEMAS_CONDICOES_AVALIADAS);
            // ALEITAMENTO_MATERNO comes after PROBLEMAS_CONDICOES_AVALIADAS in the list, even
            // though it is declared before it.
            add(RelatorioFichaAtendimentoIndividualSeletores.ALEITAMENTO_MATERNO);
            add(RelatorioFichaAtendimentoIndividualSeletores.PROBLEMAS_CONDICOES_AVALIADAS_CIAP);
            add(RelatorioFichaAtendimentoIndividualSeletores.PROBLEMAS_CONDICOES_AVALIADAS_CID);
            add(RelatorioFichaAtendimentoIndividualSeletores.EXAMES_AVALIADOS);
            add(RelatorioFichaAtendimentoIndividualSeletores.EXAMES_SOLICITADOS);
            add(RelatorioFichaAtendimentoIndividualSeletores.OUTROS_EXAMES_AVALIADOS);
            add(RelatorioFichaAtendimentoIndividualSeletores.OUTROS_EXAMES_SOLICITADOS);
            add(RelatorioFichaAtendimentoIndividualSeletores.NASF_POLO);
            add(RelatorioFichaAtendimentoIndividualSeletores.EMULTI_POLO);
            // ENCAMINHAMENTOS comes before CONDUTAS_DESFECHOS in the list, the reverse of their
            // declaration order.
            add(RelatorioFichaAtendimentoIndividualSeletores.ENCAMINHAMENTOS);
            add(RelatorioFichaAtendimentoIndividualSeletores.CONDUTAS_DESFECHOS);
        }
    };

}
