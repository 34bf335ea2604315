/*
 * Classifies activity types by Long id, display name and a flag separating meeting types from the
 * rest. At class initialization it builds an immutable id map and two unmodifiable lists that
 * split the constants by that flag, so lookups never rescan values().
 */
package br.ufsc.bridge.pec.model.enums;

import com.google.common.collect.ImmutableMap;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum TipoAtividadeEnum {
	REUNIAO_DE_EQUIPE(1L, "Reunião de equipe", true),
	REUNIAO_COM_OUTRAS_EQUIPES_DE_SAUDE(2L, "Reunião com outras equipes de saúde", true),
	REUNIAO_INTERSETORIAL_CONSELHO_LOCAL_DE_SAUDE_CONTROLE_SOCIAL(3L, "Reunião intersetorial / Conselho local de saúde / Controle social", true),
	EDUCACAO_EM_SAUDE(4L, "Educação em saúde", false),
	ATENDIMENTO_EM_GRUPO(5L, "Atendimento em grupo", false),
	AVALIACAO_PROCEDIMENTO_COLETIVO(6L, "Avaliação / Procedimento coletivo", false),
	MOBILIZACAO_SOCIAL(7L, "Mobilização social", false);

	private final Long id;
	private final String nome;
	private final Boolean isReuniao;

	private static final Map<Long, TipoAtividadeEnum> tipoAtividadeMap =
		Arrays.stream(values()).collect(
			Collectors.collectingAndThen(
				Collectors.toMap(
					TipoAtividadeEnum::getId,
					Function.identity()
				),
				ImmutableMap::copyOf
			)
		);

	/**
	 * Filtering unboxes isReuniao, so each constant needs a non-null Boolean; ids 1 to 3 land in
	 * this list and ids 4 to 7 in the one below, both in declaration order.
	 */
	private static final List<TipoAtividadeEnum> tiposAtividadeReuniao = Arrays.stream(values()).filter(tipoAtividadeEnum -> tipoAtividadeEnum.isReuniao).toList();

	private static final List<TipoAtividadeEnum> tiposAtividadeEmSaude = Arrays.stream(values()).filter(tipoAtividadeEnum -> !tipoAtividadeEnum.isReuniao).toList();

	public static TipoAtividadeEnum getEnumById(Long id) {
		return tipoAtividadeMap.get(id);
	}

	/**
	 * Only Boolean.TRUE selects the meeting list; false and null both return the other list, so
	 * getEnumsByIsReuniao(null) gives ids 4 to 7.
	 */
	public static List<TipoAtividadeEnum> getEnumsByIsReuniao(Boolean isReuniao) {
		return Boolean.TRUE.equals(isReuniao) ? tiposAtividadeReuniao : tiposAtividadeEmSaude;
	}

	public Long getId() {
		return id;
	}

	public String getNome() {
		return nome;
	}

	public Boolean getIsReuniao() {
		return isReuniao;
	}

	TipoAtividadeEnum(final Long id, final String nome, final Boolean isReuniao) {
		this.id = id;
		this.nome = nome;
		this.isReuniao = isReuniao;
	}

}
