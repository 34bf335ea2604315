/*
 * Integration test for the consolidated individual registration report. Each test seeds a
 * processing row and one fact row, then runs the asynchronous service under a fixed key and waits
 * for it. It then reads the stored file from tb_arquivo_temporario and checks the PDF text, the
 * zipped CSV or the status. Cleanup deletes exactly what was seeded, because the job commits.
 */
package br.gov.alnovex.report.business.impl.consolidado.cadastro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.alnovex.report.business.api.consolidado.LoadRelatorioCadastroIndividualService;
import br.gov.alnovex.report.business.api.consolidado.RelatoriosConsolidadosAsyncKey;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.RelatorioConsolidadoForm;
import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipInputStream;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

/**
 * The consolidated registration report over one refused individual registration: the job runs on
 * the report pool and commits, so the rows are committed and removed afterwards.
 */
@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
class LoadRelatorioCadastroIndividualServiceTest {

	/**
	 * Every test stores its output under this key, so file() and clear() find and remove only this
	 * test's row.
	 */
	private static final String KEY = "consolidado-test";

	@Autowired
	private LoadRelatorioCadastroIndividualService service;

	@Autowired
	private JdbcTemplate jdbc;

	/**
	 * Key of the processing row seeded for the current test, kept so clear() can delete that row
	 * only.
	 */
	private Long processamento;

	@BeforeEach
	void rows() {
		// The next key is the current maximum plus one. On an empty table coalesce gives 0, so the
		// key is 1; with a maximum of 7 it is 8.
		processamento = jdbc.queryForObject("select coalesce(max(co_seq_dado_rel_processamento), 0) + 1 from tb_dado_rel_processamento", Long.class);
		jdbc.update("insert into tb_dado_rel_processamento (co_seq_dado_rel_processamento, dt_processamento_inicio, dt_processamento_producao,"
				+ " dt_processamento_consolidados) values (?, now(), now(), now())", processamento);
		// A single fact row with key -1 and st_recusa_cadastro 1, which the class comment calls
		// one refused registration.
		jdbc.update("insert into tb_fat_cad_individual (co_seq_fat_cad_individual, co_dim_tempo, co_dim_tempo_validade_recusa, st_recusa_cadastro)"
				+ " values (-1, 20240110, 30001231, 1)");
	}

	@AfterEach
	void clear() {
		// The stored file is deleted first, then the fact row and the processing row, each matched
		// by the exact key used when seeding.
		jdbc.update("delete from tb_arquivo_temporario where ds_chave = ?", KEY);
		jdbc.update("delete from tb_fat_cad_individual where co_seq_fat_cad_individual = -1");
		jdbc.update("delete from tb_dado_rel_processamento where co_seq_dado_rel_processamento = ?", processamento);
	}

	@Test
	void pdfOfOneCompetencia() throws Exception {
		// get() blocks until the asynchronous job finishes, so the file row is complete before it
		// is read.
		service.getRelatorioCadastro(form(1, 1), new RelatoriosConsolidadosAsyncKey(KEY, false)).get();

		String text = pdfText(file("PDF"));
		assertTrue(text.contains("RELATÓRIO CONSOLIDADO DA SITUAÇÃO DO TERRITÓRIO"), text);
		assertTrue(text.contains("Competência: 01/2024"), text);
		// The Usuários line is expected to read 0 then 1, which reflects the one seeded
		// registration.
		assertTrue(text.contains("Usuários 0 1"), text);
		// Whitespace is collapsed because the extracted PDF text can split a label and its value
		// across lines.
		String oneLine = text.replaceAll("\\s+", " ");
		// Each of the three energy answers is expected to show a count of 0.
		for (String energia : new String[] { "Sim", "Não", "N inf." }) {
			assertTrue(oneLine.contains("Disponibilidade de energia elétrica: " + energia + " 0"), text);
		}
	}

	@Test
	void historyPdfHasALinePerCompetencia() throws Exception {
		// A range of months 1 to 2 should produce one history line per month, JAN and FEV.
		service.getRelatorioCadastroHistorico(form(1, 2), new RelatoriosConsolidadosAsyncKey(KEY, false)).get();

		String text = pdfText(file("PDF"));
		assertTrue(text.contains("SÉRIE HISTÓRICA"), text);
		assertTrue(text.contains("JAN/2024 Usuários 0 1"), text);
		assertTrue(text.contains("FEV/2024 Usuários 0 1"), text);
		// only the two months asked, not the twelve-period padding; the place is named once
		assertEquals(2, count(text, "Auditiva"), text);
		assertEquals(2, count(text, "Disponibilidade de energia elétrica: Sim"), text);
		// "Munic" appears once, which shows the place header is printed a single time and not once
		// per month.
		assertEquals(1, count(text, "Munic"), text);
	}

	@Test
	void csvIsZipped() throws Exception {
		// This key is built with true, and the stored file is then expected to be a zip of a CSV
		// rather than a PDF.
		service.getRelatorioCadastroCsv(form(1, 2), new RelatoriosConsolidadosAsyncKey(KEY, true)).get();

		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(file("CSV")))) {
			assertEquals("relatorio.csv", zip.getNextEntry().getName());
			String csv = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
			// The CSV header shows the whole range as 01/2024 à 02/2024.
			assertTrue(csv.contains("Competência;01/2024 à 02/2024"), csv);
			assertTrue(csv.contains("FEV/2024;Usuários;0;1;"), csv);
			assertEquals(2, count(csv, "Auditiva"), csv);
			assertEquals(2, count(csv, "Disponibilidade de energia elétrica: Sim;"), csv);
		}
	}

	@Test
	void periodWithoutDataIsStoredAsSemDados() throws Exception {
		RelatorioConsolidadoForm form = form(3, 3);
		// The year is changed to 2020 so the asked period holds none of the seeded data.
		form.setAnoInicial(2020);
		form.setAnoFinal(2020);
		service.getRelatorioCadastro(form, new RelatoriosConsolidadosAsyncKey(KEY, false)).get();

		// With no data the job still writes a row, but its status is SEM_DADOS and no file is
		// kept. That is why file() is not used here.
		assertEquals("SEM_DADOS", jdbc.queryForObject("select no_status from tb_arquivo_temporario where ds_chave = ?", String.class, KEY));
	}

	private RelatorioConsolidadoForm form(int mesInicial, int mesFinal) {
		RelatorioConsolidadoForm form = new RelatorioConsolidadoForm();
		form.setMesInicial(mesInicial);
		form.setAnoInicial(2024);
		form.setMesFinal(mesFinal);
		form.setAnoFinal(2024);
		form.setUserData(new UserPrincipal(new UserPrincipal.Usuario("Ana"), new UserPrincipal.Acesso("Santa Catarina")));
		return form;
	}

	/**
	 * Fails unless the job's row is PRONTO and in the expected format, then returns the raw bytes.
	 */
	private byte[] file(String formato) {
		Map<String, Object> row = jdbc.queryForMap("select no_status, no_formato, im_arquivo from tb_arquivo_temporario where ds_chave = ?", KEY);
		assertEquals("PRONTO", row.get("no_status"));
		assertEquals(formato, row.get("no_formato"));
		return (byte[]) row.get("im_arquivo");
	}

	private static int count(String text, String part) {
		// Pattern.quote makes the text match literally. The limit -1 keeps trailing empty parts,
		// so "a;b;" split on ";" gives 3 parts and a count of 2.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	private static String pdfText(byte[] pdf) throws Exception {
		// The PDF is loaded from memory and closed by try-with-resources once its text is
		// extracted.
		try (var document = Loader.loadPDF(pdf)) {
			return new PDFTextStripper().getText(document);
		}
	}
}
