/*
 * Dimension contract with only a lookup, mapping a Long identifier to a Long key in a
 * ReportEtlContext and possibly throwing ETLException.
 */
package br.gov.alnovex.report.business.api.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;

public interface DimensaoTipoParticipacaoAtendimentoService {

	Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException;
}
