/*
 * Marks an ETL failure that calls for rolling back the transaction. It still extends ETLException,
 * so broad catch blocks also receive it.
 */
package br.gov.alnovex.report.business.api.etl;

/**
 * A failure after which the running transaction must be rolled back.
 */
public class ETLRolbackException extends ETLException {

	private static final long serialVersionUID = 1L;

	public ETLRolbackException(String message) {
		super(message);
	}

	public ETLRolbackException(Throwable cause) {
		// Copies the cause's message. A cause without a message leaves this one null, and a null
		// cause throws NullPointerException here.
		super(cause.getMessage(), cause);
	}

	public ETLRolbackException(String message, Throwable cause) {
		super(message, cause);
	}
}
