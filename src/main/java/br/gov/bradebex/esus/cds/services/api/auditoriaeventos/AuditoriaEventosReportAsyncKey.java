/*
 * Equality and hash over userId make two keys for the same user match in AsyncJobManager's maps,
 * so a second report for that user is refused while one runs; a null userId gives
 * "auditoria-eventos-null".
 */
package br.gov.bradebex.esus.cds.services.api.auditoriaeventos;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * The audit events report job of one user: a user has at most one running.
 */
@Getter
@EqualsAndHashCode
public class AuditoriaEventosReportAsyncKey {

	private final Long userId;

	public AuditoriaEventosReportAsyncKey(Long userId) {
		this.userId = userId;
	}

	/** The key the user's report file and its notifications go under. */
	public String getConsumerKey() {
		return "auditoria-eventos-" + userId;
	}
}
