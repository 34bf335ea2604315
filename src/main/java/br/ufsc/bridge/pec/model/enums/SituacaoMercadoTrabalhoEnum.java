/*
 * Ties each constant to a fixed Long id; getEnumById scans the constants in declaration order and
 * returns null for an unknown or null id.
 */
package br.ufsc.bridge.pec.model.enums;

import java.util.Arrays;

public enum SituacaoMercadoTrabalhoEnum {
	EMPREGADOR(66L),
	ASSALARIADO_COM_CARTEIRA_TRABALHO(67L),
	ASSALARIADO_SEM_CARTEIRA_TRABALHO(68L),
	AUTONOMO_COM_PREVIDENCIA_SOCIAL(69L),
	AUTONOMO_SEM_PREVIDENCIA_SOCIAL(70L),
	APOSENTADO_PENSIONISTA(71L),
	DESEMPREGADO(72L),
	NAO_TRABALHA(73L),
	/**
	 * Ids are not sequential: this constant uses 147 while its neighbours use 73 and 74.
	 */
	SERVIDOR_PUBLICO_MILITAR(147L),
	OUTRO(74L);

	private Long id;

	public static SituacaoMercadoTrabalhoEnum getEnumById(Long id) {
		return Arrays.stream(SituacaoMercadoTrabalhoEnum.values())
				.filter(situacaoMercadoTrabalho -> situacaoMercadoTrabalho.id.equals(id))
				.findFirst()
				.orElse(null);
	}

	public Long getId() {
		return id;
	}

	SituacaoMercadoTrabalhoEnum(final Long id) {
		this.id = id;
	}

}
