/*
 * Runs the whole reports ETL the way a caller starts it and checks every layer it writes. Each
 * test puts a registry citizen into the database directly and queues forms into tb_dado_transp,
 * serialized by TransportProcessorImpl, each with a tb_relatorio_processamento row in state 0. It
 * then calls asyncService.start() and waits on the returned Future. Before each test, clear() runs
 * and then marcarRelatoriosParaReprocessamento(null); after each test, clear() runs again. clear()
 * deletes the bookkeeping, queue and registry rows, truncates the report tables and clears
 * ReportEtlCachContext. The third test holds a table lock to keep a run going and checks that
 * other starts are refused or made to wait.
 */
package br.gov.alnovex.report.business.impl.processamento;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.processamento.RelatorioProcessamentoAsyncService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.stages.RelatorioTruncateTablesServiceImpl;
import br.gov.bradebex.esus.async.JobAlreadyStartedException;
import br.gov.bradebex.esus.cds.transport.dto.atendimentoindividual.FichaAtendimentoIndividualChildTransport;
import br.gov.bradebex.esus.cds.transport.dto.atendimentoindividual.FichaAtendimentoIndividualMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.cadastrodomiciliar.CadastroDomiciliarTransport;
import br.gov.bradebex.esus.cds.transport.dto.cadastrodomiciliar.FamiliaRowTransport;
import br.gov.bradebex.esus.cds.transport.dto.cadastroindividual.CadastroIndividualTransport;
import br.gov.bradebex.esus.cds.transport.dto.cadastroindividual.IdentificacaoUsuarioCidadaoTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.LotacaoHeaderTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.ProblemaCondicaoTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.UnicaLotacaoHeaderTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.VariasLotacoesHeaderTransport;
import br.gov.bradebex.esus.cds.transport.dto.vacinacao.FichaVacinacaoChildTransport;
import br.gov.bradebex.esus.cds.transport.dto.vacinacao.FichaVacinacaoMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.visitadomiciliar.FichaVisitaDomiciliarChildTransport;
import br.gov.bradebex.esus.cds.transport.dto.visitadomiciliar.FichaVisitaDomiciliarMasterTransport;
import br.gov.bradebex.esus.transport.model.res.enums.TipoDadoTranspEnum;
import br.gov.bradebex.esus.transport.processor.processors.IDadoTransportProcessStartRelatorio;
import br.gov.bradebex.esus.util.transport.TransportProcessorImpl;
import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

/**
 * The reports' ETL run as a caller starts it: citizens of the registry and queued forms (JSON made here) become
 * the dimension, fact, consolidated and operational rows, and the queue is marked processed.
 */
@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
class RelatorioProcessamentoAsyncServiceImplTest {

	/** 2024-03-05 10:00 local time: time dimension key 20240305. */
	private static final Date DIA = new Date(124, 2, 5, 10, 0);

	/**
	 * The registry citizen, the citizen group and every form use this CNS, so all the forms are
	 * expected to resolve to one citizen.
	 */
	private static final String CNS_MAE = "898001160660001";

	@Autowired
	private RelatorioProcessamentoAsyncService asyncService;

	@Autowired
	private RelatorioProcessamentoServiceImpl relatorioProcessamentoService;

	@Autowired
	private RelatorioTruncateTablesServiceImpl relatorioTruncateTablesService;

	@Autowired
	private ReportEtlCachContext reportEtlCachContext;

	@Autowired
	private IDadoTransportProcessStartRelatorio processStart;

	@Autowired
	private TransportProcessorImpl processor;

	@Autowired
	private JdbcTemplate jdbc;

	@Autowired
	private DataSource dataSource;

	@BeforeEach
	void newRun() throws JobAlreadyStartedException, ETLException {
		// clear() is called here as well as after each test, so the first test of the class also
		// starts from empty tables.
		clear();
		// the run clears what earlier runs and tests left in the report tables
		relatorioProcessamentoService.marcarRelatoriosParaReprocessamento(null);
	}

	/** Also what the run wrote, so the tests after it start from empty report tables and time dimension. */
	@AfterEach
	void clear() throws ETLException {
		// Each child table is deleted before the table it references: processing rows before the
		// queued data, and group rows before citizens.
		jdbc.execute("delete from tb_relatorio_processamento; delete from tb_dado_transp; delete from tb_cidadao_grupo; delete from tb_cidadao; "
				+ "delete from tb_dim_tempo");
		// The report tables are emptied through the same service the application uses, not by a
		// list kept in this test.
		relatorioTruncateTablesService.truncate();
		// The ETL context is cleared together with the tables it was filled from.
		reportEtlCachContext.clear();
	}

	@Test
	void theRunLoadsTheCitizensAndTheQueuedFormsIntoEveryReportTable() throws Exception {
		// The returned co_seq_cidadao is expected later as co_cidadao of the citizen dimension
		// row.
		Long registro = jdbc.queryForObject("insert into tb_cidadao (co_seq_cidadao, no_cidadao, nu_cns, dt_nascimento, no_sexo, st_faleceu) "
				+ "values (nextval('sq_cidadao'), 'MARIA', ?, '1990-01-01', 'FEMININO', 0) returning co_seq_cidadao", Long.class, CNS_MAE);
		// The citizen is its own group master, the only member of its group.
		jdbc.update("insert into tb_cidadao_grupo (co_seq_cidadao_grupo, co_cidadao, co_cidadao_master, dt_atualizacao, nu_cns) "
				+ "values (nextval('sq_cidadao_grupo'), ?, ?, now(), ?)", registro, registro, CNS_MAE);

		// The deprecated Date(90, 0, 1) counts years from 1900 and months from 0, so this is
		// 1990-01-01, matching the registry.
		IdentificacaoUsuarioCidadaoTransport maria = new IdentificacaoUsuarioCidadaoTransport();
		maria.setCnsCidadao(CNS_MAE);
		maria.setStatusEhResponsavel(true);
		maria.setDataNascimentoCidadao(new Date(90, 0, 1));
		maria.setSexoCidadao(1L);
		CadastroIndividualTransport fci = new CadastroIndividualTransport();
		fci.setUuidFicha("fci-1");
		fci.setHeaderTransport(header());
		fci.setIdentificacaoUsuarioCidadao(maria);
		// Marking the registration as pregnant on DIA is what gives dt_cadastro_gestante
		// 2024-03-05 in the pregnancy row.
		fci.setStatusEhGestante(true);
		queue(TipoDadoTranspEnum.CDS_CADASTRO_INDIVIDUAL, fci, "fci-1");

		// The family's responsible CNS is the only link to the mother; the tb_fat_familia
		// assertion expects it to resolve to the fci-1 citizen.
		FamiliaRowTransport familia = new FamiliaRowTransport();
		familia.setNumeroCnsResponsavel(CNS_MAE);
		CadastroDomiciliarTransport fcd = new CadastroDomiciliarTransport();
		fcd.setUuidFicha("fcd-1");
		fcd.setHeaderTransport(header());
		fcd.setTipoDeImovel(1L);
		fcd.setFamilias(Collections.singletonList(familia));
		queue(TipoDadoTranspEnum.CDS_CADASTRO_DOMICILIAR, fcd, "fcd-1");

		// The visit on DIA is expected as dt_ultima_visita_domiciliar 2024-03-05 in the pregnancy
		// row.
		FichaVisitaDomiciliarChildTransport visita = new FichaVisitaDomiciliarChildTransport();
		visita.setCnsCidadao(CNS_MAE);
		visita.setDesfecho(1L);
		FichaVisitaDomiciliarMasterTransport fvd = new FichaVisitaDomiciliarMasterTransport();
		fvd.setUuidFicha("fvd-1");
		fvd.setHeaderTransport(header());
		fvd.setVisitasDomiciliares(Collections.singletonList(visita));
		queue(TipoDadoTranspEnum.CDS_FICHA_VISITA_DOMICILIAR, fvd, "fvd-1");

		ProblemaCondicaoTransport preNatal = new ProblemaCondicaoTransport();
		preNatal.setCiap("W78");
		FichaAtendimentoIndividualChildTransport atendimento = new FichaAtendimentoIndividualChildTransport();
		atendimento.setCnsCidadao(CNS_MAE);
		// new Date(123, 11, 1) is 2023-12-01, expected as co_dim_tempo_dum 20231201 and
		// dt_inicio_gestacao 2023-12-01.
		atendimento.setDumDaGestante(new Date(123, 11, 1));
		atendimento.setProblemasCondicoes(Collections.singletonList(preNatal));
		FichaAtendimentoIndividualMasterTransport fai = new FichaAtendimentoIndividualMasterTransport();
		fai.setUuidFicha("fai-1");
		// The individual attendance takes a header with several lotações; it carries the same
		// professional and team as header(), through lotacao().
		VariasLotacoesHeaderTransport lotacoes = new VariasLotacoesHeaderTransport();
		lotacoes.setLotacaoFormPrincipal(lotacao());
		lotacoes.setCodigoIbgeMunicipio("4205407");
		lotacoes.setDataAtendimento(DIA);
		fai.setHeaderTransport(lotacoes);
		fai.setAtendimentosIndividuais(Collections.singletonList(atendimento));
		queue(TipoDadoTranspEnum.CDS_FICHA_ATENDIMENTO_INDIVIDUAL, fai, "fai-1");

		FichaVacinacaoChildTransport vacinacao = new FichaVacinacaoChildTransport();
		vacinacao.setCnsCidadao(CNS_MAE);
		// The form's maternal condition 1 is expected to arrive as co_dim_condicao_maternal 2.
		vacinacao.setCondicaoMaternal(1L);
		FichaVacinacaoMasterTransport fv = new FichaVacinacaoMasterTransport();
		fv.setUuidFicha("fv-1");
		fv.setHeaderTransport(header());
		fv.setVacinacoes(Collections.singletonList(vacinacao));
		queue(TipoDadoTranspEnum.CDS_FICHA_VACINACAO, fv, "fv-1");

		// start() returns at once; get() blocks until the run ends and yields true when it
		// completes.
		Future<Boolean> run = asyncService.start();

		assertTrue(run.get());
		assertFalse(asyncService.isRunning());
		// Every queued entry must end in state 1 with no error message.
		assertEquals(0, count("tb_relatorio_processamento where st_processamento <> 1 or ds_mensagem_erro is not null"));
		// The newest bookkeeping row is this run's, so it must have a conclusion time and no
		// interrupted stage.
		assertNotNull(jdbc.queryForObject("select dt_processamento_conclusao from tb_dado_rel_processamento order by co_seq_dado_rel_processamento desc limit 1", Date.class));
		assertNull(jdbc.queryForObject("select no_etapa_interrompida from tb_dado_rel_processamento order by co_seq_dado_rel_processamento desc limit 1", String.class));
		// dimensions: the registry's citizen, whom every form names
		Long cidadao = jdbc.queryForObject("select co_seq_fat_cidadao_pec from tb_fat_cidadao_pec where nu_cns = ? and co_cidadao = ?", Long.class, CNS_MAE, registro);
		// Five forms carry the same professional and team, yet each is expected exactly once in
		// its dimension.
		assertEquals(1, count("tb_dim_profissional where nu_cns = '700000000000001'"));
		assertEquals(1, count("tb_dim_equipe where nu_ine = '0000012345'"));
		// facts, each pointing at the citizen
		assertEquals(1, count("tb_fat_cad_individual where co_fat_cidadao_pec = " + cidadao));
		assertEquals(1, count("tb_fat_cad_dom_familia where co_fat_cidadao_pec = " + cidadao));
		assertEquals(1, count("tb_fat_visita_domiciliar where co_fat_cidadao_pec = " + cidadao));
		assertEquals(1, count("tb_fat_atendimento_individual where co_dim_tempo_dum = 20231201 and co_fat_cidadao_pec = " + cidadao));
		// the pregnant woman's vaccination, on the key that the panel's "Dados gerais" counts as Gestante
		assertEquals(1, count("tb_fat_vacinacao where co_dim_condicao_maternal = 2 and co_fat_cidadao_pec = " + cidadao));
		// One row per queued form: fci, fcd, fvd, fai and fv.
		assertEquals(5, count("tb_fat_fichas"));
		// consolidated
		assertEquals(1, count("tb_fat_consolidado_cidadao_fci where co_fat_cidadao_pec = " + cidadao));
		assertEquals(1, count("tb_fat_consolidado_cidadao_fvd where co_fat_cidadao_pec = " + cidadao));
		assertEquals(1, count("tb_fat_consolidado_cidadao_fai where co_fat_cidadao_pec = " + cidadao));
		assertEquals(1, count("tb_fat_cidadao where nu_uuid_ficha = 'fci-1'"));
		// the registration has a CNS and no CPF, and the household's family is linked to it by that CNS
		assertEquals(1, count("tb_fat_familia where nu_uuid_ficha_cd = 'fcd-1' and st_registro_valido = 1 "
				+ "and co_fat_cidadao = (select co_seq_fat_cidadao from tb_fat_cidadao where nu_uuid_ficha = 'fci-1')"));
		// operational
		// one pregnancy: the prenatal attendance with its DUM, the registration as pregnant and the visit of that day
		assertEquals(1, count("tb_fat_rel_op_gestante where co_fat_cidadao_pec = " + cidadao));
		assertEquals(1, count("tb_fat_rel_op_gestante where dt_inicio_gestacao = '2023-12-01' and qt_consultas_pre_natal = 1 "
				+ "and dt_cadastro_gestante = '2024-03-05' and dt_ultima_visita_domiciliar = '2024-03-05'"));
		// the child and cardiovascular reports keep a row for every citizen of the run
		assertEquals(1, count("tb_fat_rel_op_crianca where co_fat_cidadao_pec = " + cidadao));
		assertEquals(1, count("tb_fat_rel_op_risco_cardio where st_risco_cardio = 0 and co_fat_cidadao_pec = " + cidadao));
		// the run's marks are consumed
		assertEquals(0, count("tb_fat_cidadao_pec where st_lookup_etl <> 0"));
		assertEquals(0, count("tb_fat_cad_individual where st_proc_operacionais <> 0"));
	}

	/**
	 * Runs once, flags the form with st_reprocessar 1 and runs again. The single fact and ficha
	 * rows show that the second run replaced the form's output rather than adding to it, and both
	 * flags must be back to their processed values.
	 */
	@Test
	void aFormMarkedForReprocessingIsReadAgainInPlaceOfWhatItGave() throws Exception {
		CadastroIndividualTransport fci = new CadastroIndividualTransport();
		fci.setUuidFicha("fci-2");
		fci.setHeaderTransport(header());
		fci.setIdentificacaoUsuarioCidadao(new IdentificacaoUsuarioCidadaoTransport());
		fci.getIdentificacaoUsuarioCidadao().setCnsCidadao(CNS_MAE);
		Long dado = queue(TipoDadoTranspEnum.CDS_CADASTRO_INDIVIDUAL, fci, "fci-2");
		asyncService.start().get();
		jdbc.update("update tb_relatorio_processamento set st_reprocessar = 1 where co_dado_transp = ?", dado);

		assertTrue(asyncService.start().get());

		assertEquals(1, count("tb_fat_cad_individual where nu_uuid_ficha = 'fci-2'"));
		assertEquals(1, count("tb_fat_fichas"));
		assertEquals(0, count("tb_relatorio_processamento where st_processamento <> 1 or st_reprocessar <> 0"));
	}

	/**
	 * Holds the bookkeeping table with an exclusive lock in an open transaction so the first run
	 * stays unfinished while other callers are tried.
	 */
	@Test
	void aRunAskedWhileAnotherRunsIsRefused() throws Exception {
		// an open transaction holding the run-bookkeeping table against writes keeps the first run at its first writing step
		try (Connection connection = dataSource.getConnection()) {
			// With autocommit off the lock lasts until the rollback below, not just until the
			// statement ends.
			connection.setAutoCommit(false);
			try (Statement statement = connection.createStatement()) {
				// In PostgreSQL the EXCLUSIVE mode still lets other sessions read but blocks their
				// writes.
				statement.execute("lock table tb_dado_rel_processamento in exclusive mode");
			}
			// The Future comes back while the run waits on the lock, so the following checks see a
			// run in progress.
			Future<Boolean> primeira = asyncService.start();

			assertTrue(asyncService.isRunning());
			// Both a second start and a request to mark everything for reprocessing are refused
			// while a run is active.
			assertThrows(JobAlreadyStartedException.class, asyncService::start);
			assertThrows(JobAlreadyStartedException.class, () -> relatorioProcessamentoService.marcarRelatoriosParaReprocessamento(null));
			// While the run is active the current state exposes its FlowMonitoring; after the run
			// it is null again.
			assertNotNull(((RelatorioProcessamentoAsyncServiceImpl) asyncService).getCurrentState().getFlowMonitoring());
			// the transport processing's start waits for the running job instead
			CompletableFuture<Void> espera = CompletableFuture.runAsync(() -> processStart.startSynchronousProcessing(null));
			// A 300 ms timeout shows the transport start is waiting rather than failing.
			assertThrows(TimeoutException.class, () -> espera.get(300, TimeUnit.MILLISECONDS));

			// The rollback frees the lock, so the first run can finish and the waiting start can
			// go on; it is allowed up to 30 s.
			connection.rollback();
			assertTrue(primeira.get());
			espera.get(30, TimeUnit.SECONDS);
		}
		assertFalse(asyncService.isRunning());
		assertNull(((RelatorioProcessamentoAsyncServiceImpl) asyncService).getCurrentState().getFlowMonitoring());
	}

	/**
	 * The key is drawn first because it is used both as co_seq_dado_transp and in
	 * co_unico_dado_serializado, e.g. "dado-42". The row is validated and not cancelled, and its
	 * processing row starts in state 0, so the next run picks it up. The key is returned so a test
	 * can flag it for reprocessing.
	 */
	private Long queue(TipoDadoTranspEnum tipo, Object ficha, String uuidFicha) {
		Long id = jdbc.queryForObject("select nextval('sq_dadotransp_coseqdadotransp')", Long.class);
		jdbc.update("insert into tb_dado_transp (co_seq_dado_transp, co_unico_dado_serializado, co_unico_ficha, im_dado_serializado, nu_versao_dado_serializado, "
				+ "st_cancelado, st_validado, tp_dado_transp, tp_origem_dado_transp) values (?, ?, ?, ?, ?, 0, 1, ?, 1)",
				id, "dado-" + id, uuidFicha, processor.serialize(ficha), TransportProcessorImpl.VERSAO, tipo.getId());
		jdbc.update("insert into tb_relatorio_processamento (co_seq_relatorio_processamento, co_dado_transp, st_processamento, tp_dado_transp) "
				+ "values (nextval('sq_relatorio_processamento'), ?, 0, ?)", id, tipo.getId());
		return id;
	}

	/**
	 * The argument is spliced into the SQL, so it is meant only for the fixed strings of these
	 * tests.
	 */
	private int count(String from) {
		return jdbc.queryForObject("select count(*) from " + from, Integer.class);
	}

	/**
	 * It uses the same CNS, CBO, CNES and INE as header(), so both header kinds map to one
	 * professional and one team.
	 */
	private static LotacaoHeaderTransport lotacao() {
		LotacaoHeaderTransport lotacao = new LotacaoHeaderTransport();
		lotacao.setProfissionalCNS("700000000000001");
		lotacao.setCboCodigo_2002("225142");
		lotacao.setCnes("1234567");
		lotacao.setIne("0000012345");
		return lotacao;
	}

	/**
	 * Every single-lotação form is dated DIA, so its facts fall on time key 20240305.
	 */
	private static UnicaLotacaoHeaderTransport header() {
		UnicaLotacaoHeaderTransport header = new UnicaLotacaoHeaderTransport();
		header.setProfissionalCNS("700000000000001");
		header.setCboCodigo_2002("225142");
		header.setCnes("1234567");
		header.setIne("0000012345");
		header.setCodigoIbgeMunicipio("4205407");
		header.setDataAtendimento(DIA);
		return header;
	}
}
