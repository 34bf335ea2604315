/*
 * Contract for writing one titled, optionally annotated block of rows into a shared CSV writer.
 */
package br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.csv;

import br.ufsc.bridge.pec.backend.integration.WriteableCsv;

import java.io.IOException;
import java.util.Collection;

public interface CsvReportLayout {

	void write(WriteableCsv writerCsv, String title, String note, Collection<?> data)
			throws IOException;

}
