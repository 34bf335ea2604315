/*
 * JPA service for temporary report files. One call stores a new row in the PROCESSANDO state, and
 * later calls load that row by id and set its content and final status. The class-level
 * @Transactional wraps each public method in a transaction. The updates rely on the entity
 * returned by find being managed, so its changes are flushed at commit without an explicit merge.
 */
package br.gov.alnovex.report.business.impl.arquivo;

import br.gov.alnovex.report.business.api.arquivo.ArquivoTemporarioService;
import br.ufsc.bridge.pec.model.arquivo.ArquivoTemporario;
import br.ufsc.bridge.pec.model.arquivo.ArquivoTemporarioFormatoEnum;
import br.ufsc.bridge.pec.model.arquivo.ArquivoTemporarioIdentificadorEnum;
import br.ufsc.bridge.pec.model.arquivo.ArquivoTemporarioStatusEnum;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ArquivoTemporarioServiceImpl implements ArquivoTemporarioService {

	@PersistenceContext
	private EntityManager entityManager;

	@Override
	public ArquivoTemporario saveArquivoTemporarioAsProcessando(String chave, ArquivoTemporarioIdentificadorEnum identificador, ArquivoTemporarioFormatoEnum formato) {
		ArquivoTemporario arquivoTemporario = new ArquivoTemporario();
		arquivoTemporario.setChave(chave);
		arquivoTemporario.setIdentificador(identificador);
		// Format and status are stored as enum name strings, not ordinals, so renaming a constant
		// changes what is written.
		arquivoTemporario.setFormato(formato.name());
		arquivoTemporario.setStatus(ArquivoTemporarioStatusEnum.PROCESSANDO.name());
		entityManager.persist(arquivoTemporario);
		return arquivoTemporario;
	}

	@Override
	public void updateArquivoTemporarioAndStatus(Long id, byte[] arquivo, ArquivoTemporarioStatusEnum status) {
		// An id with no row makes find return null, and the next line then throws
		// NullPointerException.
		ArquivoTemporario arquivoTemporario = entityManager.find(ArquivoTemporario.class, id);
		arquivoTemporario.setArquivo(arquivo);
		arquivoTemporario.setStatus(status.name());
	}

	@Override
	public void updateStatusArquivoTemporario(ArquivoTemporario arquivoTemporario, ArquivoTemporarioStatusEnum status) {
		// Only the passed object's id is used and the row is reloaded, so a detached instance
		// works; its own status field is left unchanged.
		entityManager.find(ArquivoTemporario.class, arquivoTemporario.getId()).setStatus(status.name());
	}
}
