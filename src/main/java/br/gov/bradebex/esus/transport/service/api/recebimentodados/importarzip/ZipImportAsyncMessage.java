/*
 * Gives the zip import job its own message type over the backend's import state, built from a
 * status and a text.
 */
package br.gov.bradebex.esus.transport.service.api.recebimentodados.importarzip;

import br.ufsc.bridge.pec.backend.integration.model.ImportacaoZipState;

/**
 * A zip import's state as its job announces it.
 */
public class ZipImportAsyncMessage extends ImportacaoZipState {

	public ZipImportAsyncMessage(StatusImportacaoZip status, String mensagem) {
		super(status, mensagem);
	}
}
