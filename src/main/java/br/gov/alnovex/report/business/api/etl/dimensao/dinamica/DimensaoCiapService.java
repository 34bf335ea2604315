/*
 * Maps a CIAP code to its dimension key in the ETL, and serves paged searches driven by a selector
 * object.
 */
package br.gov.alnovex.report.business.api.etl.dimensao.dinamica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.NormalizeService;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.common.api.relatorios.DimensaoCiapSearchDTOSeletor;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import com.obdelix.seriet10.common.types.PageDTO;

public interface DimensaoCiapService extends NormalizeService {

	/**
	 * Returns the key for the code, inserting when missing.
	 */
	Long lookupOrInsert(ReportEtlContext reportEtlContext, String codigo) throws ETLException;

	/**
	 * Unlike CBO, the search criteria come in a selector object rather than a query string plus
	 * filter list.
	 */
	PageDTO<DimensaoSearchDto> loadPage(DimensaoCiapSearchDTOSeletor seletor, int pageIndex, int pageLength);
}
