/*
 * A Step that holds a Processor class rather than an instance. Its log id is that class's simple
 * name, so a null class makes getLogId throw NullPointerException.
 */
package br.gov.alnovex.report.business.impl.etl.core;

import br.gov.alnovex.report.common.api.processamento.Processor;
import br.gov.alnovex.report.common.api.processamento.Step;

public class StepProcessosFactory extends Step {

	private Class<? extends Processor> processorClass;
	
	public StepProcessosFactory(Step parent, String path, Class<? extends Processor> processorClass) {
		super(parent, path);
        this.processorClass = processorClass;
    }

    @Override
    public String getLogId() {
        return processorClass.getSimpleName();
    }

	public Class<? extends Processor> getProcessorClass() {
		return processorClass;
	}

}
