/*
 * Two void callbacks: one carries the generation parameters with the refresh and error flags, the
 * other carries the new import state.
 */
package br.ufsc.bridge.pec.backend.integration;

import br.ufsc.bridge.pec.backend.integration.model.ImportacaoZipState;

/**
 * Told by the reporting module when a batch generation for sending ends and when the import of a zip
 * of received batches changes state.
 */
public interface TransmissaoIntegrationPecService {

	void geracaoLoteCompleta(String params, boolean refresh, boolean error);

	void importacaoArquivoAlterada(ImportacaoZipState state);
}
