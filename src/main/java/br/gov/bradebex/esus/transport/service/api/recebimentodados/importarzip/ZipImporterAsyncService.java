/*
 * Exposes subscription to one job of the async job manager under a fixed key. Subscribing is the
 * only operation offered here.
 */
package br.gov.bradebex.esus.transport.service.api.recebimentodados.importarzip;

import br.gov.bradebex.esus.async.AsyncCallback;
import br.gov.bradebex.esus.async.AsyncJobConsumer;
import br.gov.bradebex.esus.async.AsyncJobManager;

import org.springframework.stereotype.Service;

/**
 * The import of a zip of received batches, as a job of the async job manager under {@link #KEY}; its
 * messages (ZipImportAsyncMessage) go to subscribers.
 */
@Service
public class ZipImporterAsyncService {

	/**
	 * Subscribers receive only what is published under this exact string.
	 */
	public static final String KEY = "importacao-zip";

	private final AsyncJobManager jobManager;

	public ZipImporterAsyncService(AsyncJobManager jobManager) {
		this.jobManager = jobManager;
	}

	public AsyncJobConsumer subscribe(AsyncCallback<Object> callback) {
		return jobManager.subscribe(KEY, callback);
	}
}
