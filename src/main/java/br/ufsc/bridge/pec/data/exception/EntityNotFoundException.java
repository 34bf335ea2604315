/*
 * Checked exception, so every method that throws it must declare it.
 */
package br.ufsc.bridge.pec.data.exception;

/**
 * A record the caller named by id does not exist.
 */
public class EntityNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public EntityNotFoundException(String message) {
		super(message);
	}
}
