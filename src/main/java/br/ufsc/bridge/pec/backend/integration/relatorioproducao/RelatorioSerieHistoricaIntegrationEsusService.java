/*
 * A single call takes a RelatorioProducaoFiltro and returns the lines of the series, each with its
 * groups, monthly values and total.
 */
package br.ufsc.bridge.pec.backend.integration.relatorioproducao;

import br.ufsc.bridge.pec.backend.integration.model.RelatorioProducaoFiltro;
import br.ufsc.bridge.pec.backend.integration.model.RelatorioSerieHistoricaResultDto;

import java.util.Collection;

/**
 * The production time series of a form panel, as the backend's screen shows it.
 */
public interface RelatorioSerieHistoricaIntegrationEsusService {

	Collection<RelatorioSerieHistoricaResultDto> loadSerieHistorica(RelatorioProducaoFiltro filtro);
}
