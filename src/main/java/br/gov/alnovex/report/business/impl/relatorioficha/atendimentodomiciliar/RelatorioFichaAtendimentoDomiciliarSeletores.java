/*
 * Builds, once at class initialization, the constant selectors for one report: each is either
 * reused from RelatorioFichaDefaultSeletores or put together with a builder from a label plus enum
 * ids, Options entries or procedure lists. ALL_SELECTORS then gathers the thirteen constants in a
 * fixed order. Static fields initialize in textual order, so every selector exists before the list
 * that holds them is filled. Some values come from calls made at load time, such as the CIAP code
 * list and the procedure mapping. If one of those calls throws, the whole class fails to
 * initialize.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar;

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
import br.gov.bradebex.esus.model.res.enums.AtencaoDomiciliarModalidadeDbEnum;
import br.gov.bradebex.esus.model.res.enums.CondutaDesfechoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoAtendimentoDbEnum;
import br.ufsc.bridge.pec.backend.integration.enums.SituacaoPresenteDbEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds only static constants and no instance state, so callers read the fields directly and never
 * need an instance.
 */
public class RelatorioFichaAtendimentoDomiciliarSeletores {

	/**
	 * TURNO, IDADE and SEXO point to the same objects as RelatorioFichaDefaultSeletores. Any
	 * change made to those shared selectors also shows up in this report.
	 */
	@SuppressWarnings("unchecked")
	public static final DynamicSelectorDimenssaoEstatica TURNO = RelatorioFichaDefaultSeletores.TURNO;

	/**
	 * Unlike TURNO, this age-band selector is built here and sets no filters, only the label and
	 * the static dimension.
	 */
	@SuppressWarnings("unchecked")
	public static final DynamicSelectorDimenssaoEstatica FAIXA_ETARIA = DynamicSelectorDimenssaoEstatica.builder()
			.label("Faixa etária")
			.staticDimension(DimensaoEstaticaEnum.FAIXA_ETARIA)
			.build();

	@SuppressWarnings("unchecked")
	public static final DynamicSelectorRangeValueUnit<Integer> IDADE = RelatorioFichaDefaultSeletores.IDADE;

	@SuppressWarnings("unchecked")
	public static final DynamicSelectorOptions<String> SEXO = RelatorioFichaDefaultSeletores.SEXO;

	/**
	 * Each LocalAtendimentoRelatorio id is turned into its string form before being handed to
	 * filters. The thirteen values keep the order written here.
	 */
	@SuppressWarnings("unchecked")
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
					LocalAtendimentoRelatorio.HOSPITAL.getId().toString(), 
					LocalAtendimentoRelatorio.UNIDADE_PRONTO_ATENDIMENTO.getId().toString(), 
					LocalAtendimentoRelatorio.CACON_UNACON.getId().toString()))
			.staticDimension(DimensaoEstaticaEnum.LOCAL_ATENDIMENTO)
			.build();

	/**
	 * Only the three modality ids listed here are passed as filters. Any other
	 * AtencaoDomiciliarModalidadeDbEnum value is left out of this list.
	 */
	@SuppressWarnings("unchecked")
	public static final DynamicSelectorDimenssaoEstatica MODALIDADE_AD = DynamicSelectorDimenssaoEstatica.builder()
			.label("Modalidade AD")
			.staticDimension(DimensaoEstaticaEnum.MODALIDADE_AD)
			.filters(Arrays.asList(
					AtencaoDomiciliarModalidadeDbEnum.MODALIDADE_AD_1.getId().toString(),
					AtencaoDomiciliarModalidadeDbEnum.MODALIDADE_AD_2.getId().toString(),
					AtencaoDomiciliarModalidadeDbEnum.MODALIDADE_AD_3.getId().toString()
					))
			.build();

	/**
	 * As with the location selector, the enum ids are passed as strings. The three listed types
	 * are the whole filter list given to this dimension.
	 */
	@SuppressWarnings("unchecked")
	public static final DynamicSelectorDimenssaoEstatica TIPO_DE_ATENDIMENTO = DynamicSelectorDimenssaoEstatica.builder()
			.label("Tipo de atendimento")
			.staticDimension(DimensaoEstaticaEnum.TIPO_ATENDIMENTO)
			.filters(Arrays.asList(
					TipoAtendimentoDbEnum.ATENDIMENTO_PROGRAMADO.getId().toString(),
					TipoAtendimentoDbEnum.ATENDIMENTO_NAO_PROGRAMADO.getId().toString(),
					TipoAtendimentoDbEnum.VISITA_DOMICILIAR_POS_OBITO.getId().toString()
					))
			.build();

	/**
	 * The options are typed as Long, so each label is paired with the raw getId() value rather
	 * than a string. The final "Não informado" entry uses Options.NULL_VALUE with longValue() so
	 * that it fits the Long option type.
	 */
	@SuppressWarnings("unchecked")
	public static final DynamicSelectorOptions<Long> CONDICOES_AVALIADAS = DynamicSelectorOptions.<Long>builder()
			.label("Condições avaliadas")
			.options(
					Options.<Long>builder()
					.add("Acamado", SituacaoPresenteDbEnum.ACAMADO.getId())
					.add("Adaptação ao uso de órtese / prótese", SituacaoPresenteDbEnum.ADAPTACAO_USO_ORTESE_PROTESE.getId())
					.add("Acompanhamento nutricional", SituacaoPresenteDbEnum.ACOMPANHAMENTO_NUTRICIONAL.getId())
					.add("Acompanhamento pós-operatório", SituacaoPresenteDbEnum.ACOMPANHAMENTO_POS_OPERATORIO.getId())
					.add("Acompanhamento pré-operatório", SituacaoPresenteDbEnum.ACOMPANHAMENTO_PRE_OPERATORIO.getId())
					.add("Cuidados paliativos não oncológicos", SituacaoPresenteDbEnum.CUIDADOS_PALIATIVOS_NAO_ONCOLOGICOS.getId())
					.add("Cuidados paliativos oncológicos", SituacaoPresenteDbEnum.CUIDADOS_PALIATIVOS_ONCOLOGICOS.getId())
					.add("Diálise peritonial", SituacaoPresenteDbEnum.DIALISE_PERITONIAL.getId())
					.add("Domiciliado", SituacaoPresenteDbEnum.DOMICILIADO.getId())
					.add("Medicação parenteral", SituacaoPresenteDbEnum.MEDICACAO_PARENTERAL.getId())
					.add("Oxigenoterapia domiciliar", SituacaoPresenteDbEnum.OXIGENOTERAPIA_DOMICILIAR.getId())
					.add("Úlceras / Feridas (grau III ou IV)", SituacaoPresenteDbEnum.ULCERAS_FERIDAS.getId())
					.add("Paracentese", SituacaoPresenteDbEnum.PARACENTESE.getId())
					.add("Reabilitação domiciliar", SituacaoPresenteDbEnum.REABILITACAO_DOMICILIAR.getId())
					.add("Suporte ventilatório não invasivo - BiPAP", SituacaoPresenteDbEnum.SUPORTE_VENTILATORIO_BIPAP.getId())
					.add("Suporte ventilatório não invasivo - CPAP", SituacaoPresenteDbEnum.SUPORTE_VENTILATORIO_CPAP.getId())
					.add("Uso de aspirador de vias aéreas para higiene brônquica", SituacaoPresenteDbEnum.USO_ASPIRADOR_VIAS_AEREAS.getId())
					.add("Uso de cistostomia", SituacaoPresenteDbEnum.USO_CISTOSTOMIA.getId())
					.add("Uso de colostomia", SituacaoPresenteDbEnum.USO_COLOSTOMIA.getId())
					.add("Uso de gastrostomia", SituacaoPresenteDbEnum.USO_GASTRONOMIA.getId())
					.add("Uso de sonda nasogástrica - SNG", SituacaoPresenteDbEnum.USO_SNG.getId())
					.add("Uso de sonda nasoenteral - SNE", SituacaoPresenteDbEnum.USO_SNE.getId())
					.add("Uso de sonda vesical de demora - SVD", SituacaoPresenteDbEnum.USO_SVD.getId())
					.add("Uso de traqueostomia", SituacaoPresenteDbEnum.USO_TRAQUEOSTOMIA.getId())
					.add("Não informado", Options.NULL_VALUE.longValue())
					.build()
					)
			.build();

	/**
	 * Only a label is set here. No include or exclude code lists are given, unlike the CIAP2
	 * selector below.
	 */
	@SuppressWarnings("unchecked")
	public static final DynamicSelectorCid CONDICOES_AVALIADAS_CID10 = DynamicSelectorCid.builderCid()
			.label("Condições avaliadas - CID10")
			.build();

	/**
	 * The codes returned by CiapDbEnum.getCodigosCiaps() are read when the class loads and passed
	 * to filtersNotIn. Any later change to that result does not reach this constant.
	 */
	@SuppressWarnings("unchecked")
	public static final DynamicSelectorCiap CONDICOES_AVALIADAS_CIAP2 = DynamicSelectorCiap.builderCiap()
			.label("Condições avaliadas - CIAP2")
			.filtersNotIn(CiapDbEnum.getCodigosCiaps())
			.build();

	/**
	 * The procedimentosAd() result is copied into a new ArrayList of String before it goes to
	 * filtersIn. This copy is a separate object from the list passed to filtersNotIn in
	 * OUTROS_PROCEDIMENTOS_SIGTAP.
	 */
	@SuppressWarnings("unchecked")
	public static final DynamicSelectorDimenssaoDinamica PROCEDIMENTOS = DynamicSelectorDimenssaoDinamica.builder()
			.label("Procedimentos")
			.dynamicDimension(DimensaoDinamicaEnum.PROCEDIMENTO)
			.filtersIn(new ArrayList<String>(
					RelatorioProcedimentosMapping.getInstance().procedimentosAd()))
			.build();

	/**
	 * This selector reads the same procedimentosAd() list as PROCEDIMENTOS, but passes it to
	 * filtersNotIn and adds the code prefixes "01" to "04". Changing that mapping therefore
	 * changes both selectors at once.
	 */
	@SuppressWarnings("unchecked")
	public static final DynamicSelectorProcedimento OUTROS_PROCEDIMENTOS_SIGTAP = DynamicSelectorProcedimento.builder()
			.label("Outros procedimentos (SIGTAP)")
			.filtersNotIn(RelatorioProcedimentosMapping.getInstance().procedimentosAd())
			.likePrefixCode(Arrays.asList("01", "02", "03", "04"))
			.build();

	/**
	 * Unlike CONDICOES_AVALIADAS, these option values are the ids turned into strings. No "Não
	 * informado" entry is added, so the seven outcomes listed are the only options.
	 */
	@SuppressWarnings("unchecked")
	public static final DynamicSelectorOptions<String> CONDUTA_DESFECHO = DynamicSelectorOptions.<String>builder()
			.label("Conduta / Desfecho")
			.options(
					Options.<String>builder()
					.add("Permanência", CondutaDesfechoDbEnum.PERMANENCIA.getId().toString())
					.add("Alta administrativa", CondutaDesfechoDbEnum.ALTA_ADMINISTRATIVA.getId().toString())
					.add("Alta clínica", CondutaDesfechoDbEnum.ALTA_CLINICA.getId().toString())
					.add("Óbito", CondutaDesfechoDbEnum.OBITO.getId().toString())
					.add("Atenção Básica (AD1)", CondutaDesfechoDbEnum.ATENCAO_BASICA_AD1.getId().toString())
					.add("Serviço de urgência e emergência", CondutaDesfechoDbEnum.SERVICO_URGENCIA_EMERGENCIA.getId().toString())
					.add("Serviço de internação hospitalar", CondutaDesfechoDbEnum.SERVICO_INTERNACAO_HOSPITALAR.getId().toString())
					.build()
					)
			.build();		

	/**
	 * Double-brace initialization creates an anonymous LinkedList subclass and fills it in its
	 * instance initializer. A selector appears here only if it is added below as well as declared
	 * above. This field must stay after every selector it adds, or it would add nulls.
	 */
	public static final List<DynamicSelector<?>> ALL_SELECTORS = new LinkedList<DynamicSelector<?>>() {{
		// The order of the adds sets the list's order, from TURNO first to CONDUTA_DESFECHO last.
		add( TURNO );
		add( FAIXA_ETARIA );
		add( IDADE );
		add( SEXO );
		add( LOCAL_DE_ATENDIMENTO );
		add( MODALIDADE_AD );
		add( TIPO_DE_ATENDIMENTO );
		add( CONDICOES_AVALIADAS );
		add( CONDICOES_AVALIADAS_CID10 );
		add( CONDICOES_AVALIADAS_CIAP2 );
		add( PROCEDIMENTOS );
		add( OUTROS_PROCEDIMENTOS_SIGTAP );
		add( CONDUTA_DESFECHO );
	}};
}
