/*
 * Returns one page of matching immunobiologicals: pageIndex and pageLength choose the page, and
 * the selector carries the search criteria.
 */
package br.gov.bradebex.esus;

import br.gov.bradebex.esus.imunobiologico.ImunobiologicoSearchDTO;
import br.gov.bradebex.esus.filter.seletor.imunobiologico.ImunobiologicoSearchDTOSeletor;

import com.obdelix.seriet10.common.types.PageDTO;

/**
 * Search of the immunobiologicals offered for selection.
 */
public interface ImunobiologicoService {

	PageDTO<ImunobiologicoSearchDTO> loadPage(ImunobiologicoSearchDTOSeletor seletor, int pageIndex, int pageLength);
}
