/*
 * Enum mapping four Long ids to display texts; getEnumById, marked @GetDbEnumById, turns a stored
 * id back into a constant by a linear scan.
 */
package br.gov.bradebex.esus.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;

/**
 * Moment of a capillary glucose measurement. The id is the identifier stored in the glucose type
 * dimension; getEnumById returns null for an id with no constant.
 */
public enum TipoGlicemiaDbEnum implements EnumDescription, EnumId<Long> {

	NAO_ESPECIFICADO(0L, "Não especificado"),
	JEJUM(1L, "Jejum"),
	PREPRANDIAL(2L, "Pré-prandial"),
	POSPRANDIAL(3L, "Pós-prandial");

	private final Long id;
	private final String descricao;

	TipoGlicemiaDbEnum(final Long id, final String descricao) {
		this.id = id;
		this.descricao = descricao;
	}

	@GetDbEnumById
	public static TipoGlicemiaDbEnum getEnumById(final Long id) {
		for (TipoGlicemiaDbEnum dbEnum : values()) {
			// Calling equals on the constant's id, not on the argument, lets a null argument fall
			// through and return null; for example, 2L yields PREPRANDIAL and 7L yields null.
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
