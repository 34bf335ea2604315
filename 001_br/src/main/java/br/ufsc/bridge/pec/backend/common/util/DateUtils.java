package br.ufsc.bridge.pec.backend.common.util;

import br.gov.braretro.common.utils.date.EsusDataUtil;

import java.time.Instant;
import java.util.Date;

/**
 * Conversions between instants and time dimension keys (yyyyMMdd), through EsusDataUtil.
 */
public final class DateUtils {

	private DateUtils() {
	}

	public static Long parseInstantToIdDimTempo(Instant instant) {
		return EsusDataUtil.dateToDimensaoTempo(Date.from(instant));
	}

	public static Date parseIdDimTempoToDate(Long idDimTempo) {
		return EsusDataUtil.dimensaoTempoToDate(idDimTempo);
	}
}
