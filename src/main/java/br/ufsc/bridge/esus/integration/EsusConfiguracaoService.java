/*
 * Reloads application configuration by delegating to AppConfig.loadAppConfig. @Primary makes this
 * bean the one chosen when several implementations of the interface exist.
 */
package br.ufsc.bridge.esus.integration;

import br.gov.bradebex.esus.AppConfig;
import br.ufsc.bridge.pec.backend.integration.ConfiguracaoIntegrationEsusService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;

@Primary
@Service
public class EsusConfiguracaoService implements ConfiguracaoIntegrationEsusService {

    @Autowired
    private AppConfig appConfig;
    
    @Override
    public void reload() {
        appConfig.loadAppConfig();
    }

}
