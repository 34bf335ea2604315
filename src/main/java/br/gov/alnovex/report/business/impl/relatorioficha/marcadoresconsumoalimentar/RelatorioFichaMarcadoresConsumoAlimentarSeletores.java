/*
 * Declares the dynamic selectors that the marker-consumption report offers for filtering. Each is
 * a static constant, so VirtualFactRelatorioFichaMarcadoresConsumoAlimentar can pass the same
 * instance to dynamicSelectorValueOf and read the value the user chose for it.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.marcadoresconsumoalimentar;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.RelatorioFichaDefaultSeletores;
import br.gov.alnovex.report.common.api.enums.LocalAtendimentoRelatorio;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DimensaoEstaticaEnum;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorDimenssaoEstatica;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorOptions;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorRangeValueUnit;

import java.util.LinkedList;
import java.util.List;

public class RelatorioFichaMarcadoresConsumoAlimentarSeletores {

	public static final DynamicSelectorDimenssaoEstatica LOCAL_DE_ATENDIMENTO = DynamicSelectorDimenssaoEstatica.builder()
			.label("Local de atendimento")
			.staticDimension(DimensaoEstaticaEnum.LOCAL_ATENDIMENTO)
			.filters(LocalAtendimentoRelatorio.localAtendimento())
			.build();
	
	public static final DynamicSelectorDimenssaoEstatica FAIXA_ETARIA = DynamicSelectorDimenssaoEstatica.builder()
			.label("Faixa et\u00e1ria")
			.staticDimension(DimensaoEstaticaEnum.FAIXA_ETARIA)
			.build();

	/**
	 * The age and sex selectors are shared with the default set rather than built here.
	 */
	public static final DynamicSelectorRangeValueUnit<Integer> IDADE = RelatorioFichaDefaultSeletores.IDADE;

	public static final DynamicSelectorOptions<String> SEXO = RelatorioFichaDefaultSeletores.SEXO;


	/**
	 * An anonymous LinkedList subclass filled in its instance initializer; this runs after the
	 * four constants above are assigned, so none is added as null.
	 */
	public static final List<DynamicSelector<?>> ALL_SELECTORS = new LinkedList<DynamicSelector<?>>(){
		{
			add(LOCAL_DE_ATENDIMENTO);
			add(FAIXA_ETARIA);
			add(IDADE);
			add(SEXO);
		}
	};
}
