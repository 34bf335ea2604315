/*
 * Reads the processing state and guards the reports that read the ETL tables. A report calls the
 * matching assert first; it either returns the state or throws a validation exception.
 */
package br.gov.alnovex.report.business.api.etl;

import br.gov.alnovex.report.common.api.processamento.DadosProcessamentoRelatorioDTO;

/**
 * The state of the report processing, and the checks a report makes before it reads the ETL's tables.
 */
public interface ReportEtlDadosProcessamentoService {

	DadosProcessamentoRelatorioDTO loadSituacao();

	/**
	 * Guard for the production reports. It returns the current state when the reports may run.
	 */
	DadosProcessamentoRelatorioDTO assertLockProcessamentoProducao() throws ETLValidacaoException;

	/**
	 * Same guard for the consolidated reports.
	 */
	DadosProcessamentoRelatorioDTO assertLockProcessamentoConsolidados() throws ETLValidacaoException;

	/**
	 * The id is of the user role that asked for the reprocessing.
	 */
	void marcarRelatoriosParaReprocessamento(Long atorPapelId);
}
