/*
 * Checks that AppConfig keeps the report-processing flag as first loaded until
 * EsusConfiguracaoService.reload() runs. The test sets the system property to false, still sees
 * true, reloads and then sees false. The Spring context is shared between tests, so restore() must
 * undo the change.
 */
package br.ufsc.bridge.esus.integration;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.bradebex.esus.AppConfig;
import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.ActiveProfiles;

/**
 * The backend's settings change is seen once it asks for a reload, not before.
 */
@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
class EsusConfiguracaoServiceTest {

	private static final String SETTING = "esus.processamento-relatorios-habilitado";

	@Autowired
	private EsusConfiguracaoService service;

	@Autowired
	private AppConfig appConfig;

	@AfterEach
	void restore() {
		// Clearing the property without reloading would leave AppConfig at false for every later
		// test that shares this context.
		System.clearProperty(SETTING);
		service.reload();
	}

	@Test
	void reloadReadsTheChangedSetting() {
		System.setProperty(SETTING, "false");
		// Only the system property has changed so far, so the loaded value is still true, which is
		// the value the test profile starts with.
		assertTrue(appConfig.isProcessamentoRelatoriosHabilitado());

		service.reload();

		assertFalse(appConfig.isProcessamentoRelatoriosHabilitado());
	}
}
