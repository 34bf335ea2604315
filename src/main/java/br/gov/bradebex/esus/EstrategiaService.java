/*
 * Returns one page of matching strategies: pageIndex and pageLength choose the page, and the
 * selector carries the search criteria.
 */
package br.gov.bradebex.esus;

import br.gov.bradebex.esus.estrategia.EstrategiaSearchDTO;
import br.gov.bradebex.esus.filter.seletor.estrategia.EstrategiaSearchDTOSeletor;

import com.obdelix.seriet10.common.types.PageDTO;

/**
 * Search of the vaccination strategies offered for selection.
 */
public interface EstrategiaService {

	PageDTO<EstrategiaSearchDTO> loadPage(EstrategiaSearchDTOSeletor seletor, int pageIndex, int pageLength);
}
