/*
 * Carries the household id next to the message, so error handling can attach the failure to that
 * household; the id is not checked and may be null.
 */
package br.ufsc.bridge.pec.backend.integration.exception;

/**
 * A territory processing failure of one household's record.
 */
public class TerritorioDomicilioException extends TerritorioTransportException {

	private static final long serialVersionUID = 1L;

	private final Long idDomicilio;

	public TerritorioDomicilioException(Long idDomicilio, String msgErro) {
		super(msgErro);
		this.idDomicilio = idDomicilio;
	}

	public Long getIdDomicilio() {
		return idDomicilio;
	}
}
