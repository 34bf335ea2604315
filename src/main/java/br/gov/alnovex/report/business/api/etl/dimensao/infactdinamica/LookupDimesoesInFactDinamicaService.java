/*
 * Pages search results for a query like the other lookups, but returns DimensaoInFactSearchDto
 * entries and is steered by a DynamicSelectorDimenssaoInFactDinamica.
 */
package br.gov.alnovex.report.business.api.etl.dimensao.infactdinamica;

import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorDimenssaoInFactDinamica;
import br.gov.alnovex.report.common.api.relatorios.DimensaoInFactSearchDto;
import com.obdelix.seriet10.common.types.PageDTO;

public interface LookupDimesoesInFactDinamicaService {

	PageDTO<DimensaoInFactSearchDto> loadPage(String query, int pageIndex, int pageLength, DynamicSelectorDimenssaoInFactDinamica dynamicSelector);
}
