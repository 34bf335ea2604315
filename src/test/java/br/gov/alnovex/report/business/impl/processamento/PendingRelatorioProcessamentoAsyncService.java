package br.gov.alnovex.report.business.impl.processamento;

import br.gov.alnovex.report.business.api.processamento.RelatorioProcessamentoAsyncService;

import java.util.concurrent.Future;

import org.springframework.stereotype.Component;

/**
 * Test-only stand-in for {@code RelatorioProcessamentoAsyncServiceImpl} while {@code ReportEtlStarter} is out
 * of the build: lets {@link RelatorioProcessamentoServiceImpl} be injected into the extract steps. No ETL runs.
 */
@Component
class PendingRelatorioProcessamentoAsyncService implements RelatorioProcessamentoAsyncService {

	@Override
	public Future<Boolean> start() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Future<Boolean> getResult() {
		return null;
	}

	@Override
	public boolean isRunning() {
		return false;
	}

	@Override
	public void processFinished() {
	}
}
