/*
 * Pairs each constant with a Long id from 1 to 7 and a display name, and resolves ids through an
 * immutable map built once from values() when the class initializes.
 */
package br.ufsc.bridge.pec.model.enums;

import com.google.common.collect.ImmutableMap;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum TemaReuniaoEnum {
	QUESTOES_ADMINISTRATIVAS_FUNCIONAMENTO(1L, "Questões administrativas / Funcionamento"),
	PROCESSOS_DE_TRABALHO(2L, "Processos de trabalho"),
	DIAGNOSTICO_DO_TERRITORIO_MONITORAMENTO_DO_TERRITORIO(3L, "Diagnóstico do território / Monitoramento do território"),
	PLANEJAMENTO_MONITORAMENTO_DAS_ACOES_DA_EQUIPE(4L, "Planejamento / Monitoramento das ações da equipe"),
	DISCUSSAO_DE_CASO_PROJETO_TERAPEUTICO_SINGULAR(5L, "Discussão de caso / Projeto terapêutico singular"),
	EDUCACAO_PERMANENTE(6L, "Educação permanente"),
	OUTROS(7L, "Outros");

	private final Long id;
	private final String nome;

	/**
	 * toMap throws on duplicate keys, so two constants sharing an id stop the class from loading;
	 * copyOf then makes the map unmodifiable.
	 */
	private static final Map<Long, TemaReuniaoEnum> temaReuniaoMap =
		Arrays.stream(values()).collect(
			Collectors.collectingAndThen(
				Collectors.toMap(
					TemaReuniaoEnum::getId,
					Function.identity()
				),
				ImmutableMap::copyOf
			)
		);

	/**
	 * An id outside 1 to 7 returns null rather than throwing.
	 */
	public static TemaReuniaoEnum getEnumById(Long id) {
		return temaReuniaoMap.get(id);
	}

	public Long getId() {
		return id;
	}

	public String getNome() {
		return nome;
	}

	TemaReuniaoEnum(final Long id, final String nome) {
		this.id = id;
		this.nome = nome;
	}

}
