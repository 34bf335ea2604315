/*
 * Supplies shared Querydsl SQL expression helpers for reports: open-ended date bounds both as SQL
 * dates and as numeric day keys, coalescing of nullable validity columns to the upper bound, and
 * period filters that turn a selector into an inclusive range on a numeric time column.
 */
package br.gov.bradebex.esus.sql;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.alnovex.report.business.api.DateReportUtils;
import br.gov.alnovex.report.common.api.relatorios.DataPeriodoSeletor;
import br.gov.alnovex.report.common.api.relatorios.MesAnoPeriodoSeletor;

import com.mysema.query.types.expr.BooleanExpression;
import com.mysema.query.types.expr.DateExpression;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.DatePath;
import com.mysema.query.types.path.NumberPath;

import java.sql.Date;

public class ReportQueryDslSqlHelper {

    public static final Date MIN_DATE = Date.valueOf("1900-01-01");
    public static final Date MAX_DATE = Date.valueOf("3000-12-31");

    /**
     * These are the same bounds as MIN_DATE and MAX_DATE in yyyyMMdd number form, for columns
     * holding time dimension keys.
     */
    public static final Long MIN_DATE_LONG = 19000101L;
    public static final Long MAX_DATE_LONG = 30001231L;

    /**
     * ::pt-br::
     * </br>
     * Agrupa a datePath com {@link #MAX_DATE} onde for passado uma data nula
     */
    public static DateExpression<Date> coalesceWithMaxDate(DatePath<Date> datePath) {
        return datePath.coalesce(MAX_DATE).asDate();
    }

    /**
     * A null validity counts as open-ended, that is MAX_DATE_LONG.
     */
    public static NumberExpression<Long> coalesceWithMaxDate(NumberPath<Long> coDimTempoValidade) {
        // asNumber loses the Long type, so the result is cast back. A null key becomes 30001231
        // and compares above any key before that bound.
        return (NumberExpression<Long>) coDimTempoValidade.coalesce(MAX_DATE_LONG).asNumber();
    }

    public static BooleanExpression betwenn(NumberPath<Long> path, MesAnoPeriodoSeletor seletor) {
        Long valueInicial = DateReportUtils.mesAnoSeletorToLong(seletor.getMesAnoInicial());
        // between is inclusive at both ends. The 31 is added to the converted final month as a
        // number rather than to a date, so no calendar check is made.
        Long valueFinal = DateReportUtils.mesAnoSeletorToLong(seletor.getMesAnoFinal()) + 31; // Usa dia 31 mesmo quando o mês não tiver esse dia
        return path.between(valueInicial, valueFinal);
    }

    /**
     * Both selector dates go through the same date-to-key conversion, so a one-day period gives
     * equal bounds and still matches that day's key.
     */
    public static BooleanExpression betwenn(NumberPath<Long> path, DataPeriodoSeletor seletor) {
        Long valueInicial = EsusDataUtil.dateToDimensaoTempo(seletor.getDateInicial());
        Long valueFinal = EsusDataUtil.dateToDimensaoTempo(seletor.getDateFinal());
        return path.between(valueInicial, valueFinal);
    }
}
