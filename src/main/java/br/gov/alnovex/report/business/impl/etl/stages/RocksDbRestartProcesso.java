/*
 * Pipeline step that restarts the database held by the injected RocksDbPecService.
 */
package br.gov.alnovex.report.business.impl.etl.stages;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.SingleProcessor;
import br.ufsc.bridge.pec.backend.integration.RocksDbPecService;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class RocksDbRestartProcesso implements SingleProcessor {

	@Inject
	RocksDbPecService rocksDbPecService;
	
	@Override
	public boolean process(ReportEtlChannelContext context) throws ETLException {
		rocksDbPecService.restartDb();
		// Always reports success; any exception thrown by restartDb propagates to the caller
		// instead.
		return true;
	}
}
