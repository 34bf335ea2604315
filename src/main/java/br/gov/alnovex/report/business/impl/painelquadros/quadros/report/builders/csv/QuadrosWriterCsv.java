/*
 * Adapts a ReportWriterCsv to ReportWriteableCsv: the filter and write calls delegate to it, and
 * build first lets it write its own content, then has each quadro's layout append its block to the
 * same writer.
 */
package br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.csv;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.outparameters.QuadrosCsvParameters;
import br.ufsc.bridge.csv.ReportWriterCsv;
import br.ufsc.bridge.pec.backend.integration.ReportWriteableCsv;
import br.ufsc.bridge.report.api.ReportFilterGender;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Map;

public class QuadrosWriterCsv implements ReportWriteableCsv {
	
	private final Collection<QuadrosCsvParameters> quadros;
	
	private final ReportWriterCsv writerCsv;
	
	/**
	 * The inner writer is created from the report parameters here; its constructor may throw
	 * UnsupportedEncodingException.
	 */
	public QuadrosWriterCsv(Map<String, Object> parametros, Collection<QuadrosCsvParameters> quadros) throws UnsupportedEncodingException {
		this.quadros = quadros;
		writerCsv = new ReportWriterCsv(parametros);
	}

	@Override
	public ReportWriterCsv customFilter(String label, Object value,
			int order, ReportFilterGender gender) {
		return writerCsv.customFilter(label, value, order, gender);
	}
	
	public void append(Object value) throws IOException {
		writerCsv.append(value);
	}
	
	public void separator() throws IOException {
		writerCsv.separator();
	}
	
	public void newLine() throws IOException {
		writerCsv.newLine();
	}

	public byte[] toByteArray() {
		return writerCsv.toByteArray();
	}

	/**
	 * Blocks follow the iteration order of the quadros collection and come after the inner
	 * writer's own build output, so bytes taken by toByteArray before this call lack them.
	 */
	public void build() throws IOException {
		writerCsv.build();
		
		for(QuadrosCsvParameters quadrosCsvParameters: quadros){
			quadrosCsvParameters.getCsvReportLayout().write(writerCsv, quadrosCsvParameters.getTitle(), quadrosCsvParameters.getNote(), quadrosCsvParameters.getData());
		}
	}

	@Override
	public ReportWriterCsv customFilter(String label, Object value) {
		return writerCsv.customFilter(label, value);
	}

	@Override
	public ReportWriterCsv customFilter(String label, Object value, int order) {
		return writerCsv.customFilter(label, value, order);
	}

}
