/*
 * Holds the latest ZIP import status received from the asynchronous import service. It forwards
 * the status to the PEC transmission service only when a new message differs from the stored one.
 * getState exposes the stored status to callers.
 */
package br.ufsc.bridge.esus.integration.transmissao;

import br.gov.bradebex.esus.async.AsyncJobConsumer;
import br.gov.bradebex.esus.transport.service.api.recebimentodados.importarzip.ZipImportAsyncMessage;
import br.gov.bradebex.esus.transport.service.api.recebimentodados.importarzip.ZipImporterAsyncService;
import br.ufsc.bridge.pec.backend.integration.TransmissaoIntegrationPecService;
import br.ufsc.bridge.pec.backend.integration.model.ImportacaoZipState;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ImportacaoZipStateHolder {

    @Autowired
    private ZipImporterAsyncService service;

    @Autowired
    private TransmissaoIntegrationPecService transmissaoIntegrationPecService;

    /**
     * Until a first message arrives, getState reports SEM_RESULTADO with a null second argument.
     */
    private ZipImportAsyncMessage state = new ZipImportAsyncMessage(ImportacaoZipState.StatusImportacaoZip.SEM_RESULTADO, null);

    private AsyncJobConsumer consumer;

    @PostConstruct
    public void setup() {
        consumer = service.subscribe(msg -> {
            ZipImportAsyncMessage message = (ZipImportAsyncMessage) msg;
            // notify only when the import state actually changes
            if (state == null || !state.equals(message)) {
                state = message;
                transmissaoIntegrationPecService.importacaoArquivoAlterada(state);
            }
        });
    }

    @PreDestroy
    public void destroy() {
        if (consumer != null) {
            consumer.close();
        }
    }

    /**
     * Returns the last message that changed the state, not necessarily the last one received.
     */
    public ZipImportAsyncMessage getState() {
        return state;
    }

}
