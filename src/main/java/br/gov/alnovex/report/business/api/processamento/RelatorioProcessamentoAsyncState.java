/*
 * Immutable snapshot built by Lombok's all-arguments constructor; both values are read through the
 * generated getters.
 */
package br.gov.alnovex.report.business.api.processamento;

import br.gov.alnovex.report.common.api.processamento.DadosProcessamentoRelatorioDTO;
import br.gov.alnovex.report.common.api.processamento.FlowMonitoring;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The progress of a running ETL (null when none runs) and the state of the last processing.
 */
@Getter
@AllArgsConstructor
public class RelatorioProcessamentoAsyncState {

	/**
	 * Null when no ETL runs, so readers check for null before using it.
	 */
	private final FlowMonitoring flowMonitoring;
	/**
	 * Describes the last processing, which remains readable between runs.
	 */
	private final DadosProcessamentoRelatorioDTO situacao;
}
