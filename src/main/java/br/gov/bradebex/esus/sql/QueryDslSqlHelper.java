/*
 * Static conversions between Java values and what the SQL layer stores: booleans to and from 1/0
 * integers, java.util dates to java.sql dates, sequence names to nextval expressions, and lists of
 * conditions to one OR.
 */
package br.gov.bradebex.esus.sql;

import com.mysema.query.sql.SQLExpressions;
import com.mysema.query.types.expr.BooleanExpression;
import com.mysema.query.types.expr.SimpleExpression;

import java.util.List;

/**
 * Helpers of the SQL layer. Flags (st_* columns) are stored as 1 (true) and 0 (false).
 */
public final class QueryDslSqlHelper {

	private QueryDslSqlHelper() {
	}

	/** The next value of the sequence, taken when the statement runs. */
	public static SimpleExpression<Long> nextValue(String sequence) {
		return SQLExpressions.nextval(sequence);
	}

	/** true gives 1, false 0, null stays null. */
	public static Integer booleanExpression(Boolean value) {
		return value == null ? null : booleanExpressionNoNull(value);
	}

	/** true gives 1; false and null give 0. */
	public static Integer booleanExpressionNoNull(Boolean value) {
		return Boolean.TRUE.equals(value) ? 1 : 0;
	}

	public static boolean isTrue(Integer value) {
		// The null test comes first, because comparing a null Integer with 1 would unbox it and
		// throw. isFalse follows the same rule, so null is neither true nor false.
		return value != null && value == 1;
	}

	public static boolean isFalse(Integer value) {
		return value != null && value == 0;
	}

	/** 1 gives true, any other number false, null stays null. */
	public static Boolean integerToBoolean(Integer value) {
		// For example, 2 gives false.
		return value == null ? null : value == 1;
	}

	public static java.sql.Date utilDateToSqlDate(java.util.Date date) {
		// Keeps the same instant in milliseconds.
		return date == null ? null : new java.sql.Date(date.getTime());
	}

	/** The expressions joined with OR; null for an empty list, which a where clause skips. */
	public static BooleanExpression disjunction(List<BooleanExpression> expressions) {
		BooleanExpression result = null;
		for (BooleanExpression expression : expressions) {
			// [a, b, c] gives (a or b) or c; a single expression comes back as it is.
			result = result == null ? expression : result.or(expression);
		}
		return result;
	}
}
