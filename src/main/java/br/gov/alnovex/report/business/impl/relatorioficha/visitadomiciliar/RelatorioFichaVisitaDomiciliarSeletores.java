/*
 * Declares the filter selectors for the home-visit record report as static constants. Each is
 * built once with a label and one value source: a static dimension, a fixed option list, a
 * micro-area selector or an age range. Several are the same instances defined in
 * RelatorioFichaDefaultSeletores. ALL_SELECTORS gathers them in a fixed order for callers that
 * need every selector.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.visitadomiciliar;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.RelatorioFichaDefaultSeletores;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DimensaoEstaticaEnum;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorDimenssaoEstatica;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorMicroArea;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorOptions;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorRangeValueUnit;
import br.gov.alnovex.report.common.api.painelquadrosfichas.Options;
import br.gov.bradebex.esus.cds.common.api.enums.visitadomiciliar.MotivoVisitaDbEnum;

import java.util.LinkedList;
import java.util.List;

public class RelatorioFichaVisitaDomiciliarSeletores {

	/**
	 * Points to the shared default object rather than a copy, so changes to the default instance
	 * also show up in this report; SEXO and IDADE below work the same way.
	 */
	public static final DynamicSelectorDimenssaoEstatica TURNO = RelatorioFichaDefaultSeletores.TURNO;
	public static final DynamicSelectorOptions<String> SEXO = RelatorioFichaDefaultSeletores.SEXO;
  /**
   * Unlike its neighbours, this one is built here rather than taken from the defaults; its values
   * come from the FAIXA_ETARIA static dimension, not from a list in this file.
   */
  public static final DynamicSelectorDimenssaoEstatica FAIXA_ETARIA = DynamicSelectorDimenssaoEstatica.builder()
      .label("Faixa etária")
      .staticDimension(DimensaoEstaticaEnum.FAIXA_ETARIA)
      .build();
	public static final DynamicSelectorRangeValueUnit<Integer> IDADE = RelatorioFichaDefaultSeletores.IDADE;
	/**
	 * Integer-valued options taken from the shared yes / no / not-informed set, so a visit with no
	 * recorded answer still has an option to match.
	 */
	public static final DynamicSelectorOptions<Integer> VISITAS_COMPARTILHADAS = DynamicSelectorOptions.<Integer>builder()
	    .label("Visitas compartilhadas")
	    .options(Options.SIM_NAO_NAOINFORMADO)
	    .build();
	public static final DynamicSelectorDimenssaoEstatica TIPO_DE_IMOVEL = DynamicSelectorDimenssaoEstatica.builder()
	    .label("Tipo de imóvel")
	    .staticDimension(DimensaoEstaticaEnum.TIPO_IMOVEL)
	    .build();
	/**
	 * Only a label is set; the micro-area values are not listed here and come from whatever
	 * DynamicSelectorMicroArea supplies.
	 */
	public static final DynamicSelectorMicroArea MICROAREA = DynamicSelectorMicroArea.builder()
      .label("Microárea")
      .build();
	/**
	 * Maps each general visit reason to a Long id. Acompanhamento and Busca ativa take their ids
	 * from Options constants rather than MotivoVisitaDbEnum, and their detailed reasons sit in the
	 * two selectors below; "Não informado" uses Options.NULL_VALUE widened to long so a missing
	 * reason can be selected like any other.
	 */
	public static final DynamicSelectorOptions<Long> MOTIVOS_DE_VISITA = DynamicSelectorOptions.<Long>builder()
	    .label("Motivos de visita - Geral")
	    .options(Options.<Long>builder()
	        .add("Acompanhamento",  Options.MOTIVO_VISITA_ACOMPANHAMENTO)
          .add("Busca ativa",  Options.MOTIVO_VISITA_BUSCA_ATIVA)
	        .add("Cadastramento / Atualização", MotivoVisitaDbEnum.CADASTRAMENTO_ATUALIZACAO.getId())
	        .add("Visita periódica", MotivoVisitaDbEnum.VISITA_PERIODICA.getId())
	        .add("Egresso de internação", MotivoVisitaDbEnum.EGRESSO_INTERNACAO.getId())
	        .add("Controle ambiental / vetorial", MotivoVisitaDbEnum.CONTROLE_AMBIENTES_VETORES.getId())
	        .add("Convite para atividades coletivas / campanha de saúde", MotivoVisitaDbEnum.CONVITE_ATIVIDADES_CAMPANHA.getId())
	        .add("Orientação / Prevenção", MotivoVisitaDbEnum.ORIENTACAO_PREVENCAO.getId())
	        .add("Outros", MotivoVisitaDbEnum.OUTROS.getId())
	        .add("Não informado", Options.NULL_VALUE.longValue())
	        .build())
	    .build();

  /**
   * The label "Condicionalidades do Bolsa Família" maps to BOLSA_FAMILIA here but to
   * CONDICIONALIDADES_BOLSA_FAMILIA under busca ativa. The same text therefore filters on a
   * different id depending on which selector it is chosen in.
   */
  public static final DynamicSelectorOptions<Long> MOTIVOS_DE_VISITA_ACOMPANHAMENTO = DynamicSelectorOptions.<Long>builder()
      .label("Motivos de visita - Acompanhamento")
      .options(Options.<Long>builder()
          .add("Condicionalidades do Bolsa Família", MotivoVisitaDbEnum.BOLSA_FAMILIA.getId())
          .add("Condições de vulnerabilidade social", MotivoVisitaDbEnum.VULNERABILIDADE_SOCIAL.getId())
          .add("Criança", MotivoVisitaDbEnum.CRIANCA.getId())
          .add("Domiciliados / Acamados", MotivoVisitaDbEnum.DOMICILIADOS_ACAMADOS.getId())
          .add("Gestante", MotivoVisitaDbEnum.GESTANTE.getId())
          .add("Pessoa com asma", MotivoVisitaDbEnum.ASMA.getId())
          .add("Pessoa com câncer", MotivoVisitaDbEnum.CANCER.getId())
          .add("Pessoa com desnutrição", MotivoVisitaDbEnum.DESNUTRICAO.getId())
          .add("Pessoa com diabetes", MotivoVisitaDbEnum.DIABETES.getId())
          .add("Pessoa com DPOC / enfisema", MotivoVisitaDbEnum.DPOC_ENFISEMA.getId())
          .add("Pessoa com hanseníase", MotivoVisitaDbEnum.HANSENIASE.getId())
          .add("Pessoa com hipertensão", MotivoVisitaDbEnum.HIPERTENSAO.getId())
          .add("Pessoa com outras doenças crônicas", MotivoVisitaDbEnum.OUTRASDOENCASCRONICAS.getId())
          .add("Pessoa com tuberculose", MotivoVisitaDbEnum.TUBERCULOSE.getId())
          .add("Pessoa em reabilitação ou com deficiência", MotivoVisitaDbEnum.REABILITACAO_DEFICIENCIA.getId())
          .add("Puérpera", MotivoVisitaDbEnum.PUERPERA.getId())
          .add("Recém-nascido", MotivoVisitaDbEnum.RECEMNASCIDO.getId())
          .add("Saúde mental", MotivoVisitaDbEnum.SAUDE_MENTAL.getId())
          .add("Sintomáticos respiratórios", MotivoVisitaDbEnum.SINTOMATICOS_RESPIRATORIOS.getId())
          .add("Tabagista", MotivoVisitaDbEnum.TABAGISTA.getId())
          .add("Usuário de álcool", MotivoVisitaDbEnum.USUARIO_ALCOOL.getId())
          .add("Usuário de outras drogas", MotivoVisitaDbEnum.USUARIO_OUTRAS_DROGAS.getId())
          .add("Pessoa idosa", MotivoVisitaDbEnum.PESSOA_IDOSA.getId())
          .build())
      .build();

  /**
   * Detail list for active-search visits; it has no "Não informado" entry, unlike the general
   * list.
   */
  public static final DynamicSelectorOptions<Long> MOTIVOS_DE_VISITA_BUSCA_ATIVA = DynamicSelectorOptions.<Long>builder()
      .label("Motivos de visita - Busca ativa")
      .options(Options.<Long>builder()
          .add("Condicionalidades do Bolsa Família", MotivoVisitaDbEnum.CONDICIONALIDADES_BOLSA_FAMILIA.getId())
          .add("Consulta", MotivoVisitaDbEnum.CONSULTA.getId())
          .add("Exame", MotivoVisitaDbEnum.EXAME.getId())
          .add("Vacina", MotivoVisitaDbEnum.VACINA.getId())
          .build())
      .build();

  /**
   * Detail list for the environmental / vector control reason, which keeps its enum id in the
   * general list above.
   */
  public static final DynamicSelectorOptions<Long> MOTIVOS_DE_VISITA_CONTROLE_AMBIENTAL_VETORIAL = DynamicSelectorOptions.<Long>builder()
      .label("Motivos de visita - Controle ambiental / vetorial")
      .options(Options.<Long>builder()
          .add("Ação educativa", MotivoVisitaDbEnum.ACAO_EDUCATIVA.getId())
          .add("Ação mecânica", MotivoVisitaDbEnum.ACAO_MECANICA.getId())
          .add("Imóvel com foco", MotivoVisitaDbEnum.IMOVEL_COM_FOCO.getId())
          .add("Tratamento focal", MotivoVisitaDbEnum.TRATAMENTO_FOCAL.getId())
          .build())
      .build();

  /**
   * Outcome values come from the DESFECHO_VISITA static dimension.
   */
  public static final DynamicSelectorDimenssaoEstatica DESFECHOS = DynamicSelectorDimenssaoEstatica.builder()
      .label("Desfechos")
      .staticDimension(DimensaoEstaticaEnum.DESFECHO_VISITA)
      .build();

	/**
	 * Filled by an instance initializer on an anonymous LinkedList subclass. Static fields
	 * initialize in textual order, so this must stay below every constant it adds, or those
	 * entries would be null.
	 */
	public static final List<DynamicSelector<?>> ALL_SELECTORS = new LinkedList<DynamicSelector< ?>>() {
		{
		add(TURNO);
		add(SEXO);
		// List order differs from declaration order: IDADE comes before FAIXA_ETARIA and
		// TIPO_DE_IMOVEL before VISITAS_COMPARTILHADAS, so reordering the fields does not reorder
		// this list.
		add(IDADE);
		add(FAIXA_ETARIA);
		add(TIPO_DE_IMOVEL);
		add(VISITAS_COMPARTILHADAS);
    add(MICROAREA);
		add(MOTIVOS_DE_VISITA);
    add(MOTIVOS_DE_VISITA_ACOMPANHAMENTO);
    add(MOTIVOS_DE_VISITA_BUSCA_ATIVA);
    add(MOTIVOS_DE_VISITA_CONTROLE_AMBIENTAL_VETORIAL);
    add(DESFECHOS);
		}
	};
  
}
