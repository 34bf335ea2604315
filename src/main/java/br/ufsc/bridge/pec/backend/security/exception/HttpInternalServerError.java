/*
 * Unchecked and message-only; unlike the bad-request exception, it has no constructor that takes a
 * cause.
 */
package br.ufsc.bridge.pec.backend.security.exception;

/**
 * A failure on the server's side; the backend answers it with HTTP 500 and the message.
 */
public class HttpInternalServerError extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public HttpInternalServerError(String message) {
		super(message);
	}
}
