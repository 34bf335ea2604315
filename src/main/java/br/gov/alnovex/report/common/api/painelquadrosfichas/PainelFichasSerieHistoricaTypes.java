/*
 * Enumerates the historical-series variants that PainelFichasQuadroTypes refers to, each with a
 * long report name, a short title and a nivelDetalhe flag. There is one constant for each form
 * type except CADASTRO_DOMICILIAR and CADASTRO_INDIVIDUAL, whose series is null.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

public enum PainelFichasSerieHistoricaTypes {

	COMPLEMENTAR_ZIKA("Relatório da ficha complementar - Síndrome neurológica por Zika / Microcefalia", 
			"Síndrome neurológica por Zika / Microcefalia", true),
	ATENDIMENTO_DOMICILIAR("Relatório de atendimento domiciliar", "Atendimento domiciliar", true),
	ATENDIMENTO_INDIVIDUAL("Relatório de atendimento individual", "Atendimento individual", true),
	ATENDIMENTO_ODONTOLOGICO("Relatório de atendimento odontológico", "Atendimento odontológico individual", true),
	ATIVIDADE_COLETIVA("Relatório de atividade coletiva", "Atividade coletiva", true),
	MARCADORES_CONSUMO_ALIMENTAR("Relatório de marcadores de consumo alimentar", "Marcadores de consumo alimentar", true),
	PROCEDIMENTO_INDIVIDUALIZADO("Relatório de procedimentos individualizados", "Procedimentos individualizados", true),
	/**
	 * PROCEDIMENTO_CONSOLIDADOS and RESUMO_PRODUCAO are the only constants with nivelDetalhe
	 * false.
	 */
	PROCEDIMENTO_CONSOLIDADOS("Relatório de procedimentos consolidados", "Procedimentos consolidados", false),
	VISITA_DOMICILIAR("Relatório de visita domiciliar e territorial", "Visita domiciliar e territorial", true),
	AVALIACAO_ELEGIBILIDADE("Relatório de avaliação de elegibilidade e admissão", "Avaliação de elegibilidade e admissão", true),
	RESUMO_PRODUCAO("Relatório de resumo de produção", "Resumo de produção", false),
	VACINACAO("Relatório de vacinação", "Vacinação", true);

	/**
	 * The texts repeat those of the matching PainelFichasQuadroTypes constants but are separate
	 * literals, so changing one enum does not change the other.
	 */
	private String name;
	
	private String title;
	
	private boolean nivelDetalhe;

	private PainelFichasSerieHistoricaTypes(String name, String title, boolean nivelDetalhe) {
		this.name = name;
		this.title = title;
		this.nivelDetalhe = nivelDetalhe;
	}

	/**
	 * Returns the long report text, not Enum.name(), which still returns the constant identifier.
	 */
	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public boolean isNivelDetalhe() {
		return nivelDetalhe;
	}
	
}
