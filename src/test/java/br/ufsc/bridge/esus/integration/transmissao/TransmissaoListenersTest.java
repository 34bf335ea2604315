/*
 * Sends messages through AsyncJobManager.notify under the keys of the batch-transmission and
 * zip-import services. A Spring spy of TransmissaoIntegrationPecService then shows what the
 * listeners passed on. A finished batch reaches geracaoLoteCompleta with the message's three
 * values. A zip state reaches importacaoArquivoAlterada once even when a message with the same
 * status and text follows, and ImportacaoZipStateHolder keeps the first instance.
 */
package br.ufsc.bridge.esus.integration.transmissao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import br.gov.bradebex.esus.async.AsyncJobManager;
import br.gov.bradebex.esus.transport.service.api.TransportAsyncMessage;
import br.gov.bradebex.esus.transport.service.api.enviodados.transmitir.EnvioDadosTransmitirAsyncService;
import br.gov.bradebex.esus.transport.service.api.recebimentodados.importarzip.ZipImportAsyncMessage;
import br.gov.bradebex.esus.transport.service.api.recebimentodados.importarzip.ZipImporterAsyncService;
import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;
import br.ufsc.bridge.pec.backend.integration.TransmissaoIntegrationPecService;
import br.ufsc.bridge.pec.backend.integration.model.ImportacaoZipState.StatusImportacaoZip;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.test.context.ActiveProfiles;

/**
 * The two listeners hand the messages of the batch generation and of the zip import on to the
 * backend's transmission callback; a zip state told twice is handed on once.
 */
@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
class TransmissaoListenersTest {

	/**
	 * SpyBean wraps the real bean in the context, so its code still runs while Mockito records the
	 * calls.
	 */
	@SpyBean
	private TransmissaoIntegrationPecService transmissao;

	@Autowired
	private ImportacaoZipStateHolder importacaoZipStateHolder;

	@Autowired
	private AsyncJobManager jobManager;

	@Test
	void theEndOfABatchGenerationIsHandedOn() {
		jobManager.notify(EnvioDadosTransmitirAsyncService.KEY, new TransportAsyncMessage("lote-7", true, false));

		// verify follows notify with no wait, so the test relies on the listener having run before
		// notify returns.
		verify(transmissao).geracaoLoteCompleta("lote-7", true, false);
	}

	@Test
	void aZipStateIsHandedOnOnceAndKept() {
		// The holder reports SEM_RESULTADO before any zip message in this context.
		assertEquals(StatusImportacaoZip.SEM_RESULTADO, importacaoZipStateHolder.getState().getStatus());

		ZipImportAsyncMessage concluida = new ZipImportAsyncMessage(StatusImportacaoZip.CONCLUIDO, "3 lotes importados");
		jobManager.notify(ZipImporterAsyncService.KEY, concluida);
		// This is a separate object with the same status and text; it must not reach the callback
		// or replace the held state.
		jobManager.notify(ZipImporterAsyncService.KEY, new ZipImportAsyncMessage(StatusImportacaoZip.CONCLUIDO, "3 lotes importados"));

		verify(transmissao, times(1)).importacaoArquivoAlterada(concluida);
		assertSame(concluida, importacaoZipStateHolder.getState());
	}
}
