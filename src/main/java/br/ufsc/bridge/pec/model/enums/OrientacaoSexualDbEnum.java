/*
 * Sexual orientation options, each pairing a database id with display text. getDbEnumById maps a
 * stored id back to its constant.
 */
package br.ufsc.bridge.pec.model.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;

public enum OrientacaoSexualDbEnum implements EnumDescription, EnumId<Long> {

	HETEROSSEXUAL(153L, "Heterossexual"),
	HOMOSSEXUAL(154L, "Homossexual"),
	GAY(155L, "Gay"),
	LESBICA(156L, "Lésbica"),
	ASSEXUAL(157L, "Assexual"),
	PANSEXUAL(158L, "Pansexual"),
	BISSEXUAL(159L, "Bissexual"),
	OUTRO_ORIENTACAO_SEXUAL(160L, "Outro");

	private final Long id;
	private final String descricao;

	OrientacaoSexualDbEnum(final Long id, final String descricao) {
		this.id = id;
		this.descricao = descricao;
	}

	@GetDbEnumById
	public static OrientacaoSexualDbEnum getDbEnumById(final Long id) {
		// Scans all eight constants in order. getDbEnumById(155L) returns GAY; null or any id
		// outside 153L to 160L, such as 161L, yields null. Because equals is called on the
		// constant's id, a null argument is tolerated.
		for (OrientacaoSexualDbEnum dbEnum : values()) {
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
