/*
 * Enumerates the form types of the report panel. Each constant takes its numeric id from the
 * matching RelatorioFichasConfiguracaoEnum constant and carries a long report name, a short title,
 * the controleQuadros and controlePeriodo flags, and a PainelFichasSerieHistoricaTypes constant.
 * valueOfId turns a stored id back into a constant by scanning values().
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

import br.ufsc.bridge.pec.backend.module.relatorio.enums.RelatorioFichasConfiguracaoEnum;

public enum PainelFichasQuadroTypes {
	
	COMPLEMENTAR_ZIKA(RelatorioFichasConfiguracaoEnum.COMPLEMENTAR_ZIKA.getId(), 
			"Relatório da ficha complementar - Síndrome neurológica por Zika / Microcefalia", 
			"Síndrome neurológica por Zika / Microcefalia", true, true, 
			PainelFichasSerieHistoricaTypes.COMPLEMENTAR_ZIKA),
	ATENDIMENTO_DOMICILIAR(RelatorioFichasConfiguracaoEnum.ATENDIMENTO_DOMICILIAR.getId(), 
			"Relatório de atendimento domiciliar", "Atendimento domiciliar", true, true, 
			PainelFichasSerieHistoricaTypes.ATENDIMENTO_DOMICILIAR),
	ATENDIMENTO_INDIVIDUAL(RelatorioFichasConfiguracaoEnum.ATENDIMENTO_INDIVIDUAL.getId(), 
			"Relatório de atendimento individual", "Atendimento individual", true, true, 
			PainelFichasSerieHistoricaTypes.ATENDIMENTO_INDIVIDUAL),
	ATENDIMENTO_ODONTOLOGICO(RelatorioFichasConfiguracaoEnum.ATENDIMENTO_ODONTOLOGICO.getId(),
			"Relatório de atendimento odontológico", "Atendimento odontológico individual", true, true, 
			PainelFichasSerieHistoricaTypes.ATENDIMENTO_ODONTOLOGICO),
	ATIVIDADE_COLETIVA(RelatorioFichasConfiguracaoEnum.ATIVIDADE_COLETIVA.getId(), "Relatório de atividade coletiva", 
			"Atividade coletiva", true, true, PainelFichasSerieHistoricaTypes.ATIVIDADE_COLETIVA),
	/**
	 * CADASTRO_DOMICILIAR and CADASTRO_INDIVIDUAL are the only constants with controlePeriodo
	 * false and a null series, so getSerieHistorica returns null for them and callers must handle
	 * that.
	 */
	CADASTRO_DOMICILIAR(RelatorioFichasConfiguracaoEnum.CADASTRO_DOMICILIAR.getId(), "Relatório de cadastro domiciliar e territorial", 
			"Cadastro domiciliar e territorial", true, false, null),
	CADASTRO_INDIVIDUAL(RelatorioFichasConfiguracaoEnum.CADASTRO_INDIVIDUAL.getId(), "Relatório de cadastro individual", 
			"Cadastro individual", true, false, null),
	MARCADORES_CONSUMO_ALIMENTAR(RelatorioFichasConfiguracaoEnum.MARCADORES_CONSUMO_ALIMENTAR.getId(), 
			"Relatório de marcadores de consumo alimentar", "Marcadores de consumo alimentar", true, true,
			PainelFichasSerieHistoricaTypes.MARCADORES_CONSUMO_ALIMENTAR),
	PROCEDIMENTO_INDIVIDUALIZADO(RelatorioFichasConfiguracaoEnum.PROCEDIMENTO_INDIVIDUALIZADO.getId(), 
			"Relatório de procedimentos individualizados", "Procedimentos individualizados", true, true,
			PainelFichasSerieHistoricaTypes.PROCEDIMENTO_INDIVIDUALIZADO),
	PROCEDIMENTO_CONSOLIDADOS(RelatorioFichasConfiguracaoEnum.PROCEDIMENTO_CONSOLIDADOS.getId(), 
			"Relatório de procedimentos consolidados", "Procedimentos consolidados", true, true,
			PainelFichasSerieHistoricaTypes.PROCEDIMENTO_CONSOLIDADOS),
	VISITA_DOMICILIAR(RelatorioFichasConfiguracaoEnum.VISITA_DOMICILIAR.getId(), 
			"Relatório de visita domiciliar e territorial", "Visita domiciliar e territorial", true, true,
			PainelFichasSerieHistoricaTypes.VISITA_DOMICILIAR),
	AVALIACAO_ELEGIBILIDADE(RelatorioFichasConfiguracaoEnum.AVALIACAO_ELEGIBILIDADE.getId(), 
			"Relatório de avaliação de elegibilidade e admissão", "Avaliação de elegibilidade e admissão", true, true,
			PainelFichasSerieHistoricaTypes.AVALIACAO_ELEGIBILIDADE),
	/**
	 * RESUMO_PRODUCAO is the only constant with controleQuadros false.
	 */
	RESUMO_PRODUCAO(RelatorioFichasConfiguracaoEnum.RESUMO_PRODUCAO.getId(), "Relatório de resumo de produção", 
			"Resumo de produção", false, true,
			PainelFichasSerieHistoricaTypes.RESUMO_PRODUCAO),
	VACINACAO(RelatorioFichasConfiguracaoEnum.VACINACAO.getId(), "Relatório de vacinação", "Vacinação", true, true,
			PainelFichasSerieHistoricaTypes.VACINACAO);

	/**
	 * Read from RelatorioFichasConfiguracaoEnum when this enum initializes. If two constants
	 * shared an id, valueOfId would return the one declared first.
	 */
	private Integer id;
	
	/**
	 * Separate from Enum.name(): getName returns this long report text, while name() still returns
	 * the constant identifier, such as VACINACAO.
	 */
	private String name;
	
	private String title;
	
	private boolean controleQuadros;
	
	private boolean controlePeriodo;
	
	/**
	 * Each non-null value is the series constant with the same identifier, for example
	 * ATENDIMENTO_INDIVIDUAL maps to PainelFichasSerieHistoricaTypes.ATENDIMENTO_INDIVIDUAL.
	 */
	private PainelFichasSerieHistoricaTypes serieHistorica;
	
	private PainelFichasQuadroTypes(Integer id, String name, String title, boolean controleQuadros,
			boolean controlePeriodo, PainelFichasSerieHistoricaTypes serieHistorica) {
		this.id = id;
		this.name = name;
		this.title = title;
		this.controleQuadros = controleQuadros;
		this.controlePeriodo = controlePeriodo;
		this.serieHistorica = serieHistorica;
	}

	/**
	 * Scans the constants in declaration order and returns the first whose id equals the argument.
	 * For example, VACINACAO.getId() gives back VACINACAO.
	 */
	public static PainelFichasQuadroTypes valueOfId(Integer id) {
		for (PainelFichasQuadroTypes painelFichasQuadroTypes : PainelFichasQuadroTypes.values()) {
			// equals is called on the stored id, so a null argument simply matches nothing,
			// provided the stored ids are not null.
			if(painelFichasQuadroTypes.id.equals(id)) {
				return painelFichasQuadroTypes;
			}
		}
		// Returned for an unknown or null id, so callers must check the result before using it.
		return null;
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public boolean isControleQuadros() {
		return controleQuadros;
	}
	
	public boolean isControlePeriodo() {
		return controlePeriodo;
	}

	public PainelFichasSerieHistoricaTypes getSerieHistorica() {
		return serieHistorica;
	}
	
}
