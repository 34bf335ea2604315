/*
 * Formats month labels in Brazilian Portuguese for the reports and reads or builds the numeric
 * yyyyMMdd keys of the time dimension. All methods are static and keep no state, so they can be
 * called from any thread in any order.
 */
package br.gov.alnovex.report.business.api;

import br.gov.alnovex.report.common.api.relatorios.MesAnoSeletor;
import br.gov.braretro.common.utils.date.EsusDataUtil;

import java.time.Month;
import java.time.format.TextStyle;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Month labels and bounds used by the reports; dates as time dimension keys are yyyyMMdd.
 */
public final class DateReportUtils {

	/**
	 * One shared locale for every month name, so all labels come out in Portuguese whatever the
	 * server's default locale is.
	 */
	private static final Locale PT_BR = new Locale("pt", "BR");

	private DateReportUtils() {
	}

	/** "Janeiro/2024" for month 1 of 2024. */
	public static String descricaoMesAno(Long mes, Long ano) {
		// Month.of rejects anything outside 1..12 with a DateTimeException, and a null mes fails
		// on intValue.
		String nome = Month.of(mes.intValue()).getDisplayName(TextStyle.FULL_STANDALONE, PT_BR);
		// The stand-alone name comes back in lower case, so only its first letter is raised: 3 and
		// 2024 give "Março/2024".
		return Character.toUpperCase(nome.charAt(0)) + nome.substring(1) + "/" + ano;
	}

	/** "JAN/2024" for the time dimension key 20240115. */
	public static String getSiglaMesAno(Long data) {
		// The month is the middle two digits of the key: 20240115 / 100 = 202401, and 202401 % 100
		// = 1.
		String sigla = Month.of((int) (data / 100 % 100)).getDisplayName(TextStyle.SHORT_STANDALONE, PT_BR);
		// Any dot in the short name is removed before upper-casing, and the year is the key
		// divided by 10000: 20240115 / 10000 = 2024.
		return sigla.replace(".", "").toUpperCase(PT_BR) + "/" + data / 10000;
	}

	/** The last day of the date's month, at the date's time. */
	public static Date getLastDayOfMonth(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// getActualMaximum follows the month and leap year, so 10 Feb 2024 becomes 29 Feb 2024.
		// The hour fields are left as they were, and the calendar uses the default time zone.
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		return calendar.getTime();
	}

	/** The time dimension key of day 0 of the month (yyyyMM00), so that adding a day number gives that day. */
	public static Long mesAnoSeletorToLong(MesAnoSeletor mesAno) {
		// The arguments go in the order day, month, year, with day 0.
		return EsusDataUtil.dateToLong(0, mesAno.getMes(), mesAno.getAno());
	}
}
