// Stands in for the code maker's utility library (com.performer.util), which no registry serves:
// string helpers; all but truncateWords and safeTrim are commons-lang3's.
package com.performer.util;

public class StringUtils extends org.apache.commons.lang3.StringUtils {

	/** Trims, keeping null as null. */
	public static String safeTrim(String value) {
		return value == null ? null : value.trim();
	}

	/**
	 * Cuts the text to at most maxLength characters, ending it at a word boundary when there is
	 * one and appending the suffix within that length.
	 */
	public static String truncateWords(String value, int maxLength, String suffix) {
		if (value == null || value.length() <= maxLength) {
			return value;
		}
		int end = Math.max(0, maxLength - suffix.length());
		int space = value.lastIndexOf(' ', end);
		if (space > 0) {
			end = space;
		}
		return value.substring(0, end) + suffix;
	}
}
