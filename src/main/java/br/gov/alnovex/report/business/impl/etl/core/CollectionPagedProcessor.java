/*
 * Contract of a paged ETL step. CollectionPagedProcessorRunner calls pages first, then calls
 * process once per page, each call in its own transaction.
 */
package br.gov.alnovex.report.business.impl.etl.core;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.common.api.processamento.Processor;

import java.util.Collection;

/**
 * A step that lists its pages first, then processes them one by one; a page that returns false makes the
 * runner do the whole pass again.
 */
public interface CollectionPagedProcessor<T> extends Processor {

	Collection<T> pages(ReportEtlChannelContext context) throws ETLException;

	boolean process(ReportEtlChannelContext context, T page) throws ETLException;

	/**
	 * In the runner this value only feeds the statistics log line.
	 */
	Long pageWeight(ReportEtlChannelContext context, T page);
}
