/*
 * Implements the callback only by logging: each call writes one line and changes no state, so the
 * calls may arrive in any order and any number of times.
 */
package br.ufsc.bridge.esus.integration.transmissao;

import br.ufsc.bridge.pec.backend.integration.TransmissaoIntegrationPecService;
import br.ufsc.bridge.pec.backend.integration.model.ImportacaoZipState;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * This program's side of the transmission callback. It has no screens to refresh, so it records in
 * the log the end of each batch generation (a failure as an error) and each change of the zip import.
 */
@Service
public class TransmissaoIntegrationPecServiceImpl implements TransmissaoIntegrationPecService {

    private static final Logger log = LoggerFactory.getLogger(TransmissaoIntegrationPecServiceImpl.class);

    @Override
    public void geracaoLoteCompleta(String params, boolean refresh, boolean error) {
        // error takes precedence: a failed generation is logged at error level, and its refresh
        // value is not logged.
        if (error) {
            log.error("Geração de lotes {} terminou com erro", params);
        } else {
            log.info("Geração de lotes {} concluída (atualizar: {})", params, refresh);
        }
    }

    @Override
    public void importacaoArquivoAlterada(ImportacaoZipState state) {
        // The state is printed through its generated toString, which shows both status and
        // message.
        log.info("Importação de arquivo: {}", state);
    }
}
