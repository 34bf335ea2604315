/*
 * Starts the application with JMX on and calls the EsusOperations MBean by name. Each operation's
 * text or count is checked against rows inserted through JDBC and entries put directly into the
 * in-memory maps of the timer service and the lot cache. The transaction rolls back the rows, but
 * those maps outlive it.
 */
package br.ufsc.bridge.esus.app.config.jmx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.bradebex.esus.transport.service.impl.enviodados.transmitir.envio.EnvioDadoTransporteTimerServiceImpl;
import br.gov.bradebex.esus.transport.service.impl.transp.online.RecebimentoLoteCache;
import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;
import br.ufsc.bridge.pec.model.transmissao.Node;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.transaction.annotation.Transactional;

/**
 * The operator operations, run through JMX with Spring Boot Admin's setting on, over a sending queue to
 * the national centre, an RNDS municipality, video calls, a Bolsa Família import and the sending state.
 */
@SpringBootTest(classes = EsusRelatoriosApplication.class, properties = { "spring.boot.admin.client.url=http://localhost:1", "spring.jmx.enabled=true" })
@ActiveProfiles("test")
@Transactional
class JmxEsusConfigurationTest {

	@Autowired
	private MBeanServer mbeanServer;

	@Autowired
	private RecebimentoLoteCache recebimentoLoteCache;

	@Autowired
	private EnvioDadoTransporteTimerServiceImpl timerService;

	@Autowired
	private JdbcTemplate jdbc;

	@Test
	void operationsReportTheirSources() throws Exception {
		// Called before any certificate row exists, so the RNDS status reports that no
		// municipality is enabled.
		assertEquals("Nenhum município com RNDS habilitado na instalação", invoke("statusConexaoMunicipiosRndsAtiva"));

		jdbc.update("insert into tb_node (co_seq_node, ds_hostname) values (-1, 'esusab.bradebex.gov.br'), (-2, 'outro.nodo')");
		// Three items are unsent, yet the count expected below is two, so only items of node -1
		// are counted. Sent item -3 gives the last successful time and unsent item -1 the first
		// failed one. The null attempt of -2 and the item of node -2 do not affect those times.
		jdbc.update("insert into tb_lote_transp_item_nodo (co_seq_lote_transp_item_nodo, co_nodo_destino, st_enviado, dt_ultima_tentativa) values"
				+ " (-1, -1, 0, '2024-01-02 10:00:00'), (-2, -1, 0, null), (-3, -1, 1, '2024-01-01 09:00:00'), (-4, -2, 0, '2023-01-01 00:00:00')");
		jdbc.update("insert into tb_localidade (co_seq_localidade, no_localidade) values (-1, 'Florianópolis')");
		jdbc.update("insert into tb_cfg_certificado (co_seq_cfg_certificado, co_localidade, st_habilitado_rnds) values (-1, -1, 1)");
		// One RNDS row needs sending and one does not, which gives the pending count of one.
		jdbc.update("insert into tb_envio_rnds (co_seq_envio_rnds, st_necessita_envio) values (-1, 1), (-2, 0)");
		// One video call has no end time and one has ended, so exactly one counts as active.
		jdbc.update("insert into tb_videochamada (co_seq_videochamada, dt_inicio, dt_fim) values (-1, now(), null), (-2, now(), now())");
		jdbc.update("insert into tb_importacao_bolsa_familia (co_seq_importacao_bolsa_fam, ds_vigencia) values (-1, '2024-01')");
		// Two citizens belong to the single import, which the Bolsa Família summary reports with
		// its validity label and count.
		jdbc.update("insert into tb_cidadao_bolsa_familia (co_seq_cidadao_bolsa_familia, co_importacao_bolsa_familia) values (-1, -1), (-2, -1)");
		Node node = new Node();
		node.setHostname("esusab.bradebex.gov.br");
		// The maps returned by the timer service and the lot cache are written directly, so the
		// operations below read these entries and not the database.
		timerService.getEnvioNodoRunning().put(node, true);
		timerService.getTimers().put("envio-diario", "02:00");
		recebimentoLoteCache.getRecebimentoLoteCache().put("lote-1", "RECEBENDO");
		try {
			assertEquals(2L, invoke("getCountNotSendedCN"));
			assertEquals("01/01/2024 09:00:00", invoke("getDataUltimoEnvioSucesso"));
			assertEquals("02/01/2024 10:00:00", invoke("getDataPrimeiroEnvioSemSucesso"));
			assertEquals("[\"02:00\"]", invoke("scheduleEnvio"));
			// Nothing has started a sending run, so this flag stays false even though a node entry
			// is marked running.
			assertEquals(false, invoke("isEnvioRunning"));
			assertEquals("[esusab.bradebex.gov.br] -> running: true", invoke("envioNodoRunning"));
			// The timer entry put above is not reported as a scheduled daily sending, so this
			// still reports none.
			assertEquals("Nenhum envio agendado", invoke("getDataEnvioDiarioAgendado"));
			// The locality with an enabled certificate appears by name with a not-connected
			// status.
			assertEquals("[Florianópolis] Não conectado", invoke("statusConexaoMunicipiosRndsAtiva"));
			assertEquals(1L, invoke("countRegistrosPendentesRnds"));
			assertEquals(1L, invoke("countVideochamadasAtivas"));
			assertEquals(0L, invoke("countTopicosVideochamadaAtivos"));
			assertTrue(((String) invoke("versaoDatabase")).startsWith("Banco de dados: "));
			// Only the tail is fixed: with no websocket clients, both counts end at zero.
			assertTrue(((String) invoke("atmosphereInfo")).endsWith("Websocket       : 0\nTotal           : 0"));
			assertTrue(((String) invoke("countCidadaoTables")).startsWith("Count tb_cidadao: "));
			assertEquals("Importações do bolsa família:\nVigência: 2024-01 - Count tb_cidadao_bolsa_familia: 2\n", invoke("importacaoBolsaFamiliaInfo"));
			assertEquals("{lote-1=RECEBENDO}", invoke("recebimentoLoteCacheItems"));
			// The clear operation acts on the same cache instance the test holds, as the emptiness
			// check below shows.
			invoke("recebimentoLoteCacheClear");
			assertTrue(recebimentoLoteCache.getRecebimentoLoteCache().isEmpty());
		} finally {
			// Cleared in finally because these maps are not rolled back with the transaction and
			// would otherwise carry over to later tests in the same context.
			timerService.getEnvioNodoRunning().clear();
			timerService.getTimers().clear();
			recebimentoLoteCache.getRecebimentoLoteCache().clear();
		}
	}

	private Object invoke(String operation) throws Exception {
		// The operations take no arguments, so params and signature are null, and the object name
		// must match the one the MBean is registered under.
		return mbeanServer.invoke(new ObjectName("br.ufsc.bridge.pec:bean=EsusOperations,type=service"), operation, null, null);
	}
}
