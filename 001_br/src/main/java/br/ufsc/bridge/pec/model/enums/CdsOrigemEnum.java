package br.ufsc.bridge.pec.model.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;

/**
 * System in which a CDS form was filled in (tpCdsOrigem of the form transports). The id is an
 * Integer, as the transports carry it.
 */
public enum CdsOrigemEnum implements EnumDescription, EnumId<Integer> {

	PEC(4, "PEC");

	private final Integer id;
	private final String descricao;

	CdsOrigemEnum(final Integer id, final String descricao) {
		this.id = id;
		this.descricao = descricao;
	}

	@Override
	public Integer getId() {
		return id;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

}
