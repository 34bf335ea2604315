/*
 * Runs the audit events report end to end and checks the reset of pending revisions. One test
 * commits a citizen and a family nucleus row through a TransactionTemplate and subscribes to the
 * job's notices. It then waits for the job and checks the CSV stored as a temporary file and the
 * processing flag on the revision. The other test registers a fake running job under the same key
 * to show that a second request is refused. Nothing is rolled back, so clear removes the committed
 * rows after each test.
 */
package br.ufsc.bridge.esus.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.bradebex.esus.async.AsyncJobConsumer;
import br.gov.bradebex.esus.async.AsyncJobManager;
import br.gov.bradebex.esus.cds.services.api.auditoriaeventos.AuditoriaEventosReportAsyncKey;
import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;
import br.ufsc.bridge.esus.integration.territorio.CidadaoNucleoFamiliarService;
import br.ufsc.bridge.pec.backend.integration.model.auditoria.AuditoriaFiltroDto;
import br.ufsc.bridge.pec.backend.security.exception.HttpBadRequest;
import br.ufsc.bridge.pec.data.DAO;
import br.ufsc.bridge.pec.model.cidadao.Cidadao;
import br.ufsc.bridge.pec.model.territorio.CidadaoNucleoFamiliar;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.concurrent.ConcurrentUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * The audit events report of today, when a family nucleus row was registered; the report runs in the
 * background, so the rows are committed and removed afterwards.
 */
@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
class EsusAuditoriaServiceTest {

	/**
	 * Built from 101, the same id the filter sets as its user. The test relies on this key naming
	 * the job the service starts, the consumer it notifies and the stored file.
	 */
	private static final AuditoriaEventosReportAsyncKey KEY = new AuditoriaEventosReportAsyncKey(101L);

	@Autowired
	private EsusAuditoriaService service;

	@Autowired
	private CidadaoNucleoFamiliarService nucleoService;

	@Autowired
	private AsyncJobManager jobManager;

	@Autowired
	private DAO dao;

	@Autowired
	private TransactionTemplate transaction;

	@Autowired
	private JdbcTemplate jdbc;

	/**
	 * Set only by the first test, so it stays null after the other test and the id-based deletes
	 * in clear then match no row.
	 */
	private Long nucleoId;

	@AfterEach
	void clear() {
		// Must run before the log rows are deleted, because its subquery finds the revisions
		// through them.
		jdbc.update("delete from revinfo where rev in (select rev from tl_cidadao_nucleo_familiar where co_seq_cidadao_nucleo_familiar = ?)", nucleoId);
		jdbc.update("delete from tl_cidadao_nucleo_familiar where co_seq_cidadao_nucleo_familiar = ?", nucleoId);
		jdbc.update("delete from tb_cidadao_nucleo_familiar where co_seq_cidadao_nucleo_familiar = ?", nucleoId);
		jdbc.update("delete from tb_cidadao where co_seq_cidadao = -101");
		jdbc.update("delete from tb_arquivo_temporario where ds_chave = ?", KEY.getConsumerKey());
	}

	@Test
	void reportOfTheDaysEventsAndPendingRevisionsReset() throws Exception {
		// Committing here makes the rows visible to the report job, which runs on another thread
		// and would not see the test's uncommitted data.
		nucleoId = transaction.execute(status -> {
			jdbc.update("insert into tb_cidadao (co_seq_cidadao, no_cidadao) values (-101, 'Gil')");
			CidadaoNucleoFamiliar nucleo = new CidadaoNucleoFamiliar();
			nucleo.setCidadao(dao.getReference(Cidadao.class, -101L));
			nucleo.setCnes("1010101");
			// Persisting through the service leaves a row in the nucleus log table, which the
			// report lists and the revision checks below go through.
			nucleoService.persist(nucleo);
			return nucleo.getId();
		});
		List<Object> avisos = new CopyOnWriteArrayList<>();
		// Subscribing before process means no notice from the job is missed, and the list is
		// copy-on-write because notices are added from another thread.
		AsyncJobConsumer consumer = jobManager.subscribe(KEY.getConsumerKey(), avisos::add);

		service.process(filtro());
		// Polls up to 200 times at 100 ms each, so the wait gives up after about 20 seconds and
		// the checks below fail instead of hanging.
		for (int i = 0; i < 200 && jobManager.isRunning(KEY); i++) {
			Thread.sleep(100);
		}
		consumer.close();

		// Only a file in status PRONTO is read, so an unfinished job makes queryForObject fail for
		// want of a row.
		String csv = new String(jdbc.queryForObject("select im_arquivo from tb_arquivo_temporario where ds_chave = ? and no_status = 'PRONTO'",
				byte[].class, KEY.getConsumerKey()), StandardCharsets.UTF_8);
		assertTrue(csv.startsWith("Auditoria de eventos;Painel de auditoria\n"), csv);
		// The nucleus id appears in the row for the registration event, which ties the report to
		// the row committed above.
		assertTrue(csv.contains(";Cadastro;TB_CIDADAO_NUCLEO_FAMILIAR;" + nucleoId + "\n"), csv);
		assertEquals(2, avisos.size());
		String revisao = "select st_processado from revinfo where rev = (select rev from tl_cidadao_nucleo_familiar where co_seq_cidadao_nucleo_familiar = ?)";
		// After the report, the revision of the new nucleus carries st_processado equal to 1.
		assertEquals(1, jdbc.queryForObject(revisao, Integer.class, nucleoId));

		// Setting the flag to 2 and then calling the reset shows that such revisions are put back
		// to 0.
		jdbc.update("update revinfo set st_processado = 2 where rev in (select rev from tl_cidadao_nucleo_familiar where co_seq_cidadao_nucleo_familiar = ?)", nucleoId);
		service.marcaTodasRevisoesPendentesComoNaoProcessado();
		assertEquals(0, jdbc.queryForObject(revisao, Integer.class, nucleoId));
	}

	@Test
	void aSecondReportWhileOneRunsIsABadRequest() throws Exception {
		// A job registered under the key with an already completed future is enough for the
		// service to refuse a new report.
		jobManager.registerJob(KEY, () -> ConcurrentUtils.constantFuture(true));
		try {
			HttpBadRequest erro = assertThrows(HttpBadRequest.class, () -> service.process(filtro()));
			assertEquals("Já existe uma geração em andamento, tente novamente mais tarde.", erro.getMessage());
		} finally {
			// Unregistering in finally stops the fake job from blocking the other test.
			jobManager.unregisterJob(KEY);
		}
	}

	private static AuditoriaFiltroDto filtro() {
		AuditoriaFiltroDto filtro = new AuditoriaFiltroDto();
		filtro.setUsuarioId(101L);
		filtro.setDataInicio(LocalDate.now());
		filtro.setDataFim(LocalDate.now());
		filtro.setComponenteGeradorImpressao("Painel de auditoria");
		return filtro;
	}
}
