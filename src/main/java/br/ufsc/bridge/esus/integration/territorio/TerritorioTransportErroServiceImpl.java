/*
 * Records per-citizen and per-household error rows for territory transport failures and deletes
 * them by id. processErro checks the exception's subtype and routes it to the citizen or household
 * branch. Each branch updates the first existing error row for that id with the new message and
 * origin, or fills a new row, so repeated failures for one id reuse the same record. The public
 * methods run in a transaction, which holds the lookup and the write together.
 */
package br.ufsc.bridge.esus.integration.territorio;

import br.ufsc.bridge.pec.backend.integration.TerritorioTransportErroService;
import br.ufsc.bridge.pec.backend.integration.exception.TerritorioCidadaoException;
import br.ufsc.bridge.pec.backend.integration.exception.TerritorioDomicilioException;
import br.ufsc.bridge.pec.backend.integration.exception.TerritorioTransportException;
import br.ufsc.bridge.pec.data.DAO;
import br.ufsc.bridge.pec.model.cidadao.Cidadao;
import br.ufsc.bridge.pec.model.territorio.CdsDomicilio;
import br.ufsc.bridge.pec.model.territorio.TerritorioCidadaoErro;
import br.ufsc.bridge.pec.model.territorio.TerritorioDomicilioErro;
import br.ufsc.bridge.pec.model.territorio.q4.QTerritorioCidadaoErro;
import br.ufsc.bridge.pec.model.territorio.q4.QTerritorioDomicilioErro;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TerritorioTransportErroServiceImpl implements
		TerritorioTransportErroService {

	@Autowired
	private DAO dao;

	@Transactional
	public void processErro(TerritorioTransportException exception,
			String origem) {
		// Only the citizen and household subtypes are handled; any other
		// TerritorioTransportException is ignored and nothing is recorded.
		if (exception instanceof TerritorioCidadaoException) {
			processCidadaoErro((TerritorioCidadaoException) exception, origem);
		} else if (exception instanceof TerritorioDomicilioException) {
			processDomicilioErro((TerritorioDomicilioException) exception,
					origem);
		}
	}

	@Transactional
	public void removeCidadaoErro(Long cidadaoId) {
		// Bulk delete run as a query, without loading entities; it removes every error row for the
		// citizen, and does nothing when there are none.
		dao.queryFactory()
				.delete(QTerritorioCidadaoErro.territorioCidadaoErro)
				.where(QTerritorioCidadaoErro.territorioCidadaoErro
						.cidadaoId.eq(cidadaoId))
				.execute();
	}

	@Transactional
	public void removeDomicilioErro(Long domicilioId) {
		// Same bulk delete as for citizens, matched on domicilioId.
		dao.queryFactory()
				.delete(QTerritorioDomicilioErro.territorioDomicilioErro)
				.where(QTerritorioDomicilioErro.territorioDomicilioErro
						.domicilioId.eq(domicilioId))
				.execute();
	}

	private void processCidadaoErro(TerritorioCidadaoException exception,
			String origem) {
		// An exception with no citizen id has no row to attach to, so it is dropped without any
		// record or error.
		if (exception.getIdCidadao() != null) {
			persistCidadaoErro(exception.getIdCidadao(),
					exception.getMsgErro(), origem);
		}
	}

	private void processDomicilioErro(
			TerritorioDomicilioException exception, String origem) {
		if (exception.getIdDomicilio() != null) {
			persistDomicilioErro(exception.getIdDomicilio(),
					exception.getMsgErro(), origem);
		}
	}

	private void persistCidadaoErro(Long cidadaoId, String msgErro, String origem) {
		// fetchFirst returns null when no row exists, so Optional then falls back to a new entity;
		// orElse builds that new object even when a row is found, and it is simply discarded.
		TerritorioCidadaoErro cidadaoErro = Optional.ofNullable(
				getTerritorioCidadaoErro(cidadaoId)).orElse(
				new TerritorioCidadaoErro());

		// getReference links the citizen by id without loading it; on a reused row this sets the
		// same citizen again.
		cidadaoErro.setCidadao(dao.getReference(Cidadao.class, cidadaoId));
		cidadaoErro.setMensagemErro(msgErro);
		cidadaoErro.setOrigem(origem);
		dao.persist(cidadaoErro);
	}

	private void persistDomicilioErro(Long domicilioId, String msgErro, String origem) {
		// Mirrors the citizen path: the first existing row for the household is reused, otherwise
		// a new one is filled.
		TerritorioDomicilioErro domicilioErro = Optional.ofNullable(
				getTerritorioDomicilioErro(domicilioId)).orElse(
				new TerritorioDomicilioErro());

		domicilioErro.setDomicilio(dao.getReference(CdsDomicilio.class, domicilioId));
		domicilioErro.setMensagemErro(msgErro);
		domicilioErro.setOrigem(origem);
		dao.persist(domicilioErro);
	}

	private TerritorioCidadaoErro getTerritorioCidadaoErro(Long cidadaoId) {
		// fetchFirst takes only one match, so if several rows exist for a citizen, only that first
		// one gets the new message.
		return dao.queryFactory()
				.selectFrom(QTerritorioCidadaoErro.territorioCidadaoErro)
				.where(QTerritorioCidadaoErro.territorioCidadaoErro.cidadaoId
						.eq(cidadaoId)).fetchFirst();
	}

	private TerritorioDomicilioErro getTerritorioDomicilioErro(Long domicilioId) {
		return dao.queryFactory()
				.selectFrom(QTerritorioDomicilioErro.territorioDomicilioErro)
				.where(QTerritorioDomicilioErro.territorioDomicilioErro.domicilioId
						.eq(domicilioId)).fetchFirst();
	}
}
