/*
 * generateReport registers a job whose start calls generate through the self proxy, so the
 * @AsyncReport interception applies; Spring proxies do not intercept calls made on this. The job
 * uses registerJob's Runnable form, so the key stays registered until generate's finally
 * unregisters it, and isRunning is true for the whole report. Subscribers attach through
 * subscribe. generate saves the file, notifies, builds the CSV and stores it, then always sends a
 * final message, frees the key and runs onFinish.
 */
package br.gov.bradebex.esus.cds.services.api.auditoriaeventos;

import br.gov.alnovex.report.business.api.arquivo.ArquivoTemporarioService;
import br.gov.alnovex.report.business.impl.AsyncReport;
import br.gov.bradebex.esus.async.AsyncCallback;
import br.gov.bradebex.esus.async.AsyncJobConsumer;
import br.gov.bradebex.esus.async.AsyncJobManager;
import br.gov.bradebex.esus.async.JobAlreadyStartedException;
import br.gov.bradebex.esus.cds.common.api.auditoriaeventos.AuditoriaEventoFiltroDto;
import br.gov.bradebex.esus.cds.services.api.auditoriaeventos.AuditoriaEventorReportAsyncMessage.StatusProcessamentoAuditoria;
import br.gov.bradebex.esus.cds.services.impl.auditoriaeventos.extractor.AuditoriaEventosProcessamentoService;
import br.ufsc.bridge.pec.model.arquivo.ArquivoTemporario;
import br.ufsc.bridge.pec.model.arquivo.ArquivoTemporarioFormatoEnum;
import br.ufsc.bridge.pec.model.arquivo.ArquivoTemporarioIdentificadorEnum;
import br.ufsc.bridge.pec.model.arquivo.ArquivoTemporarioStatusEnum;

import java.util.concurrent.Future;
import java.util.function.Consumer;

import javax.ejb.AsyncResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * Generates a user's audit events report (CSV) in the background, one job per key. The report is kept
 * as a temporary file under the key's consumer key; the key's subscribers get INICIADO with the file's
 * id, then CONCLUIDO or ERRO. When the job has ended the given onFinish runs with the key.
 */
@Service
public class AuditoriaEventosReportAsyncService {

	private static final Logger log = LoggerFactory.getLogger(AuditoriaEventosReportAsyncService.class);

	@Autowired
	private AsyncJobManager jobManager;

	@Autowired
	private ArquivoTemporarioService arquivoService;

	@Autowired
	private AuditoriaEventosProcessamentoService processamentoService;

	@Lazy
	@Autowired
	private AuditoriaEventosReportAsyncService self;

	public void generateReport(AuditoriaEventosReportAsyncKey key, AuditoriaEventoFiltroDto filtro,
			String componenteGeradorImpressao, Consumer<AuditoriaEventosReportAsyncKey> onFinish) throws JobAlreadyStartedException {
		// Throws JobAlreadyStartedException when this user's report is still running, before any
		// file is created.
		jobManager.registerJob(key, () -> self.generate(key, filtro, componenteGeradorImpressao, onFinish));
	}

	/**
	 * Messages are not replayed, so a caller must subscribe before generateReport to see INICIADO.
	 */
	public AsyncJobConsumer subscribe(AuditoriaEventosReportAsyncKey key, AsyncCallback<Object> callback) {
		return jobManager.subscribe(key, callback);
	}

	public boolean isRunning(AuditoriaEventosReportAsyncKey key) {
		return jobManager.isRunning(key);
	}

	@AsyncReport
	public Future<Boolean> generate(AuditoriaEventosReportAsyncKey key, AuditoriaEventoFiltroDto filtro,
			String componenteGeradorImpressao, Consumer<AuditoriaEventosReportAsyncKey> onFinish) {
		// Stays null until the file is saved, so the catch and finally can tell whether a file
		// exists to update or report.
		ArquivoTemporario arquivo = null;
		// Starts as ERRO, so any failure before the assignment after the update leaves ERRO as the
		// final status.
		StatusProcessamentoAuditoria status = StatusProcessamentoAuditoria.ERRO;
		try {
			arquivo = arquivoService.saveArquivoTemporarioAsProcessando(key.getConsumerKey(),
					ArquivoTemporarioIdentificadorEnum.RELATORIO_AUDITORIA_EVENTOS, ArquivoTemporarioFormatoEnum.CSV);
			jobManager.notify(key, new AuditoriaEventorReportAsyncMessage(StatusProcessamentoAuditoria.INICIADO, arquivo.getId()));

			byte[] csv = processamentoService.gerarCsv(filtro, componenteGeradorImpressao);

			arquivoService.updateArquivoTemporarioAndStatus(arquivo.getId(), csv, ArquivoTemporarioStatusEnum.PRONTO);
			status = StatusProcessamentoAuditoria.CONCLUIDO;
		} catch (RuntimeException e) {
			log.error("Falha ao gerar o relatório de auditoria de " + key.getConsumerKey(), e);
			if (arquivo != null) {
				// The file is marked ERRO with no content, so a reader of the temporary file sees
				// the failure as well as the subscribers.
				arquivoService.updateArquivoTemporarioAndStatus(arquivo.getId(), null, ArquivoTemporarioStatusEnum.ERRO);
			}
		} finally {
			// Order matters: subscribers get the final message while isRunning is still true.
			// onFinish then runs with the key already free, so it may start a new report for the
			// same user.
			jobManager.notify(key, new AuditoriaEventorReportAsyncMessage(status, arquivo == null ? null : arquivo.getId()));
			jobManager.unregisterJob(key);
			onFinish.accept(key);
		}
		// True only for CONCLUIDO; javax.ejb.AsyncResult wraps the value in an already-completed
		// Future.
		return new AsyncResult<>(StatusProcessamentoAuditoria.CONCLUIDO.equals(status));
	}
}
