/*
 * Static dimension offering only a lookup by identifier.
 */
package br.gov.alnovex.report.business.api.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;

public interface DimensaoCondutaCuidadoService {

	/**
	 * The identifier is an Integer here, not the Long the other static lookups take.
	 */
	Long lookup(ReportEtlContext reportEtlContext, Integer identifier) throws ETLException;
}
