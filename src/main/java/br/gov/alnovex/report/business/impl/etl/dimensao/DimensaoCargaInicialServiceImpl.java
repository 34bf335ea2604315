/*
 * Runs the initial load of the time dimension as a single-step ETL task. process builds a fresh
 * ReportEtlContextImpl over the injected SQL and cache contexts, hands it to the time-dimension
 * service's cargaInicial, then flushes that context.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoTempoService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.SingleProcessor;
import br.gov.bradebex.esus.sql.SQLContext;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class DimensaoCargaInicialServiceImpl implements SingleProcessor {

	@Inject
	SQLContext sqlContext;
	
	@Inject
	ReportEtlCachContext reportEtlCachContext;
	
	@Inject
	DimensaoTempoService dimensaoTempoService;
	
	@Override
	public boolean process(ReportEtlChannelContext context) throws ETLException {
		
		ReportEtlContextImpl reportEtlContext = new ReportEtlContextImpl(this.sqlContext, reportEtlCachContext);
		dimensaoTempoService.cargaInicial(reportEtlContext);
		// flush follows cargaInicial, so the context is flushed only after the whole load has run;
		// the method returns true unless an exception propagates.
		reportEtlContext.flush();
		return true;
	}

	
}
