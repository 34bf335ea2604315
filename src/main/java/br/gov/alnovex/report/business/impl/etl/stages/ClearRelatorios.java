/*
 * Single ETL stage that clears previous report results when the run's processing data carries a
 * mark date. In that case it truncates the report tables and resets the processing history, and in
 * every case it stores under TRUNCATED whether it did so, so that value can be read back from the
 * channel context.
 */
package br.gov.alnovex.report.business.impl.etl.stages;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.ReportEtlStarterContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.SingleProcessor;
import br.gov.alnovex.report.common.api.processamento.DadosProcessamentoRelatorioDTO;
import br.ufsc.bridge.pec.backend.integration.ProcessamentoHistoricoService;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class ClearRelatorios implements SingleProcessor {
	
	@Inject
	RelatorioTruncateTablesServiceImpl relatorioTruncateTablesServiceImpl;
	
	@Inject
	ProcessamentoHistoricoService processamentoHistoricoService;

	@Override
	public boolean process(ReportEtlChannelContext context) throws ETLException {
		// The DTO must be present in the context, because the next line dereferences it.
		final DadosProcessamentoRelatorioDTO dadosProcessamentoRelatorioDTO = context.getValue(ReportEtlStarterContext.DADOS_PROCESSAMENTO_RELATORIO, DadosProcessamentoRelatorioDTO.class);
		boolean truncated = dadosProcessamentoRelatorioDTO.getDataMarcaProcessamento() != null;

		// Truncation and the history reset happen only when the mark date is set; with no mark
		// date nothing is cleared and false is stored.
		if (truncated) {
			relatorioTruncateTablesServiceImpl.truncate();
			processamentoHistoricoService.resetProcessamentoHistorico();
		}

		context.putValue(ReportEtlStarterContext.TRUNCATED, truncated);

		return true;
	}

}
