/*
 * Answer options for two M-CHAT questions, each with a label, plus one immutable set per question
 * holding the options that question allows.
 */
package br.gov.bradebex.esus.model.res.enums;

import java.util.Set;

public enum MChatPerguntaOpcaoEnum {

	AUDICAO_NORMAL("Audição normal"), 
	AUDICAO_ABAIXO("Audição abaixo"), 
	NAO_DEFINITIVO("Não definitivo"), 
	AJUDA("Ajuda"),
	INTERESSE("Interesse");
	
	/**
	 * A set made by Set.of rejects later changes and doesn't promise an iteration order.
	 */
	public static final Set<MChatPerguntaOpcaoEnum> PERGUNTA_OPCAO_02_04 = Set.of(AUDICAO_NORMAL, AUDICAO_ABAIXO, NAO_DEFINITIVO);

	public static final Set<MChatPerguntaOpcaoEnum> PERGUNTA_OPCAO_07_07 = Set.of(AJUDA, INTERESSE);

	private final String descricao;

	public String getDescricao() {
		return descricao;
	}

	private MChatPerguntaOpcaoEnum(final String descricao) {
		this.descricao = descricao;
	}
}
