/*
 * Finds years whose tbDimTempo rows are incomplete and fills in the missing days, one year per
 * page. pages groups the table by year, skipping 3000, and walks from the earliest stored year
 * (raised to 1800 if lower) through next calendar year. It returns each year that has no rows or
 * fewer rows than it has days. process loads the keys already stored for one year, steps a
 * Calendar day by day from January 1 until the year changes, and inserts only dates whose derived
 * key is absent. pageWeight gives each page its year's day count.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTempo.tbDimTempo;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoTempoService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTempo;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;

import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;
import org.springframework.stereotype.Component;

@Component
public class DimensaoTempoNormalize implements CollectionPagedProcessor<Integer> {
    @Inject
    SQLContext sqlContext;
    @Inject
    ReportEtlCachContext reportEtlCachContext;
    @Inject
    DimensaoTempoService dimensaoTempoService;

    @Override
    public Collection<Integer> pages(ReportEtlChannelContext channelContext) throws ETLException {
        // One tuple per stored year with its row count, sorted ascending, so the first tuple holds
        // the smallest year.
        List<Tuple> list = sqlContext.newQuery()
          .from(tbDimTempo)
          .where(tbDimTempo.nuAno.ne(3000))
          .groupBy(tbDimTempo.nuAno)
          .orderBy(tbDimTempo.nuAno.asc())
          .list(
            tbDimTempo.nuAno, tbDimTempo.nuAno.count()
          );


        if (list.isEmpty())
            return Collections.emptyList();

        List<Integer> resultYears = new LinkedList<>();
        Integer firstYear = list.get(0).get(QTbDimTempo.tbDimTempo.nuAno);
        // The upper bound is next year, so days one year ahead are also prepared; run in 2024, the
        // loop checks through 2025.
        Integer actualYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // Earlier years are never checked: if the smallest stored year is 1750, checking starts at
        // 1800.
        if (firstYear < 1800)
            firstYear = 1800;

        for (int currentYear = firstYear; currentYear <= actualYear; currentYear++) {
            final int currentYearFinal = currentYear;
            // Linear search of the grouped list for this year; find returns null when the year has
            // no rows at all, which makes it a result year.
            Tuple tuple = (Tuple) IterableUtils.find(list, new Predicate<Tuple>() {
                @Override
                public boolean evaluate(Tuple tuple) {
                    return tuple.get(QTbDimTempo.tbDimTempo.nuAno).compareTo(currentYearFinal) == 0;
                }
            });

            if (tuple == null) {
                resultYears.add(currentYear);
            } else {
                Long countDays = tuple.get(QTbDimTempo.tbDimTempo.nuAno.count());
                // A year is complete only when its row count reaches its day count; 2024 needs
                // 366, so 365 rows there marks it for processing, while a count above the day
                // count is not flagged.
                int dayOfTheYear = isLeapYear(currentYear) ? 366 : 365;
                if (countDays.intValue() < dayOfTheYear)
                    resultYears.add(currentYear);
            }
        }

        return resultYears;
    }


    private boolean isLeapYear(int year) {
        // The Gregorian rule applies only from 1583, so earlier years count as 365 days; 1900 is
        // divisible by 100 but not by 400, so it is not leap, while 2000 is.
        boolean isLeap = (year >= 1583 && (year % 4 == 0 && year % 100 != 0 || (year % 400 == 0)));
        return isLeap;
    }

    @Override
    public boolean process(ReportEtlChannelContext channelContext, Integer year) throws ETLException {
        ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);
        // Keys already stored for this year, used below to skip days that exist.
        List<Long> coSeqDimTempos = sqlContext.newQuery()
          .from(tbDimTempo)
          .where(tbDimTempo.nuAno.eq(year))
          .list(tbDimTempo.coSeqDimTempo);

        int currentYear = year;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, currentYear);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);


        // The loop stops once adding a day rolls the calendar into the next year, so each day of
        // the year is visited once.
        while (currentYear == year) {
            Date data = calendar.getTime();
            Long coSeqDimTempo = EsusDataUtil.dateToDimensaoTempo(data);
            // The key derived from the date is compared with the stored keys; only absent days are
            // inserted, so rerunning a year adds no duplicates.
            if(!coSeqDimTempos.contains(coSeqDimTempo))
                dimensaoTempoService.insertRecordTmp(reportEtlContext, data);

            calendar.add(Calendar.DAY_OF_MONTH, 1);
            currentYear = calendar.get(Calendar.YEAR);
        }

        // The shared context is flushed once, after every missing day of the year has been handed
        // to the service.
        reportEtlContext.flush();
        return true;
    }

    @Override
    public Long pageWeight(ReportEtlChannelContext channelContext, Integer objToProcess) {

        // Weight equals the number of days the year can hold, matching the work process may do for
        // it.
        return isLeapYear(objToProcess) ? 366L : 365L;
    }
}
