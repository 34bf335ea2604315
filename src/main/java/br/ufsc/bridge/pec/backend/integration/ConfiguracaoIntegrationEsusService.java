/*
 * A single call that takes no arguments and returns nothing.
 */
package br.ufsc.bridge.pec.backend.integration;

/**
 * Called by the backend after its settings change, so the reporting module reads them again.
 */
public interface ConfiguracaoIntegrationEsusService {

	void reload();
}
