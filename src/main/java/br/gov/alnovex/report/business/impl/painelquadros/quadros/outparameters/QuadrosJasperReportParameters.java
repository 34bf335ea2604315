/*
 * Mutable holder for what a Jasper subreport of a panel table needs: the subreport expression, its
 * JRDataSource, a title, a note and a column count. Every field except columns stays null until it
 * is set.
 */
package br.gov.alnovex.report.business.impl.painelquadros.quadros.outparameters;

import br.gov.alnovex.report.common.api.painelquadros.outparameters.QuadrosOutParameters;

import net.sf.jasperreports.engine.JRDataSource;

public class QuadrosJasperReportParameters implements QuadrosOutParameters {

    private String subReportExpression;
    private JRDataSource dataSource;
    private String title;
    private String note;
    /**
     * Starts at 1, so getColumns returns 1 unless setColumns is called. Passing null to setColumns
     * replaces this default with null.
     */
    private Integer columns = 1;

    public String getSubReportExpression() {
        return subReportExpression;
    }

    public JRDataSource getDataSource() {
        return dataSource;
    }

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }

    public Integer getColumns() {
        return columns;
    }

    public void setSubReportExpression(final String subReportExpression) {
        this.subReportExpression = subReportExpression;
    }

    public void setDataSource(final JRDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setNote(final String note) {
        this.note = note;
    }

    public void setColumns(final Integer columns) {
        this.columns = columns;
    }
}
