/*
 * A checked exception carrying only a message, raised when a form's stored version differs from
 * the one supported.
 */
package br.gov.bradebex.esus.util.transport;

/**
 * The layout version stored with a form is not one this program reads.
 */
public class TransportVersionNotSupportedException extends Exception {

	private static final long serialVersionUID = 1L;

	public TransportVersionNotSupportedException(String message) {
		super(message);
	}

}
