/*
 * Implemented by dimensions that the ETL normalizes after loading facts and resets on a rebuild.
 * Both calls report through a boolean and may fail with ETLException.
 */
package br.gov.alnovex.report.business.api.etl;

/**
 * A dimension that the ETL normalizes after loading the facts and resets when the reports are rebuilt.
 */
public interface NormalizeService {

	boolean normalize() throws ETLException;

	boolean resetDimensao() throws ETLException;
}
