/*
 * Contract for recording the outcome of queued forms.
 */
package br.gov.alnovex.report.business.api.processamento;

import java.util.Map;

/**
 * The status of the queued forms (tb_relatorio_processamento) as the ETL processes them.
 */
public interface RelatorioProcessamentoService {

	/**
	 * Each map key is a form id, paired with the Throwable it failed with.
	 */
	void markProcessedWithError(Map<Long, Throwable> idsErrors);
}
