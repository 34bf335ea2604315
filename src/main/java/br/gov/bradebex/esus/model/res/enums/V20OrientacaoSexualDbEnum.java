/*
 * Maps each sexual orientation option to a fixed Long id and a display description, with a lookup
 * from id back to the constant.
 */
package br.gov.bradebex.esus.model.res.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;

public enum V20OrientacaoSexualDbEnum implements EnumDescription, EnumId<Long> {

	/**
	 * Ids start at 5, not 1.
	 */
	HETEROSSEXUAL(5L, "Heterossexual"),
	GAY(6L, "Gay"),
	LESBICA(7L, "Lésbica"),
	BISSEXUAL(8L, "Bissexual"),
	TRAVESTI(9L, "Travesti"),
	TRANSSEXUAL(10L, "Transexual"),
	OUTRO_ORIENTACAO_SEXUAL(11L, "Outro");

	private final Long id;
	private final String descricao;

	V20OrientacaoSexualDbEnum(final Long id, final String descricao) {
		this.id = id;
		this.descricao = descricao;
	}

	/**
	 * Linear scan using equals. getDbEnumById(7L) returns LESBICA, while ids below 5, above 11, or
	 * null find nothing and yield null.
	 */
	@GetDbEnumById
	public static V20OrientacaoSexualDbEnum getDbEnumById(final Long id) {
		for (V20OrientacaoSexualDbEnum dbEnum : values()) {
			if (dbEnum.id.equals(id)) {
				return dbEnum;
			}
		}
		return null;
	}

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

}
