/*
 * Carries the outcome of a consolidated report job to its subscribers, either the finished bytes
 * or the failure.
 */
package br.gov.alnovex.report.business.api.consolidado;

import lombok.Getter;
import lombok.Setter;

/**
 * What the subscribers of a consolidated report job hear when it ends: the report, or the exception
 * that stopped it.
 */
@Getter
public class RelatoriosConsolidadosAsyncMessage {

	private byte[] report;
	private Exception exception;
	/**
	 * The only mutable field. It stays null until set after construction.
	 */
	@Setter
	private Boolean csv;

	/**
	 * Success message: exception stays null.
	 */
	public RelatoriosConsolidadosAsyncMessage(byte[] report) {
		this.report = report;
	}

	/**
	 * Failure message: report stays null, so listeners tell the outcome by which field is set.
	 */
	public RelatoriosConsolidadosAsyncMessage(Exception exception) {
		this.exception = exception;
	}
}
