/*
 * Tests the historical production series selector validator on a period of about six months. A
 * shared helper builds that period with the level-of-detail filter switched on. One case supplies
 * a level and expects no errors, and the other leaves the level null and expects only that field
 * to be flagged.
 */
package br.gov.alnovex.report.user.validator.relatoriofichaseletor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaSeletor;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe;
import br.gov.alnovex.report.common.api.relatorios.DataPeriodoSeletor;

class RelatorioProducaoSerieHistoricaSeletorValidatorTest {

	private final RelatorioProducaoSerieHistoricaSeletorValidator validator = RelatorioProducaoSerieHistoricaSeletorValidator.newInstance();

	private static RelatorioProducaoSerieHistoricaSeletor seletor(NivelDetalhe nivelDetalhe) {
		DataPeriodoSeletor periodo = new DataPeriodoSeletor();
		// Starts on day 1 of the month five months back and ends now, which covers six calendar
		// months. For example, a run in month 6 spans months 1 to 6.
		LocalDate inicio = LocalDate.now().minusMonths(5).withDayOfMonth(1);
		periodo.setDateInicial(Date.from(inicio.atStartOfDay(ZoneId.systemDefault()).toInstant()));
		periodo.setDateFinal(new Date());
		RelatorioProducaoSerieHistoricaSeletor seletor = new RelatorioProducaoSerieHistoricaSeletor();
		seletor.setPeriodo(periodo);
		// With this filter on, nivelDetalhe becomes required, so passing null through the helper
		// is how the second test triggers the required-field error.
		seletor.setFiltraNivelDetalhe(true);
		seletor.setNivelDetalhe(nivelDetalhe);
		return seletor;
	}

	@Test
	void acceptsSixMonthsByTeam() {
		Map<String, Exception> errors = new HashMap<>();
		validator.validateFields(seletor(NivelDetalhe.EQUIPE), errors);
		assertTrue(errors.isEmpty(), errors::toString);
	}

	@Test
	void requiresTheLevelOfDetailWhenFilteringByIt() {
		Map<String, Exception> errors = new HashMap<>();
		validator.validateFields(seletor(null), errors);
		assertEquals(1, errors.size(), errors::toString);
		assertEquals("Campo obrigatório", errors.get("nivelDetalhe").getMessage());
	}
}
