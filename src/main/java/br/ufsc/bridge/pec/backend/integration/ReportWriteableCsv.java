/*
 * Three overloads of customFilter each add one label and value, optionally with an order and a
 * ReportFilterGender. Each returns the ReportWriterCsv, so calls can be chained.
 */
package br.ufsc.bridge.pec.backend.integration;

import br.ufsc.bridge.csv.ReportWriterCsv;
import br.ufsc.bridge.report.api.ReportFilterGender;

/**
 * A report CSV whose header lists the filters of the report.
 */
public interface ReportWriteableCsv {

	ReportWriterCsv customFilter(String label, Object value);

	ReportWriterCsv customFilter(String label, Object value, int order);

	ReportWriterCsv customFilter(String label, Object value, int order, ReportFilterGender gender);
}
