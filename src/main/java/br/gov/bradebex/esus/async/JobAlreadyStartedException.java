/*
 * A checked exception, so callers of registerJob must handle a key already in use; the no-arg form
 * carries a fixed Portuguese message.
 */
package br.gov.bradebex.esus.async;

/**
 * A job was asked to start under a key that already has a running job.
 */
public class JobAlreadyStartedException extends Exception {

	private static final long serialVersionUID = 1L;

	public JobAlreadyStartedException() {
		super("Processo já em execução");
	}

	public JobAlreadyStartedException(String message) {
		super(message);
	}
}
