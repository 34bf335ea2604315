/*
 * Pages DimensaoSearchDto search results for a query, taking a DynamicSelectorDimenssaoEstatica in
 * place of a filter list to choose what is searched.
 */
package br.gov.alnovex.report.business.api.etl.dimensao.estatica;

import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorDimenssaoEstatica;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import com.obdelix.seriet10.common.types.PageDTO;

public interface LookupDimesoesEstaticasService {

	PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, DynamicSelectorDimenssaoEstatica dynamicSelector);
}
