// Stands in for the code maker's utility library (com.performer.util), which no registry serves:
// number helpers; all but castToShort are commons-lang3's.
package com.performer.util;

public class NumberUtils extends org.apache.commons.lang3.math.NumberUtils {

	/** The number narrowed to Short; null stays null. */
	public static Short castToShort(Number value) {
		return value == null ? null : value.shortValue();
	}
}
