/*
 * Called by AsyncJobManager.notify on the notifying thread; a RuntimeException thrown here is
 * logged and not passed on.
 */
package br.gov.bradebex.esus.async;

/**
 * Receives the messages that a job publishes under the key it was subscribed to.
 */
@FunctionalInterface
public interface AsyncCallback<M> {

	void onMessage(M message);
}
