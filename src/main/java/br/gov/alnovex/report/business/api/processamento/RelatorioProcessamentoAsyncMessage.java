/*
 * An immutable pair whose getters and all-arguments constructor come from Lombok.
 */
package br.gov.alnovex.report.business.api.processamento;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * What the subscribers of the report ETL job hear: a message and whether the job has ended.
 */
@Getter
@AllArgsConstructor
public class RelatorioProcessamentoAsyncMessage {

	private final String message;
	/**
	 * True once the job has ended; subscribers can stop listening then.
	 */
	private final boolean done;
}
