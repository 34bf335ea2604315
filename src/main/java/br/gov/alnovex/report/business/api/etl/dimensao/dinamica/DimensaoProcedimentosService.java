/*
 * Maps a procedure code to its dimension key during the ETL, and serves paged searches with a
 * dedicated selector and DTO.
 */
package br.gov.alnovex.report.business.api.etl.dimensao.dinamica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.NormalizeService;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.common.api.relatorios.DimensaoProcedimentosSearchDTOSeletor;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.DimensaoProcedimentoSearchDTO;
import com.obdelix.seriet10.common.types.PageDTO;

public interface DimensaoProcedimentosService extends NormalizeService {

	/**
	 * Returns the key for the code, inserting when missing.
	 */
	Long lookupOrInsert(ReportEtlContext reportEtlContext, String codigoProcedimento) throws ETLException;

	/**
	 * Selector holds the criteria; index and length pick the page.
	 */
	PageDTO<DimensaoProcedimentoSearchDTO> loadPage(DimensaoProcedimentosSearchDTOSeletor seletor, int pageIndex, int pageLength);
}
