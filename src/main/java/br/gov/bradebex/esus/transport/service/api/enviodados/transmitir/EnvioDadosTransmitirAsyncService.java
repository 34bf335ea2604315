/*
 * Wraps the async job manager for one fixed job key. Callers can subscribe to that job's messages,
 * or ask whether it is running, without knowing the key.
 */
package br.gov.bradebex.esus.transport.service.api.enviodados.transmitir;

import br.gov.bradebex.esus.async.AsyncCallback;
import br.gov.bradebex.esus.async.AsyncJobConsumer;
import br.gov.bradebex.esus.async.AsyncJobManager;

import org.springframework.stereotype.Service;

/**
 * The batch generation for sending, as a job of the async job manager under {@link #KEY}: whether it
 * runs, and its messages (TransportAsyncMessage) to subscribers.
 */
@Service
public class EnvioDadosTransmitirAsyncService {

	/**
	 * The manager matches subscribers by this exact string, so a subscriber under any other key
	 * gets none of this job's messages.
	 */
	public static final String KEY = "envio-dados-transmitir";

	private final AsyncJobManager jobManager;

	public EnvioDadosTransmitirAsyncService(AsyncJobManager jobManager) {
		this.jobManager = jobManager;
	}

	public AsyncJobConsumer subscribe(AsyncCallback<Object> callback) {
		return jobManager.subscribe(KEY, callback);
	}

	public boolean isRunning() {
		return jobManager.isRunning(KEY);
	}
}
