/*
 * Errors are recorded from an exception plus an origin string. They are cleared separately by
 * citizen id or by household id, matching the two exception subclasses.
 */
package br.ufsc.bridge.pec.backend.integration;

import br.ufsc.bridge.pec.backend.integration.exception.TerritorioTransportException;

/**
 * Keeps the errors of the territory processing of a form, per citizen and per household.
 */
public interface TerritorioTransportErroService {

	void processErro(TerritorioTransportException exception, String origem);

	void removeCidadaoErro(Long cidadaoId);

	void removeDomicilioErro(Long domicilioId);
}
