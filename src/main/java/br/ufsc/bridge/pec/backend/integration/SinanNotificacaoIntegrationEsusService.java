/*
 * A single call turns an ImpressaoFichaSinanDto into the bytes of the printed form, returned whole
 * in memory.
 */
package br.ufsc.bridge.pec.backend.integration;

import br.ufsc.bridge.pec.backend.integration.model.ImpressaoFichaSinanDto;

/**
 * Prints the SINAN notification form of a notifiable disease found at the end of an attendance.
 */
public interface SinanNotificacaoIntegrationEsusService {

	byte[] gerarFichaSinan(ImpressaoFichaSinanDto impressaoFichaSinanDto);
}
