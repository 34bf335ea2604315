/*
 * Subscribes, once the bean is built, to the asynchronous batch-transmission job. Each message it
 * receives is forwarded to the PEC transmission service as a completed batch generation. The
 * subscription is closed when the bean is destroyed.
 */
package br.ufsc.bridge.esus.integration.transmissao;

import br.gov.bradebex.esus.async.AsyncJobConsumer;
import br.gov.bradebex.esus.transport.service.api.TransportAsyncMessage;
import br.gov.bradebex.esus.transport.service.api.enviodados.transmitir.EnvioDadosTransmitirAsyncService;
import br.ufsc.bridge.pec.backend.integration.TransmissaoIntegrationPecService;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class GeracaoLotesListener {

    @Autowired
    private EnvioDadosTransmitirAsyncService transmitirService;

    @Autowired
    private TransmissaoIntegrationPecService transmissaoIntegrationPecService;

    private AsyncJobConsumer consumer;

    @PostConstruct
    public void setup() {
        consumer = transmitirService.subscribe(msg -> {
            TransportAsyncMessage message = (TransportAsyncMessage) msg;
            // The message params are cast to String and passed along with the refresh and error
            // flags.
            transmissaoIntegrationPecService.geracaoLoteCompleta((String) message.getParams(), message.isRefresh(), message.isError());
        });
    }

    @PreDestroy
    public void destroy() {
        // consumer stays null if setup never ran or subscribe failed, so close is skipped.
        if (consumer != null) {
            consumer.close();
        }
    }
}
