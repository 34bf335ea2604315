/*
 * Holds static helpers only, and the private constructor prevents instances. The dimension
 * conversions delegate entirely to EsusDataUtil.
 */
package br.ufsc.bridge.pec.backend.common.util;

import br.gov.braretro.common.utils.date.EsusDataUtil;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * Conversions between instants and time dimension keys (yyyyMMdd), through EsusDataUtil, and the
 * date-time text shown to an operator.
 */
public final class DateUtils {

	/**
	 * Bound to the system default zone because an Instant has no calendar fields of its own; the
	 * same instant prints differently on machines in other zones.
	 */
	private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss").withZone(ZoneId.systemDefault());

	private DateUtils() {
	}

	public static Long parseInstantToIdDimTempo(Instant instant) {
		// Date.from rejects a null instant with a NullPointerException, unlike formatDateTime.
		return EsusDataUtil.dateToDimensaoTempo(Date.from(instant));
	}

	public static Date parseIdDimTempoToDate(Long idDimTempo) {
		return EsusDataUtil.dimensaoTempoToDate(idDimTempo);
	}

	/** The instant as dd/MM/yyyy HH:mm:ss in the program's time zone; null for null. */
	public static String formatDateTime(Instant instant) {
		return instant == null ? null : DATE_TIME.format(instant);
	}
}
