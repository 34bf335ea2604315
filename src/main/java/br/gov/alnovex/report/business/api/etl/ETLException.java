/*
 * Root checked exception of the report ETL. Every other ETL exception extends it, so code that
 * declares ETLException covers them all.
 */
package br.gov.alnovex.report.business.api.etl;

/**
 * A failure of the report ETL or of a report that reads its tables.
 */
public class ETLException extends Exception {

	/**
	 * Fixed because the class adds no fields.
	 */
	private static final long serialVersionUID = 1L;

	public ETLException(String message) {
		super(message);
	}

	/**
	 * Keeps the underlying failure as the cause.
	 */
	public ETLException(String message, Throwable cause) {
		super(message, cause);
	}
}
