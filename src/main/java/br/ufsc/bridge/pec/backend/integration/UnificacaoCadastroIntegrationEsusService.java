/*
 * A single void call taking the master id, the ids of the records merged into it, and the user
 * doing the merge.
 */
package br.ufsc.bridge.pec.backend.integration;

import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;

import java.util.Collection;

/**
 * Called by the backend when a user merges citizen records into one (the master).
 */
public interface UnificacaoCadastroIntegrationEsusService {

	void unificaCadastros(Long coSeqCidadaoMaster, Collection<Long> coSeqCidadaos, UserPrincipal userPrincipal);
}
