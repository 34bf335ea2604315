/*
 * Lists the three outcomes of a home visit with ids 1 to 3, together with the entity class and
 * attribute they are associated with, and resolves an outcome from its id by scanning all
 * constants.
 */
package br.gov.bradebex.esus.cds.common.api.enums.visitadomiciliar;

import br.gov.braretro.common.api.DbEnumIdDescricao;
import br.gov.braretro.common.api.RespostaFormularioEntityAssociable;
import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;

public enum DesfechoDbEnum implements EnumDescription, RespostaFormularioEntityAssociable, DbEnumIdDescricao<Long> {
	
	VISITA_REALIZADA(1L, "Visita realizada"), 
	VISITA_RECUSADA(2L, "Visita recusada"),
	AUSENTE(3L, "Ausente");
	
	private Long id;
	private String descricao;

	@GetDbEnumById
	public static DesfechoDbEnum getDbEnumById(final Long id) {
		for(DesfechoDbEnum dbEnum : DesfechoDbEnum.values()) {
			// Each constant's id is non-null, so a null or unknown id never matches and the method
			// returns null.
			if(dbEnum.getId().equals(id)) {
				return dbEnum;
			}
		}
		
		return null;
	}
	
	@Override
	public String getEntityClassName() {
		return "CdsVisitaDomicDesfecho";
	}
	
	@Override
	public String getEntityAttributeName() {
		return "identificador";
	}
	
	@Override
	public Long getId() {
		return id;
	}
	
	@Override
	public String getDescricao() {
		return descricao;
	}
	
	DesfechoDbEnum(final Long id, final String descricao) {
		this.id = id;
		this.descricao = descricao;
	}
	
}
