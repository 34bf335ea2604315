/*
 * Mutable holder for the data, title, note and CSV layout of a panel table exported as CSV, passed
 * on as a QuadrosOutParameters. No field has a default, so each getter returns null until its
 * setter is called.
 */
package br.gov.alnovex.report.business.impl.painelquadros.quadros.outparameters;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.csv.CsvReportLayout;
import br.gov.alnovex.report.common.api.painelquadros.outparameters.QuadrosOutParameters;

import java.util.Collection;

public class QuadrosCsvParameters implements QuadrosOutParameters {

    /**
     * Rows are typed Collection<?>, so nothing here checks the element type; that is left to
     * whoever reads them together with the layout.
     */
    private Collection<?> data;
    private String title;
    private String note;
    private CsvReportLayout csvReportLayout;

    public Collection<?> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }

    public CsvReportLayout getCsvReportLayout() {
        return csvReportLayout;
    }

    public void setData(final Collection<?> data) {
        this.data = data;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setNote(final String note) {
        this.note = note;
    }

    public void setCsvReportLayout(final CsvReportLayout csvReportLayout) {
        this.csvReportLayout = csvReportLayout;
    }

}
