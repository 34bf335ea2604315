/*
 * Reads per-processor settings from a string map supplied by the caller, and writes defaults back
 * into that same map.
 */
package br.gov.alnovex.report.business.impl.etl.context;

import br.gov.alnovex.report.common.api.processamento.Processor;

import java.util.Map;

public class ReportEtlConfigurationProvider {

	private Map<String, String> configurations;

	public ReportEtlConfigurationProvider(Map<String, String> configurations) {
		super();
		this.configurations = configurations;
	}

	public Map<String, String> getConfigurations() {
		return configurations;
	}

	public Integer getProcessorPageSize(Processor processor, Integer defaultValue) {

		// The key is the processor's runtime class name plus ":pageSize". On a miss the default is
		// stored, so later calls return it even with another default: a default of 200 stores
		// "200" and returns 200.
		final String key = processor.getClass().getName() + ":pageSize";
		String value = configurations.get(key);
		if (value == null) {
			value = defaultValue.toString();
			configurations.put(key, value);
		}
		return Integer.valueOf(value);
	}
}
