/*
 * Steps a report form through a date range one month at a time. Each next writes one month-end
 * date into both the start and end fields of the form it was given and returns that same form, so
 * every element is one object whose dates keep changing.
 */
package br.gov.alnovex.report.business.impl.consolidado.cadastro.historico;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.alnovex.report.business.api.DateReportUtils;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.RelatorioConsolidadoForm;

import java.util.Date;
import java.util.Iterator;

public class IteratorDateHistorico implements Iterator<RelatorioConsolidadoForm> {

    private Long dateTo;
    private Long dateFrom;
    private Long currentDate;
    /**
     * The one form that next mutates and returns. Anyone else holding it sees its dates change
     * with each step.
     */
    private RelatorioConsolidadoForm selector;

    public IteratorDateHistorico(RelatorioConsolidadoForm selector) {
        this.selector = selector;
        this.currentDate = null;
        this.dateFrom = this.selector.getLongDateInicial();
        this.dateTo = this.selector.getLongDateFinal();
    }

    @Override
    public boolean hasNext() {
        // True before the first next, even if the start lies after the end. After that it is true
        // only while dateTo is strictly greater, so a step that lands exactly on dateTo is the
        // last one returned.
        return (this.currentDate == null ||
                (this.dateTo.compareTo(this.currentDate) > 0));
    }

    @Override
    public RelatorioConsolidadoForm next() {
        if (this.currentDate == null)
            this.currentDate = this.dateFrom;
        else {
            // Later steps add one month to the current date and then move to the last day of that
            // month, so every value after the first is a month-end.
            Date date = EsusDataUtil.addMesesToDate(EsusDataUtil.dimensaoTempoToDate(this.currentDate), 1);
            date = DateReportUtils.getLastDayOfMonth(date);
            this.currentDate = EsusDataUtil.dateToDimensaoTempo(date);
        }

        this.selector.setLongDateInicial(this.currentDate);
        this.selector.setLongDateFinal(this.currentDate);

        return this.selector;
    }

    @Override
    public void remove() {
    }
}
