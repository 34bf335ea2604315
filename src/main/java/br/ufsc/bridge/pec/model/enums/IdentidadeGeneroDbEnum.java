/*
 * Gender identity options, each pairing a database id with display text. getDbEnumById turns a
 * stored id back into its constant.
 */
package br.ufsc.bridge.pec.model.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;

public enum IdentidadeGeneroDbEnum implements EnumDescription, EnumId<Long> {

	HOMEM_TRANS(161L, "Homem transexual"),
	MULHER_TRANS(162L, "Mulher transexual"),
	TRANSGENERO(163L, "Transgênero"),
	TRAVESTI(164L, "Travesti"),
	HOMEM_CIS(165L, "Homem cisgênero"),
	MULHER_CIS(166L, "Mulher cisgênero"),
	NAO_BINARIO(167L, "Não-binário"),
	OUTRO_IDENTIDADE_GENERO(168L, "Outro");

	private final Long id;
	private final String descricao;

	IdentidadeGeneroDbEnum(final Long id, final String descricao) {
		this.id = id;
		this.descricao = descricao;
	}

	@GetDbEnumById
	public static IdentidadeGeneroDbEnum getDbEnumById(final Long id) {
		// Linear scan of values(). For example, getDbEnumById(163L) returns TRANSGENERO, while
		// null or an id outside 161L to 168L, such as 153L, returns null. Calling equals on the
		// constant's own id means a null argument gives no exception.
		for (IdentidadeGeneroDbEnum dbEnum : values()) {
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
