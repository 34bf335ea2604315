/*
 * Two void notifications carrying the same pair: the audit process id and the consumer key of the
 * waiting user.
 */
package br.ufsc.bridge.pec.backend.integration;

/**
 * Told by the reporting module how an audit report process goes, for the user waiting under the
 * consumer key.
 */
public interface AuditoriaIntegrationPecService {

	void processStarted(Long idAuditoriaProcesso, String consumerKey);

	void processUpdated(Long idAuditoriaProcesso, String consumerKey);
}
