/*
 * Drives TerritorioTransportErroService.processErro with citizen and household exceptions and
 * reads both error tables with SQL. A second failure for the same citizen replaces the first, with
 * its message and origin, instead of adding a row. removeCidadaoErro and removeDomicilioErro then
 * delete the errors. An exception with a null id, or of the generic TerritorioTransportException
 * type, records nothing.
 */
package br.ufsc.bridge.esus.integration.territorio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;
import br.ufsc.bridge.pec.backend.integration.TerritorioTransportErroService;
import br.ufsc.bridge.pec.backend.integration.exception.TerritorioCidadaoException;
import br.ufsc.bridge.pec.backend.integration.exception.TerritorioDomicilioException;
import br.ufsc.bridge.pec.backend.integration.exception.TerritorioTransportException;

import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.transaction.annotation.Transactional;

/**
 * Territory errors of a citizen and of a household: one row each, the last failure replacing the
 * one before, gone once removed.
 */
@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
@Transactional
class TerritorioTransportErroServiceImplTest {

	@Autowired
	private TerritorioTransportErroService service;

	@Autowired
	private JdbcTemplate jdbc;

	@Autowired
	private EntityManager entityManager;

	@Test
	void errorsRecordedReplacedAndRemoved() {
		jdbc.update("insert into tb_cidadao (co_seq_cidadao, no_cidadao) values (-51, 'Caio')");
		jdbc.update("insert into tb_cds_domicilio (co_seq_cds_domicilio) values (-51)");

		// The first and second calls differ in message and origin, so the stored row shows which
		// one won.
		service.processErro(new TerritorioCidadaoException(-51L, "CNS inválido"), "FCI");
		service.processErro(new TerritorioCidadaoException(-51L, "CPF inválido"), "FCD");
		service.processErro(new TerritorioDomicilioException(-51L, "Microárea inválida"), "FCD");
		// Writes pending JPA changes so the SQL queries below can see them.
		entityManager.flush();

		assertEquals(List.of(Map.of("ds_mensagem_erro", "CPF inválido", "ds_origem", "FCD")),
				jdbc.queryForList("select ds_mensagem_erro, ds_origem from tb_territorio_cidadao_erro where co_cidadao = -51"));
		assertEquals(List.of("Microárea inválida"),
				jdbc.queryForList("select ds_mensagem_erro from tb_territorio_domicilio_erro where co_cds_domicilio = -51", String.class));

		service.removeCidadaoErro(-51L);
		service.removeDomicilioErro(-51L);

		// count() totals both tables over all ids, so this zero also requires that no other error
		// rows exist.
		assertEquals(0, count());
	}

	@Test
	void anErrorWithoutIdOrOfAnotherKindIsNotRecorded() {
		// Comparing with the count taken before the calls makes this test independent of rows
		// already in the tables.
		int antes = count();
		service.processErro(new TerritorioCidadaoException(null, "Sem cidadão"), "FCI");
		service.processErro(new TerritorioTransportException("Genérico"), "FCI");

		assertEquals(antes, count());
	}

	private int count() {
		return jdbc.queryForObject("select (select count(*) from tb_territorio_cidadao_erro) + (select count(*) from tb_territorio_domicilio_erro)", Integer.class);
	}
}
