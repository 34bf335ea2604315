// Stands in for the code maker's report library (br.ufsc.bridge.report.api), which no registry serves:
// grammatical gender of a report filter label, for the "all" wording of an empty filter.
package br.ufsc.bridge.report.api;

public enum ReportFilterGender {
	MASC,
	FEM
}
