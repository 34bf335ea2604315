/*
 * Declares every filter selector of the individual registration report as a shared static
 * constant, each built once with its label and its source of choices. That source is either fixed
 * options, a static or dynamic dimension, or a list of question-detail ids. ALL_SELECTORS gathers
 * the user-facing selectors in a fixed order. VIVO_DADO_GLOBAL stays outside that list and reaches
 * a query only through defineDefaultSelectors, which every table config in this package calls on
 * its selector set before querying. removeDefaultSelectors takes it out again.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.RelatorioFichaDefaultSeletores;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DimensaoDinamicaEnum;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DimensaoEstaticaEnum;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorDimenssaoDinamica;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorDimenssaoEstatica;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorMicroArea;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorOptions;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorPovoComunidadeTradicional;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorRangeValueUnit;
import br.gov.alnovex.report.common.api.painelquadrosfichas.Options;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Selector definitions for the individual registration report. Yes/no selectors whose fact column
 * may be unanswered offer "Não informado" (Options.NULL_VALUE); the "Qual ...?" selectors take the
 * PerguntaDetalheDbEnum ids their fact flags stand for.
 */
public class RelatorioFichaCadastroIndividualSeletores {

	/**
	 * Its label matches the first question text in the identification table, whose counts come
	 * from stResponsavelFamiliar.
	 */
	public static final DynamicSelectorOptions<Integer> CIDADAO_E_O_RESPONSAVEL_FAMILIAR = DynamicSelectorOptions.<Integer>builder()
			.label("Cidadão é o responsável familiar?").options(Options.SIM_NAO_NAOINFORMADO).build();

	/**
	 * Assigns the existing default selector instead of building a new one, so this constant and
	 * RelatorioFichaDefaultSeletores.SEXO are one object.
	 */
	public static final DynamicSelectorOptions<String> SEXO = RelatorioFichaDefaultSeletores.SEXO;

	/**
	 * Microarea choices come from a selector type of their own, not from fixed options or a
	 * dimension.
	 */
	public static final DynamicSelectorMicroArea MICROAREA = DynamicSelectorMicroArea.builder()
			.label("Microárea").build();

	/**
	 * This label and the next match the identification table's second and third questions, which
	 * are counted from stDesconheceMae and stDesconhecePai.
	 */
	public static final DynamicSelectorOptions<Integer> DESCONHECE_NOME_DA_MAE = DynamicSelectorOptions.<Integer>builder()
			.label("Desconhece o nome da mãe").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Integer> DESCONHECE_NOME_DO_PAI = DynamicSelectorOptions.<Integer>builder()
			.label("Desconhece o nome do pai").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Integer> FREQUENTA_ESCOLA_OU_CRECHE = DynamicSelectorOptions.<Integer>builder()
			.label("Frequenta escola ou creche?").options(Options.SIM_NAO_NAOINFORMADO).build();

	/**
	 * Static-dimension selectors take their choices from the dimension named by
	 * DimensaoEstaticaEnum instead of a fixed list, so their set of choices is not written in this
	 * class.
	 */
	public static final DynamicSelectorDimenssaoEstatica FAIXA_ETARIA = DynamicSelectorDimenssaoEstatica.builder()
			.label("Faixa etária").staticDimension(DimensaoEstaticaEnum.FAIXA_ETARIA).build();

	/**
	 * Reused from RelatorioFichaDefaultSeletores like SEXO; ALL_SELECTORS holds both this selector
	 * and FAIXA_ETARIA, so age can be filtered either way.
	 */
	public static final DynamicSelectorRangeValueUnit<Integer> IDADE = RelatorioFichaDefaultSeletores.IDADE;

	public static final DynamicSelectorDimenssaoEstatica RACA_COR = DynamicSelectorDimenssaoEstatica.builder()
			.label("Raça / Cor").staticDimension(DimensaoEstaticaEnum.RACA_COR).build();

	public static final DynamicSelectorDimenssaoEstatica ETNIA = DynamicSelectorDimenssaoEstatica.builder()
			.label("Etnia").staticDimension(DimensaoEstaticaEnum.ETNIA).build();

	public static final DynamicSelectorDimenssaoEstatica NACIONALIDADE = DynamicSelectorDimenssaoEstatica.builder()
			.label("Nacionalidade").staticDimension(DimensaoEstaticaEnum.NACIONALIDADE).build();

	public static final DynamicSelectorDimenssaoEstatica RELACAO_DE_PARENTESCO_COM_RESPONSAVEL_FAMILIAR = DynamicSelectorDimenssaoEstatica.builder()
			.label("Relação de parentesco com o responsável familiar").staticDimension(DimensaoEstaticaEnum.TIPO_PARENTESCO).build();

	/**
	 * Values are CBO codes of the citizen's occupation.
	 */
	public static final DynamicSelectorDimenssaoDinamica OCUPACAO = DynamicSelectorDimenssaoDinamica.builder()
			.label("Ocupação").dynamicDimension(DimensaoDinamicaEnum.CBO).build();

	public static final DynamicSelectorDimenssaoEstatica QUAL_CURSO_MAIS_ELEVADO_QUE_FREQUENTA_OU_FREQUENTOU = DynamicSelectorDimenssaoEstatica.builder()
			.label("Qual é o curso mais elevado que frequenta ou frequentou?").staticDimension(DimensaoEstaticaEnum.TIPO_ESCOLARIDADE).build();

	public static final DynamicSelectorDimenssaoEstatica SITUACAO_NO_MERCADO_DE_TRABALHO = DynamicSelectorDimenssaoEstatica.builder()
			.label("Situação no mercado de trabalho").staticDimension(DimensaoEstaticaEnum.SITUACAO_TRABALHO).build();

	/**
	 * The values are Long ids of PerguntaDetalheDbEnum entries plus an explicit "Não informado"
	 * choice; Options.NULL_VALUE is converted with longValue because this option builder is typed
	 * to Long.
	 */
	public static final DynamicSelectorOptions<Long> CRIANCAS_DE_0_A_9_ANOS_COM_QUEM_FICA = DynamicSelectorOptions.<Long>builder()
			.label("Crianças de 0 a 9 anos, com quem fica?")
			.options(Options.<Long>builder()
					.add(PerguntaDetalheDbEnum.ADULTO_RESPONSAVEL)
					.add(PerguntaDetalheDbEnum.OUTRAS_CRIANCAS)
					.add(PerguntaDetalheDbEnum.ADOLESCENTE)
					.add(PerguntaDetalheDbEnum.SOZINHA)
					.add(PerguntaDetalheDbEnum.CRECHE_CRIANCAS_0_A_9_ANOS_COM_QUEM_FICA)
					.add(PerguntaDetalheDbEnum.OUTRO_CRIANCAS_0_A_9_ANOS_COM_QUEM_FICA)
					.add("Não informado", Long.valueOf(Options.NULL_VALUE.longValue()))
					.build())
			.build();

	/**
	 * Follows the same pair pattern as gender identity: a Sim / Não / not-informed opt-in
	 * question, followed by a dimension selector for the answer itself.
	 */
	public static final DynamicSelectorOptions<Integer> DESEJA_INFORMAR_ORIENTACAO_SEXUAL = DynamicSelectorOptions.<Integer>builder()
			.label("Deseja informar orientação sexual?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorDimenssaoEstatica ORIENTACAO_SEXUAL = DynamicSelectorDimenssaoEstatica.builder()
			.label("Orientação sexual").staticDimension(DimensaoEstaticaEnum.TIPO_ORIENTACAO_SEXUAL).build();

	/**
	 * Its label matches the question heading that the gender-identity table writes over its
	 * stInformarIdentidadeGenero counts.
	 */
	public static final DynamicSelectorOptions<Integer> DESEJA_INFORMAR_IDENTIDADE_DE_GENERO = DynamicSelectorOptions.<Integer>builder()
			.label("Deseja informar identidade de gênero?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorDimenssaoEstatica IDENTIDADE_DE_GENERO = DynamicSelectorDimenssaoEstatica.builder()
			.label("Identidade de gênero").staticDimension(DimensaoEstaticaEnum.IDENTIDADE_GENERO).build();

	public static final DynamicSelectorOptions<Integer> FREQUENTA_CUIDADOR_TRADICIONAL = DynamicSelectorOptions.<Integer>builder()
			.label("Frequenta cuidador tradicional?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Integer> PARTICIPA_DE_ALGUM_GRUPO_COMUNITARIO = DynamicSelectorOptions.<Integer>builder()
			.label("Participa de algum grupo comunitário?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Integer> POSSUI_PLANO_DE_SAUDE_PRIVADO = DynamicSelectorOptions.<Integer>builder()
			.label("Possui plano de saúde privado?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Integer> E_MEMBRO_DE_POVO_OU_COMUNIDADE_TRADICIONAL = DynamicSelectorOptions.<Integer>builder()
			.label("É membro de povo ou comunidade tradicional?").options(Options.SIM_NAO_NAOINFORMADO).build();

	/**
	 * Built through builderPct, the builder method of DynamicSelectorPovoComunidadeTradicional,
	 * rather than through one of the option or dimension builders.
	 */
	public static final DynamicSelectorPovoComunidadeTradicional QUAL_POVO_OU_COMUNIDADE_TRADICIONAL = DynamicSelectorPovoComunidadeTradicional
			.builderPct().label("Qual povo ou comunidade tradicional?").build();

	/**
	 * Offers only Options.SIM_NAO, with no not-informed choice, unlike most yes/no selectors here;
	 * ESTA_EM_SITUACAO_DE_RUA is the other one.
	 */
	public static final DynamicSelectorOptions<Integer> TEM_ALGUMA_DEFICIENCIA = DynamicSelectorOptions.<Integer>builder()
			.label("Tem alguma deficiência?").options(Options.SIM_NAO).build();

	/**
	 * Like every Qual selector here except the children one, it holds no not-informed entry, so
	 * filtering is possible only by the listed ids, in the order added.
	 */
	public static final DynamicSelectorOptions<Long> QUAL_DEFICIENCIA = DynamicSelectorOptions.<Long>builder()
			.label("Qual deficiência?")
			.options(Options.<Long>builder()
					.add(PerguntaDetalheDbEnum.AUDITIVA)
					.add(PerguntaDetalheDbEnum.VISUAL)
					.add(PerguntaDetalheDbEnum.INTELECTUAL_COGNITIVA)
					.add(PerguntaDetalheDbEnum.FISICA)
					.add(PerguntaDetalheDbEnum.OUTRA_DEFICIENCIA)
					.add(PerguntaDetalheDbEnum.TEA)
					.build())
			.build();

	public static final DynamicSelectorDimenssaoEstatica MOTIVO_DE_SAIDA_DO_CIDADAO_DO_CADASTRO = DynamicSelectorDimenssaoEstatica.builder()
			.label("Motivo de saída do cidadão do cadastro").staticDimension(DimensaoEstaticaEnum.TIPO_SAIDA_CADASTRO).build();

	/**
	 * From here on, the yes/no health questions all share the single Options.SIM_NAO_NAOINFORMADO
	 * object, so editing that option set changes every one of them at once.
	 */
	public static final DynamicSelectorOptions<Integer> ESTA_GESTANTE = DynamicSelectorOptions.<Integer>builder()
			.label("Está gestante?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Integer> ESTA_FUMANTE = DynamicSelectorOptions.<Integer>builder()
			.label("Está fumante?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Integer> FAZ_USO_DE_ALCOOL = DynamicSelectorOptions.<Integer>builder()
			.label("Faz uso de álcool?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Integer> FAZ_USO_DE_OUTRAS_DROGAS_ = DynamicSelectorOptions.<Integer>builder()
			.label("Faz uso de outras drogas?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Integer> TEM_HIPERTENSAO_ARTERIAL = DynamicSelectorOptions.<Integer>builder()
			.label("Tem hipertensão arterial?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Integer> TEM_DIABETES = DynamicSelectorOptions.<Integer>builder()
			.label("Tem diabetes?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Integer> TEVE_AVC_DERRAME = DynamicSelectorOptions.<Integer>builder()
			.label("Teve AVC / Derrame?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Integer> TEVE_INFARTO = DynamicSelectorOptions.<Integer>builder()
			.label("Teve infarto?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Integer> ESTA_COM_HANSENIASE = DynamicSelectorOptions.<Integer>builder()
			.label("Está com hanseníase?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Integer> ESTA_COM_TUBERCULOSE = DynamicSelectorOptions.<Integer>builder()
			.label("Está com tuberculose?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Integer> TEM_OU_TEVE_CANCER = DynamicSelectorOptions.<Integer>builder()
			.label("Tem ou teve câncer?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Integer> TEVE_INTERNACAO_NOS_ULTIMOS_12_MESES = DynamicSelectorOptions.<Integer>builder()
			.label("Teve alguma internação nos últimos 12 meses?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Integer> TEVE_DIAGNOSTICO_DE_ALGUM_PROBLEMA_DE_SAUDE_MENTAL_POR_PROFISSIONAL_DE_SAUDE = DynamicSelectorOptions.<Integer>builder()
			.label("Teve diagnóstico de algum problema de saúde mental por profissional de saúde?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Integer> ESTA_ACAMADO = DynamicSelectorOptions.<Integer>builder()
			.label("Está acamado?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Integer> ESTA_DOMICILIADO = DynamicSelectorOptions.<Integer>builder()
			.label("Está domiciliado?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Integer> USA_PLANTAS_MEDICINAIS = DynamicSelectorOptions.<Integer>builder()
			.label("Usa plantas medicinais?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Integer> USA_OUTRAS_PRATICAS_INTEGRATIVAS_E_COMPLEMENTARES = DynamicSelectorOptions.<Integer>builder()
			.label("Usa outras práticas integrativas e complementares?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorDimenssaoEstatica SOBRE_SEU_PESO_VOCE_SE_CONSIDERA = DynamicSelectorDimenssaoEstatica.builder()
			.label("Sobre seu peso, você se considera").staticDimension(DimensaoEstaticaEnum.TIPO_CONDICAO_PESO).build();

	/**
	 * Its label equals PERGUNTA in the respiratory-disease table, which counts this question's
	 * answers from stDoencaRespiratoria.
	 */
	public static final DynamicSelectorOptions<Integer> TEM_DOENCA_RESPIRATORIA_NO_PULMAO = DynamicSelectorOptions.<Integer>builder()
			.label("Tem doença respiratória / no pulmão?").options(Options.SIM_NAO_NAOINFORMADO).build();

	/**
	 * The four choices are asthma, DPOC / emphysema, other and don't know in this order, while the
	 * respiratory-disease table lists Não sabe before Outra.
	 */
	public static final DynamicSelectorOptions<Long> QUAL_DOENCA_RESPIRATORIA_NO_PULMAO = DynamicSelectorOptions.<Long>builder()
			.label("Qual doença respiratória / no pulmão?")
			.options(Options.<Long>builder()
					.add(PerguntaDetalheDbEnum.ASMA)
					.add(PerguntaDetalheDbEnum.DPOC_ENFISEMA)
					.add(PerguntaDetalheDbEnum.OUTRO_DOENCA_RESPIRATORIA)
					.add(PerguntaDetalheDbEnum.NAO_SABE_DOENCA_RESPIRATORIA)
					.build())
			.build();

	/**
	 * The cardiac and kidney questions repeat the respiratory pattern: a three-choice question
	 * followed by a Qual selector of three ids that ends with a não-sabe entry.
	 */
	public static final DynamicSelectorOptions<Integer> TEM_DOENCA_CARDIACA_DO_CORACAO = DynamicSelectorOptions.<Integer>builder()
			.label("Tem doença cardíaca / do coração?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Long> QUAL_DOENCA_CARDIACA_DO_CORACAO = DynamicSelectorOptions.<Long>builder()
			.label("Qual doença cardíaca / do coração?")
			.options(Options.<Long>builder()
					.add(PerguntaDetalheDbEnum.INSUFICIENCIA_CARDIACA)
					.add(PerguntaDetalheDbEnum.OUTRO_DOENCA_CARDIACA)
					.add(PerguntaDetalheDbEnum.NAO_SABE_DOENCA_CARDIACA)
					.build())
			.build();

	public static final DynamicSelectorOptions<Integer> TEM_OU_TEVE_PROBLEMA_NOS_RINS = DynamicSelectorOptions.<Integer>builder()
			.label("Tem ou teve problemas nos rins?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Long> QUAL_PROBLEMA_NOS_RINS = DynamicSelectorOptions.<Long>builder()
			.label("Qual problema nos rins?")
			.options(Options.<Long>builder()
					.add(PerguntaDetalheDbEnum.INSUFICIENCIA_RENAL)
					.add(PerguntaDetalheDbEnum.OUTRO_PROBLEMA_RINS)
					.add(PerguntaDetalheDbEnum.NAO_SABE_PROBLEMA_RINS)
					.build())
			.build();

	public static final DynamicSelectorOptions<Integer> ESTA_EM_SITUACAO_DE_RUA = DynamicSelectorOptions.<Integer>builder()
			.label("Está em situação de rua?").options(Options.SIM_NAO).build();

	public static final DynamicSelectorDimenssaoEstatica TEMPO_EM_SITUACAO_DE_RUA = DynamicSelectorDimenssaoEstatica.builder()
			.label("Tempo em situação de rua").staticDimension(DimensaoEstaticaEnum.TEMPO_MORADOR_RUA).build();

	/**
	 * These street-situation follow-up questions keep the not-informed choice, even though
	 * ESTA_EM_SITUACAO_DE_RUA itself offers only Sim and Não.
	 */
	public static final DynamicSelectorOptions<Integer> POSSUI_REFERENCIA_FAMILIAR = DynamicSelectorOptions.<Integer>builder()
			.label("Possui referência familiar?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Integer> RECEBE_ALGUM_BENEFICIO = DynamicSelectorOptions.<Integer>builder()
			.label("Recebe algum benefício?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Integer> E_ACOMPANHADO_POR_OUTRA_INSTITUICAO = DynamicSelectorOptions.<Integer>builder()
			.label("É acompanhado por outra instituição?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Integer> VISITA_ALGUM_FAMILIAR_COM_FREQUENCIA = DynamicSelectorOptions.<Integer>builder()
			.label("Visita algum familiar com frequência?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorDimenssaoEstatica QUANTAS_VEZES_SE_ALIMENTA_AO_DIA = DynamicSelectorDimenssaoEstatica.builder()
			.label("Quantas vezes se alimenta ao dia?").staticDimension(DimensaoEstaticaEnum.FREQUENCIA_ALIMENTACAO).build();

	/**
	 * The five food-origin ids are in the same order as the five columns of the food-origin table.
	 */
	public static final DynamicSelectorOptions<Long> ORIGEM_DA_ALIMENTACAO = DynamicSelectorOptions.<Long>builder()
			.label("Origem da alimentação")
			.options(Options.<Long>builder()
					.add(PerguntaDetalheDbEnum.RESTAURANTE_POPULAR)
					.add(PerguntaDetalheDbEnum.DOACAO_RESTAURANTE)
					.add(PerguntaDetalheDbEnum.DOACAO_GRUPO_RELIGIOSO)
					.add(PerguntaDetalheDbEnum.DOACAO_DE_POPULAR)
					.add(PerguntaDetalheDbEnum.OUTROS_ORIGEM_ALIMENTACAO)
					.build())
			.build();

	public static final DynamicSelectorOptions<Integer> TEM_ACESSO_A_HIGIENE_PESSOAL = DynamicSelectorOptions.<Integer>builder()
			.label("Tem acesso à higiene pessoal?").options(Options.SIM_NAO_NAOINFORMADO).build();

	public static final DynamicSelectorOptions<Long> QUAL_ACESSO_A_HIGIENE_PESSOAL = DynamicSelectorOptions.<Long>builder()
			.label("Qual acesso à higiene pessoal?")
			.options(Options.<Long>builder()
					.add(PerguntaDetalheDbEnum.BANHO)
					.add(PerguntaDetalheDbEnum.ACESSO_AO_SANITARIO)
					.add(PerguntaDetalheDbEnum.HIGIENE_BUCAL)
					.add(PerguntaDetalheDbEnum.OUTROS_ACESSO_HIGIENE)
					.build())
			.build();

	/**
	 * Not offered to the user: a default that keeps only citizens alive and not moved away on the
	 * period's start date.
	 */
	public static final DynamicSelectorOptions<Boolean> VIVO_DADO_GLOBAL = DynamicSelectorOptions.<Boolean>builder()
			.label("Vivo").build();

	/**
	 * Declared after every selector it adds, as static fields initialize in textual order.
	 */
	public static final List<DynamicSelector<?>> ALL_SELECTORS = new LinkedList<DynamicSelector<?>>() {
		{
			// Double-brace initialization: an anonymous LinkedList subclass whose instance block
			// adds the selectors once; LinkedList keeps them in this add order for any code that
			// iterates over them.
			add(CIDADAO_E_O_RESPONSAVEL_FAMILIAR);
			add(SEXO);
			add(MICROAREA);
			add(DESCONHECE_NOME_DA_MAE);
			add(DESCONHECE_NOME_DO_PAI);
			add(FREQUENTA_ESCOLA_OU_CRECHE);
			// Both age selectors are listed: FAIXA_ETARIA by dimension, and IDADE through its
			// range selector type.
			add(FAIXA_ETARIA);
			add(IDADE);
			add(RACA_COR);
			add(ETNIA);
			add(NACIONALIDADE);
			add(RELACAO_DE_PARENTESCO_COM_RESPONSAVEL_FAMILIAR);
			add(OCUPACAO);
			add(QUAL_CURSO_MAIS_ELEVADO_QUE_FREQUENTA_OU_FREQUENTOU);
			add(SITUACAO_NO_MERCADO_DE_TRABALHO);
			add(CRIANCAS_DE_0_A_9_ANOS_COM_QUEM_FICA);
			add(DESEJA_INFORMAR_ORIENTACAO_SEXUAL);
			add(ORIENTACAO_SEXUAL);
			// Each opt-in question is followed by its dimension, for both sexual orientation and
			// gender identity.
			add(DESEJA_INFORMAR_IDENTIDADE_DE_GENERO);
			add(IDENTIDADE_DE_GENERO);
			add(FREQUENTA_CUIDADOR_TRADICIONAL);
			add(PARTICIPA_DE_ALGUM_GRUPO_COMUNITARIO);
			add(POSSUI_PLANO_DE_SAUDE_PRIVADO);
			add(E_MEMBRO_DE_POVO_OU_COMUNIDADE_TRADICIONAL);
			// Each Qual selector is added right after its yes/no question, for example
			// QUAL_DEFICIENCIA after TEM_ALGUMA_DEFICIENCIA.
			add(QUAL_POVO_OU_COMUNIDADE_TRADICIONAL);
			add(TEM_ALGUMA_DEFICIENCIA);
			add(QUAL_DEFICIENCIA);
			add(MOTIVO_DE_SAIDA_DO_CIDADAO_DO_CADASTRO);
			add(ESTA_GESTANTE);
			add(ESTA_FUMANTE);
			add(FAZ_USO_DE_ALCOOL);
			add(FAZ_USO_DE_OUTRAS_DROGAS_);
			add(TEM_HIPERTENSAO_ARTERIAL);
			add(TEM_DIABETES);
			add(TEVE_AVC_DERRAME);
			add(TEVE_INFARTO);
			add(ESTA_COM_HANSENIASE);
			add(ESTA_COM_TUBERCULOSE);
			add(TEM_OU_TEVE_CANCER);
			add(TEVE_INTERNACAO_NOS_ULTIMOS_12_MESES);
			add(TEVE_DIAGNOSTICO_DE_ALGUM_PROBLEMA_DE_SAUDE_MENTAL_POR_PROFISSIONAL_DE_SAUDE);
			add(ESTA_ACAMADO);
			add(ESTA_DOMICILIADO);
			add(USA_PLANTAS_MEDICINAIS);
			add(USA_OUTRAS_PRATICAS_INTEGRATIVAS_E_COMPLEMENTARES);
			add(SOBRE_SEU_PESO_VOCE_SE_CONSIDERA);
			add(TEM_DOENCA_RESPIRATORIA_NO_PULMAO);
			add(QUAL_DOENCA_RESPIRATORIA_NO_PULMAO);
			add(TEM_DOENCA_CARDIACA_DO_CORACAO);
			add(QUAL_DOENCA_CARDIACA_DO_CORACAO);
			add(TEM_OU_TEVE_PROBLEMA_NOS_RINS);
			add(QUAL_PROBLEMA_NOS_RINS);
			add(ESTA_EM_SITUACAO_DE_RUA);
			add(TEMPO_EM_SITUACAO_DE_RUA);
			add(POSSUI_REFERENCIA_FAMILIAR);
			add(RECEBE_ALGUM_BENEFICIO);
			add(E_ACOMPANHADO_POR_OUTRA_INSTITUICAO);
			add(VISITA_ALGUM_FAMILIAR_COM_FREQUENCIA);
			add(QUANTAS_VEZES_SE_ALIMENTA_AO_DIA);
			add(ORIGEM_DA_ALIMENTACAO);
			add(TEM_ACESSO_A_HIGIENE_PESSOAL);
			// Last add; VIVO_DADO_GLOBAL is never added, so it is not among the listed selectors.
			add(QUAL_ACESSO_A_HIGIENE_PESSOAL);
		}
	};

	/**
	 * Adds the defaults the selectors do not already hold.
	 */
	public static void defineDefaultSelectors(RelatorioFichaSeletor selectors) {
		// The value is a one-element list holding TRUE; the entry stays in the caller's map after
		// the query unless removeDefaultSelectors is called.
		selectors.getDynamicSeletors().putIfAbsent(VIVO_DADO_GLOBAL, Collections.singletonList(Boolean.TRUE));
	}

	/**
	 * Removes the entry whatever its value, including one the caller set before
	 * defineDefaultSelectors ran, so calling this after a query also discards a value the caller
	 * chose.
	 */
	public static void removeDefaultSelectors(RelatorioFichaSeletor selectors) {
		selectors.getDynamicSeletors().remove(VIVO_DADO_GLOBAL);
	}
}
