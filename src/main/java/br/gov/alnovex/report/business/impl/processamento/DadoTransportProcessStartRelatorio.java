/*
 * Runs the report ETL job synchronously: it waits for a run already in progress, or starts a new
 * one and waits for it to end.
 */
package br.gov.alnovex.report.business.impl.processamento;

import br.gov.alnovex.report.business.api.processamento.RelatorioProcessamentoAsyncService;
import br.gov.bradebex.esus.async.JobAlreadyStartedException;
import br.gov.bradebex.esus.transport.processor.DadoTransportProcessStart;
import br.gov.bradebex.esus.transport.processor.ProcessoCentralizador;
import br.gov.bradebex.esus.transport.processor.processors.IDadoTransportProcessStartRelatorio;

import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ProcessoCentralizador
public class DadoTransportProcessStartRelatorio implements IDadoTransportProcessStartRelatorio {

	private static final Logger log = LoggerFactory.getLogger(DadoTransportProcessStartRelatorio.class);
	
	@Inject
	private RelatorioProcessamentoAsyncService service;

	public void startSynchronousProcessing(final DadoTransportProcessStart.DadoTransportProcessNotify notifier) {
		try {
			if (service.isRunning()) {
				service.getResult().get();
			} else {
				service.start().get();
			}
		} catch (JobAlreadyStartedException | InterruptedException | ExecutionException e) {
			log.warn("RelatorioProcessamentoAsyncService não iniciado: " + e.getMessage());
		}
	}

}
