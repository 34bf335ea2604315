// Stands in for the code maker's report library (br.ufsc.bridge.report), which no registry serves:
// the checked exception of a report that could not be compiled, filled or exported.
package br.ufsc.bridge.report.exception;

public class JasperReportException extends Exception {

	public JasperReportException(String message, Throwable cause) {
		super(message, cause);
	}
}
