/*
 * Creates and initializes one Atmosphere framework bean only when the admin client URL property is
 * set and not "false". Spring calls destroy when the context closes.
 */
package br.ufsc.bridge.esus.app.config;

import org.atmosphere.cpr.AtmosphereFramework;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The Atmosphere framework (topics and connections of the video calls) whose state the operator
 * operations report; they alone use it, so it starts with them.
 */
@Configuration
@ConditionalOnProperty("spring.boot.admin.client.url")
public class AtmosphereConfiguration {

	@Bean(destroyMethod = "destroy")
	public AtmosphereFramework atmosphereFramework() {
		return new AtmosphereFramework().init();
	}
}
