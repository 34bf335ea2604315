/*
 * Declares the selectors the procedure record report offers as shared constants and collects them
 * in ALL_SELECTORS. Some are the same instances as in RelatorioFichaDefaultSeletores. The others
 * are built here with the selector builders from enum ids, static or dynamic dimensions, and code
 * lists from RelatorioProcedimentosMapping. All are created once, during class initialization, so
 * the mapping singleton must be ready by then.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.procedimento;

import br.gov.alnovex.report.business.impl.etl.RelatorioProcedimentosMapping;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.RelatorioFichaDefaultSeletores;
import br.gov.alnovex.report.common.api.enums.LocalAtendimentoRelatorio;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DimensaoDinamicaEnum;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DimensaoEstaticaEnum;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorDimenssaoDinamica;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorDimenssaoEstatica;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorOptions;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorProcedimento;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorRangeValueUnit;
import br.gov.alnovex.report.common.api.painelquadrosfichas.Options;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class RelatorioFichaProcedimentosSeletores {

	/**
	 * The same instance as the default selector, so anything that alters it affects every report
	 * sharing it.
	 */
	public static final DynamicSelectorDimenssaoEstatica TURNO = RelatorioFichaDefaultSeletores.TURNO;

	public static final DynamicSelectorOptions<String> SEXO = RelatorioFichaDefaultSeletores.SEXO;

	/**
	 * Offers the Options.SIM_NAO choices, typed as Integer values.
	 */
	public static final DynamicSelectorOptions<Integer> ESCUTA_INICIAL = DynamicSelectorOptions.builder().label("Escuta inicial / Orienta"+(char)0x00E7+(char)0x00E3+"o").options(Options.SIM_NAO).build();
	

	public static final DynamicSelectorDimenssaoEstatica FAIXA_ETARIA = 
		DynamicSelectorDimenssaoEstatica.builder()
		.label("Faixa et"+(char)0x00E1+"ria")
		.staticDimension(DimensaoEstaticaEnum.FAIXA_ETARIA)
		.build();
	
	public static final DynamicSelectorRangeValueUnit<Integer> IDADE = RelatorioFichaDefaultSeletores.IDADE;


	/**
	 * The ten listed place ids, turned into strings with toString, are passed as this static
	 * dimension's filters.
	 */
	public static final DynamicSelectorDimenssaoEstatica LOCAL_DE_ATENDIMENTO = 
			DynamicSelectorDimenssaoEstatica.builder()
			.label("Local de atendimento")
			.filters(
					Arrays.asList(
							new String[]{
									LocalAtendimentoRelatorio.UBS.getId().toString(),
									LocalAtendimentoRelatorio.UNIDADE_MOVEL.getId().toString(),
									LocalAtendimentoRelatorio.RUA.getId().toString(),
									LocalAtendimentoRelatorio.DOMICILIO.getId().toString(),
									LocalAtendimentoRelatorio.ESCOLA_CRECHE.getId().toString(),
									LocalAtendimentoRelatorio.OUTROS.getId().toString(),
	                                LocalAtendimentoRelatorio.POLO.getId().toString(),
	                                LocalAtendimentoRelatorio.INSTITUICAO_ABRIGO.getId().toString(),
	                                LocalAtendimentoRelatorio.UNIDADE_PRISIONAL_CONGENERES.getId().toString(),
	                                LocalAtendimentoRelatorio.UNIDADE_SOCIOEDUCATIVA.getId().toString()
							}
					)
			)
			.staticDimension(DimensaoEstaticaEnum.LOCAL_ATENDIMENTO)
			.build()
			;
	
	
	/**
	 * Filters out the codes in fichaProcedimento(), which covers procedures outside that list.
	 */
	public static final DynamicSelectorProcedimento OUTROS_PROCEDIMENTOS_SIGTAP =
		DynamicSelectorProcedimento.builder()
		.label("Outros procedimentos (SIGTAP)")
		.filtersNotIn(RelatorioProcedimentosMapping.getInstance().fichaProcedimento())
		.build();
	
	/**
	 * A dynamic procedure dimension limited with filtersIn to the fichaProcedimentoCodigosAb()
	 * codes.
	 */
	public static final DynamicSelectorDimenssaoDinamica PROCEDIMENTOS =
		DynamicSelectorDimenssaoDinamica.builder()
		.label("Procedimentos")
		.dynamicDimension(DimensaoDinamicaEnum.PROCEDIMENTO)
		.filtersIn(RelatorioProcedimentosMapping.getInstance().fichaProcedimentoCodigosAb())
		.build()
		;
	
	/**
	 * Static fields initialize in textual order, so this list must stay below the constants it
	 * adds, or it would hold nulls. Double-brace initialization makes an anonymous LinkedList
	 * subclass that stays mutable even though the field is final, and the add order is the list
	 * order.
	 */
	public static final List<DynamicSelector<?>> ALL_SELECTORS = new LinkedList<DynamicSelector<?>>() {{
		add(TURNO);
		add(SEXO);
		add(ESCUTA_INICIAL);
		add(FAIXA_ETARIA);
		add(IDADE);
		add(LOCAL_DE_ATENDIMENTO);
		add(OUTROS_PROCEDIMENTOS_SIGTAP);
		add(PROCEDIMENTOS);
	}};

}
