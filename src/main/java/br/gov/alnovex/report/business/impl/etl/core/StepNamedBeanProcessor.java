/*
 * A Step that refers to its processor by bean name, and returns that same name as its log id.
 */
package br.gov.alnovex.report.business.impl.etl.core;

import br.gov.alnovex.report.common.api.processamento.Step;

public class StepNamedBeanProcessor extends Step {

	private String beanName;
	
	public StepNamedBeanProcessor(Step parent, String path, String beanName) {
		super(parent, path);
        this.beanName = beanName;
    }

    @Override
    public String getLogId() {
        return beanName;
    }
	
	public String getBeanName() {
		return beanName;
	}
}
