/*
 * Unchecked, so it passes through callers without being declared. The text is kept both as the
 * exception's message and in msgErro, and getMsgErro returns the latter.
 */
package br.ufsc.bridge.pec.backend.integration.exception;

/**
 * A failure of the territory processing of a form; the subclasses say whose record failed.
 */
public class TerritorioTransportException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final String msgErro;

	public TerritorioTransportException(String msgErro) {
		super(msgErro);
		this.msgErro = msgErro;
	}

	public String getMsgErro() {
		return msgErro;
	}
}
