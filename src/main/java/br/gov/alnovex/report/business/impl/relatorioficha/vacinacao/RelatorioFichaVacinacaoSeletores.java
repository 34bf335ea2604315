/*
 * Declares, as shared constants, every filter the vaccination report offers and collects them in
 * ALL_SELECTORS. Each constant is built once through its type's builder, with a label and the
 * source of its values. That source is a static dimension, a dynamic dimension, an in-fact
 * dimension, CID codes or a fixed option list. Because selectors compare by value, these constants
 * can be matched against selectors read back from a form.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.vacinacao;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.RelatorioFichaDefaultSeletores;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DimensaoDinamicaEnum;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DimensaoEstaticaEnum;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DimensaoInFactDinamicaEnum;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorCid;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorDimenssaoDinamica;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorDimenssaoEstatica;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorDimenssaoInFactDinamica;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorOptions;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorRangeValueUnit;
import br.gov.alnovex.report.common.api.painelquadrosfichas.Options;

import java.util.LinkedList;
import java.util.List;

/**
 * Selector definitions for the vaccination report. Imunobiológico, estratégia and dose are read
 * together as parallel lists, one entry per chosen imunobiológico.
 */
public class RelatorioFichaVacinacaoSeletores {

	/**
	 * TURNO, SEXO and IDADE reuse the objects declared in RelatorioFichaDefaultSeletores, so they
	 * are equal to those constants.
	 */
	public static final DynamicSelectorDimenssaoEstatica TURNO = RelatorioFichaDefaultSeletores.TURNO;

	public static final DynamicSelectorOptions<String> SEXO = RelatorioFichaDefaultSeletores.SEXO;

	/**
	 * FAIXA_ETARIA and LOCAL_DE_ATENDIMENTO are built here; their labels and static dimensions
	 * decide their equality.
	 */
	public static final DynamicSelectorDimenssaoEstatica FAIXA_ETARIA = DynamicSelectorDimenssaoEstatica.builder()
			.label("Faixa etária")
			.staticDimension(DimensaoEstaticaEnum.FAIXA_ETARIA)
			.build();

	public static final DynamicSelectorRangeValueUnit<Integer> IDADE = RelatorioFichaDefaultSeletores.IDADE;

	public static final DynamicSelectorDimenssaoEstatica LOCAL_DE_ATENDIMENTO = DynamicSelectorDimenssaoEstatica.builder()
			.label("Local de atendimento")
			.staticDimension(DimensaoEstaticaEnum.LOCAL_ATENDIMENTO)
			.build();

	/**
	 * IMUNOBIOLOGICO, ESTRATEGIA and DOSE are read together: the nth chosen estratégia and dose
	 * belong to the nth chosen imunobiológico. The three value lists must therefore keep the same
	 * length and order, or the entries pair up wrongly.
	 */
	public static final DynamicSelectorDimenssaoDinamica IMUNOBIOLOGICO = DynamicSelectorDimenssaoDinamica.builder()
			.label("Imunobiológico")
			.dynamicDimension(DimensaoDinamicaEnum.IMUNOBIOLOGICO)
			.build();

	public static final DynamicSelectorDimenssaoEstatica ESTRATEGIA = DynamicSelectorDimenssaoEstatica.builder()
			.label("Estratégia")
			.staticDimension(DimensaoEstaticaEnum.ESTRATEGIA)
			.build();

	public static final DynamicSelectorDimenssaoEstatica DOSE = DynamicSelectorDimenssaoEstatica.builder()
			.label("Dose")
			.staticDimension(DimensaoEstaticaEnum.DOSE)
			.build();

	/**
	 * LOTE and FABRICANTE take their values from the in-fact dimensions named by their enum
	 * constants.
	 */
	public static final DynamicSelectorDimenssaoInFactDinamica LOTE = DynamicSelectorDimenssaoInFactDinamica.builder()
			.label("Lote")
			.dimensaoInFactDinamicaEnum(DimensaoInFactDinamicaEnum.VACINACAO_LOTE)
			.build();

	public static final DynamicSelectorDimenssaoInFactDinamica FABRICANTE = DynamicSelectorDimenssaoInFactDinamica.builder()
			.label("Fabricante")
			.dimensaoInFactDinamicaEnum(DimensaoInFactDinamicaEnum.VACINACAO_FABRICANTE)
			.build();

	/**
	 * Built with only a label; a CID selector has no other setting.
	 */
	public static final DynamicSelectorCid MOTIVO_INDICACAO = DynamicSelectorCid.builderCid()
			.label("Motivo da indicação")
			.build();

	/**
	 * Values are CBO codes of the prescriber, not of the professional who applied the vaccine.
	 */
	public static final DynamicSelectorDimenssaoDinamica ESPECIALIDADE_PRESCRITOR = DynamicSelectorDimenssaoDinamica.builder()
			.label("Especialidade do profissional prescritor")
			.dynamicDimension(DimensaoDinamicaEnum.CBO)
			.build();

	/**
	 * PESQUISA_CLINICA, VIAJANTE and COMUNICANTE_HANSENÍASE share Options.SIM_NAO and the Integer
	 * value type. Since they differ only by label, the label alone keeps them unequal.
	 */
	public static final DynamicSelectorOptions<Integer> PESQUISA_CLINICA = DynamicSelectorOptions.<Integer>builder()
			.label("Pesquisa clínica")
			.options(Options.SIM_NAO)
			.build();

	public static final DynamicSelectorDimenssaoDinamica VIA_ADMINISTRACAO = DynamicSelectorDimenssaoDinamica.builder()
			.label("Via de administração")
			.dynamicDimension(DimensaoDinamicaEnum.VIA_ADMINISTRACAO)
			.build();

	public static final DynamicSelectorDimenssaoDinamica LOCAL_APLICACAO_VACINA = DynamicSelectorDimenssaoDinamica.builder()
			.label("Local de aplicação")
			.dynamicDimension(DimensaoDinamicaEnum.LOCAL_APLICACAO_VACINA)
			.build();

	/**
	 * Values are the identifiers of the maternal condition dimension.
	 */
	public static final DynamicSelectorOptions<String> CONDICAO_MATERNAL = DynamicSelectorOptions.<String>builder()
			.label("Condição maternal")
			.options(Options.<String>builder()
					.add("Gestante", "1")
					.add("Puérpera", "2")
					.add("Nenhuma", "3")
					.build())
			.build();

	public static final DynamicSelectorOptions<Integer> VIAJANTE = DynamicSelectorOptions.<Integer>builder()
			.label("Viajante")
			.options(Options.SIM_NAO)
			.build();

	public static final DynamicSelectorOptions<Integer> COMUNICANTE_HANSENÍASE = DynamicSelectorOptions.<Integer>builder()
			.label("Comunicante de hanseníase")
			.options(Options.SIM_NAO)
			.build();

	/**
	 * Declared after every selector it adds, as static fields initialize in textual order.
	 */
	public static final List<DynamicSelector<?>> ALL_SELECTORS = new LinkedList<DynamicSelector<?>>() {
		{
			// Double-brace initialization makes an anonymous LinkedList subclass whose instance
			// initializer runs these adds. The list keeps their order and stays mutable, and a new
			// selector constant is not in it until it is added here.
			add(TURNO);
			add(SEXO);
			add(FAIXA_ETARIA);
			add(IDADE);
			add(LOCAL_DE_ATENDIMENTO);
			add(IMUNOBIOLOGICO);
			add(ESTRATEGIA);
			add(DOSE);
			add(LOTE);
			add(FABRICANTE);
			add(MOTIVO_INDICACAO);
			add(ESPECIALIDADE_PRESCRITOR);
			add(PESQUISA_CLINICA);
			add(VIA_ADMINISTRACAO);
			add(LOCAL_APLICACAO_VACINA);
			add(CONDICAO_MATERNAL);
			add(VIAJANTE);
			add(COMUNICANTE_HANSENÍASE);
		}
	};
}
