/*
 * Declares the filter selectors offered by the dental-care form report as static constants built
 * once at class load. TURNO, SEXO and IDADE reuse the shared instances from
 * RelatorioFichaDefaultSeletores. The others are assembled with builders: static-dimension
 * selectors with string filter lists, option selectors mapping labels to database enum ids, and
 * procedure, CIAP and CID selectors with inclusion or exclusion code lists. ALL_SELECTORS gathers
 * all seventeen constants in declaration order.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoodontologico;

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
import br.gov.bradebex.esus.cds.common.api.enums.common.CiapDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoAtendimentoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoConsultaOdontoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoEncaminhamentoOdontoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoFornecimentoDbEnum;
import br.gov.bradebex.esus.model.res.enums.VigilanciaEmSaudeBucalDbEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class RelatorioFichaAtendimentoOdontologicoSeletores {

    /**
     * TURNO and SEXO hold references to the shared default selectors, not copies, so changes to
     * those defaults show up in this report too.
     */
    public static final DynamicSelectorDimenssaoEstatica TURNO = RelatorioFichaDefaultSeletores.TURNO;

    public static final DynamicSelectorOptions<String> SEXO = RelatorioFichaDefaultSeletores.SEXO;

    public static final DynamicSelectorOptions<Integer> PACIENTE_COM_NECESSIDADES_ESPECIAIS = DynamicSelectorOptions.builder()
            .label("Paciente com necessidades especiais").options(Options.SIM_NAO).build();

    public static final DynamicSelectorOptions<Integer> GESTANTE = DynamicSelectorOptions.builder()
            .label("Gestante").options(Options.SIM_NAO).build();

    /**
     * No filters call is made here, unlike the local-of-care, attendance-type and
     * consultation-type selectors below.
     */
    public static final DynamicSelectorDimenssaoEstatica FAIXA_ETARIA = DynamicSelectorDimenssaoEstatica.builder()
            .label("Faixa etária").staticDimension(DimensaoEstaticaEnum.FAIXA_ETARIA).build();

    /**
     * Reuses the shared default age-range selector instance.
     */
    public static final DynamicSelectorRangeValueUnit<Integer> IDADE = RelatorioFichaDefaultSeletores.IDADE;

    /**
     * The filters take strings, so each enum id is converted with toString(). The list holds ten
     * location ids followed by a literal "-" entry, eleven items in all. Arrays.asList returns a
     * fixed-size list.
     */
    public static final DynamicSelectorDimenssaoEstatica LOCAL_DE_ATENDIMENTO = DynamicSelectorDimenssaoEstatica.builder()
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
                    "-"))
            .staticDimension(DimensaoEstaticaEnum.LOCAL_ATENDIMENTO)
            .build();

    /**
     * Four attendance-type ids, converted to strings, plus the literal "-" entry.
     */
    public static final DynamicSelectorDimenssaoEstatica TIPO_DE_ATENDIMENTO = DynamicSelectorDimenssaoEstatica.builder()
            .label("Tipo de atendimento")
            .filters(Arrays.asList(
                    TipoAtendimentoDbEnum.CONSULTA_AGENDADA.getId().toString(),
                    TipoAtendimentoDbEnum.ESCUTA_INICIAL_ORIENTACAO.getId().toString(),
                    TipoAtendimentoDbEnum.CONSULTA_NO_DIA.getId().toString(),
                    TipoAtendimentoDbEnum.ATENDIMENTO_DE_URGENCIA.getId().toString(),
                    "-"))
            .staticDimension(DimensaoEstaticaEnum.TIPO_ATENDIMENTO)
            .build();

    /**
     * Three consultation-type ids, converted to strings, plus the literal "-" entry.
     */
    public static final DynamicSelectorDimenssaoEstatica TIPO_DE_CONSULTA = DynamicSelectorDimenssaoEstatica.builder()
            .label("Tipo de consulta")
            .filters(Arrays.asList(
                    TipoConsultaOdontoDbEnum.PRIMEIRA_CONSULTA_ODONTOLOGICA_PROGRAMATICA.getId().toString(),
                    TipoConsultaOdontoDbEnum.CONSULTA_DE_RETORNO.getId().toString(),
                    TipoConsultaOdontoDbEnum.CONSULTA_DE_MANUTENCAO.getId().toString(),
                    "-"))
            .staticDimension(DimensaoEstaticaEnum.TIPO_CONSULTA)
            .build();

    /**
     * The explicit <Long> witness matches the Long enum ids. The "Não informado" entry takes
     * Options.NULL_VALUE, converted through longValue() into a Long so it fits the option type.
     * There are eight options, with labels identical to the surveillance board's column labels.
     */
    public static final DynamicSelectorOptions<Long> VIGILANCIA_EM_SAUDE_BUCAL = DynamicSelectorOptions
            .<Long> builder()
            .label("Vigilância em saúde bucal")
            .options(
                    Options.<Long> builder()
                    .add("Abscesso dentoalveolar", VigilanciaEmSaudeBucalDbEnum.ABSCESSO_DENTO_ALVEOLAR.getId())
                    .add("Alteração em tecidos moles", VigilanciaEmSaudeBucalDbEnum.ALTERACAO_EM_TECIDOS_MOLES.getId())
                    .add("Dor de dente", VigilanciaEmSaudeBucalDbEnum.DOR_DE_DENTE.getId())
                    .add("Fendas ou fissuras labiopalatais", VigilanciaEmSaudeBucalDbEnum.FENDAS_OU_FISSURAS_LABIO_PALATAIS.getId())
                    .add("Fluorose dentária moderada ou severa", VigilanciaEmSaudeBucalDbEnum.FLUOROSE_DENTARIA_MODERADA_OU_SEVERA.getId())
                    .add("Traumatismo dentoalveolar", VigilanciaEmSaudeBucalDbEnum.TRAUMATISMO_DENTO_ALVEOLAR.getId())
                    .add("Não identificado", VigilanciaEmSaudeBucalDbEnum.NAO_IDENTIFICADO.getId())
                    .add("Não informado", Long.valueOf(Options.NULL_VALUE.longValue()))
                    .build())
            .build();

    /**
     * Restricted to the odontological AB codes returned by the RelatorioProcedimentosMapping
     * singleton, copied into a new ArrayList. This runs during static initialization, so the
     * mapping is queried when the class loads.
     */
    public static final DynamicSelectorDimenssaoDinamica PROCEDIMENTOS = DynamicSelectorDimenssaoDinamica.builder()
            .label("Procedimentos")
            .dynamicDimension(DimensaoDinamicaEnum.PROCEDIMENTO)
            .filtersIn(new ArrayList<>(RelatorioProcedimentosMapping.getInstance().procedimentosOdontoCodigosAb()))
            .build();

    /**
     * Excludes the codes from procedimentosOdonto(), a different accessor from the one
     * PROCEDIMENTOS includes.
     */
    public static final DynamicSelectorProcedimento OUTROS_PROCEDIMENTOS = DynamicSelectorProcedimento.builder()
            .label("Outros procedimentos (SIGTAP)")
            .filtersNotIn(RelatorioProcedimentosMapping.getInstance().procedimentosOdonto())
            .build();

    /**
     * Three supply items plus a "Não informado" entry backed by Options.NULL_VALUE.
     */
    public static final DynamicSelectorOptions<Long> FORNECIMENTO = DynamicSelectorOptions
            .<Long> builder()
            .label("Fornecimento")
            .options(
                    Options.<Long> builder()
                    .add("Escova dental", TipoFornecimentoDbEnum.ESCOVA_DENTAL.getId())
                    .add("Creme dental", TipoFornecimentoDbEnum.CREME_DENTAL.getId())
                    .add("Fio dental", TipoFornecimentoDbEnum.FIO_DENTAL.getId())
                    .add("Não informado", Long.valueOf(Options.NULL_VALUE.longValue()))
                    .build()).build();

    /**
     * Seven outcome options taken from TipoEncaminhamentoOdontoDbEnum, with no "Não informado"
     * entry. ENCAMINHAMENTOS draws on the same enum, and the two are split only by which constants
     * each lists.
     */
    public static final DynamicSelectorOptions<Long> CONDUTAS_DESFECHOS = DynamicSelectorOptions
            .<Long> builder()
            .label("Condutas / Desfechos")
            .options(
                    Options.<Long> builder()
                    .add("Retorno para consulta agendada", TipoEncaminhamentoOdontoDbEnum.RETORNO_PARA_CONSULTA_AGENDADA.getId())
                    .add("Agendamento para outros profissionais AB", TipoEncaminhamentoOdontoDbEnum.AGENDAMENTO_P_OUTROS_PROFISSIONAIS_AB.getId())
                    .add("Agendamento para NASF", TipoEncaminhamentoOdontoDbEnum.AGENDAMENTO_P_NASF.getId())
                    .add("Agendamento para eMulti", TipoEncaminhamentoOdontoDbEnum.AGENDAMENTO_P_EMULTI.getId())
                    .add("Agendamento para grupos", TipoEncaminhamentoOdontoDbEnum.AGENDAMENTO_P_GRUPOS.getId())
                    .add("Alta do episódio", TipoEncaminhamentoOdontoDbEnum.ALTA_DO_EPISODIO.getId())
                    .add("Tratamento concluído", TipoEncaminhamentoOdontoDbEnum.TRATAMENTO_CONCLUIDO.getId())
                    .build())
            .build();

    /**
     * Eleven specialty referrals plus a "Não informado" entry backed by Options.NULL_VALUE.
     */
    public static final DynamicSelectorOptions<Long> ENCAMINHAMENTOS = DynamicSelectorOptions
            .<Long> builder()
            .label("Encaminhamento")
            .options(
                    Options.<Long> builder()
                    .add("Atendimento a pacientes com necessidades especiais", TipoEncaminhamentoOdontoDbEnum.PACIENTES_COM_NECESSIDADES_ESPECIAIS.getId())
                    .add("Cirurgia BMF", TipoEncaminhamentoOdontoDbEnum.CIRURGIA_BMF.getId())
                    .add("Endodontia", TipoEncaminhamentoOdontoDbEnum.ENDODONTIA.getId())
                    .add("Estomatologia", TipoEncaminhamentoOdontoDbEnum.ESTOMATOLOGIA.getId())
                    .add("Implantodontia", TipoEncaminhamentoOdontoDbEnum.IMPLANTODONTIA.getId())
                    .add("Odontopediatria", TipoEncaminhamentoOdontoDbEnum.ODONTOPEDIATRIA.getId())
                    .add("Ortodontia / Ortopedia", TipoEncaminhamentoOdontoDbEnum.ORTODONTIA_ORTOPEDIA.getId())
                    .add("Periodontia", TipoEncaminhamentoOdontoDbEnum.PERIODONTIA.getId())
                    .add("Prótese dentária", TipoEncaminhamentoOdontoDbEnum.PROTESE_DENTARIA.getId())
                    .add("Radiologia", TipoEncaminhamentoOdontoDbEnum.RADIOLOGIA.getId())
                    .add("Outros", TipoEncaminhamentoOdontoDbEnum.OUTROS.getId())
                    .add("Não informado", Long.valueOf(Options.NULL_VALUE.longValue()))
                    .build())
            .build();

    /**
     * Excludes the codes returned by CiapDbEnum.getCodigosCiaps(). The CID selector below is built
     * with no code filter.
     */
    public static final DynamicSelectorCiap CIAP = DynamicSelectorCiap.builderCiap()
            .label("Problemas / Condições avaliadas - CIAP2")
            .filtersNotIn(CiapDbEnum.getCodigosCiaps())
            .build();

    public static final DynamicSelectorCid CID = DynamicSelectorCid.builderCid()
            .label("Problemas / Condições avaliadas - CID10")
            .build();

    /**
     * Static fields initialize in textual order, so this list must stay below every constant it
     * adds; placed earlier, it would receive nulls. The double-brace form makes it an anonymous
     * LinkedList subclass filled by an instance initializer.
     */
    public static final List<DynamicSelector<?>> ALL_SELECTORS = new LinkedList<DynamicSelector<?>>() {
        {
            add(TURNO);
            add(SEXO);
            add(PACIENTE_COM_NECESSIDADES_ESPECIAIS);
            add(GESTANTE);
            add(FAIXA_ETARIA);
            add(IDADE);
            add(LOCAL_DE_ATENDIMENTO);
            add(TIPO_DE_ATENDIMENTO);
            add(TIPO_DE_CONSULTA);
            add(VIGILANCIA_EM_SAUDE_BUCAL);
            add(PROCEDIMENTOS);
            add(OUTROS_PROCEDIMENTOS);
            add(FORNECIMENTO);
            add(CONDUTAS_DESFECHOS);
            add(ENCAMINHAMENTOS);
            add(CIAP);
            add(CID);
        }
    };

}
