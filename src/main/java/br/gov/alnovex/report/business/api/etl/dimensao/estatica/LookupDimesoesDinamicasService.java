/*
 * Pages DimensaoSearchDto search results for a query, where a DynamicSelectorDimenssaoDinamica
 * passed in place of a filter list chooses what is searched.
 */
package br.gov.alnovex.report.business.api.etl.dimensao.estatica;

import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorDimenssaoDinamica;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import com.obdelix.seriet10.common.types.PageDTO;

public interface LookupDimesoesDinamicasService {

	PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, DynamicSelectorDimenssaoDinamica dynamicSelector);
}
