/*
 * Defines two constants, APLICACAO and APRAZAMENTO, each with a Long id and a description, and
 * reports a fixed entity class name and attribute name for RespostaFormularioEntityAssociable.
 */
package br.ufsc.bridge.pec.model.enums;

import br.gov.braretro.common.api.RespostaFormularioEntityAssociable;
import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;

public enum TipoRegistroVacinacaoDbEnum implements EnumDescription, RespostaFormularioEntityAssociable, EnumId {

	APLICACAO(1L, "Aplicação"), APRAZAMENTO(2L, "Aprazamento");

	private Long id;
	private String descricao;

	@Override
	public String getEntityClassName() {
		return "TipoRegistroVacinacao";
	}

	@Override
	public String getEntityAttributeName() {
		return "identificador";
	}

	@GetDbEnumById
	public static TipoRegistroVacinacaoDbEnum getEnumById(Long id) {
		// A null id returns null without scanning; otherwise the two constants are compared in
		// order, and an unmatched id such as 3L also yields null.
		if(id != null) {
			for(TipoRegistroVacinacaoDbEnum dbEnum : TipoRegistroVacinacaoDbEnum.values()) {
				if(dbEnum.getId().equals(id)) {
					return dbEnum;
				}
			}
		}
		return null;
	}

	@Override
	public Long getId() {
		return this.id;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	TipoRegistroVacinacaoDbEnum(final Long id, final String descricao) {
		this.id = id;
		this.descricao = descricao;
	}
}
