/*
 * Manages the report ETL as one asynchronous job in the AsyncJobManager, addressed by a single
 * key. start registers the job unless processing is disabled or a run is active, and the job
 * creates a fresh FlowMonitoring and hands it to the ETL starter. Subscribers receive progress
 * messages through notify, and processFinished announces completion, drops the monitor and
 * unregisters the key at the end of a run.
 */
package br.gov.alnovex.report.business.impl.processamento;

import br.gov.alnovex.report.business.api.etl.ReportEtlDadosProcessamentoService;
import br.gov.alnovex.report.business.api.processamento.RelatorioProcessamentoAsyncKey;
import br.gov.alnovex.report.business.api.processamento.RelatorioProcessamentoAsyncMessage;
import br.gov.alnovex.report.business.api.processamento.RelatorioProcessamentoAsyncService;
import br.gov.alnovex.report.business.api.processamento.RelatorioProcessamentoAsyncState;
import br.gov.alnovex.report.business.impl.etl.ReportEtlStarter;
import br.gov.alnovex.report.common.api.processamento.FlowMonitoring;
import br.gov.bradebex.esus.AppConfig;
import br.gov.bradebex.esus.async.AsyncCallback;
import br.gov.bradebex.esus.async.AsyncJob;
import br.gov.bradebex.esus.async.AsyncJobConsumer;
import br.gov.bradebex.esus.async.AsyncJobManager;
import br.gov.bradebex.esus.async.JobAlreadyStartedException;

import java.util.concurrent.Future;

import javax.ejb.Local;
import javax.inject.Inject;

import org.apache.commons.lang3.concurrent.ConcurrentUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
@Local({RelatorioProcessamentoAsyncService.class})
public class RelatorioProcessamentoAsyncServiceImpl implements RelatorioProcessamentoAsyncService {
	
	@Inject
	private AsyncJobManager jobManager;
	
	@Inject
	@Lazy
	ReportEtlStarter reportEtlStarter;
	
	// Every jobManager call in this class passes this same key, so they all refer to the same job.
	private RelatorioProcessamentoAsyncKey key = new RelatorioProcessamentoAsyncKey();

	// Null until the job starts and again after processFinished; getCurrentState and
	// getFlowMonitoring pass it on as is.
	private FlowMonitoring flowMonitoring;
	
	@Inject
	ReportEtlDadosProcessamentoService reportEtlDadosProcessamentoService;
	
	@Inject
	private AppConfig appConfig;
	
	/**
	 * Cria e registra o processamento do ETL dos Relatórios
	 * 
	 * @throws JobAlreadyStartedException
	 */
	@Override
	public Future<Boolean> start() throws JobAlreadyStartedException {
		if (appConfig.isProcessamentoRelatoriosHabilitado()) {
			if (!isRunning()) {
				// Subscribers get a not-done message before the job is registered, announcing the
				// new run.
				notify("", false);
				return jobManager.registerJob(key, new AsyncJob() {

					@Override
					public Future<Boolean> start() {
						flowMonitoring = new FlowMonitoring();
						return reportEtlStarter.start(flowMonitoring);
					}

				});
			}
			// Reached only when a run is already active, since the branch above always returns.
			throw new JobAlreadyStartedException();
		} else {
			// Processamento desabilitado: nenhum job é registrado
			return ConcurrentUtils.constantFuture(false);
		}
	}

	public RelatorioProcessamentoAsyncState getCurrentState() {
		// Combines the live monitor, which may be null, with the processing status loaded from the
		// data service.
		return new RelatorioProcessamentoAsyncState(flowMonitoring, reportEtlDadosProcessamentoService.loadSituacao());
	}

	/**
	 * Resultado do processamento do ETL dos Relatórios
	 */
	@Override
	public Future<Boolean> getResult() {
		return jobManager.getRunningJob(key);
	}

	/**
	 * Notifica os consumidores inscritos sobre a situação do
	 * processamento
	 * 
	 * @param message
	 * @param done
	 */
	public void notify(String message, boolean done) {
		jobManager.notify(key, new RelatorioProcessamentoAsyncMessage(message,
				done));
	}

	/**
	 * Inclui consumidor ao processo de notificação
	 * 
	 * @param callback
	 */
	public AsyncJobConsumer subscribe(
			AsyncCallback<RelatorioProcessamentoAsyncMessage> callback) {
		return jobManager.subscribe(key, callback);
	}

	/**
	 * Verifica se processamento do ETL dos Relatórios ja foi iniciado
	 */
	@Override
	public boolean isRunning() {
		return jobManager.isRunning(key);
	}

	@Override
	public void processFinished() {
		notify("", true);
		flowMonitoring = null;
		jobManager.unregisterJob(key);
	}

	public FlowMonitoring getFlowMonitoring() {
		return flowMonitoring;
	}

}
