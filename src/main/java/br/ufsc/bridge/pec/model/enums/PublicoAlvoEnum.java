/*
 * Associates each constant with a Long id and a display name; getEnumById answers through an
 * immutable id-keyed map filled once when the class initializes.
 */
package br.ufsc.bridge.pec.model.enums;

import com.google.common.collect.ImmutableMap;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Ids run from 1 to 18 in declaration order but skip 11, so getEnumById(11L) returns null.
 */
public enum PublicoAlvoEnum {
	COMUNIDADE_EM_GERAL(1L, "Comunidade em geral"),
	CRIANCA_0_A_3_ANOS(2L, "Criança 0 a 3 anos"),
	CRIANCA_4_A_5_ANOS(3L, "Criança 4 a 5 anos"),
	CRIANCA_6_A_11_ANOS(4L, "Criança 6 a 11 anos"),
	ADOLESCENTE(5L, "Adolescente"),
	MULHER(6L, "Mulher"),
	GESTANTE(7L, "Gestante"),
	HOMEM(8L, "Homem"),
	FAMILIARES(9L, "Familiares"),
	PESSOA_IDOSA(10L, "Pessoa idosa"),
	PESSOAS_COM_DOENCAS_CRONICAS(12L, "Pessoas com doenças crônicas"),
	USUARIO_DE_TABACO(13L, "Usuário de tabaco"),
	USUARIO_DE_ALCOOL(14L, "Usuário de álcool"),
	USUARIO_DE_OUTRAS_DROGAS(15L, "Usuário de outras drogas"),
	PESSOAS_COM_SOFRIMENTO_TRANSTORNO_MENTAL(16L, "Pessoas com sofrimento ou transtorno mental"),
	PROFISSIONAL_DE_EDUCACAO(17L, "Profissional de educação"),
	OUTROS(18L, "Outros");

	private final Long id;
	private final String nome;

	/**
	 * Built from values() with toMap, which fails class initialization if two constants share an
	 * id, then frozen with ImmutableMap.copyOf so callers cannot alter the lookup.
	 */
	private static final Map<Long, PublicoAlvoEnum> publicoAlvoMap =
		Arrays.stream(values()).collect(
			Collectors.collectingAndThen(
				Collectors.toMap(
					PublicoAlvoEnum::getId,
					Function.identity()
				),
				ImmutableMap::copyOf
			)
		);

	public static PublicoAlvoEnum getEnumById(Long id) {
		return publicoAlvoMap.get(id);
	}

	public Long getId() {
		return id;
	}

	public String getNome() {
		return nome;
	}

	PublicoAlvoEnum(final Long id, final String nome) {
		this.id = id;
		this.nome = nome;
	}

}
