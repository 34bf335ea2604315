/*
 * Implements the backend's audit callbacks by logging the process id and consumer key at info
 * level. It then tells the temporary-file notifier that this consumer's audit events report
 * changed. Start and update send the same notification, so subscribers can't tell them apart; only
 * the log text differs.
 */
package br.ufsc.bridge.esus.integration.auditoria;

import br.gov.alnovex.report.business.impl.arquivo.ArquivoTemporarioNotifierService;
import br.ufsc.bridge.pec.backend.integration.AuditoriaIntegrationPecService;
import br.ufsc.bridge.pec.model.arquivo.ArquivoTemporarioIdentificadorEnum;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * This program's side of the audit callback: an audit report process is its report's temporary file,
 * so a start or a change is told to the subscribers of the file's key (the consumer key), as the
 * other reports' files are.
 */
@Service
public class AuditoriaIntegrationPecServiceImpl implements AuditoriaIntegrationPecService {

    private static final Logger log = LoggerFactory.getLogger(AuditoriaIntegrationPecServiceImpl.class);

    private final ArquivoTemporarioNotifierService notifier;

    public AuditoriaIntegrationPecServiceImpl(final ArquivoTemporarioNotifierService notifier) {
        this.notifier = notifier;
    }

    @Override
    public void processStarted(Long idAuditoriaProcesso, String consumerKey) {
        log.info("Relatório de auditoria {} iniciado para {}", idAuditoriaProcesso, consumerKey);
        // The report identifier is fixed, so each notification targets the audit events file of
        // that consumer key. The process id appears only in the log.
        notifier.notifyUpdate(consumerKey, ArquivoTemporarioIdentificadorEnum.RELATORIO_AUDITORIA_EVENTOS);
    }

    @Override
    public void processUpdated(Long idAuditoriaProcesso, String consumerKey) {
        log.info("Relatório de auditoria {} atualizado para {}", idAuditoriaProcesso, consumerKey);
        notifier.notifyUpdate(consumerKey, ArquivoTemporarioIdentificadorEnum.RELATORIO_AUDITORIA_EVENTOS);
    }
}
