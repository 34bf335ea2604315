/*
 * Declares, as public static constants, the filter selectors for the household-registration
 * report, each built through a builder with a display label. Four kinds appear: a microarea
 * selector, Integer range selectors, option selectors with fixed choice sets, and static-dimension
 * selectors that tie a label to a DimensaoEstaticaEnum value. ALL_SELECTORS gathers nineteen of
 * them into one list in a fixed order. The class has no methods and no state beyond these
 * constants.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastrodomiciliar;

import br.gov.alnovex.report.common.api.painelquadrosfichas.DimensaoEstaticaEnum;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorDimenssaoEstatica;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorMicroArea;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorOptions;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorRangeValue;
import br.gov.alnovex.report.common.api.painelquadrosfichas.Options;
import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;

import java.util.LinkedList;
import java.util.List;

public class RelatorioFichaCadastroDomiciliarSeletores {
	/**
	 * Only a label is set on this builder; no options or dimension are given.
	 */
	public static final DynamicSelectorMicroArea MICROAREA = DynamicSelectorMicroArea
			.builder().label("Microárea").build();

	/**
	 * The type argument on builderr is written out because Java cannot infer Integer from the
	 * assignment target through a chained builder call.
	 */
	public static final DynamicSelectorRangeValue<Integer> NUMERO_DE_MORADORES = DynamicSelectorRangeValue
			.<Integer>builderr().label("Número de moradores").build();

	public static final DynamicSelectorRangeValue<Integer> NUMERO_DE_COMODOS = DynamicSelectorRangeValue
			.<Integer>builderr().label("Número de cômodos").build();

	/**
	 * Typed Integer to match the shared Options.SIM_NAO choice set, which is referenced here
	 * rather than built.
	 */
	public static final DynamicSelectorOptions<Integer> RECUSA_DE_CADASTRO = DynamicSelectorOptions
			.<Integer>builder().label("Recusa de cadastro")
			.options(Options.SIM_NAO).build();

	/**
	 * A static-dimension selector pairs a label with one DimensaoEstaticaEnum constant, here
	 * TIPO_IMOVEL. Each selector of this kind below repeats that two-step pattern with its own
	 * constant.
	 */
	public static final DynamicSelectorDimenssaoEstatica TIPO_DE_IMOVEL = DynamicSelectorDimenssaoEstatica
			.builder().label("Tipo de imóvel")
			.staticDimension(DimensaoEstaticaEnum.TIPO_IMOVEL).build();

	public static final DynamicSelectorDimenssaoEstatica SITUACAO_DE_MORADIA = DynamicSelectorDimenssaoEstatica
			.builder().label("Situação de moradia")
			.staticDimension(DimensaoEstaticaEnum.TIPO_SITUACAO_MORADIA).build();

	public static final DynamicSelectorDimenssaoEstatica LOCALIZACAO = DynamicSelectorDimenssaoEstatica.builder()
			.label("Localização")
			.staticDimension(DimensaoEstaticaEnum.TIPO_LOCALIZACAO)
			.build();

	public static final DynamicSelectorDimenssaoEstatica TIPO_DE_DOMICILIO = DynamicSelectorDimenssaoEstatica.builder()
			.label("Tipo de domicílio")
			.staticDimension(DimensaoEstaticaEnum.TIPO_DOMICILIO)
			.build();

	public static final DynamicSelectorDimenssaoEstatica TIPO_DE_ENDERECO = DynamicSelectorDimenssaoEstatica.builder()
			.label("Tipo de endereço")
			.staticDimension(DimensaoEstaticaEnum.TIPO_ENDERECO)
			.build();

	public static final DynamicSelectorDimenssaoEstatica CONDICAO_DE_POSSE_E_USO_DA_TERRA = DynamicSelectorDimenssaoEstatica
			.builder()
			.label("Condição de posse e uso da terra")
			.staticDimension(DimensaoEstaticaEnum.TIPO_POSSE_TERRA).build();

	public static final DynamicSelectorDimenssaoEstatica TIPO_DE_ACESSO_AO_DOMICILIO = DynamicSelectorDimenssaoEstatica
			.builder()
			.label("Tipo de acesso ao domicílio")
			.staticDimension(DimensaoEstaticaEnum.TIPO_ACESSO_DOMICILIO).build();

	public static final DynamicSelectorDimenssaoEstatica MATERIAL_PREDOMINANTE_NA_CONSTRUCAO = DynamicSelectorDimenssaoEstatica
			.builder()
			.label("Material predominante na construção das paredes externas")
			.staticDimension(DimensaoEstaticaEnum.TIPO_MATERIAL_PAREDE).build();

	/**
	 * Uses Options.SIM_NAO_NAOINFORMADO, whereas the other two yes/no selectors use
	 * Options.SIM_NAO.
	 */
	public static final DynamicSelectorOptions<Integer> DISPONIBILIDADE_DE_ENERGIA_ELETRICA = DynamicSelectorOptions.<Integer>builder()
			.label("Disponibilidade de energia elétrica").options(Options.SIM_NAO_NAOINFORMADO)
			.build();

	public static final DynamicSelectorDimenssaoEstatica ORIGEM_ENERGIA_ELETRICA = DynamicSelectorDimenssaoEstatica
			.builder().label("Origem da energia elétrica")
			.staticDimension(DimensaoEstaticaEnum.TIPO_ORIGEM_ENERGIA_ELETRICA).build();

	public static final DynamicSelectorDimenssaoEstatica ABASTECIMENTO_DE_AGUA = DynamicSelectorDimenssaoEstatica
			.builder()
			.label("Abastecimento de água")
			.staticDimension(DimensaoEstaticaEnum.TIPO_ABASTECIMENTO_AGUA).build();

	/**
	 * The label speaks of drinking water, but the bound dimension is TIPO_TRATAMENTO_AGUA. The
	 * enum constant, not the label text, decides which dimension is attached.
	 */
	public static final DynamicSelectorDimenssaoEstatica AGUA_PARA_CONSUMO_NO_DOMICILIO = DynamicSelectorDimenssaoEstatica
			.builder()
			.label("Água para consumo no domicílio")
			.staticDimension(DimensaoEstaticaEnum.TIPO_TRATAMENTO_AGUA).build();

	public static final DynamicSelectorDimenssaoEstatica FORMA_DE_ESCOAMENTO_DO_BANHEIRO_OU_SANITARIO = DynamicSelectorDimenssaoEstatica
			.builder()
			.label("Forma de escoamento do banheiro ou sanitário")
			.staticDimension(DimensaoEstaticaEnum.TIPO_ESCOAMENTO_SANITARIO).build();

	public static final DynamicSelectorDimenssaoEstatica DESTINO_DO_LIXO = DynamicSelectorDimenssaoEstatica
			.builder().label("Destino do lixo")
			.staticDimension(DimensaoEstaticaEnum.TIPO_DESTINO_LIXO).build();

	public static final DynamicSelectorOptions<Integer> ANIMAIS_NO_DOMICILIO = DynamicSelectorOptions.<Integer>builder()
			.label("Animais no domicílio").options(Options.SIM_NAO)
			.build();

	/**
	 * Typed Long, unlike the Integer option selectors. Its choices are built inline from eight
	 * PerguntaDetalheDbEnum entries, and the Options builder receives them in the order of these
	 * add calls.
	 */
	public static final DynamicSelectorOptions<Long> QUAL_ANIMAL_NO_DOMICILIO = DynamicSelectorOptions.<Long>builder()
			.label("Qual animal no domicílio").options(
					Options.builder()
							.add(PerguntaDetalheDbEnum.GATO)
							.add(PerguntaDetalheDbEnum.CACHORRO)
							.add(PerguntaDetalheDbEnum.PASSARO)
							.add(PerguntaDetalheDbEnum.MACACO)
							.add(PerguntaDetalheDbEnum.PORCO)
							.add(PerguntaDetalheDbEnum.GALINHA)
							.add(PerguntaDetalheDbEnum.REPTEIS)
							.add(PerguntaDetalheDbEnum.OUTROS_ANIMAIS_NO_DOMICILIO_QUAIS)
							.build())
			.build();

	/**
	 * A range selector like NUMERO_DE_MORADORES, with only a label set.
	 */
	public static final DynamicSelectorRangeValue<Integer> QUANTOS_ANIMAIS_NO_DOMICILIO = DynamicSelectorRangeValue
			.<Integer>builderr()
			.label("Quantos animais no domicílio")
			.build();

	public static final DynamicSelectorDimenssaoEstatica RENDA_FAMILIAR_SALARIO_MINIMO = DynamicSelectorDimenssaoEstatica
			.builder().label("Renda familiar (salário mínimo)")
			.staticDimension(DimensaoEstaticaEnum.TIPO_RENDA_FAMILIAR).build();

	/**
	 * Filled by the instance initializer of an anonymous LinkedList subclass. Static fields
	 * initialize in text order, so every constant above already exists when these add calls run;
	 * moving this field above any of them would put null into the list. LinkedList keeps insertion
	 * order, so the list follows the add calls.
	 */
	public static final List<DynamicSelector<?>> ALL_SELECTORS = new LinkedList<DynamicSelector<?>>() {
		{
			add(MICROAREA);
			add(RECUSA_DE_CADASTRO);
			add(TIPO_DE_IMOVEL);
			add(SITUACAO_DE_MORADIA);
			add(LOCALIZACAO);
			add(TIPO_DE_DOMICILIO);
			add(TIPO_DE_ENDERECO);
			add(CONDICAO_DE_POSSE_E_USO_DA_TERRA);
			add(TIPO_DE_ACESSO_AO_DOMICILIO);
			add(MATERIAL_PREDOMINANTE_NA_CONSTRUCAO);
			add(DISPONIBILIDADE_DE_ENERGIA_ELETRICA);
			add(ORIGEM_ENERGIA_ELETRICA);
			add(ABASTECIMENTO_DE_AGUA);
			add(AGUA_PARA_CONSUMO_NO_DOMICILIO);
			add(FORMA_DE_ESCOAMENTO_DO_BANHEIRO_OU_SANITARIO);
			add(DESTINO_DO_LIXO);
			add(ANIMAIS_NO_DOMICILIO);
			add(QUAL_ANIMAL_NO_DOMICILIO);
			add(RENDA_FAMILIAR_SALARIO_MINIMO);
		}
	};

}
