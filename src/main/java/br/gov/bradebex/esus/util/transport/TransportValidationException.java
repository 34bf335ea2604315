/*
 * A checked exception that keeps its list of reasons and joins them with "; " into the message, so
 * a log line shows every reason.
 */
package br.gov.bradebex.esus.util.transport;

import java.util.List;

/**
 * A stored form that can't be read as a transport of its type; getErrors lists why.
 */
public class TransportValidationException extends Exception {

	private static final long serialVersionUID = 1L;

	private final List<String> errors;

	public TransportValidationException(List<String> errors) {
		// An empty list gives an empty message.
		super(String.join("; ", errors));
		this.errors = errors;
	}

	public List<String> getErrors() {
		return errors;
	}

}
