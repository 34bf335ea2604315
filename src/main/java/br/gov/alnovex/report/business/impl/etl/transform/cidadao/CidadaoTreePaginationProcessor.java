/*
 * Runs tree processing over pending citizen records, one id range at a time. pages asks
 * FatCidadaoQuery for the lowest and highest pending id and builds a MinMaxPagination over that
 * span, with a page size from the channel context given BATCH_SIZE of 32. process fetches the
 * pending ids inside one range and passes each to TreeProcessor. All of them share one new
 * ReportEtlContext, which is flushed once after the loop.
 */
package br.gov.alnovex.report.business.impl.etl.transform.cidadao;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.pagination.PaginationProcessor;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.util.MinMaxPagination;

import java.util.List;

import lombok.AllArgsConstructor;

import org.apache.commons.lang3.tuple.Pair;
import org.springframework.stereotype.Component;

@Component
@AllArgsConstructor
public class CidadaoTreePaginationProcessor implements PaginationProcessor {

	private static final int BATCH_SIZE = 32;
	private final SQLContext sqlContext;
	private final ReportEtlCachContext reportEtlCachContext;
	private final FatCidadaoQuery fatCidadaoQuery;
	private final TreeProcessor treeProcessor;

	@Override
	public MinMaxPagination pages(ReportEtlChannelContext context) throws ETLException {
		Pair<Long, Long> minMax = fatCidadaoQuery.findMinMaxPendingProcessingIds();
		return new MinMaxPagination(minMax.getLeft(), minMax.getRight(),
				context.getProcessorPageSize(this, BATCH_SIZE));
	}

	@Override
	public boolean process(final ReportEtlChannelContext context, final Long idMin, final Long idMax) throws ETLException {
		List<Long> pendingIds = fatCidadaoQuery.findPendingProcessingIds(idMin, idMax);
		// An empty range returns before any context is built, so nothing is flushed.
		if (pendingIds.isEmpty()) {
			return false;
		}

		// A fresh context per range means writes from one page are never mixed with another page's
		// batch.
		ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);
		for (Long id : pendingIds) {
			treeProcessor.process(reportEtlContext, id);
		}

		reportEtlContext.flush();
		// Returns false on both paths, so the result does not tell an empty range from a processed
		// one.
		return false;
	}


}
