/*
 * Raised with a fixed Portuguese message when a report finds nothing to show. It is a kind of
 * ETLValidacaoException.
 */
package br.gov.alnovex.report.business.api.etl;

/**
 * The requested report has no data.
 */
public class ETLRelatorioSemDadosException extends ETLValidacaoException {

	private static final long serialVersionUID = 1L;

	/**
	 * Takes no arguments, so every instance shows the same text.
	 */
	public ETLRelatorioSemDadosException() {
		super("Não há dados para o relatório solicitado.");
	}
}
