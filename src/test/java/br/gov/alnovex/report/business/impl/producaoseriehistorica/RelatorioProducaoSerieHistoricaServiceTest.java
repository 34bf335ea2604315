/*
 * Checks the production time series of the complementary form at team level, in PDF and in CSV.
 * Before each test it commits a finished processing row, two time keys, one team and three facts,
 * all with fixed or negative keys, and it deletes them after each test in reverse order. The
 * service's synchronous download returns the file bytes; PDF text is pulled out with PDFBox, and a
 * year with no facts must raise ETLRelatorioSemDadosException.
 */
package br.gov.alnovex.report.business.impl.producaoseriehistorica;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.alnovex.report.business.api.etl.ETLRelatorioSemDadosException;
import br.gov.alnovex.report.common.api.painelquadros.QuadroType;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaDto;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaSeletor;
import br.gov.alnovex.report.common.api.relatorios.DataPeriodoSeletor;
import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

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
 * The production time series of the complementary form by team: two forms in January 2011 and one
 * in February. The reports read the processing state in a transaction of their own, so the rows are
 * committed and removed afterwards.
 */
@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
class RelatorioProducaoSerieHistoricaServiceTest {

	@Autowired
	private RelatorioProducaoSerieHistoricaServiceImpl service;

	@Autowired
	private JdbcTemplate jdbc;

	private Long processamento;

	@BeforeEach
	void rows() {
		// The id is max plus 1 (1 on an empty table), not a sequence value, and it is kept so the
		// after-each hook deletes only this row.
		processamento = jdbc.queryForObject("select coalesce(max(co_seq_dado_rel_processamento), 0) + 1 from tb_dado_rel_processamento", Long.class);
		// Both the start and the production times are set, so this row describes a run whose
		// production part has ended.
		jdbc.update("insert into tb_dado_rel_processamento (co_seq_dado_rel_processamento, dt_processamento_inicio, dt_processamento_producao)"
				+ " values (?, now(), now())", processamento);
		// Time keys for 15 January and 10 February 2011, one per month of the series.
		jdbc.update("insert into tb_dim_tempo (co_seq_dim_tempo, nu_ano, nu_mes, nu_dia) values (20110115, 2011, 1, 15), (20110210, 2011, 2, 10)");
		// The negative key keeps this team apart from other rows and lets the cleanup delete
		// exactly it.
		jdbc.update("insert into tb_dim_equipe (co_seq_dim_equipe, nu_ine, no_equipe, st_registro_valido) values (-11, '0000011', 'Equipe Azul', 1)");
		// Two facts in January and one in February, which the assertions expect as 2, 1 and a
		// total of 3.
		jdbc.update("insert into tb_fat_complementar (co_seq_fat_complementar, co_dim_equipe, co_dim_tempo)"
				+ " values (-1, -11, 20110115), (-2, -11, 20110115), (-3, -11, 20110210)");
	}

	@AfterEach
	void clear() {
		// Facts go first, then the team and the time keys they reference, and the processing row
		// last.
		jdbc.update("delete from tb_fat_complementar where co_seq_fat_complementar in (-1, -2, -3)");
		jdbc.update("delete from tb_dim_equipe where co_seq_dim_equipe = -11");
		jdbc.update("delete from tb_dim_tempo where co_seq_dim_tempo in (20110115, 20110210)");
		jdbc.update("delete from tb_dado_rel_processamento where co_seq_dado_rel_processamento = ?", processamento);
	}

	@Test
	void pdfHasAColumnPerMonthAndTheTotal() throws Exception {
		byte[] pdf = service.downloadReportSync(dto(QuadroType.JASPER_REPORTS_PDF, 2011));

		try (var document = Loader.loadPDF(pdf)) {
			String text = new PDFTextStripper().getText(document);
			// One column per month that has data, followed by the total; January's 2 and
			// February's 1 give 3.
			assertTrue(text.contains("Equipe Janeiro/2011 Fevereiro/2011 Total"), text);
			assertTrue(text.contains("Equipe Azul 2 1 3"), text);
		}
	}

	@Test
	void csvHasALinePerTeamAndMonth() throws Exception {
		String csv = new String(service.downloadReportSync(dto(QuadroType.CSV_FILE, 2011)), StandardCharsets.UTF_8);

		// Semicolon-separated with a trailing semicolon; each team and month pair is its own line,
		// with the month named in Portuguese.
		assertTrue(csv.contains("INE;Equipe;Competência;Valor;\n"), csv);
		assertTrue(csv.contains("0000011;Equipe Azul;Janeiro/2011;2;\n0000011;Equipe Azul;Fevereiro/2011;1;\n"), csv);
	}

	@Test
	void aPeriodWithoutFormsHasNoData() {
		// The 2010 period has no facts, so the service raises an exception rather than returning
		// an empty file.
		assertThrows(ETLRelatorioSemDadosException.class, () -> service.downloadReportSync(dto(QuadroType.JASPER_REPORTS_PDF, 2010)));
	}

	/**
	 * The period runs from 1 January to 28 February of the given year, at team detail for the
	 * complementary form.
	 */
	private static RelatorioProducaoSerieHistoricaDto dto(QuadroType quadroType, int ano) {
		DataPeriodoSeletor periodo = new DataPeriodoSeletor();
		periodo.setDateInicial(date(ano + "-01-01"));
		periodo.setDateFinal(date(ano + "-02-28"));
		RelatorioProducaoSerieHistoricaSeletor seletor = new RelatorioProducaoSerieHistoricaSeletor();
		seletor.setPeriodo(periodo);
		seletor.setNivelDetalhe(RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe.EQUIPE);
		seletor.setUsuarioNome("Ana");
		RelatorioProducaoSerieHistoricaDto dto = new RelatorioProducaoSerieHistoricaDto();
		dto.setQuadroType(quadroType);
		dto.setTypes(PainelFichasQuadroTypes.COMPLEMENTAR_ZIKA);
		dto.setSeletor(seletor);
		return dto;
	}

	/**
	 * Midnight at the start of the day in the JVM's default time zone.
	 */
	private static Date date(String date) {
		return Date.from(LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant());
	}
}
