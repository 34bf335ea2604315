/*
 * Gates the base runner on the processor's own condition. If mustProcess is false nothing runs and
 * a finished future holding false comes back; otherwise beforeProcess runs once, followed by the
 * full pagination, whose future holds true.
 */
package br.gov.alnovex.report.business.impl.etl.core.pagination;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.common.api.processamento.FlowMonitoring;
import br.gov.alnovex.report.common.api.processamento.Step;

import java.util.concurrent.Future;

import javax.ejb.AsyncResult;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Pagination processor that will be run only if attend some condition with run test code by {@link
 * ConditionalPaginationProcessor#mustProcess() } and {@link ConditionalPaginationProcessor#beforeProcess()} if the processor be run
 */
@Service
@Transactional(propagation = Propagation.NOT_SUPPORTED)
public class ConditionalPaginationProcessorRunner extends AbstractPaginationProcessorRunner<ConditionalPaginationProcessor>  {
    @Override
    public Future<Boolean> runner(FlowMonitoring flowMonitoring, ReportEtlChannelContext reportEtlChannelContext, 
        Step step,
        ConditionalPaginationProcessor conditionalPaginationProcessor) throws ETLException {
        // Checked once per call, before any page count or monitoring update, so a skipped step
        // leaves the flow monitor untouched.
        if(!conditionalPaginationProcessor.mustProcess()) {
            return new AsyncResult<>(false);
        }

        // Runs before pages is first called and only once, even if the pagination later repeats
        // its passes.
        conditionalPaginationProcessor.beforeProcess();
        // Unchecked exceptions from beforeProcess reach the caller as they are; errors from the
        // pagination arrive as ETLException.
        return super.runner(flowMonitoring,reportEtlChannelContext,step,conditionalPaginationProcessor);
    }
}
