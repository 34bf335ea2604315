/*
 * Pairs each constant with a fixed Long id and a Portuguese description, and maps a stored id back
 * to its constant.
 */
package br.gov.bradebex.esus.model.res.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;

/**
 * Reasons for which an eligibility assessment finds the citizen ineligible for home care, in the
 * order of the form. Each has its own flag in the eligibility fact.
 */
public enum TipoInelegivelDbEnum implements EnumDescription, EnumId<Long> {

	INSTABILIDADE_CLINICA(1L, "Instabilidade clínica com necessidade de monitorização contínua"),
	NECESSIDADE_PROPEDEUTICA(2L, "Necessidade de propedêutica complementar, com demanda potencial para a realização de vários procedimentos diagnósticos, com urgência"),
	OUTRO_MOTIVO(3L, "Outro motivo clínico"),
	AUSENCIA_CUIDADOR(4L, "Ausência de cuidador (em casos com necessidade)"),
	OUTRAS_CONDICOES_SOCIAIS(5L, "Outras condições sociais e / ou familiares impeditivas do cuidado domiciliar");

	/**
	 * The key used by getEnumById. Ids run from 1 to 5 in declaration order and must stay unique,
	 * since the first match wins.
	 */
	private final Long id;
	private final String descricao;

	TipoInelegivelDbEnum(final Long id, final String descricao) {
		this.id = id;
		this.descricao = descricao;
	}

	/**
	 * Scans values() and compares with equals, so ids match by value rather than by boxed
	 * identity. getEnumById(4L) returns AUSENCIA_CUIDADOR, while 6L or null returns null, which
	 * callers must handle.
	 */
	@GetDbEnumById
	public static TipoInelegivelDbEnum getEnumById(final Long id) {
		for (TipoInelegivelDbEnum dbEnum : values()) {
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
