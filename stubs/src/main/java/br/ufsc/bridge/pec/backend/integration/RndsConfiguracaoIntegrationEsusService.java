package br.ufsc.bridge.pec.backend.integration;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the host application's RNDS (national health data network) connection service. The
 * connection status is asked of the national RNDS server, which this program does not reach, so every
 * municipality answers "not connected".
 */
@Service
public class RndsConfiguracaoIntegrationEsusService {

	public String getStatusConexaoRnds(Long localidadeId) {
		return "Não conectado";
	}
}
