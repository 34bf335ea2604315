/*
 * Keeps a report as a temporary file row while it is generated. The signatures show the order of
 * calls: a row is saved as processing under a key and returned, then later updated by its id with
 * the bytes and a final status, or just given a new status.
 */
package br.gov.alnovex.report.business.api.arquivo;

import br.ufsc.bridge.pec.model.arquivo.ArquivoTemporario;
import br.ufsc.bridge.pec.model.arquivo.ArquivoTemporarioFormatoEnum;
import br.ufsc.bridge.pec.model.arquivo.ArquivoTemporarioIdentificadorEnum;
import br.ufsc.bridge.pec.model.arquivo.ArquivoTemporarioStatusEnum;

/**
 * Reports kept as temporary files (tb_arquivo_temporario) while they are generated and after.
 */
public interface ArquivoTemporarioService {

	/**
	 * Returns the saved entity, whose id the later byte update needs.
	 */
	ArquivoTemporario saveArquivoTemporarioAsProcessando(String chave, ArquivoTemporarioIdentificadorEnum identificador, ArquivoTemporarioFormatoEnum formato);

	/**
	 * Writes the content and the status together in one call, addressed by id only.
	 */
	void updateArquivoTemporarioAndStatus(Long id, byte[] arquivo, ArquivoTemporarioStatusEnum status);

	/**
	 * Changes the status without touching the stored bytes.
	 */
	void updateStatusArquivoTemporario(ArquivoTemporario arquivoTemporario, ArquivoTemporarioStatusEnum status);
}
