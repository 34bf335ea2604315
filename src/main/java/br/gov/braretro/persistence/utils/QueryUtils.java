/*
 * Builds LIKE patterns for free-text searches.
 */
package br.gov.braretro.persistence.utils;

import org.apache.commons.lang3.StringUtils;

public class QueryUtils {

	/**
	 * LIKE pattern of a free-text search over a lowercase column: the text trimmed and lowercased between
	 * '%', each accented letter turned into the one-letter wildcard '_', so that the pattern matches the
	 * letter with or without its accent. Example: " Manhã" gives "%manh_%", which matches "manhã" and the
	 * accent-free "manha" of a filter column.
	 */
	public static String likeRemoveDiacritics(String text) {
		StringBuilder pattern = new StringBuilder("%");
		for (char c : text.trim().toLowerCase().toCharArray()) {
			String letter = String.valueOf(c);
			// Any letter that stripAccents changes counts, cedilla included: "Conceição" gives
			// "%concei__o%". Since '_' matches any one character, the pattern is broader than
			// accent folding.
			pattern.append(letter.equals(StringUtils.stripAccents(letter)) ? c : '_');
		}
		return pattern.append('%').toString();
	}
}
