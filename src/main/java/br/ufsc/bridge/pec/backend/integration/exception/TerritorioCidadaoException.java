/*
 * Carries the citizen id next to the message, so error handling can attach the failure to that
 * citizen; the id is not checked and may be null.
 */
package br.ufsc.bridge.pec.backend.integration.exception;

/**
 * A territory processing failure of one citizen's record.
 */
public class TerritorioCidadaoException extends TerritorioTransportException {

	private static final long serialVersionUID = 1L;

	private final Long idCidadao;

	public TerritorioCidadaoException(Long idCidadao, String msgErro) {
		super(msgErro);
		this.idCidadao = idCidadao;
	}

	public Long getIdCidadao() {
		return idCidadao;
	}
}
