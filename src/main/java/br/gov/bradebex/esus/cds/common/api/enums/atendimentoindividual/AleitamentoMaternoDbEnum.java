/*
 * Maps stored breastfeeding ids to constants and back. getId gives the value to store, and
 * getEnumById, marked @GetDbEnumById, resolves a stored value.
 */
package br.gov.bradebex.esus.cds.common.api.enums.atendimentoindividual;

import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;

/**
 * Breastfeeding answer of the individual attendance form. The id is the value stored as the
 * identifier of the breastfeeding dimension, in the order the report selector lists them.
 */
public enum AleitamentoMaternoDbEnum implements EnumDescription, EnumId<Long> {

	EXCLUSIVO(1L, "Exclusivo"),
	PREDOMINANTE(2L, "Predominante"),
	COMPLEMENTADO(3L, "Complementado"),
	INEXISTENTE(4L, "Inexistente");

	private final Long id;
	private final String descricao;

	AleitamentoMaternoDbEnum(final Long id, final String descricao) {
		this.id = id;
		this.descricao = descricao;
	}

	@GetDbEnumById
	public static AleitamentoMaternoDbEnum getEnumById(final Long id) {
		// A linear scan over the four constants; for example 3L gives COMPLEMENTADO. A null or
		// unknown id returns null, since equals on the constant's own id does not throw on null.
		for (AleitamentoMaternoDbEnum dbEnum : values()) {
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
