/*
 * Lookup and paging contract for this dimension that also fixes two keys,
 * MOTIVO_SAIDA_MUDANCA_TERRITORIO and MOTIVO_SAIDA_OBITO, as implicitly public, static and final
 * constants; both are boxed Long values, so code comparing them with a lookup result uses equals,
 * because == tests object identity.
 */
package br.gov.alnovex.report.business.api.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import com.obdelix.seriet10.common.types.PageDTO;
import java.util.List;

public interface DimensaoTipoSaidaCadastroService {

	/** coSeqDimTipoSaidaCadastro of the "Mudança de território" row (identifier 136), see data.sql. */
	Long MOTIVO_SAIDA_MUDANCA_TERRITORIO = 2L;

	/** coSeqDimTipoSaidaCadastro of the "Óbito" row (identifier 135), see data.sql. */
	Long MOTIVO_SAIDA_OBITO = 3L;

	Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException;

	PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters);
}
