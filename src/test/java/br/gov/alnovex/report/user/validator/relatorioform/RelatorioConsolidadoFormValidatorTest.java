/*
 * Tests the consolidated form validator on historical-type forms built from month and year pairs.
 * Years are taken relative to the current one, so the periods stay in the past whatever year the
 * test runs.
 */
package br.gov.alnovex.report.user.validator.relatorioform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Year;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.RelatorioConsolidadoForm;

class RelatorioConsolidadoFormValidatorTest {

	private final RelatorioConsolidadoFormValidator validator = new RelatorioConsolidadoFormValidator();

	private static RelatorioConsolidadoForm historico(int mesInicial, int anoInicial, int mesFinal, int anoFinal) {
		RelatorioConsolidadoForm form = new RelatorioConsolidadoForm();
		form.setTipoRelatorio(RelatorioConsolidadoForm.TIPO_RELATORIO_HISTORICO);
		form.setMesInicial(mesInicial);
		form.setAnoInicial(anoInicial);
		form.setMesFinal(mesFinal);
		form.setAnoFinal(anoFinal);
		return form;
	}

	@Test
	void acceptsHalfAYearInThePast() {
		// January to June of last year is six months and lies wholly in the past, so no error is
		// expected.
		int ano = Year.now().getValue() - 1;
		Map<String, Exception> errors = new HashMap<>();
		validator.validateFields(historico(1, ano, 6, ano), errors);
		assertTrue(errors.isEmpty(), errors::toString);
	}

	@Test
	void rejectsAPeriodLongerThanAYear() {
		int ano = Year.now().getValue() - 2;
		Map<String, Exception> errors = new HashMap<>();
		// January of one year to January of the next is rejected, which shows that a twelve-month
		// gap between the start and end months already counts as longer than a year. The error
		// sits under the capitalised key "Periodo".
		validator.validateFields(historico(1, ano, 1, ano + 1), errors);
		assertEquals(1, errors.size(), errors::toString);
		assertEquals("O periodo não pode ser maior que 1 ano", errors.get("Periodo").getMessage());
	}
}
