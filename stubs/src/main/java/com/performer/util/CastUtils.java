// Stands in for the code maker's utility library (com.performer.util), which no registry serves:
// value conversions.
package com.performer.util;

public class CastUtils {

	/** A number or numeric text as Long; null stays null. */
	public static Long castToLong(Object value) {
		if (value == null || value instanceof Long) {
			return (Long) value;
		}
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		return Long.valueOf(value.toString().trim());
	}
}
