/*
 * Starts report jobs registered under a RelatorioFichasAsyncKey, one method per report kind.
 */
package br.gov.alnovex.report.business.api.relatoriofichas.message;

import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaDto;
import br.gov.alnovex.report.common.api.relatorios.ficha.RelatorioFichasDto;
import br.gov.bradebex.esus.async.JobAlreadyStartedException;

public interface RelatorioFichasAsyncService {

	/**
	 * Throws JobAlreadyStartedException instead of starting a duplicate job for an equal key.
	 */
	void startAndRegisterJob(RelatorioFichasDto relatorioFichasDto, RelatorioFichasAsyncKey key) throws JobAlreadyStartedException;

	/**
	 * Same registration rule, applied to the historical-series report DTO.
	 */
	void startAndRegisterJobSerieHistorica(RelatorioProducaoSerieHistoricaDto dto, RelatorioFichasAsyncKey key) throws JobAlreadyStartedException;
}
