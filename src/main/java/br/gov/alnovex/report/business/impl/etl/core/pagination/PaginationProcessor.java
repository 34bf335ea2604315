package br.gov.alnovex.report.business.impl.etl.core.pagination;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.common.api.processamento.Processor;
import br.gov.bradebex.esus.util.MinMaxPagination;

/**
 * The interface to represent a processor to be executed on a pagination
 * process
 */
public interface PaginationProcessor extends Processor {

    /**
     * Provide the pagination configuration to process the total elements.
     *
     * @param context the information complementary to the run process
     *
     * @return the pagination configuration
     *
     * @throws ETLException on an error to don't continue the process
     */
    MinMaxPagination pages(ReportEtlChannelContext context) throws ETLException;

    /**
     * This processes one page bounded by from and to. Returning false signals a mutation, so the
     * runner repeats the whole pagination.
     */
    boolean process(ReportEtlChannelContext context, Long from, Long to) throws ETLException;

}
