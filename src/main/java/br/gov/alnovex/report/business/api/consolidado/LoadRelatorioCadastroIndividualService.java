package br.gov.alnovex.report.business.api.consolidado;

import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.RelatorioConsolidadoForm;
import br.gov.bradebex.esus.async.JobAlreadyStartedException;

import java.util.concurrent.Future;

/**
 * The consolidated registration report ("situação do território"): each method generates one file in
 * the background, stores it as a temporary file under the key and tells the key's subscribers.
 */
public interface LoadRelatorioCadastroIndividualService {

	/** PDF of one competência. */
	Future<Boolean> getRelatorioCadastro(RelatorioConsolidadoForm seletor, RelatoriosConsolidadosAsyncKey asyncKey) throws JobAlreadyStartedException;

	/** PDF of a range of competências. */
	Future<Boolean> getRelatorioCadastroHistorico(RelatorioConsolidadoForm seletor, RelatoriosConsolidadosAsyncKey asyncKey) throws JobAlreadyStartedException;

	/** ZIP holding relatorio.csv. */
	Future<Boolean> getRelatorioCadastroCsv(RelatorioConsolidadoForm seletor, RelatoriosConsolidadosAsyncKey asyncKey) throws JobAlreadyStartedException;
}
