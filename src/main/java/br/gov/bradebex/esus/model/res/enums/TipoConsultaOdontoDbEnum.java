/*
 * Enumerates dental consultation types, each with a numeric id, a full description and a short
 * label, and maps ids back to constants by scanning values(). Callers either take the fixed
 * three-item list from getConsulta or resolve a stored id through getEnumById.
 */
package br.gov.bradebex.esus.model.res.enums;

import br.gov.braretro.common.api.RespostaFormularioEntityAssociable;
import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;

import java.util.Arrays;
import java.util.List;

public enum TipoConsultaOdontoDbEnum implements EnumDescription, RespostaFormularioEntityAssociable,
		EnumId<Long> {

	PRIMEIRA_CONSULTA_ODONTOLOGICA_PROGRAMATICA(1L,
			"Primeira consulta odontológica programática", "1ª consulta"), 
	CONSULTA_DE_RETORNO(2L,
			"Consulta de retorno em odontologia", "Consulta de retorno"), 
	CONSULTA_DE_MANUTENCAO(4L,
			"Consulta de manutenção em odontologia", "Consulta de manutenção"),
	CONSULTA_DE_CONCLUSAO_DO_TRATAMENTO(3L,
			"Consulta de conclusão do tratamento em odontologia", "Conclusão de tratamento"),
	/**
	 * This is the only constant with a null short label, so callers of getDescricaoCurta must
	 * handle null.
	 */
	NAO_SE_APLICA(99L,	"Não se aplica", null);

	private final Long id;
	private final String descricao;
	private final String descricaoCurta;
	
	/**
	 * Takes the first three constants in declaration order (ids 1, 2 and 4), so conclusion (id 3)
	 * and NAO_SE_APLICA are left out; reordering the constants changes this list.
	 */
	public static List<TipoConsultaOdontoDbEnum> getConsulta(){
		return Arrays.asList(TipoConsultaOdontoDbEnum.values()).subList(0, 3);
	}
	
	public String getEntityClassName() {
		return "TipoConsultaOdonto";
	}

	public String getEntityAttributeName() {
		return "tipoConsultaOdonto";
	}

	@GetDbEnumById
	public static TipoConsultaOdontoDbEnum getEnumById(Long id) {
		if (id != null) {
			for (TipoConsultaOdontoDbEnum dbEnum : TipoConsultaOdontoDbEnum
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
	
	public String getDescricaoCurta() {
		return descricaoCurta;
	}

	private TipoConsultaOdontoDbEnum(final Long id, final String descricao, final String descricaoCurta) {
		this.id = id;
		this.descricao = descricao;
		this.descricaoCurta = descricaoCurta;
	}

}
