/*
 * Keeps one async-job consumer per audit report key and turns the job's progress messages into
 * calls on the PEC audit service. subscribe registers a listener only when the key has none, so
 * repeated calls reuse the first consumer. onFinish closes and drops that consumer once no job for
 * the key is running.
 */
package br.ufsc.bridge.esus.integration.auditoria;

import br.gov.bradebex.esus.async.AsyncJobConsumer;
import br.gov.bradebex.esus.cds.services.api.auditoriaeventos.AuditoriaEventorReportAsyncMessage;
import br.gov.bradebex.esus.cds.services.api.auditoriaeventos.AuditoriaEventosReportAsyncKey;
import br.gov.bradebex.esus.cds.services.api.auditoriaeventos.AuditoriaEventosReportAsyncService;
import br.ufsc.bridge.pec.backend.integration.AuditoriaIntegrationPecService;

import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class AuditoriaProcessoState {

    @Autowired
    @Lazy
    private AuditoriaEventosReportAsyncService auditoriaEventosReportAsyncService;

    @Autowired
    private AuditoriaIntegrationPecService auditoriaIntegrationPecService;

    /**
     * ConcurrentHashMap lets request threads and job callbacks read and change entries at the same
     * time. An entry stays until onFinish removes it.
     */
    private ConcurrentHashMap<AuditoriaEventosReportAsyncKey, AsyncJobConsumer> consumerMap = new ConcurrentHashMap<>();

    public void subscribe(AuditoriaEventosReportAsyncKey key) {
        // A key already present keeps its existing consumer, so a second process call for the same
        // user adds no second listener.
        if (!consumerMap.containsKey(key)) {
            AsyncJobConsumer consumer = auditoriaEventosReportAsyncService.subscribe(key, asyncMessage -> {
                AuditoriaEventorReportAsyncMessage message = (AuditoriaEventorReportAsyncMessage) asyncMessage;
                // Status INICIADO reports that the process started; every other status counts as
                // an update. Both calls pass the audit process id and the key's consumer key.
                if (AuditoriaEventorReportAsyncMessage.StatusProcessamentoAuditoria.INICIADO.equals(message.getStatus())) {
                    auditoriaIntegrationPecService.processStarted(message.getIdAuditoriaProcesso(), key.getConsumerKey());
                } else {
                    auditoriaIntegrationPecService.processUpdated(message.getIdAuditoriaProcesso(), key.getConsumerKey());
                }
            });

            consumerMap.put(key, consumer);
        }
    }

    public void onFinish(AuditoriaEventosReportAsyncKey key) {
        // Both checks matter: while the job runs, the consumer must stay open, and a key that was
        // never subscribed has nothing to close.
        if (!auditoriaEventosReportAsyncService.isRunning(key) && consumerMap.containsKey(key)) {
            AsyncJobConsumer consumer = consumerMap.get(key);
            // ConcurrentHashMap holds no null values, so null here means another thread removed
            // the entry after containsKey.
            if(consumer != null) {
                consumer.close();
            }
            consumerMap.remove(key);
        }
    }

}
