/*
 * Contract for running the report ETL as a single background job and observing its Future and
 * running state.
 */
package br.gov.alnovex.report.business.api.processamento;

import br.gov.bradebex.esus.async.JobAlreadyStartedException;

import java.util.concurrent.Future;

/**
 * Starts the report ETL as a job of its own and tells whether it runs.
 */
public interface RelatorioProcessamentoAsyncService {

	/**
	 * Fails with JobAlreadyStartedException rather than starting a second job.
	 */
	Future<Boolean> start() throws JobAlreadyStartedException;

	Future<Boolean> getResult();

	boolean isRunning();

	void processFinished();
}
