/*
 * Runs a paged ETL step. In one transaction it asks the PageLimitProcessor for a page count. It
 * then calls process once per page, each call in its own committed transaction, and reports
 * progress and time estimates to FlowMonitoring under the step's path key. The page number is not
 * passed to process, so the processor works only from the shared ReportEtlChannelContext. If any
 * page returns false, the whole pass is repeated, page count included. Any exception rolls back
 * the open transaction and is rethrown as ETLException.
 */
package br.gov.alnovex.report.business.impl.etl.core;

import br.gov.braretro.common.userstatistics.LogStatisticsCategory;
import br.gov.braretro.common.userstatistics.LogStatisticsHelper;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.common.api.processamento.FlowMonitoring;
import br.gov.alnovex.report.common.api.processamento.Step;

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

@Service
@Transactional(propagation = Propagation.NOT_SUPPORTED)
public class PageLimitProcessorRunner {

    private static final Logger log = LoggerFactory.getLogger(PageLimitProcessorRunner.class);

    @Autowired
    private PlatformTransactionManager transactionManager;

    /**
     * Used only as the TransactionDefinition for getTransaction, so every transaction here gets
     * the 1200-second timeout and default propagation.
     */
    private TransactionTemplate transactionTemplate;

    @PostConstruct
    public void setup(){
        transactionTemplate = new TransactionTemplate(transactionManager);
        transactionTemplate.setTimeout(1200); //20 minutos
    }

    /**
     * Called through the Spring proxy, the class-level NOT_SUPPORTED suspends any caller
     * transaction, so each getTransaction below starts its own. The returned Future is already
     * complete.
     */
    public Future<Boolean> runner(FlowMonitoring flowMonitoring, ReportEtlChannelContext reportEtlChannelContext, Step step, PageLimitProcessor pageLimitStep) throws ETLException {
        boolean notHasMutation = true;
        Long totalTime = 0L;
        // Declared outside the loop so the catch block can roll back whichever transaction was
        // open at the failure.
        TransactionStatus transaction = null;
        try {
            do{
                notHasMutation = true;
                StopWatch stopWatch = new StopWatch();
                stopWatch.start();
                String processIdentification = step.getPathKey();
                transaction = transactionManager.getTransaction(transactionTemplate);

                // Example: pages returning 4 gives pagesCount 5, so the loop below calls process
                // five times.
                Long pagesCount = pageLimitStep.pages(reportEtlChannelContext) + 1 ; //+1 para comecar de 1

                transactionManager.commit(transaction);
                stopWatch.stop();
                if(LogStatisticsHelper.logStatistics.isEnabled(log)) {
                    LogStatisticsHelper.logStatistics.log(log)
                        .category(LogStatisticsCategory.ETL)
                        .addGroup(PageLimitProcessorRunner.class.getSimpleName())
                        .addGroup("CalculoPaginas")
                        .values()
                        .put("process", processIdentification)
                        .put("size", pagesCount)
                        .put("weight", pageLimitStep.pageWeight(reportEtlChannelContext))
                        .put("elapsed_time", stopWatch.getTime())
                        .end()
                        .logger();
                }
                // currentPage restarts on each pass but totalTime does not, so later passes'
                // estimates also draw on earlier page times.
                long currentPage = 0;
                flowMonitoring.setTotalPage(step.getPathKey(), pagesCount);
                flowMonitoring.setTempoPages(step.getPathKey(), stopWatch.getTime());

                for (int page = 1; page <= pagesCount; page++) {
                    currentPage ++;
                    stopWatch.reset();
                    stopWatch.start();
                    transaction = transactionManager.getTransaction(transactionTemplate);
                    // &= still calls process on every page. One false keeps the flag false for the
                    // rest of the pass and forces another pass.
                    notHasMutation &= pageLimitStep.process(reportEtlChannelContext);
                    transactionManager.commit(transaction);
                    flowMonitoring.increaseCurrentPage(step.getPathKey());
                    stopWatch.stop();
                    // totalTime is zero only on the first page of the first pass, so no estimate
                    // is set there. Example: 2,000,000,000 ns at currentPage 3 of 10 gives
                    // tempoEstimado 666,666,666 ns. The remaining time is 7 × 666,666,666 /
                    // 1,000,000 = 4666 ms.
                    if (totalTime.compareTo(0L)!=0) {
                        Long tempoEstimado = totalTime/currentPage;
                        flowMonitoring.setTempoTotalEstimado(step.getPathKey(), ((pagesCount - currentPage)*tempoEstimado)/(Long)1000000L);
                        flowMonitoring.setTempoMedioProcess(step.getPathKey(), tempoEstimado/(Long)1000000L);
                    }
                    long timeExecution = stopWatch.getNanoTime();
                    flowMonitoring.setTempoMaximoProcess(step.getPathKey(), stopWatch.getTime());
                    totalTime = totalTime + timeExecution;
                }

                // elapsed_time here is the stop watch value after the loop, that is the last
                // page's time rather than the whole pass.
                if(LogStatisticsHelper.logStatistics.isEnabled(log)) {
                    LogStatisticsHelper.logStatistics.log(log)
                        .category(LogStatisticsCategory.ETL)
                        .addGroup(CollectionPagedProcessorRunner.class.getSimpleName())
                        .addGroup("Execution")
                        .values()
                        .put("process", processIdentification)
                        .put("size", pagesCount)
                        .put("elapsed_time", stopWatch.getTime())
                        .end()
                        .logger();
                }
            }
            while(!notHasMutation);
        } catch (Exception e) {
            try {
                // Only a still-open transaction is rolled back. If rollback throws
                // IllegalStateException or SecurityException, the original error is still wrapped
                // and thrown. Other rollback exceptions escape unwrapped.
                if(transaction!=null && !transaction.isCompleted()) {
                    transactionManager.rollback(transaction);
                }
            }
            catch (IllegalStateException | SecurityException rollbackError){
                throw new ETLException("Error on executing step: "+pageLimitStep.getClass().getName()+".  message: "+e.getMessage(), e);
            }
            throw new ETLException("Error on executing step: "+pageLimitStep.getClass().getName()+".  message: "+e.getMessage(), e);
        }
        return new AsyncResult( true);
    }
}
