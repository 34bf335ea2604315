/*
 * Mutable filter bean; hasImuno reports whether the optional immunobiological restriction was set,
 * treating only null as unset.
 */
package br.gov.bradebex.esus.filter.seletor.estrategia;

import lombok.Getter;
import lombok.Setter;

/**
 * Search text of a vaccination strategy search and, optionally, the immunobiological the strategies
 * must have a rule for.
 */
@Getter
@Setter
public class EstrategiaSearchDTOSeletor {

	private String query;
	private Long idImuno;

	public boolean hasImuno() {
		return idImuno != null;
	}
}
