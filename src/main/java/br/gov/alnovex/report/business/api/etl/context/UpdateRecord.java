/*
 * Describes one UPDATE statement as data: the table, the columns with their new values, and the
 * row conditions. It is filled by chained calls and handed to ReportEtlContext.update or
 * updateBatch.
 */
package br.gov.alnovex.report.business.api.etl.context;

import com.mysema.query.sql.RelationalPath;
import com.mysema.query.types.Expression;
import com.mysema.query.types.Path;
import com.mysema.query.types.expr.BooleanExpression;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One update of a table: the values to set by column and the conditions (joined with and) that pick the rows.
 */
public class UpdateRecord {

	/**
	 * Fixed at construction; only values and conditions grow.
	 */
	private final RelationalPath<?> table;
	/**
	 * LinkedHashMap keeps the columns in the order they were first set. Setting the same column
	 * again replaces its value and keeps its place.
	 */
	private final Map<Expression<?>, Object> values = new LinkedHashMap<>();
	/**
	 * Conditions are kept in the order added, and duplicates stay.
	 */
	private final List<BooleanExpression> conditions = new ArrayList<>();

	public UpdateRecord(RelationalPath<?> table) {
		this.table = table;
	}

	/**
	 * Stores a literal. Both set overloads share one map, so the last call for a column wins,
	 * literal or expression.
	 */
	public <T> UpdateRecord set(Path<T> path, T value) {
		values.put(path, value);
		return this;
	}

	/**
	 * Stores an expression instead of a value, e.g. a column computed from another column.
	 */
	public <T> UpdateRecord set(Path<T> path, Expression<? extends T> expression) {
		values.put(path, expression);
		return this;
	}

	public UpdateRecord addCondition(BooleanExpression condition) {
		conditions.add(condition);
		return this;
	}

	public RelationalPath<?> getTable() {
		return table;
	}

	/**
	 * Returns the live map, not a copy.
	 */
	public Map<Expression<?>, Object> getValues() {
		return values;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<BooleanExpression> getConditions() {
		return conditions;
	}
}
