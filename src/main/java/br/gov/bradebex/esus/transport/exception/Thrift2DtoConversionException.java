/*
 * Checked exception that keeps a message and the underlying decoding failure as its cause.
 */
package br.gov.bradebex.esus.transport.exception;

/**
 * The serialized bytes of a form do not decode into its transport class.
 */
public class Thrift2DtoConversionException extends Exception {

	private static final long serialVersionUID = 1L;

	public Thrift2DtoConversionException(String message, Throwable cause) {
		super(message, cause);
	}

}
