/*
 * Starts the two asynchronous report jobs, one for ficha reports and one for the historical
 * series, and refuses to start either while a job under the same key is still running. Each public
 * method checks the key with the injected job manager, then registers a closure that calls the
 * matching download method on the lazily injected report service. The report itself is produced
 * later, when the manager runs the closure, not inside these calls.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.message;

import br.gov.alnovex.report.business.api.relatoriofichas.PainelFichasQuadroService;
import br.gov.alnovex.report.business.api.relatoriofichas.message.RelatorioFichasAsyncKey;
import br.gov.alnovex.report.business.api.relatoriofichas.message.RelatorioFichasAsyncService;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaDto;
import br.gov.alnovex.report.common.api.relatorios.ficha.RelatorioFichasDto;
import br.gov.bradebex.esus.async.AsyncJobManager;
import br.gov.bradebex.esus.async.JobAlreadyStartedException;

import javax.ejb.Stateless;
import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;

@Stateless
public class RelatorioFichasAsyncServiceImpl implements RelatorioFichasAsyncService {

    private static final Logger log = LoggerFactory.getLogger(RelatorioFichasAsyncServiceImpl.class);

    @Inject
    private AsyncJobManager jobManager;

    @Lazy
    @Inject
    private PainelFichasQuadroService service;

    @Override
    public void startAndRegisterJob(final RelatorioFichasDto relatorioFichasDto, final RelatorioFichasAsyncKey key)
            throws JobAlreadyStartedException {
        // Valida e inicia o processo assincrono para gerar o relatorio da ficha
        if (!isRunning(key)) {
            // Only the closure is registered here. The DTO and key it captures are used when the
            // manager runs the job, so the caller should not change the DTO after this call.
            jobManager.registerJob(key, () -> {
                service.downloadReportAsync(relatorioFichasDto, key);
            });
            log.info("Processo iniciado e registrado: Gerar relatório ficha");
        } else {
            // A key that is already running makes the call fail instead of queueing a second job.
            // Callers must handle this checked exception, for example by telling the user to wait.
            throw new JobAlreadyStartedException("Processo bloqueado (já existe 1 processo em execução): Gerar relatório ficha");
        }
    }

    @Override
    public void startAndRegisterJobSerieHistorica(final RelatorioProducaoSerieHistoricaDto dto, final RelatorioFichasAsyncKey key)
            throws JobAlreadyStartedException {
        // Valida e inicia o processo assincrono para gerar o relatorio da ficha
        if (!isRunning(key)) {
            // Same pattern as the ficha job, but the closure calls the historical series download
            // with the series DTO.
            jobManager.registerJob(key, () -> {
                service.downloadReportSerieHistoricaAsync(dto, key);
            });
            log.info("Processo iniciado e registrado: Gerar relatório ficha");
        } else {
            throw new JobAlreadyStartedException("Processo bloqueado (já existe 1 processo em execução): Gerar relatório ficha");
        }
    }

    /**
     * Delegates to the job manager, so "running" means whatever state the manager keeps for this
     * key.
     */
    private boolean isRunning(RelatorioFichasAsyncKey key) {
        return jobManager.isRunning(key);
    }
}
