/*
 * Runs the normal pagination of the base runner and, only when it ends without error, calls
 * afterProcess once; for the auxiliary-table processors this is what empties the table afterwards.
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
 * This pagination run will run the normal page iteration and after all processing it will
 * run the after process method of the interface {@link AfterPaginationProcessor}
 */
@Service
@Transactional(propagation = Propagation.NOT_SUPPORTED)
public class AfterPaginationProcessorRunner
    extends AbstractPaginationProcessorRunner<AfterPaginationProcessor> {
  @Override
  public Future<Boolean> runner(FlowMonitoring flowMonitoring, ReportEtlChannelContext reportEtlChannelContext,
      Step step,AfterPaginationProcessor afterPaginationProcessor) throws ETLException {
    // Called outside the try, so an ETLException from the pagination propagates unwrapped and
    // afterProcess is never reached.
    final Future<Boolean> future =
        super.runner(flowMonitoring, reportEtlChannelContext, step, afterPaginationProcessor);
    try {
      // The base runner returns a finished future, so get returns at once.
      future.get();
      afterPaginationProcessor.afterProcess();
    } catch (final Exception e) {
      // Wraps failures from afterProcess with the processor's class name and message.
      throw new ETLException(
              "Error on executing step: "
                      + afterPaginationProcessor.getClass().getName()
                      + ". message: "
                      + e.getMessage(),
              e);
    }

    return new AsyncResult<>(true);
  }
}
