/*
 * Starts an asynchronous audit-event report for one user and routes its progress through the
 * shared AuditoriaProcessoState. process builds a key from the user id and subscribes the state to
 * that key. It then starts generation and passes state::onFinish as the completion callback. If a
 * job for the same key is already running, the state is asked to release its listener and the
 * caller gets a bad-request error. The second method only forwards the reset of pending revisions
 * to the processing service.
 */
package br.ufsc.bridge.esus.integration;

import br.gov.bradebex.esus.async.JobAlreadyStartedException;
import br.gov.bradebex.esus.cds.common.api.auditoriaeventos.AuditoriaEventoFiltroDto;
import br.gov.bradebex.esus.cds.services.api.auditoriaeventos.AuditoriaEventosReportAsyncKey;
import br.gov.bradebex.esus.cds.services.api.auditoriaeventos.AuditoriaEventosReportAsyncService;
import br.gov.bradebex.esus.cds.services.impl.auditoriaeventos.extractor.AuditoriaEventosProcessamentoService;
import br.ufsc.bridge.esus.integration.auditoria.AuditoriaProcessoState;
import br.ufsc.bridge.pec.backend.integration.AuditoriaIntegrationEsusService;
import br.ufsc.bridge.pec.backend.integration.model.auditoria.AuditoriaFiltroDto;
import br.ufsc.bridge.pec.backend.security.exception.HttpBadRequest;

import javax.inject.Inject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;

@Primary
@Service
public class EsusAuditoriaService implements AuditoriaIntegrationEsusService {

    @Autowired
    @Lazy
    private AuditoriaEventosReportAsyncService auditoriaEventosReportAsyncService;

    @Autowired
    @Lazy
    private AuditoriaEventosProcessamentoService auditoriaEventosProcessamentoService;

    @Inject
    private AuditoriaProcessoState state;

    @Override
    public void process(final AuditoriaFiltroDto filter) {
        AuditoriaEventosReportAsyncKey key = new AuditoriaEventosReportAsyncKey(filter.getUsuarioId());
        
        // Subscription comes before generateReport, so the progress listener is already registered
        // when the job is started.
        state.subscribe(key);

        try {
            auditoriaEventosReportAsyncService.generateReport(key, new AuditoriaEventoFiltroDto(filter),
                    filter.getComponenteGeradorImpressao(), state::onFinish);
        } catch (JobAlreadyStartedException e) {
            // onFinish releases the listener only if isRunning reports no job for the key, so a
            // listener the already-running job still uses is kept.
            state.onFinish(key);
            throw new HttpBadRequest("Já existe uma geração em andamento, tente novamente mais tarde.");
        }
    }

    @Override
    public void marcaTodasRevisoesPendentesComoNaoProcessado() {
        auditoriaEventosProcessamentoService.marcaTodasRevisoesPendentesComoNaoProcessado();
    }

}
