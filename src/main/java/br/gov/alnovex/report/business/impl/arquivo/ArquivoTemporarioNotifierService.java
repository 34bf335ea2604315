/*
 * Thin Spring service over AsyncJobManager for temporary files: notifyUpdate forwards the key and
 * the identifier unchanged, and unregisterJob drops whatever job is held under that key.
 */
package br.gov.alnovex.report.business.impl.arquivo;

import br.gov.bradebex.esus.async.AsyncJobManager;
import br.ufsc.bridge.pec.model.arquivo.ArquivoTemporarioIdentificadorEnum;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

/**
 * Tells the subscribers of a temporary file's key (through the AsyncJobManager) that the file's
 * status changed; the message is the file's identifier.
 */
@Service
public class ArquivoTemporarioNotifierService {

	@Inject
	private AsyncJobManager jobManager;

	public void notifyUpdate(String chave, ArquivoTemporarioIdentificadorEnum identificador) {
		jobManager.notify(chave, identificador);
	}

	/** Ends the file's job under its key, if one is registered. */
	public void unregisterJob(String chave) {
		jobManager.unregisterJob(chave);
	}
}
