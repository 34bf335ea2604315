/*
 * Unchecked, so callers need not declare it; it holds only a message, or a message plus the
 * exception that caused the rejection.
 */
package br.ufsc.bridge.pec.backend.security.exception;

/**
 * A request the caller got wrong; the backend answers it with HTTP 400 and the message.
 */
public class HttpBadRequest extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public HttpBadRequest(String message) {
		super(message);
	}

	public HttpBadRequest(String message, Throwable cause) {
		super(message, cause);
	}
}
