/*
 * Runs a SingleProcessor as one unit of work. Each call to process gets its own transaction,
 * committed on success, and calls repeat until process returns true. A failure rolls back the open
 * transaction and is rethrown as ETLException, which ends the loop. Only after the last call does
 * it advance the step's current page in FlowMonitoring, once. It then returns an already completed
 * Future.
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
public class SingleProcessorRunner {

    private static final Logger log = LoggerFactory.getLogger(SingleProcessorRunner.class);

    @Autowired
    private PlatformTransactionManager transactionManager;

    /**
     * Used only as the TransactionDefinition for getTransaction, carrying the 1200-second timeout.
     */
    private TransactionTemplate transactionTemplate;

    @PostConstruct
    public void setup(){
        transactionTemplate = new TransactionTemplate(transactionManager);
        transactionTemplate.setTimeout(1200); //20 minutos
    }

    public Future<Boolean> runner(FlowMonitoring flowMonitoring, ReportEtlChannelContext reportEtlChannelContext, Step step, SingleProcessor singleStep) throws ETLException {

        boolean notHasMutation = true;
        Long totalTime = 0L;
        do {
            // Declared per iteration so the catch block rolls back only the transaction of the
            // failing call.
            TransactionStatus transaction = null;
            notHasMutation = true;
            StopWatch stopWatch = new StopWatch();
            stopWatch.start();
            try {
                transaction = transactionManager.getTransaction(transactionTemplate);

                // notHasMutation is reset to true just above, so this is simply process's result;
                // false means another iteration.
                notHasMutation &= singleStep.process(reportEtlChannelContext);

                transactionManager.commit(transaction);
            } catch (Exception e) {
                // If rollback throws IllegalStateException or SecurityException, the original
                // error is still wrapped and thrown. Any other rollback exception escapes
                // unwrapped.
                try {
                    if(transaction!=null && !transaction.isCompleted()) {
                        transactionManager.rollback(transaction);
                    }
                }
                catch (IllegalStateException | SecurityException rollbackError){
                    throw new ETLException("Error on executing step: "+singleStep.getClass().getName()+".  message: "+e.getMessage(), e);
                }
                throw new ETLException("Error on executing step: "+singleStep.getClass().getName()+".  message: "+e.getMessage(), e);
            }
            stopWatch.stop();
            totalTime = totalTime + stopWatch.getTime();
            if(LogStatisticsHelper.logStatistics.isEnabled(log)) {
                // Identified by the simple name of the step's runtime superclass, computed only
                // when statistics logging is on.
                String processIdentification = singleStep.getClass().getSuperclass().getSimpleName();
                LogStatisticsHelper.logStatistics.log(log)
                    .category(LogStatisticsCategory.ETL)
                    .addGroup(SingleProcessorRunner.class.getSimpleName())
                    .addGroup("Process")
                    .values()
                    .put("process", processIdentification)
                    .put("elapsed_time", stopWatch.getTime())
                    .end()
                    .logger();
            }
        }while(!notHasMutation);
        // Called once however many iterations ran, so the step counts as a single page.
        flowMonitoring.increaseCurrentPage(step.getPathKey());
        return new AsyncResult(true);
    }
}
