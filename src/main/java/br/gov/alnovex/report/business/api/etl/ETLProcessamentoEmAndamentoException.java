/*
 * Raised with a fixed Portuguese message while processing runs. Catching ETLValidacaoException
 * also catches it.
 */
package br.gov.alnovex.report.business.api.etl;

/**
 * The reports are being processed.
 */
public class ETLProcessamentoEmAndamentoException extends ETLValidacaoException {

	private static final long serialVersionUID = 1L;

	/**
	 * Takes no arguments, so every instance shows the same text.
	 */
	public ETLProcessamentoEmAndamentoException() {
		super("O processamento dos relatórios está em andamento.");
	}
}
