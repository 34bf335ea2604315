package br.ufsc.bridge.pec.backend.integration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the host application's processing history service. The history it resets lives in the
 * host application, not in this program's tables, so a reset only logs that the ETL asked for it.
 */
@Service
public class ProcessamentoHistoricoService {

	private static final Logger log = LoggerFactory.getLogger(ProcessamentoHistoricoService.class);

	public void resetProcessamentoHistorico() {
		log.info("Sem histórico de processamento do sistema hospedeiro neste programa: nada a reiniciar");
	}
}
