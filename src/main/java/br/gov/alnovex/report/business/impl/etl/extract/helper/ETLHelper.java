/*
 * Static string helpers for ETL extraction: building pipe-delimited filter strings and matching
 * patterns for them, and normalizing whitespace with optional truncation.
 */
package br.gov.alnovex.report.business.impl.etl.extract.helper;

import org.apache.commons.lang3.StringUtils;

public class ETLHelper {

    private static final int MAX_SIZE_DS_FILTRO = 4000;

    public static String dsFilterJoin(final Iterable<?> values) {
        // Pipes wrap every value, first and last included, e.g. [3, 7] becomes "|3|7|"; an empty
        // iterable gives "||".
        String dsFilter = "|" + StringUtils.join(values, "|") + "|";

        if (dsFilter.length() > MAX_SIZE_DS_FILTRO) {
            // The cut to 4000 characters can split the last value and drop its closing pipe.
            dsFilter = dsFilter.substring(0, 4000);
        }

        return dsFilter;
    }

    public static String dsFilterCondition(final Long value) {
        return ETLHelper.dsFilterCondition(value.toString());
    }

    public static String dsFilterCondition(final String value) {
        // For example, 7 gives "%|7|%", which matches inside "|3|7|" but not inside "|17|".
        return "%|" + value + "|%";
    }

    public static String adjustment(final String str) {
        return ETLHelper.adjustment(str, null);
    }

    public static String adjustment(String str, Integer len) {
        String result = StringUtils.trim(str);

        if (result == null) {
            return null;
        }

        // Runs of two or more spaces collapse to one; tabs and other whitespace inside are kept.
        result = result.replaceAll("  +", " ");

        if (len != null) {
            result = StringUtils.left(result, len);
        }

        // Trimmed again because the cut can leave a trailing space; a blank result becomes null.
        result = StringUtils.trimToNull(result);

        return result;
    }

}
