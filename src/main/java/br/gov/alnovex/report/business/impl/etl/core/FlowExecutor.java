/*
 * Executes an ETL step tree built by FlowBuilder. executeFlow numbers the steps, registers them in
 * FlowMonitoring, loads the configuration map and runs the tree recursively through execute.
 * execute hands parallel flows to EtlAsyncExecutor, walks sequential flows in order and sends each
 * leaf to runLeaf. runLeaf picks the runner matching the processor's interface, waits for it, and
 * on failure stores the step name and stack trace before rethrowing. The configuration map is
 * saved back whether the run succeeds or fails.
 */
package br.gov.alnovex.report.business.impl.etl.core;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlConfigurationProvider;
import br.gov.alnovex.report.business.impl.etl.core.concurrent.EtlAsyncExecutor;
import br.gov.alnovex.report.business.impl.etl.core.pagination.AfterPaginationProcessor;
import br.gov.alnovex.report.business.impl.etl.core.pagination.AfterPaginationProcessorRunner;
import br.gov.alnovex.report.business.impl.etl.core.pagination.ConditionalPaginationProcessor;
import br.gov.alnovex.report.business.impl.etl.core.pagination.ConditionalPaginationProcessorRunner;
import br.gov.alnovex.report.business.impl.etl.core.pagination.PaginationProcessor;
import br.gov.alnovex.report.business.impl.etl.core.pagination.PaginationProcessorRunner;
import br.gov.alnovex.report.business.impl.etl.service.DadoRelProcessamentoErrosService;
import br.gov.alnovex.report.business.impl.etl.service.DadoRelProcessamentoService;
import br.gov.alnovex.report.common.api.processamento.Flow;
import br.gov.alnovex.report.common.api.processamento.FlowMonitoring;
import br.gov.alnovex.report.common.api.processamento.Processor;
import br.gov.alnovex.report.common.api.processamento.Step;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletionException;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;

/**
 * Runs a tree of ETL steps: a flow's children in order, a parallel flow's children at the same time, and
 * each leaf through the runner of its processor's kind. It records the start and finish time and the
 * progress of every step in the FlowMonitoring. The first failing step is stored with its stack trace on the
 * processing row and stops the run.
 */
@Service
public class FlowExecutor {

	private static final Logger log = LoggerFactory.getLogger(FlowExecutor.class);

	@Autowired
	private ApplicationContext applicationContext;
	@Autowired
	private ReportEtlConfigurationService reportEtlConfigurationService;
	@Autowired
	private EtlAsyncExecutor etlAsyncExecutor;
	@Autowired
	private DadoRelProcessamentoService dadoRelProcessamentoService;
	@Autowired
	private DadoRelProcessamentoErrosService dadoRelProcessamentoErrosService;
	@Autowired
	private AfterPaginationProcessorRunner afterPaginationProcessorRunner;
	@Autowired
	private ConditionalPaginationProcessorRunner conditionalPaginationProcessorRunner;
	@Autowired
	private PaginationProcessorRunner paginationProcessorRunner;
	@Autowired
	private CollectionPagedProcessorRunner collectionPagedProcessorRunner;
	@Autowired
	private SingleProcessorRunner singleProcessorRunner;
	@Autowired
	private PageLimitProcessorRunner pageLimitProcessorRunner;

	public void executeFlow(FlowMonitoring flowMonitoring, Flow flow) throws ETLException {
		// Path keys must exist before defineFlow and before any execute call, because every
		// monitoring update is addressed by them; the root gets key "1".
		flow.definePathKeys("1");
		flowMonitoring.defineFlow(flow);
		// Parallel branches write the page-size defaults they use into this map.
		Map<String, String> configurations = Collections.synchronizedMap(new HashMap<>(reportEtlConfigurationService.load()));
		ReportEtlChannelContext context = new ReportEtlChannelContext(new ReportEtlConfigurationProvider(configurations));
		try {
			execute(flowMonitoring, context, flow);
		} finally {
			// Saved in finally, so values written during a failed run are kept as well.
			reportEtlConfigurationService.save(configurations);
		}
	}

	private void execute(FlowMonitoring flowMonitoring, ReportEtlChannelContext context, Step step) throws ETLException {
		flowMonitoring.setStartTime(step.getPathKey(), System.currentTimeMillis());
		if (step instanceof Flow.Parallel) {
			try {
				// ETLException is wrapped in the unchecked CompletionException to get out of the
				// lambda; the catch below digs it back out of the cause chain.
				etlAsyncExecutor.processListAsync(((Flow) step).getSteps(), child -> {
					try {
						execute(flowMonitoring, context, child);
						return Boolean.TRUE;
					} catch (ETLException e) {
						throw new CompletionException(e);
					}
				});
			} catch (RuntimeException e) {
				// Takes the first ETLException anywhere in the cause chain, so the step's own
				// error is rethrown as is; any other runtime failure is wrapped in a new
				// ETLException.
				Throwable cause = ExceptionUtils.getThrowableList(e).stream().filter(ETLException.class::isInstance).findFirst().orElse(e);
				throw cause instanceof ETLException ? (ETLException) cause : new ETLException(e.getMessage(), e);
			}
		} else if (step instanceof Flow) {
			// Children run strictly one after another, and an exception from one stops the rest
			// and skips this flow's finish time.
			for (Step child : ((Flow) step).getSteps()) {
				execute(flowMonitoring, context, child);
			}
		} else {
			runLeaf(flowMonitoring, context, step);
			// Each finished leaf advances its parent flow's page counter, so a flow's progress
			// counts its completed children.
			flowMonitoring.increaseCurrentPage(step.getParent().getPathKey());
		}
		// Reached only on success, so a failing step keeps its start time but gets no finish time.
		flowMonitoring.setFinishTime(step.getPathKey(), System.currentTimeMillis());
	}

	private void runLeaf(FlowMonitoring flowMonitoring, ReportEtlChannelContext context, Step step) throws ETLException {
		log.info("Etapa {} {}: {}", step.getPathKey(), step.getLogId(), step.getName());
		try {
			Processor processor = processorOf(step);
			// The checks run in this order and the first matching interface wins, so a processor
			// that implements several kinds goes to the earliest runner listed. get() blocks until
			// the runner's Future completes, so a leaf finishes before its next sibling starts.
			if (processor instanceof AfterPaginationProcessor) {
				afterPaginationProcessorRunner.runner(flowMonitoring, context, step, (AfterPaginationProcessor) processor).get();
			} else if (processor instanceof ConditionalPaginationProcessor) {
				conditionalPaginationProcessorRunner.runner(flowMonitoring, context, step, (ConditionalPaginationProcessor) processor).get();
			} else if (processor instanceof PaginationProcessor) {
				paginationProcessorRunner.runner(flowMonitoring, context, step, (PaginationProcessor) processor).get();
			} else if (processor instanceof CollectionPagedProcessor) {
				collectionPagedProcessorRunner.runner(flowMonitoring, context, step, (CollectionPagedProcessor<?>) processor).get();
			} else if (processor instanceof SingleProcessor) {
				singleProcessorRunner.runner(flowMonitoring, context, step, (SingleProcessor) processor).get();
			} else if (processor instanceof PageLimitProcessor) {
				pageLimitProcessorRunner.runner(flowMonitoring, context, step, (PageLimitProcessor) processor).get();
			} else {
				// This is thrown inside the try, so a processor of no known kind is recorded like
				// any other failure.
				throw new ETLException("Processador sem executor: " + processor);
			}
		} catch (Exception e) {
			log.error("Falha na etapa " + step.getName(), e);
			// ExecutionException or InterruptedException from get(), and any other non-ETL
			// exception, are wrapped in ETLException after the step name and stack trace are
			// stored.
			dadoRelProcessamentoService.saveCurrentStep(step.getName());
			dadoRelProcessamentoErrosService.registrarStackTrace(ExceptionUtils.getStackTrace(e));
			throw e instanceof ETLException ? (ETLException) e : new ETLException(e.getMessage(), e);
		}
	}

	/**
	 * Three step kinds are handled: a processor class or a bean name, both resolved in the Spring
	 * context at run time, or a processor held by the step itself. Any other step type fails the
	 * cast with ClassCastException, which runLeaf's catch records.
	 */
	private Processor processorOf(Step step) {
		if (step instanceof StepProcessosFactory) {
			return applicationContext.getBean(((StepProcessosFactory) step).getProcessorClass());
		}
		if (step instanceof StepNamedBeanProcessor) {
			return applicationContext.getBean(((StepNamedBeanProcessor) step).getBeanName(), Processor.class);
		}
		return ((StepProcessor) step).getProcessor();
	}
}
