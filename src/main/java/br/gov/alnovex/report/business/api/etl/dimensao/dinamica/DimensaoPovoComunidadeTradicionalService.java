/*
 * Maps a traditional people or community identifier to its dimension key during the ETL, and
 * serves paged searches of that dimension.
 */
package br.gov.alnovex.report.business.api.etl.dimensao.dinamica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.NormalizeService;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.common.api.relatorios.DimensaoPovoComunidadeTradicionalSearchDTOSeletor;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.DimensaoPovoComunidadeTradicionalSearchDTO;
import com.obdelix.seriet10.common.types.PageDTO;

public interface DimensaoPovoComunidadeTradicionalService extends NormalizeService {

	/**
	 * Returns the key, inserting when missing.
	 */
	Long lookupOrInsert(ReportEtlContext reportEtlContext, Long nuIdentificador) throws ETLException;

	/**
	 * Paged search with a dedicated selector and DTO.
	 */
	PageDTO<DimensaoPovoComunidadeTradicionalSearchDTO> loadPage(DimensaoPovoComunidadeTradicionalSearchDTOSeletor seletor, int pageIndex, int pageLength);
}
