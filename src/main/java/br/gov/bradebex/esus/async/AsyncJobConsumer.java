/*
 * Wraps the removal action built by AsyncJobManager.subscribe. The package-private constructor
 * keeps creation inside this package. Used with try-with-resources, the subscription ends when the
 * block exits.
 */
package br.gov.bradebex.esus.async;

/**
 * A subscription to a key's messages; closing it stops the deliveries.
 */
public class AsyncJobConsumer implements AutoCloseable {

	private final Runnable unsubscribe;

	AsyncJobConsumer(Runnable unsubscribe) {
		this.unsubscribe = unsubscribe;
	}

	@Override
	public void close() {
		unsubscribe.run();
	}
}
