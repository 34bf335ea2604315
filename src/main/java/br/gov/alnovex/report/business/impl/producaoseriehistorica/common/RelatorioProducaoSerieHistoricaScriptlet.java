/*
 * Runs the totals for a JasperReports series report. After each detail row it adds that row's
 * monthly values and total to three list variables, one for the whole report, one for group1 and
 * one for group2.
 */
package br.gov.alnovex.report.business.impl.producaoseriehistorica.common;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDefaultScriptlet;
import net.sf.jasperreports.engine.JRScriptletException;

public class RelatorioProducaoSerieHistoricaScriptlet extends JRDefaultScriptlet {

	/**
	 * Reads the current row's valuesToDataSource list and adds it element by element into each
	 * total list. The same list objects are then stored back into the variables.
	 */
	@Override
	public void afterDetailEval() throws JRScriptletException {
		super.afterDetailEval();

		List<Map<String, Long>> value = (List<Map<String, Long>>) getFieldValue("valuesToDataSource");

		List<Map<String, Long>> valuesTotal = (List<Map<String, Long>>) getVariableValue("valuesTotal");
		List<Map<String, Long>> valuesTotalGroup1 = (List<Map<String, Long>>) getVariableValue("valuesTotalGroup1");
		List<Map<String, Long>> valuesTotalGroup2 = (List<Map<String, Long>>) getVariableValue("valuesTotalGroup2");

		valuesTotalSum(valuesTotal, value);
		valuesTotalSum(valuesTotalGroup1, value);
		valuesTotalSum(valuesTotalGroup2, value);

		setVariableValue("valuesTotal", valuesTotal);
		setVariableValue("valuesTotalGroup1", valuesTotalGroup1);
		setVariableValue("valuesTotalGroup2", valuesTotalGroup2);
	}

	/**
	 * An empty total list is first filled with one zero entry per value, so its length comes from
	 * the first row it receives. Later rows are added by index up to values.size(), so a total
	 * list must be at least as long as every row added to it.
	 */
	private void valuesTotalSum(List<Map<String, Long>> valuesTotals, List<Map<String, Long>> values) {
		int size = values.size();
		if (valuesTotals.isEmpty()) {
			for (int i = 0; i < size; i++) {
				Map<String, Long> value = new HashMap<String, Long>();
				value.put("value", 0L);
				valuesTotals.add(value);
			}
		}
		for (int i = 0; i < size; i++) {
			Long valueTotal = valuesTotals.get(i).get("value");
			Long value = values.get(i).get("value");
			valuesTotals.get(i).put("value", valueTotal + value);
		}
	}

}
