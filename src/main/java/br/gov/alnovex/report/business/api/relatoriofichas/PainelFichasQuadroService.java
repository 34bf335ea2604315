/*
 * Report generation entry points that each return a Future, which tells whether the background
 * build succeeded.
 */
package br.gov.alnovex.report.business.api.relatoriofichas;

import br.gov.alnovex.report.business.api.relatoriofichas.message.RelatorioFichasAsyncKey;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaDto;
import br.gov.alnovex.report.common.api.relatorios.ficha.RelatorioFichasDto;

import java.util.concurrent.Future;

/**
 * Builds the per-form panel reports. Each call runs asynchronously, stores its result as a temporary
 * file under the key and unregisters the key's job when it ends.
 */
public interface PainelFichasQuadroService {

	/**
	 * The key decides which temporary file receives the report and which registered job is cleared
	 * when the build ends.
	 */
	Future<Boolean> downloadReportAsync(RelatorioFichasDto relatorioFichasDto, RelatorioFichasAsyncKey key);

	/**
	 * Same flow as downloadReportAsync, but fed a RelatorioProducaoSerieHistoricaDto for the
	 * historical-series report.
	 */
	Future<Boolean> downloadReportSerieHistoricaAsync(RelatorioProducaoSerieHistoricaDto dto, RelatorioFichasAsyncKey key);
}
