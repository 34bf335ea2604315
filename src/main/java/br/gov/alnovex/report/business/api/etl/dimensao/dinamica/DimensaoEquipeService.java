/*
 * Resolves a team by its INE number, given as a string, to the dimension key.
 */
package br.gov.alnovex.report.business.api.etl.dimensao.dinamica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.NormalizeService;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;

public interface DimensaoEquipeService extends NormalizeService {

	/**
	 * Returns the key, inserting when missing.
	 */
	Long lookupOrInsert(ReportEtlContext reportEtlContext, String nuIne) throws ETLException;
}
