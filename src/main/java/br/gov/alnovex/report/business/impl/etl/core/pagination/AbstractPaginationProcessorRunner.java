/*
 * Drives a pagination processor page by page. Each pass asks pages for the ranges in one
 * transaction, then runs process for every range in a transaction of its own, reporting page
 * counts and timings to the flow monitor and the statistics log. The pass repeats, with fresh
 * pages, while any page in it returned false. Any failure rolls back the open transaction and is
 * rethrown as an ETLException. The returned future is already finished, so the calling thread does
 * all the work.
 */
package br.gov.alnovex.report.business.impl.etl.core.pagination;

import br.gov.braretro.common.userstatistics.LogStatisticsCategory;
import br.gov.braretro.common.userstatistics.LogStatisticsHelper;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.common.api.processamento.FlowMonitoring;
import br.gov.alnovex.report.common.api.processamento.Step;
import br.gov.bradebex.esus.util.MinMaxPagination;

import java.util.concurrent.Future;

import javax.annotation.PostConstruct;
import javax.ejb.AsyncResult;

import org.apache.commons.lang3.time.StopWatch;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Generic runner that executes a pagination processor page by page, each page in its own
 * transaction, repeating the whole pagination while any page reports a mutation. See
 * {@link PaginationProcessorRunner} for a sample subclass.
 */
public abstract class AbstractPaginationProcessorRunner<T extends PaginationProcessor> {
  private static final Logger log =
      LoggerFactory.getLogger(AbstractPaginationProcessorRunner.class);

  @Autowired private PlatformTransactionManager transactionManager;
  /**
   * Shared by the page count and every page; built once after injection with a timeout of 20 * 60
   * seconds, i.e. twenty minutes.
   */
  private TransactionTemplate transactionTemplate;

  @PostConstruct
  public void postConstruct() {
    this.transactionTemplate = new TransactionTemplate(transactionManager);
    transactionTemplate.setTimeout(20 * 60);
  }

  public Future<Boolean> runner(
      final FlowMonitoring flowMonitoring,
      final ReportEtlChannelContext reportEtlChannelContext,
      final Step step,
      final T paginationProcessor)
      throws ETLException {

    // Nanoseconds spent on finished pages; it is never reset, so it keeps adding up across
    // repeated passes.
    Long totalTime = 0L; 

    // Holds the last opened transaction so the catch block can roll it back if it is still open.
    TransactionStatus transaction = null;
    try {

      boolean notHasMutation;
      do {
        // A pass starts clean; any page returning false clears this and causes another pass.
        notHasMutation = true;

        StopWatch stopWatch = new StopWatch();
        stopWatch.start();

        // Names the processor by its direct superclass, used only as a log value.
        final String processIdentification =
            paginationProcessor.getClass().getSuperclass().getSimpleName();

        // pages runs in its own transaction, committed before any page work starts.
        transaction = transactionManager.getTransaction(transactionTemplate);

        final MinMaxPagination minMaxPagination = paginationProcessor.pages(reportEtlChannelContext);
        transactionManager.commit(transaction);

        stopWatch.stop();

        if (LogStatisticsHelper.logStatistics.isEnabled(log)) {
          LogStatisticsHelper.logStatistics
              .log(log)
              .category(LogStatisticsCategory.ETL)
              .addGroup(paginationProcessor.getClass().getSimpleName())
              .addGroup("CalculoPaginas")
              .values()
              .put("process", processIdentification)
              .put("numero_paginas", minMaxPagination.getTotal())
              .put("elapsed_time", stopWatch.getTime())
              .end()
              .logger();
        }

        flowMonitoring.setTotalPage(step.getPathKey(), minMaxPagination.getPages().longValue());
        flowMonitoring.setTempoPages(step.getPathKey(), stopWatch.getTime());

        // Counts pages within this pass, starting at 1 on the first page, for the mean time below.
        long currentPage = 0;
        for (MinMaxPagination.FromTo page : minMaxPagination) {
          currentPage++;

          stopWatch.reset();
          stopWatch.start();

          transaction = transactionManager.getTransaction(transactionTemplate);
          // The compound & always calls process, even after an earlier page returned false, so no
          // page is skipped.
          notHasMutation &=
              paginationProcessor.process(reportEtlChannelContext, page.from, page.to);
          transactionManager.commit(transaction);

          flowMonitoring.increaseCurrentPage(step.getPathKey());

          // Skipped while totalTime is still zero, as on the first page.
          if(totalTime.compareTo(0L)!=0){
              
            // Example: two earlier pages of 2 s each give totalTime 4,000,000,000 ns; on the third
            // page currentPage is 3, so the mean is 1,333,333,333 ns, sent as 1333 ms.
            Long tempoEstimado = (totalTime/currentPage);

              //passa tempo estimado de nanoSegundos para milisegundos 
              flowMonitoring.setTempoTotalEstimado(step.getPathKey(),(((minMaxPagination.getPages() - page.page) * tempoEstimado/1000000)));
              flowMonitoring.setTempoMedioProcess(step.getPathKey(),tempoEstimado/1000000);

          }

          // This page's time is added to totalTime only after the estimate above has used the
          // earlier sum.
          long timeExecution = stopWatch.getNanoTime();

          // Set on every page with this page's elapsed milliseconds.
          flowMonitoring.setTempoMaximoProcess(step.getPathKey(), stopWatch.getTime());

          totalTime += timeExecution;
        }

        if (LogStatisticsHelper.logStatistics.isEnabled(log)) {
          LogStatisticsHelper.logStatistics
              .log(log)
              .category(LogStatisticsCategory.ETL)
              .addGroup(paginationProcessor.getClass().getSimpleName())
              .addGroup("Execution")
              .values()
              .put("process", processIdentification)
              .put("numero_paginas", minMaxPagination.getTotal())
              .put("elapsed_time", stopWatch.getTime())
              .end()
              .logger();
        }

      } while (!notHasMutation);

    } catch (Exception e) {
      // Only the transaction opened last can still be open; earlier ones were already committed.
      try {
        if (transaction != null && (!transaction.isCompleted())) {
          transactionManager.rollback(transaction);
        }
      } catch (IllegalStateException | SecurityException re) {
        // If the rollback fails this way, the original error is still the one reported.
        throw new ETLException(
            "Error on executing step: "
                + paginationProcessor.getClass().getName()
                + ".  message: "
                + e.getMessage(),
            e);
      }
      throw new ETLException(
          "Error on executing step: "
              + paginationProcessor.getClass().getName()
              + ".  message: "
              + e.getMessage(),
          e);
    }

    // Completed future; all work is already done when the method returns.
    return new AsyncResult<>(true);
  }
}
