/*
 * Holds per-channel state: an untyped map of values keyed by Key markers, a page-size lookup
 * handed to the configuration provider, and an insertion-ordered map of step states.
 */
package br.gov.alnovex.report.business.impl.etl.context;

import br.gov.alnovex.report.common.api.processamento.Processor;
import br.gov.alnovex.report.common.api.processamento.RelatorioProcessamentoState;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReportEtlChannelContext {

	public static interface Key {
	}

	private Map<Key, Object> values = new HashMap<>();
	private ReportEtlConfigurationProvider reportEtlConfigurationProvider;

	public ReportEtlChannelContext(ReportEtlConfigurationProvider reportEtlConfigurationProvider) {
		super();
		this.reportEtlConfigurationProvider = reportEtlConfigurationProvider;
	}

	public <T> T getValue(Key key) {
		return (T) values.get(key);
	}

	/**
	 * The class argument is never checked; the cast is unchecked, so a wrong type fails only where
	 * the caller uses the value.
	 */
	public <T> T getValue(Key key, Class<T> clazz) {
		return (T) values.get(key);
	}

	public <T> T putValue(Key key, T value) {
		return (T) values.put(key, value);
	}

	public Integer getProcessorPageSize(Processor processor, Integer defaultValue) {
		return reportEtlConfigurationProvider.getProcessorPageSize(processor, defaultValue);
	}

	/**
	 * The getter returns this map itself, so callers change it directly; LinkedHashMap keeps
	 * insertion order.
	 */
	Map<String, RelatorioProcessamentoState> etapaPaginas = new LinkedHashMap<>();

	public Map<String, RelatorioProcessamentoState> getEtapaPaginas() {
		return etapaPaginas;
	}

}
