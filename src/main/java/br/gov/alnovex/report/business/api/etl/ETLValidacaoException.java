/*
 * Base of the exceptions that refuse a request because of the ETL's state rather than because of a
 * fault.
 */
package br.gov.alnovex.report.business.api.etl;

/**
 * A request that the state of the ETL does not allow (not processed yet, processing, no data).
 */
public class ETLValidacaoException extends ETLException {

	private static final long serialVersionUID = 1L;

	/**
	 * Message only, with no cause, since these refusals do not wrap another exception.
	 */
	public ETLValidacaoException(String message) {
		super(message);
	}
}
