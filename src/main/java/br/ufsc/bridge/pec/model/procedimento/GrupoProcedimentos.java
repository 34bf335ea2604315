/*
 * A single constant that maps a named procedure group to its group code:
 * OFERTAS_CUIDADOS_INTEGRADOS to 9.
 */
package br.ufsc.bridge.pec.model.procedimento;

/**
 * Groups of the procedure table; the id is the group code of a procedure (TB_PROCED.CO_PROCED_GRUPO).
 */
public enum GrupoProcedimentos {

	OFERTAS_CUIDADOS_INTEGRADOS(9L);

	private final Long id;

	GrupoProcedimentos(final Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}

}
