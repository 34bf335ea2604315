/*
 * Lombok bean holding only the free-text query, with no optional restriction ids.
 */
package br.gov.bradebex.esus.filter.seletor.imunobiologico;

import lombok.Getter;
import lombok.Setter;

/**
 * Search text of an immunobiological search.
 */
@Getter
@Setter
public class ImunobiologicoSearchDTOSeletor {

	private String query;
}
