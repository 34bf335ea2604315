/*
 * Exercises the per-form panel reports end to end. Each test requests a PDF or CSV through
 * PainelFichasQuadroService or RelatorioFichasAsyncService, waits for it to finish, then reads the
 * stored file from tb_arquivo_temporario under one fixed key and checks its status, format and
 * text. The fixture rows in ROWS, two tb_dim_tempo days and a finished processing run are inserted
 * once before all tests and removed after all of them. The stored file is removed after each test,
 * so tests share data but not output. Every request covers March 2012, which holds the fixture
 * forms dated 5 and 6 March.
 */
package br.gov.alnovex.report.business.impl.relatorioficha;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.alnovex.report.business.api.relatoriofichas.PainelFichasQuadroService;
import br.gov.alnovex.report.business.api.relatoriofichas.message.RelatorioFichasAsyncKey;
import br.gov.alnovex.report.business.api.relatoriofichas.message.RelatorioFichasAsyncService;
import br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual.QuadroConfigRelatorioCadastroIndividualPovoComunidadeTradicional;
import br.gov.alnovex.report.business.impl.relatorioficha.vacinacao.QuadroConfigRelatorioVacinacaoImunobiologico;
import br.gov.alnovex.report.common.api.painelquadros.QuadroType;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaDto;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaSeletor;
import br.gov.alnovex.report.common.api.relatorios.DataPeriodoSeletor;
import br.gov.alnovex.report.common.api.relatorios.ficha.RelatorioFichasDto;
import br.gov.bradebex.esus.async.AsyncJobManager;
import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

/**
 * The per-form panels over one or two forms of each kind made here (March 2012; the registrations in
 * force then). The reports run on the report pool and commit, so the rows are committed before the
 * class and removed after it.
 */
@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class PainelFichasQuadroServiceTest {

	/**
	 * Key under which each test's report file is stored and looked up; clearFile deletes it after
	 * every test.
	 */
	private static final String KEY = "fichas-test";

	/** Tables with their rows, ids negative. */
	private static final String[] ROWS = {
			"tb_dim_imunobiologico (co_seq_dim_imunobiologico, no_imunobiologico) values (-1, 'Vacina BCG')",
			"tb_fat_atividade_coletiva (co_seq_fat_atividade_coletiva, co_dim_tempo, co_dim_turno, co_dim_tipo_atividade, nu_participantes)"
					+ " values (-1, 20120305, 2, 2, 12), (-2, 20120306, 2, 2, 8)",
			"tb_fat_atendimento_individual (co_seq_fat_atd_ind, nu_uuid_ficha, co_dim_tempo, co_dim_turno, co_dim_sexo) values (-1, 'u1', 20120305, 2, 3)",
			"tb_fat_atendimento_domiciliar (co_seq_fat_atend_domiciliar, nu_uuid_ficha, co_dim_tempo, co_dim_sexo) values (-1, 'u1', 20120305, 3)",
			"tb_fat_atendimento_odonto (co_seq_fat_atd_odnt, nu_uuid_ficha, co_dim_tempo, co_dim_local_atendimento) values (-1, 'u1', 20120305, 2)",
			"tb_fat_avaliacao_elegibilidade (co_seq_fat_avaliacao_elegibldd, nu_uuid_ficha, co_dim_tempo) values (-1, 'u1', 20120305)",
			"tb_fat_cad_domiciliar (co_seq_fat_cad_domiciliar, nu_uuid_ficha, co_dim_tempo, co_dim_tempo_validade, co_dim_tipo_imovel)"
					+ " values (-1, 'u1', 20120105, 30001231, 1)",
			"tb_fat_cad_individual (co_seq_fat_cad_individual, nu_uuid_ficha, co_dim_tempo, co_dim_tempo_validade, co_dim_sexo, st_ficha_inativa)"
					+ " values (-1, 'u1', 20120105, 30001231, 3, 0)",
			"tb_fat_cidadao (co_seq_fat_cidadao, co_fat_cad_individual, co_fat_cidadao_raiz, co_dim_tempo, co_dim_tempo_validade, st_vivo, st_mudou)"
					+ " values (-1, -1, -1, 20120105, 30001231, 1, 0)",
			"tb_fat_complementar (co_seq_fat_complementar, nu_uuid_ficha, co_dim_tempo) values (-1, 'u1', 20120305)",
			"tb_fat_marca_consumo_alimnt (co_seq_fat_marca_consumo_alimnt, nu_uuid_ficha, co_dim_tempo, co_dim_sexo) values (-1, 'u1', 20120305, 3)",
			"tb_fat_proced_atend (co_seq_fat_proced_atend, nu_uuid_ficha, co_dim_tempo, co_dim_local_atendimento) values (-1, 'u1', 20120305, 2)",
			"tb_fat_procedimento (co_seq_fat_procedimento, co_dim_tempo, nr_proc_consdd_pressao_arteria) values (-1, 20120305, 3)",
			"tb_fat_vacinacao (co_seq_fat_vacinacao, nu_uuid_ficha, co_dim_tempo, co_dim_turno, co_dim_condicao_maternal) values (-1, 'u1', 20120305, 2, 2)",
			"tb_fat_vacinacao_vacina (co_seq_fat_vacinacao_vacina, co_fat_vacinacao, co_dim_tempo, co_dim_imunobiologico, st_registro_anterior)"
					+ " values (-1, -1, 20120305, -1, 0)",
			"tb_fat_visita_domiciliar (co_seq_fat_visita_domiciliar, nu_uuid_ficha, co_dim_tempo, co_dim_tipo_imovel) values (-1, 'u1', 20120305, 1)" };

	@Autowired
	private PainelFichasQuadroService service;

	@Autowired
	private RelatorioFichasAsyncService asyncService;

	/**
	 * Used only by await, to poll whether the job for a key is still running.
	 */
	@Autowired
	private AsyncJobManager jobManager;

	@Autowired
	private JdbcTemplate jdbc;

	/**
	 * Id of the finished processing run made before all tests; cleanup removes runs with this id
	 * or higher.
	 */
	private Long processamento;

	@BeforeAll
	void rows() {
		// A run whose production part has ended lets reports run; refusedWhileTheEtlRuns shows the
		// opposite case with a null end.
		processamento = insertProcessamento("now()");
		// The two day keys that the March fact rows use as co_dim_tempo.
		jdbc.update("insert into tb_dim_tempo (co_seq_dim_tempo, nu_ano, nu_mes, nu_dia) values (20120305, 2012, 3, 5), (20120306, 2012, 3, 6)");
		for (String row : ROWS) {
			// Each entry begins with its table name, so prefixing "insert into" makes a complete
			// statement.
			jdbc.update("insert into " + row);
		}
	}

	@AfterAll
	void clear() {
		for (String row : ROWS) {
			// Takes the table name as the text before the first space and the id column as the
			// text between '(' and the first ','. For example, the first entry becomes "delete
			// from tb_dim_imunobiologico where co_seq_dim_imunobiologico < 0". This works only
			// because every entry lists its id column first.
			jdbc.update("delete from " + row.substring(0, row.indexOf(' ')) + " where " + row.substring(row.indexOf('(') + 1, row.indexOf(',')) + " < 0");
		}
		jdbc.update("delete from tb_dim_tempo where co_seq_dim_tempo in (20120305, 20120306)");
		// Using >= also removes any run inserted after the fixture run.
		jdbc.update("delete from tb_dado_rel_processamento where co_seq_dado_rel_processamento >= ?", processamento);
	}

	@AfterEach
	void clearFile() {
		// Leaves no file under KEY, so the next test's file() finds only its own row.
		jdbc.update("delete from tb_arquivo_temporario where ds_chave = ?", KEY);
	}

	/**
	 * Each case gives a form kind, a quadro title and a figure line expected in the PDF text. For
	 * example, ATIVIDADE_COLETIVA totals 20 from the 12 and 8 participants of its two rows, and
	 * PROCEDIMENTO_CONSOLIDADOS shows 3 from nr_proc_consdd_pressao_arteria.
	 */
	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {
			"ATENDIMENTO_DOMICILIAR|Sexo|Feminino 1",
			"ATENDIMENTO_INDIVIDUAL|Dados gerais|Ficou em observação 0 0 1",
			"ATENDIMENTO_ODONTOLOGICO|Local de atendimento|UBS 1",
			"ATIVIDADE_COLETIVA|Número de participantes|Total de participantes 20",
			"AVALIACAO_ELEGIBILIDADE|Resumo de produção|Total de registros 1",
			"CADASTRO_DOMICILIAR|Tipo de imóvel|Não informado 1",
			"CADASTRO_INDIVIDUAL|Identificação do usuário / cidadão - Sexo|Feminino 1",
			"COMPLEMENTAR_ZIKA|Resumo de produção|Total de registros 1",
			"MARCADORES_CONSUMO_ALIMENTAR|Sexo|Feminino 1",
			"PROCEDIMENTO_INDIVIDUALIZADO|Local de atendimento|UBS 1",
			"PROCEDIMENTO_CONSOLIDADOS|Procedimentos consolidados|Aferição de PA 3",
			"VACINACAO|Imunobiológico|Vacina BCG 1",
			"VACINACAO|Dados gerais|Gestante 1",
			"VISITA_DOMICILIAR|Tipo de imóvel|Não informado 1" })
	void panelPdfShowsItsQuadros(PainelFichasQuadroTypes type, String quadro, String figure) throws Exception {
		// get() blocks until the asynchronous download has stored its file, so the read below sees
		// the finished result.
		service.downloadReportAsync(new RelatorioFichasDto(type, QuadroType.JASPER_REPORTS_PDF, seletor(type)), new RelatorioFichasAsyncKey(KEY)).get();

		String text = pdfText(file("PRONTO", "PDF"));
		// The text must open with the form kind's name, and the quadro title must be directly
		// followed by its "Descrição" header line.
		assertTrue(text.startsWith(type.getName()), text);
		assertTrue(text.contains(quadro + "\nDescrição") && text.contains(figure), text);
	}

	@Test
	void onlyTheChosenQuadrosRun() throws Exception {
		RelatorioFichaSeletor seletor = seletor(PainelFichasQuadroTypes.VACINACAO);
		// Quadros are chosen by configuration class name; here only the immunobiological quadro is
		// requested.
		seletor.setQuadros(List.of(QuadroConfigRelatorioVacinacaoImunobiologico.class.getName()));
		service.downloadReportAsync(new RelatorioFichasDto(PainelFichasQuadroTypes.VACINACAO, QuadroType.JASPER_REPORTS_PDF, seletor),
				new RelatorioFichasAsyncKey(KEY)).get();

		String text = pdfText(file("PRONTO", "PDF"));
		// The vaccine count must appear, while the summary and shift quadros must be absent.
		assertTrue(text.contains("Vacina BCG 1") && !text.contains("Resumo de produção") && !text.contains("Turno"), text);
	}

	@Test
	void traditionalCommunityQuadroLeavesOutTheDeceasedAlone() throws Exception {
		// A second individual registration beside -1 from ROWS; its citizen below has st_vivo 0.
		jdbc.update("insert into tb_fat_cad_individual (co_seq_fat_cad_individual, nu_uuid_ficha, co_dim_tempo, co_dim_tempo_validade, st_ficha_inativa)"
				+ " values (-2, 'u2', 20120105, 30001231, 0)");
		jdbc.update("insert into tb_fat_cidadao (co_seq_fat_cidadao, co_fat_cad_individual, co_fat_cidadao_raiz, co_dim_tempo, co_dim_tempo_validade, st_vivo, st_mudou)"
				+ " values (-2, -2, -2, 20120105, 30001231, 0, 0)");
		try {
			RelatorioFichaSeletor seletor = seletor(PainelFichasQuadroTypes.CADASTRO_INDIVIDUAL);
			seletor.setQuadros(List.of(QuadroConfigRelatorioCadastroIndividualPovoComunidadeTradicional.class.getName()));
			service.downloadReportAsync(new RelatorioFichasDto(PainelFichasQuadroTypes.CADASTRO_INDIVIDUAL, QuadroType.JASPER_REPORTS_PDF, seletor),
					new RelatorioFichasAsyncKey(KEY)).get();

			String text = pdfText(file("PRONTO", "PDF"));
			// With the citizen with st_vivo 0 added, the expected count is still 1, the living
			// citizen from ROWS.
			assertTrue(text.contains("N. Inf 1"), text);
		} finally {
			// Runs even if the assertion fails, removing the citizen row before the registration
			// it points at.
			jdbc.update("delete from tb_fat_cidadao where co_seq_fat_cidadao = -2");
			jdbc.update("delete from tb_fat_cad_individual where co_seq_fat_cad_individual = -2");
		}
	}

	@Test
	void csvJobWritesEachQuadroBlock() throws Exception {
		RelatorioFichasAsyncKey key = new RelatorioFichasAsyncKey(KEY);
		// The job runs in the background, so await polls until it stops before the stored file is
		// read.
		asyncService.startAndRegisterJob(new RelatorioFichasDto(PainelFichasQuadroTypes.VACINACAO, QuadroType.CSV_FILE,
				seletor(PainelFichasQuadroTypes.VACINACAO)), key);
		await(key);

		String csv = new String(file("PRONTO", "CSV"), StandardCharsets.UTF_8);
		assertTrue(csv.contains("Relatório de vacinação - Analítico"), csv);
		// CSV cells are separated by ';'; the single vaccination form gives 1.
		assertTrue(csv.contains("Atendimentos;1;"), csv);
		assertTrue(csv.contains("Vacina BCG;1;"), csv);
	}

	@Test
	void timeSeriesJobStoresItsFile() throws Exception {
		RelatorioProducaoSerieHistoricaSeletor seletor = new RelatorioProducaoSerieHistoricaSeletor();
		seletor.setPeriodo(periodo());
		seletor.setUsuarioNome("Ana");
		RelatorioFichasAsyncKey key = new RelatorioFichasAsyncKey(KEY);
		asyncService.startAndRegisterJobSerieHistorica(new RelatorioProducaoSerieHistoricaDto(QuadroType.JASPER_REPORTS_PDF,
				PainelFichasQuadroTypes.RESUMO_PRODUCAO, seletor), key);
		await(key);

		String text = pdfText(file("PRONTO", "PDF"));
		// The March 2012 line must show the collective activity figures from the two fixture rows
		// dated that month.
		assertTrue(text.contains("Março/2012 Atividade coletiva 2 0 2"), text);
		// The time-series job stores its file under its own identifier.
		assertEquals("RELATORIO_RESUMO_PRODUCAO_SERIE_HIST", jdbc.queryForObject("select no_identificador from tb_arquivo_temporario where ds_chave = ?", String.class, KEY));
	}

	@Test
	void refusedWhileTheEtlRuns() throws Exception {
		// A run with no production end makes the service treat processing as under way.
		insertProcessamento("null");
		try {
			RelatorioFichasAsyncKey key = new RelatorioFichasAsyncKey(KEY);
			asyncService.startAndRegisterJob(new RelatorioFichasDto(PainelFichasQuadroTypes.VACINACAO, QuadroType.JASPER_REPORTS_PDF,
					seletor(PainelFichasQuadroTypes.VACINACAO)), key);
			await(key);

			// The refused job leaves a status row with the PDF format but no file content.
			assertEquals(null, file("PROCESSAMENTO_EM_ANDAMENTO", "PDF"));
		} finally {
			// Strict > keeps the fixture run and removes only the one added here.
			jdbc.update("delete from tb_dado_rel_processamento where co_seq_dado_rel_processamento > ?", processamento);
		}
	}

	/** A processing run started now whose production part ended at the given time (null: still running). */
	private Long insertProcessamento(String producao) {
		// The next id is max + 1, or 1 when the table is empty; producao is spliced into the SQL
		// as is, so callers pass "now()" or "null".
		Long id = jdbc.queryForObject("select coalesce(max(co_seq_dado_rel_processamento), 0) + 1 from tb_dado_rel_processamento", Long.class);
		jdbc.update("insert into tb_dado_rel_processamento (co_seq_dado_rel_processamento, dt_processamento_inicio, dt_processamento_producao)"
				+ " values (?, now(), " + producao + ")", id);
		return id;
	}

	private void await(RelatorioFichasAsyncKey key) throws InterruptedException {
		// Polls at most 600 times every 50 ms, about 30 seconds, then returns even if the job is
		// still running; file() would then fail its status check.
		for (int i = 0; i < 600 && jobManager.isRunning(key); i++) {
			Thread.sleep(50);
		}
	}

	private static RelatorioFichaSeletor seletor(PainelFichasQuadroTypes type) {
		// The same March period and user name are used for every panel request.
		return RelatorioFichaSeletor.builder().type(type).periodo(periodo()).dataPeriodo(true).usuarioNome("Ana").build();
	}

	private static DataPeriodoSeletor periodo() {
		DataPeriodoSeletor periodo = new DataPeriodoSeletor();
		periodo.setDateInicial(date("2012-03-01"));
		periodo.setDateFinal(date("2012-03-31"));
		return periodo;
	}

	private byte[] file(String status, String formato) {
		// queryForMap throws unless exactly one row matches, so each test must leave a single file
		// under KEY.
		Map<String, Object> row = jdbc.queryForMap("select no_status, no_formato, im_arquivo from tb_arquivo_temporario where ds_chave = ?", KEY);
		assertEquals(status, row.get("no_status"));
		assertEquals(formato, row.get("no_formato"));
		// The file content is read as a byte array.
		return (byte[]) row.get("im_arquivo");
	}

	private static String pdfText(byte[] pdf) throws Exception {
		// try-with-resources closes the loaded document after all of its text has been extracted.
		try (var document = Loader.loadPDF(pdf)) {
			return new PDFTextStripper().getText(document);
		}
	}

	private static Date date(String date) {
		// Midnight of the given day in the JVM's default time zone.
		return Date.from(LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant());
	}
}
