/*
 * Resolves municipality codes to dimension keys, either inserting or only reading, with or without
 * an ETL context, and serves paged searches.
 */
package br.gov.alnovex.report.business.api.etl.dimensao.dinamica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.NormalizeService;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.common.api.relatorios.DimensaoMunicipioSearchDTO;
import br.gov.alnovex.report.common.api.relatorios.DimensaoMunicipioSearchDTOSelector;
import com.obdelix.seriet10.common.types.PageDTO;

public interface DimensaoMunicipioService extends NormalizeService {

	/**
	 * The only variant that may insert.
	 */
	Long lookupOrInsert(ReportEtlContext reportEtlContext, String codigo) throws ETLException;

	/**
	 * Takes no context, so it cannot use the cache of an ETL step.
	 */
	Long lookup(String codigo) throws ETLException;

	/**
	 * Read-only lookup through the step's context.
	 */
	Long lookup(ReportEtlContext reportEtlContext, String codigo) throws ETLException;

	/**
	 * Paged search with its own selector and DTO types.
	 */
	PageDTO<DimensaoMunicipioSearchDTO> loadPage(DimensaoMunicipioSearchDTOSelector filter, int pageIndex, int pageLength);
}
