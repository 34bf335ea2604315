/*
 * Maps an immunobiological identifier to its dimension key during the ETL, and serves paged
 * searches that return a dedicated DTO type.
 */
package br.gov.alnovex.report.business.api.etl.dimensao.dinamica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.NormalizeService;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.common.api.relatorios.DimensaoImunobiologicoSearchDTOSeletor;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.DimensaoImunobiologicoSearchDTO;
import com.obdelix.seriet10.common.types.PageDTO;

public interface DimensaoImunobiologicoService extends NormalizeService {

	/**
	 * Returns DimensaoImunobiologicoSearchDTO pages rather than the generic DimensaoSearchDto.
	 */
	PageDTO<DimensaoImunobiologicoSearchDTO> loadPage(DimensaoImunobiologicoSearchDTOSeletor seletor, int pageIndex, int pageLength);

	/**
	 * Returns the key for the identifier, inserting when missing.
	 */
	Long lookupOrInsert(ReportEtlContext reportEtlContext, Long identifier) throws ETLException;
}
