/*
 * pageIndex and pageLength choose the page of results, and the selector carries the search
 * criteria.
 */
package br.gov.bradebex.esus;

import br.gov.bradebex.esus.dose.DoseSearchDTO;
import br.gov.bradebex.esus.filter.seletor.dose.DoseSearchDTOSeletor;

import com.obdelix.seriet10.common.types.PageDTO;

/**
 * Search of the immunobiological doses offered for selection.
 */
public interface DoseService {

	PageDTO<DoseSearchDTO> loadPage(DoseSearchDTOSeletor seletor, int pageIndex, int pageLength);
}
