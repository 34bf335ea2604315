/*
 * Mutable filter bean whose has methods tell a dose query which optional restrictions apply.
 */
package br.gov.bradebex.esus.filter.seletor.dose;

import lombok.Getter;
import lombok.Setter;

/**
 * Search text of a dose search and, optionally, the immunobiological and strategy whose vaccination
 * rules the doses must belong to.
 */
@Getter
@Setter
public class DoseSearchDTOSeletor {

	private String query;
	private Long idImuno;
	private Long idEstrategia;

	/**
	 * Only null counts as not given; an id of 0 still reports true.
	 */
	public boolean hasImuno() {
		return idImuno != null;
	}

	public boolean hasEstrategia() {
		return idEstrategia != null;
	}
}
