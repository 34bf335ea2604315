/*
 * Runs RelatorioSerieHistoricaIntegrationService.loadSerieHistorica over time, team and
 * complementary-form fact rows. The class is not @Transactional, so rows() inserts and clear()
 * deletes the same ids around each test. clear() removes the fact rows before the dimension rows
 * they point at. A row left behind would change the counts seen by later tests. One test checks a
 * monthly series by team; the other expects a form type without a series to fail.
 */
package br.ufsc.bridge.esus.integration.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe;
import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;
import br.ufsc.bridge.pec.backend.integration.model.RelatorioProducaoFiltro;
import br.ufsc.bridge.pec.backend.integration.model.RelatorioSerieHistoricaResultDto;
import br.ufsc.bridge.pec.backend.security.exception.HttpInternalServerError;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

/**
 * The backend's time series of the complementary form by team: two forms in March 2012 and one in
 * April.
 */
@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
class RelatorioSerieHistoricaIntegrationServiceTest {

	@Autowired
	private RelatorioSerieHistoricaIntegrationService service;

	@Autowired
	private JdbcTemplate jdbc;

	@BeforeEach
	void rows() {
		// Time keys follow year, month and day, so 20120305 is 2012-03-05, matching nu_ano, nu_mes
		// and nu_dia.
		jdbc.update("insert into tb_dim_tempo (co_seq_dim_tempo, nu_ano, nu_mes, nu_dia) values (20120305, 2012, 3, 5), (20120402, 2012, 4, 2)");
		jdbc.update("insert into tb_dim_equipe (co_seq_dim_equipe, nu_ine, no_equipe, st_registro_valido) values (-21, '0000021', 'Equipe Verde', 1)");
		// Two forms fall on 2012-03-05 and one on 2012-04-02, all for team -21, which gives the 2
		// and 1 asserted below.
		jdbc.update("insert into tb_fat_complementar (co_seq_fat_complementar, co_dim_equipe, co_dim_tempo)"
				+ " values (-21, -21, 20120305), (-22, -21, 20120305), (-23, -21, 20120402)");
	}

	@AfterEach
	void clear() {
		jdbc.update("delete from tb_fat_complementar where co_seq_fat_complementar in (-21, -22, -23)");
		jdbc.update("delete from tb_dim_equipe where co_seq_dim_equipe = -21");
		jdbc.update("delete from tb_dim_tempo where co_seq_dim_tempo in (20120305, 20120402)");
	}

	@Test
	void seriesOfThePeriodByTeam() {
		// The result is copied into an ArrayList so it can be read by index whatever collection
		// type the service returns.
		List<RelatorioSerieHistoricaResultDto> linhas = new ArrayList<>(service.loadSerieHistorica(filtro(PainelFichasQuadroTypes.COMPLEMENTAR_ZIKA)));

		// EQUIPE detail gives one row per team, and only team -21 has facts in the period.
		assertEquals(1, linhas.size());
		assertEquals("Equipe Verde", linhas.get(0).getDetailDescricao());
		// Values are keyed by year and month: 201203 maps to 2 forms and 201204 to 1.
		assertEquals(Map.of(201203, 2L, 201204, 1L), linhas.get(0).getValues());
		// The total is the sum over the months: 2 + 1 = 3.
		assertEquals(3L, linhas.get(0).getValueTotal());
	}

	@Test
	void aFormWithoutSeriesIsAServerError() {
		HttpInternalServerError erro = assertThrows(HttpInternalServerError.class,
				() -> service.loadSerieHistorica(filtro(PainelFichasQuadroTypes.CADASTRO_INDIVIDUAL)));
		// The expected message is built from the type's getName(), so it follows any change to
		// that name.
		assertEquals("Erro ao gerar série histórica: Tipo de ficha " + PainelFichasQuadroTypes.CADASTRO_INDIVIDUAL.getName()
				+ " não permite relatório de serie histórica", erro.getMessage());
	}

	/**
	 * The period runs from 2012-03-01 to 2012-04-30 and covers both fact days; only the form type
	 * changes between tests.
	 */
	private static RelatorioProducaoFiltro filtro(PainelFichasQuadroTypes tipo) {
		RelatorioProducaoFiltro filtro = new RelatorioProducaoFiltro();
		filtro.setTipoFicha(tipo);
		filtro.setDataInicio(LocalDate.of(2012, 3, 1));
		filtro.setDataFim(LocalDate.of(2012, 4, 30));
		filtro.setNivelDetalhe(NivelDetalhe.EQUIPE);
		return filtro;
	}
}
