/*
 * Caches the report-processing switch read from Spring's Environment in a volatile field. The
 * constructor reads it once, and loadAppConfig can be called again to pick up a changed property.
 * Because the field is volatile, readers on other threads see the new value.
 */
package br.gov.bradebex.esus;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * The application settings the services read at run time; loadAppConfig reads them again.
 */
@Component
public class AppConfig {

	private final Environment environment;

	private volatile boolean processamentoRelatoriosHabilitado;

	public AppConfig(Environment environment) {
		this.environment = environment;
		loadAppConfig();
	}

	public void loadAppConfig() {
		// Defaults to true when the property is absent, so report processing stays on unless it is
		// configured off.
		processamentoRelatoriosHabilitado = environment.getProperty("esus.processamento-relatorios-habilitado", Boolean.class, true);
	}

	public boolean isProcessamentoRelatoriosHabilitado() {
		return processamentoRelatoriosHabilitado;
	}
}
