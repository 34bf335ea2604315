/*
 * Kinds of visit, each a numeric id and a label, linked to a form-answer entity. The list methods
 * slice values() by position, so the groups follow declaration order, not id order.
 * DEMANDA_ESPONTANEA, id 3, is declared last and falls in none of the slices. The annotated lookup
 * maps a stored id back to its constant.
 */
package br.gov.bradebex.esus.model.res.enums;

import br.gov.braretro.common.api.DbEnumIdDescricao;
import br.gov.braretro.common.api.RespostaFormularioEntityAssociable;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum TipoAtendimentoDbEnum implements RespostaFormularioEntityAssociable, DbEnumIdDescricao<Long> {
	
	CONSULTA_AGENDADA_PROGRAMADA_CUIDADO_CONTINUADO(1L, "Consulta agendada programada / Cuidado continuado"),
	CONSULTA_AGENDADA(2L, "Consulta agendada"),
	ESCUTA_INICIAL_ORIENTACAO(4L, "Escuta inicial / Orientação"),
	CONSULTA_NO_DIA(5L, "Consulta no dia"),
	
	ATENDIMENTO_DE_URGENCIA(6L, "Atendimento de urgência"),
	ATENDIMENTO_PROGRAMADO(7L, "Atendimento programado"),
	ATENDIMENTO_NAO_PROGRAMADO(8L, "Atendimento não programado"),
	VISITA_DOMICILIAR_POS_OBITO(9L, "Visita domiciliar pós-óbito"),
	
	DEMANDA_ESPONTANEA(3L, "Demanda espontânea");


	private final Long id;
	private final String descricao;
	
	public static List<TipoAtendimentoDbEnum> getTipoAtendimento() {
		// Positions 0 and 1 hold the two scheduled-consultation constants, returned as a
		// fixed-size view.
		return Arrays.asList(TipoAtendimentoDbEnum.values()).subList(0, 2);
	}

	public static List<TipoAtendimentoDbEnum> getDemandaEspontanea() {
		// Positions 2 to 4 give ESCUTA_INICIAL_ORIENTACAO, CONSULTA_NO_DIA and
		// ATENDIMENTO_DE_URGENCIA.
		return Arrays.asList(TipoAtendimentoDbEnum.values()).subList(2, 5);
	}

	public static List<TipoAtendimentoDbEnum> getTipoAtendimentoAd() {
		// Positions 5 to 7 give the programmed, non-programmed and post-death home-visit
		// constants.
		return Arrays.asList(TipoAtendimentoDbEnum.values()).subList(5, 8);
	}

	public static List<TipoAtendimentoDbEnum> getTipoAtendimentoOdontologico() {
		// A lista que especifica os tipos de atendimento odontológico é a mesma contida
		// em getTipoAtendimento(), no entanto, com apenas o 'Consulta agendada'
		// (índice 1).
		return Collections.singletonList(CONSULTA_AGENDADA);
	}

	@Override
	public String getEntityClassName() {
		return "TipoAtendimento";
	}

	@Override
	public String getEntityAttributeName() {
		return "tipoAtendimento";
	}

	/**
	 * A null id gives null without scanning. An unknown id, such as 10, gives null after the full
	 * scan.
	 */
	@GetDbEnumById
	public static TipoAtendimentoDbEnum getEnumById(final Long id) {
		if (id != null) {
			for (final TipoAtendimentoDbEnum dbEnum : TipoAtendimentoDbEnum.values()) {
				if (dbEnum.getId().equals(id)) {
					return dbEnum;
				}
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

	private TipoAtendimentoDbEnum(final Long id, final String descricao) {
		this.id = id;
		this.descricao = descricao;
	}
}
