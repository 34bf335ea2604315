/*
 * Drives one CollectionPagedProcessor step. It reads the page list in a transaction of its own,
 * then calls process for each page in a separate transaction that it commits right after, and
 * reports page counts and timings to FlowMonitoring under the step's path key. When any page in a
 * pass returns false, another full pass runs over a freshly read list. The class-level
 * NOT_SUPPORTED propagation suspends any caller transaction, so these programmatic transactions
 * are not nested in it.
 */
package br.gov.alnovex.report.business.impl.etl.core;

import br.gov.braretro.common.userstatistics.LogStatisticsCategory;
import br.gov.braretro.common.userstatistics.LogStatisticsHelper;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.common.api.processamento.FlowMonitoring;
import br.gov.alnovex.report.common.api.processamento.Step;
import java.util.Collection;
import java.util.concurrent.Future;
import javax.annotation.PostConstruct;
import javax.ejb.AsyncResult;
import org.apache.commons.lang3.time.StopWatch;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Runs a CollectionPagedProcessor: the page list in one transaction, then one transaction per page.
 */
@Service
@Transactional(propagation = Propagation.NOT_SUPPORTED)
public class CollectionPagedProcessorRunner {

    private static final Logger log = LoggerFactory.getLogger(CollectionPagedProcessorRunner.class);

    @Autowired
    private PlatformTransactionManager transactionManager;

    /**
     * Built once in setup from the injected manager; here it only serves as the transaction
     * definition, carrying the timeout, for getTransaction.
     */
    private TransactionTemplate transactionTemplate;

    @PostConstruct
    public void setup(){
        transactionTemplate = new TransactionTemplate(transactionManager);
        transactionTemplate.setTimeout(1200); //20 minutos
    }

    /**
     * Repeats a full pass, with a fresh page list, until every page of the pass returns true. Any failure
     * rolls back the open transaction and is rethrown as ETLException.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Future<Boolean> runner(FlowMonitoring flowMonitoring, ReportEtlChannelContext reportEtlChannelContext, Step step, CollectionPagedProcessor collectionPagedProcessor) throws ETLException {
        // Starts each pass as true and is ANDed with every page's result, so one false page marks
        // the pass for repeating while the remaining pages still run.
        boolean notHasMutation;
        long totalTime = 0L;
        // Holds the latest transaction so the catch block can roll back whichever one was open
        // when the failure happened.
        TransactionStatus transaction = null;
        try {
            do {
                notHasMutation = true;
                StopWatch stopWatch = new StopWatch();
                stopWatch.start();
                transaction = transactionManager.getTransaction(transactionTemplate);
                Collection<Object> pages = collectionPagedProcessor.pages(reportEtlChannelContext);
                transactionManager.commit(transaction);
                stopWatch.stop();
                // The total is set again on every pass, to the size of the new list.
                flowMonitoring.setTotalPage(step.getPathKey(), (long) pages.size());
                flowMonitoring.setTempoPages(step.getPathKey(), stopWatch.getTime());

                long currentPage = 0;
                for (Object page : pages) {
                    currentPage++;
                    stopWatch.reset();
                    stopWatch.start();
                    transaction = transactionManager.getTransaction(transactionTemplate);
                    notHasMutation &= collectionPagedProcessor.process(reportEtlChannelContext, page);
                    transactionManager.commit(transaction);
                    flowMonitoring.increaseCurrentPage(step.getPathKey());
                    stopWatch.stop();
                    totalTime += stopWatch.getNanoTime();
                    // Mean page time in nanoseconds over the pages done so far. For 10 pages with
                    // 4 done in 8 s total, the mean is 2 s, the remaining estimate is 6 × 2000 =
                    // 12000 ms, and the reported mean is 2000 ms.
                    long tempoEstimado = totalTime / currentPage;
                    flowMonitoring.setTempoTotalEstimado(step.getPathKey(), (pages.size() - currentPage) * tempoEstimado / 1000000L);
                    flowMonitoring.setTempoMedioProcess(step.getPathKey(), tempoEstimado / 1000000L);
                    flowMonitoring.setTempoMaximoProcess(step.getPathKey(), stopWatch.getTime());
                    // The extra pageWeight call is made only when statistics logging is enabled.
                    if (LogStatisticsHelper.logStatistics.isEnabled(log)) {
                        LogStatisticsHelper.logStatistics.log(log)
                            .category(LogStatisticsCategory.ETL)
                            .addGroup(CollectionPagedProcessorRunner.class.getSimpleName())
                            .addGroup("Page")
                            .values()
                            .put("process", step.getLogId())
                            .put("weight", collectionPagedProcessor.pageWeight(reportEtlChannelContext, page))
                            .put("elapsed_time", stopWatch.getTime())
                            .end()
                            .logger();
                    }
                }
            } while (!notHasMutation);
        } catch (Exception e) {
            try {
                // A commit that already completed, or a failure before any transaction began,
                // leaves nothing to roll back.
                if (transaction != null && !transaction.isCompleted()) {
                    transactionManager.rollback(transaction);
                }
            } catch (IllegalStateException | SecurityException rollbackError) {
                // A failing rollback is only logged, so the original error is still the one
                // rethrown.
                log.error("Rollback failed", rollbackError);
            }
            throw new ETLException("Error on executing step: " + collectionPagedProcessor.getClass().getName() + ".  message: " + e.getMessage(), e);
        }
        // All work is done by the time this returns, so a caller's get() yields true at once.
        return new AsyncResult<>(true);
    }
}
