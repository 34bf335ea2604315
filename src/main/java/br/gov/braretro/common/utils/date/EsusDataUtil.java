/*
 * Date helpers that convert Date to java.time through the JVM's default zone for day counts, month
 * bounds and month shifts. They also convert to and from yyyyMMdd time dimension keys, and the
 * Calendar getters read fields in that same zone. Methods taking a Date fail on null.
 */
package br.gov.braretro.common.utils.date;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers in the system time zone. Differences between dates count calendar days, whole
 * months or whole years from the first date to the second, negative when the first is later.
 */
public class EsusDataUtil {

    public static Date getDataAtual() {
        return new Date();
    }

    public static long calcularDiasEntreDatas(Date inicio, Date fim) {
        // Counts days between local dates with the times ignored: 10 Mar 23:00 to 11 Mar 01:00
        // gives 1.
        return ChronoUnit.DAYS.between(toLocalDate(inicio), toLocalDate(fim));
    }

    public static long calcularMesesEntreDatas(Date inicio, Date fim) {
        // Only complete months count: 31 Jan to 29 Feb 2024 gives 0, and to 1 Mar gives 1.
        return ChronoUnit.MONTHS.between(toLocalDate(inicio), toLocalDate(fim));
    }

    public static Integer calcularAnosEntreDatas(Date inicio, Date fim) {
        // 15 Mar 2000 to 14 Mar 2024 gives 23, because the last year isn't complete.
        return (int) ChronoUnit.YEARS.between(toLocalDate(inicio), toLocalDate(fim));
    }

    /** The first day of the date's month at 00:00:00.000. */
    public static Date getFirstDaytimeOfMonth(Date date) {
        return toDate(toLocalDate(date).withDayOfMonth(1).atStartOfDay());
    }

    /** The last day of the date's month at 23:59:59.999. */
    public static Date getLastDaytimeOfMonth(Date date) {
        LocalDate day = toLocalDate(date);
        // lengthOfMonth follows leap years, so any day of Feb 2024 gives the 29th.
        return toDate(day.withDayOfMonth(day.lengthOfMonth()).atTime(LocalTime.MAX.truncatedTo(ChronoUnit.MILLIS)));
    }

    public static Date addMesesToDate(Date date, int meses) {
        // plusMonths clamps the day to the target month and keeps the time: 31 Jan 2024 plus 1
        // gives 29 Feb. A negative meses goes back.
        return toDate(toLocalDateTime(date).plusMonths(meses));
    }

    /** The time dimension key yyyyMMdd of the date, e.g. 20240315. */
    public static Long dateToDimensaoTempo(Date date) {
        LocalDate day = toLocalDate(date);
        return dateToLong(day.getDayOfMonth(), day.getMonthValue(), day.getYear());
    }

    /** The day of a time dimension key; null for null (the operational reports pass keys of absent rows). */
    public static Date dimensaoTempoToDate(Long dimensaoTempo) {
        if (dimensaoTempo == null) {
            return null;
        }
        long key = dimensaoTempo;
        // Division splits the key: 20231201 gives year 2023, month 20231201 / 100 % 100 = 12 and
        // day 1. An impossible month or day throws DateTimeException.
        return toDate(LocalDate.of((int) (key / 10000), (int) (key / 100 % 100), (int) (key % 100)).atStartOfDay());
    }

    /** The time dimension key yyyyMMdd of a day, month (1 to 12) and year. */
    public static Long dateToLong(int dia, Integer mes, Integer ano) {
        return ano * 10000L + mes * 100L + dia;
    }

    /** dd/MM/yyyy. */
    public static String getDataFormatada(Date date) {
        // A new formatter is made per call, as SimpleDateFormat isn't thread-safe.
        return new SimpleDateFormat("dd/MM/yyyy").format(date);
    }

    public static int getYearFromDate(Date date) {
        return calendar(date).get(Calendar.YEAR);
    }

    /** 0 for January. */
    public static int getMonthIndexFromDate(Date date) {
        return calendar(date).get(Calendar.MONTH);
    }

    /** 1 for Sunday to 7 for Saturday. */
    public static int getDayOfWeek(Date date) {
        return calendar(date).get(Calendar.DAY_OF_WEEK);
    }

    public static int getDayFromDate(Date date) {
        return calendar(date).get(Calendar.DAY_OF_MONTH);
    }

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    private static LocalDate toLocalDate(Date date) {
        return toLocalDateTime(date).toLocalDate();
    }

    private static LocalDateTime toLocalDateTime(Date date) {
        // Day boundaries come from the server's zone, so one Date can fall on different days on
        // machines in different zones.
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(date.getTime()), ZoneId.systemDefault());
    }

    private static Date toDate(LocalDateTime dateTime) {
        // A local time in a daylight-saving gap moves forward by the gap, so a midnight that
        // doesn't exist becomes 01:00.
        return Date.from(dateTime.atZone(ZoneId.systemDefault()).toInstant());
    }
}
