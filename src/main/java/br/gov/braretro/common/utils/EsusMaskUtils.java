/*
 * String helpers for showing clinical values.
 */
package br.gov.braretro.common.utils;

import org.apache.commons.lang3.StringUtils;

public final class EsusMaskUtils {

	private EsusMaskUtils() {
	}

	/**
	 * Shows a blood pressure kept as "systolic/diastolic" with the separator and no blanks
	 * ("120 / 80" gives "120/80"); a value without separator is returned trimmed.
	 */
	public static String maskPressaoArterial(final String pressaoArterial) {
		if (pressaoArterial == null || !pressaoArterial.contains("/")) {
			return StringUtils.trim(pressaoArterial);
		}
		// A limit of 2 splits at the first '/' only and keeps an empty trailing part, so "120/"
		// stays "120/" and "1/2/3" keeps its second '/'.
		String[] partes = pressaoArterial.split("/", 2);
		return partes[0].trim() + "/" + partes[1].trim();
	}

}
