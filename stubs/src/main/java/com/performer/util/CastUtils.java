// Stands in for the code maker's utility library (com.performer.util), which no registry serves:
// value conversions.
package com.performer.util;

public class CastUtils {

	/**
	 * A number or numeric text as Long; null, and text that is no number (such as the "-" identifier of
	 * the dimensions' not-informed rows), give null.
	 */
	public static Long castToLong(Object value) {
		if (value == null || value instanceof Long) {
			return (Long) value;
		}
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		try {
			return Long.valueOf(value.toString().trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
