/*
 * Dispatched by FlowExecutor to PageLimitProcessorRunner; unlike CollectionPagedProcessor, neither
 * process nor pageWeight receives a page object.
 */
package br.gov.alnovex.report.business.impl.etl.core;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.common.api.processamento.Processor;

/**
 * A step that tells how many times it must run; each run takes its own next page.
 */
public interface PageLimitProcessor extends Processor {

	Long pages(ReportEtlChannelContext context) throws ETLException;

	Long pageWeight(ReportEtlChannelContext context);

	boolean process(ReportEtlChannelContext context) throws ETLException;
}
