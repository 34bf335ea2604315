/*
 * Checks the form-selector validator, obtained through its newInstance factory, on a period ending
 * now and on a period with neither date set. Errors arrive in a map keyed by field name, which the
 * tests inspect by size and message.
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

import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.alnovex.report.common.api.relatorios.DataPeriodoSeletor;

class RelatorioFichaSeletorValidatorTest {

	private final RelatorioFichaSeletorValidator validator = RelatorioFichaSeletorValidator.newInstance();

	@Test
	void acceptsAPeriodEndingToday() {
		DataPeriodoSeletor periodo = new DataPeriodoSeletor();
		periodo.setDateInicial(Date.from(LocalDate.now().minusDays(10).atStartOfDay(ZoneId.systemDefault()).toInstant()));
		// The end is the current instant, not midnight, so the accepted period ends at a time
		// later than the start of today.
		periodo.setDateFinal(new Date());
		Map<String, Exception> errors = new HashMap<>();
		validator.validateFields(RelatorioFichaSeletor.builder().periodo(periodo).build(), errors);
		assertTrue(errors.isEmpty(), errors::toString);
	}

	@Test
	void reportsBothDatesOfAnEmptyPeriodAsRequired() {
		Map<String, Exception> errors = new HashMap<>();
		// An empty DataPeriodoSeletor leaves both dates null. Each one is reported under its own
		// key as required, and the size check of two shows that no period-level error is added on
		// top.
		validator.validateFields(RelatorioFichaSeletor.builder().periodo(new DataPeriodoSeletor()).build(), errors);
		assertEquals(2, errors.size(), errors::toString);
		assertEquals("Campo obrigatório", errors.get("dateInicial").getMessage());
		assertEquals("Campo obrigatório", errors.get("dateFinal").getMessage());
	}
}
