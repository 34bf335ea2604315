/*
 * Output kinds passed to QuadroConfig.createOut: a PDF report, a CSV file or a DBF file.
 */
package br.gov.alnovex.report.common.api.painelquadros;

public enum QuadroType {

    JASPER_REPORTS_PDF,
    CSV_FILE,
    DBF_FILE;
}
