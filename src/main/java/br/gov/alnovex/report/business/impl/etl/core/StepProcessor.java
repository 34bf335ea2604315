/*
 * A Step that carries a Processor instance directly, set at construction and replaceable through
 * setProcessor. It does not override the inherited log id.
 */
package br.gov.alnovex.report.business.impl.etl.core;

import br.gov.alnovex.report.common.api.processamento.Processor;
import br.gov.alnovex.report.common.api.processamento.Step;

public class StepProcessor extends Step {

	private Processor processor;
	
	public StepProcessor(Step parent, String path, Processor processor) {
		super(parent, path);
        this.processor = processor;
    }

	public Processor getProcessor() {
		return processor;
	}

    public void setProcessor(final Processor processor) {
        this.processor = processor;
    }
	
}
