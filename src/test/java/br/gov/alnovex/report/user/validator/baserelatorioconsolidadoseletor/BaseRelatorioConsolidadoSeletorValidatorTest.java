/*
 * Tests the consolidated-report selector validator without a Spring context. A helper builds a
 * selector whose period holds two dates, and validateFields fills a map from field name to
 * exception. Each test then reads that map, and an empty map means the selector passed.
 */
package br.gov.alnovex.report.user.validator.baserelatorioconsolidadoseletor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import br.gov.alnovex.report.common.api.painelquadros.BaseRelatorioConsolidadoSeletor;
import br.gov.alnovex.report.common.api.relatorios.DataPeriodoSeletor;

class BaseRelatorioConsolidadoSeletorValidatorTest {

	private final BaseRelatorioConsolidadoSeletorValidator validator = new BaseRelatorioConsolidadoSeletorValidator();

	/**
	 * Converts to midnight in the JVM's default zone, so daysAgo(0) is the start of today rather
	 * than the current instant.
	 */
	private static Date daysAgo(int days) {
		return Date.from(LocalDate.now().minusDays(days).atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

	private static BaseRelatorioConsolidadoSeletor seletor(Date inicial, Date fim) {
		DataPeriodoSeletor periodo = new DataPeriodoSeletor();
		periodo.setDateInicial(inicial);
		periodo.setDateFinal(fim);
		BaseRelatorioConsolidadoSeletor seletor = new BaseRelatorioConsolidadoSeletor();
		seletor.setPeriodo(periodo);
		return seletor;
	}

	@Test
	void acceptsAPeriodUpToToday() {
		Map<String, Exception> errors = new HashMap<>();
		// The period runs from 90 days back to the start of today, so the end is not in the future
		// and no rule is broken.
		validator.validateFields(seletor(daysAgo(90), daysAgo(0)), errors);
		assertTrue(errors.isEmpty(), errors::toString);
	}

	@Test
	void rejectsAStartAfterTheEndUnderThePeriodKey() {
		Map<String, Exception> errors = new HashMap<>();
		// A start five days back and an end ten days back puts the start after the end. Exactly
		// one error is expected, keyed by the period and not by either date field.
		validator.validateFields(seletor(daysAgo(5), daysAgo(10)), errors);
		assertEquals(1, errors.size(), errors::toString);
		assertEquals("A data inicial não pode ser posterior à data final", errors.get("periodo").getMessage());
	}
}
