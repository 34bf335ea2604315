/*
 * Fluent builder for the ETL step tree that FlowExecutor runs. The static factories choose a
 * sequential or parallel Flow, process and step append children in call order, and build returns
 * the same Flow instance the builder has been filling.
 */
package br.gov.alnovex.report.business.impl.etl.core;

import br.gov.alnovex.report.business.impl.etl.core.pagination.AbstractAuxTableInsertProcessor;
import br.gov.alnovex.report.business.impl.etl.core.pagination.AbstractAuxTablePagedProcessor;
import br.gov.alnovex.report.common.api.processamento.Flow;
import br.gov.alnovex.report.common.api.processamento.Processor;
import br.gov.alnovex.report.common.api.processamento.Step;

/**
 * Builds a tree of ETL steps. Every step added becomes a child of the flow being built, nested flows
 * included, so the monitoring can walk from each leaf up to the root.
 */
public class FlowBuilder {

	private final Flow flow;

	private FlowBuilder(Flow flow) {
		this.flow = flow;
	}

	/** Children run one after the other. */
	public static FlowBuilder create(String name) {
		return new FlowBuilder(new Flow(name));
	}

	/** Children run at the same time. */
	public static FlowBuilder createParallel(String name) {
		return new FlowBuilder(new Flow.Parallel(name));
	}

	/** A flow that fills the auxiliary id table, then pages over it. */
	public static AuxTableFlowBuilder createAuxTableFlow(String name) {
		return new AuxTableFlowBuilder(create(name));
	}

	/**
	 * Only the class is stored; FlowExecutor gets the processor bean from the Spring context when
	 * the step runs.
	 */
	public FlowBuilder process(String label, Class<? extends Processor> processorClass) {
		return step(new StepProcessosFactory(flow, label, processorClass));
	}

	public FlowBuilder step(Step step) {
		// Setting the parent lets FlowExecutor count a finished leaf against its flow's path key.
		step.setParent(flow);
		flow.getSteps().add(step);
		return this;
	}

	public Flow build() {
		return flow;
	}

	/**
	 * Limits steps to auxiliary-table processor classes, labelled by their simple names. The flow
	 * is sequential, so prepare must be called before process for the insert step to run first.
	 */
	public static class AuxTableFlowBuilder {

		private final FlowBuilder builder;

		private AuxTableFlowBuilder(FlowBuilder builder) {
			this.builder = builder;
		}

		public AuxTableFlowBuilder prepare(Class<? extends AbstractAuxTableInsertProcessor> processorClass) {
			builder.process(processorClass.getSimpleName(), processorClass);
			return this;
		}

		public AuxTableFlowBuilder process(Class<? extends AbstractAuxTablePagedProcessor> processorClass) {
			builder.process(processorClass.getSimpleName(), processorClass);
			return this;
		}

		public Flow build() {
			return builder.build();
		}
	}
}
