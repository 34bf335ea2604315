/*
 * Pairs each constant with a Long id and a display name, and resolves ids through a static map
 * built once at class initialization, after every constant exists.
 */
package br.ufsc.bridge.pec.model.enums;

import com.google.common.collect.ImmutableMap;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum PraticaSaudeEnum {
	ANTROPOMETRIA(20L, "Antropometria"),
	APLICACAO_TOPICA_DE_FLUOR(2L, "Aplicação tópica de flúor"),
	DESENVOLVIMENTO_DA_LINGUAGEM(23L, "Desenvolvimento da linguagem"),
	ESCOVACAO_DENTAL_SUPERVISIONADA(9L, "Escovação dental supervisionada"),
	PRATICAS_CORPORAIS_ATIVIDADE_FISICA(11L, "Práticas corporais e atividade física"),
	PROGRAMA_NACIONAL_CONTROLE_TABAGISMO_1(25L, "PNCT sessão 1"),
	PROGRAMA_NACIONAL_CONTROLE_TABAGISMO_2(26L, "PNCT sessão 2"),
	PROGRAMA_NACIONAL_CONTROLE_TABAGISMO_3(27L, "PNCT sessão 3"),
	PROGRAMA_NACIONAL_CONTROLE_TABAGISMO_4(28L, "PNCT sessão 4"),
	SAUDE_AUDITIVA(22L, "Saúde auditiva"),
	SAUDE_OCULAR(3L, "Saúde ocular"),
	VERIFICACAO_DA_SITUACAO_VACINAL(24L, "Verificação da situação vacinal"),
	OUTRAS(12L, "Outras"), OUTRO_PROCEDIMENTO_COLETIVO(30L, "Outro procedimento coletivo");

	private final Long id;
	private final String nome;

	/**
	 * Collectors.toMap throws IllegalStateException on a repeated key, so giving two constants the
	 * same id makes class initialization fail; the result is then copied into an immutable Guava
	 * map, which also rejects null ids.
	 */
	private static final Map<Long, PraticaSaudeEnum> praticaSaudeMap =
		Arrays.stream(values()).collect(
			Collectors.collectingAndThen(
				Collectors.toMap(
					PraticaSaudeEnum::getId,
					Function.identity()
				),
				ImmutableMap::copyOf
			)
		);

	/**
	 * Constant-time lookup; an id with no constant, such as 1L, returns null.
	 */
	public static PraticaSaudeEnum getEnumById(Long id) {
		return praticaSaudeMap.get(id);
	}

	public Long getId() {
		return id;
	}

	public String getNome() {
		return nome;
	}

	PraticaSaudeEnum(final Long id, final String nome) {
		this.id = id;
		this.nome = nome;
	}

}
