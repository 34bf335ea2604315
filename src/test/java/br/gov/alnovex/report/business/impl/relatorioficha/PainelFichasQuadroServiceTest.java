package br.gov.alnovex.report.business.impl.relatorioficha;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.alnovex.report.business.api.relatoriofichas.PainelFichasQuadroService;
import br.gov.alnovex.report.business.api.relatoriofichas.message.RelatorioFichasAsyncKey;
import br.gov.alnovex.report.common.api.painelquadros.QuadroType;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.alnovex.report.common.api.relatorios.DataPeriodoSeletor;
import br.gov.alnovex.report.common.api.relatorios.ficha.RelatorioFichasDto;
import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.Map;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

/**
 * Each panel over a few forms of March 2012 made here: the report runs on the report pool and
 * commits, so the rows are committed before and removed after the class.
 */
@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class PainelFichasQuadroServiceTest {

	private static final String KEY = "fichas-test";

	@Autowired
	private PainelFichasQuadroService service;

	@Autowired
	private JdbcTemplate jdbc;

	private Long processamento;

	@BeforeAll
	void rows() {
		processamento = jdbc.queryForObject("select coalesce(max(co_seq_dado_rel_processamento), 0) + 1 from tb_dado_rel_processamento", Long.class);
		jdbc.update("insert into tb_dado_rel_processamento (co_seq_dado_rel_processamento, dt_processamento_inicio, dt_processamento_producao)"
				+ " values (?, now(), now())", processamento);
		jdbc.update("insert into tb_fat_atividade_coletiva (co_seq_fat_atividade_coletiva, co_dim_tempo, co_dim_turno, co_dim_tipo_atividade,"
				+ " nu_participantes) values (-1, 20120305, 2, 2, 12), (-2, 20120306, 2, 2, 8)");
	}

	@AfterAll
	void clear() {
		jdbc.update("delete from tb_fat_atividade_coletiva where co_seq_fat_atividade_coletiva in (-1, -2)");
		jdbc.update("delete from tb_dado_rel_processamento where co_seq_dado_rel_processamento = ?", processamento);
	}

	@AfterEach
	void clearFile() {
		jdbc.update("delete from tb_arquivo_temporario where ds_chave = ?", KEY);
	}

	@Test
	void atividadeColetiva() throws Exception {
		String text = pdf(PainelFichasQuadroTypes.ATIVIDADE_COLETIVA);
		assertTrue(text.contains("Manhã 2"), text);
	}

	private String pdf(PainelFichasQuadroTypes type) throws Exception {
		service.downloadReportAsync(new RelatorioFichasDto(type, QuadroType.JASPER_REPORTS_PDF, seletor(type)), new RelatorioFichasAsyncKey(KEY)).get();
		try (var document = Loader.loadPDF(file("PDF"))) {
			return new PDFTextStripper().getText(document);
		}
	}

	private static RelatorioFichaSeletor seletor(PainelFichasQuadroTypes type) {
		DataPeriodoSeletor periodo = new DataPeriodoSeletor();
		periodo.setDateInicial(date("2012-03-01"));
		periodo.setDateFinal(date("2012-03-31"));
		return RelatorioFichaSeletor.builder().type(type).periodo(periodo).usuarioNome("Ana").build();
	}

	private byte[] file(String formato) {
		Map<String, Object> row = jdbc.queryForMap("select no_status, no_formato, im_arquivo from tb_arquivo_temporario where ds_chave = ?", KEY);
		assertEquals("PRONTO", row.get("no_status"));
		assertEquals(formato, row.get("no_formato"));
		return (byte[]) row.get("im_arquivo");
	}

	private static Date date(String date) {
		return Date.from(LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant());
	}
}
