/*
 * Enumerates the three oral-hygiene items that can be supplied, each with a numeric id and
 * description, and resolves a stored id back to its constant.
 */
package br.gov.bradebex.esus.model.res.enums;

import br.gov.braretro.common.api.RespostaFormularioEntityAssociable;
import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;

public enum TipoFornecimentoDbEnum implements EnumDescription, RespostaFormularioEntityAssociable, EnumId<Long>{

	ESCOVA_DENTAL(1L, "Escova dental"), 
	CREME_DENTAL(2L, "Creme dental"), 
	FIO_DENTAL(3L, "Fio dental");

	/**
	 * These fields are not final, but only the constructor assigns them, so each constant's values
	 * stay fixed within this code.
	 */
	private Long id;
	private String descricao;

	public String getEntityClassName() {
		return "TipoFornecimentoOdonto";
	}

	public String getEntityAttributeName() {
		return "tipoFornecimento";
	}

	/**
	 * Linear scan over the three constants; a null id, or any id outside 1 to 3, returns null
	 * rather than throwing.
	 */
	@GetDbEnumById
	public static TipoFornecimentoDbEnum getEnumById(Long id) {
		if (id != null) {
			for (TipoFornecimentoDbEnum dbEnum : TipoFornecimentoDbEnum
					.values()) {
				if (dbEnum.getId().equals(id)) {
					return dbEnum;
				}
			}
		}
		return null;
	}

	public Long getId() {
		return id;
	}

	public String getDescricao() {
		return descricao;
	}

	private TipoFornecimentoDbEnum(final Long id, final String descricao) {
		this.id = id;
		this.descricao = descricao;
	}

}
