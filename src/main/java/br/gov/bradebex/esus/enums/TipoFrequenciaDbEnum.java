/*
 * Single-constant enum exposing a Long id and a display text through the EnumId and
 * EnumDescription interfaces.
 */
package br.gov.bradebex.esus.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;

/**
 * Kind of dose frequency of a prescribed medicine; the id is the key of the prescription frequency
 * type (ReceitaTipoFrequencia).
 */
public enum TipoFrequenciaDbEnum implements EnumDescription, EnumId<Long> {

	/**
	 * This is the only constant and no lookup by id is defined, so any other stored frequency id
	 * has no constant here.
	 */
	FRACIONADO(4L, "Fracionado");

	private final Long id;
	private final String descricao;

	TipoFrequenciaDbEnum(final Long id, final String descricao) {
		this.id = id;
		this.descricao = descricao;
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
