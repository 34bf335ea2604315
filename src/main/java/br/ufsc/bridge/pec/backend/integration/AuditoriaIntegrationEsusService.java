/*
 * Both calls are void. The report request is described entirely by the AuditoriaFiltroDto passed
 * in, and the reset takes no arguments.
 */
package br.ufsc.bridge.pec.backend.integration;

import br.ufsc.bridge.pec.backend.integration.model.auditoria.AuditoriaFiltroDto;

/**
 * The audit events report the backend asks for, and the reset of the audit revisions left pending.
 */
public interface AuditoriaIntegrationEsusService {

	void process(AuditoriaFiltroDto filter);

	void marcaTodasRevisoesPendentesComoNaoProcessado();
}
