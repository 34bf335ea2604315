/*
 * Lists statuses, each with a Long id and a descriptive label; unlike the sibling enums it offers
 * no lookup by id.
 */
package br.ufsc.bridge.pec.model.enums;

public enum StatusEnvioRndsEnum {
	ENVIADO(1L, "Enviado via API"),
	NAO_ENVIADO(2L, "Não enviado"),
	FALHA_CONEXAO(3L, "Falha de conexão"),
	DADOS_INVALIDOS(4L, "Dados inválidos"),
	ERRO_AUTENTICACAO(5L, "Erro de autenticação"),
	RETIFICANDO(6L, "Em retificação"),
	RETIFICADO(7L, "Retificado na RNDS"),
	AGUARDANDO_REPROCESSAMENTO(8L, "Aguardando reprocessamento"),
	ENVIADO_CENTRALIZADOR(9L, "Enviado via centralizador nacional"),
	/**
	 * ERRO uses id 99 rather than continuing the 1-to-9 sequence, so code that maps stored ids
	 * must not assume contiguous values.
	 */
	ERRO(99L, "Erro");

	private final Long id;
	private final String descricao;

	StatusEnvioRndsEnum(final Long id, final String descricao) {
		this.id = id;
		this.descricao = descricao;
	}

	public Long getId() {
		return id;
	}

	public String getDescricao() {
		return descricao;
	}
}
