/*
 * Raised with a fixed Portuguese message. Code that catches ETLValidacaoException receives it too.
 */
package br.gov.alnovex.report.business.api.etl;

/**
 * The reports have not been processed yet.
 */
public class ETLNaoProcessadoException extends ETLValidacaoException {

	private static final long serialVersionUID = 1L;

	/**
	 * Takes no arguments, so every instance shows the same user-facing text.
	 */
	public ETLNaoProcessadoException() {
		super("Os relatórios ainda não foram processados.");
	}
}
