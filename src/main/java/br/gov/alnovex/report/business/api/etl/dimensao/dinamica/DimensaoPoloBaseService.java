/*
 * Resolves polo base entries to dimension keys and serves paged searches. Inserting goes by a
 * numeric code, while the read lookup takes a string identifier.
 */
package br.gov.alnovex.report.business.api.etl.dimensao.dinamica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.NormalizeService;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.common.api.relatorios.DimensaoPoloBaseSearchDTOSeletor;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.DimensaoPoloBaseSearchDTO;
import com.obdelix.seriet10.common.types.PageDTO;

public interface DimensaoPoloBaseService extends NormalizeService {

	/**
	 * Inserts when missing; the code is numeric.
	 */
	Long lookupOrInsert(ReportEtlContext reportEtlContext, Long coPoloBase) throws ETLException;

	/**
	 * Read-only, and keyed by a string identifier instead of the numeric code.
	 */
	Long lookup(ReportEtlContext reportEtlContext, String nuIdentificador) throws ETLException;

	/**
	 * Paged search with dedicated selector and DTO types.
	 */
	PageDTO<DimensaoPoloBaseSearchDTO> loadPage(DimensaoPoloBaseSearchDTOSeletor seletor, int pageIndex, int pageLength);
}
