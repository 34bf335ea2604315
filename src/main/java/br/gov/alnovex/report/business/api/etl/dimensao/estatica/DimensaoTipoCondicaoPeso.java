/*
 * Dimension contract: lookup maps a Long identifier to a Long key within a ReportEtlContext and
 * declares ETLException, while loadPage returns one page of DimensaoSearchDto for a query and
 * filters.
 */
package br.gov.alnovex.report.business.api.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import com.obdelix.seriet10.common.types.PageDTO;
import java.util.List;

public interface DimensaoTipoCondicaoPeso {

	Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException;

	PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters);
}
