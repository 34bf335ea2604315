/*
 * Holds one row's column values for a table, keyed by column expression in a LinkedHashMap, so the
 * values come back in the order the columns were first set.
 */
package br.gov.bradebex.esus.sql.util;

import com.mysema.query.sql.RelationalPath;
import com.mysema.query.types.Expression;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One row to write into a table: the values by column, in the order they were set. A value is either a plain
 * value or an expression (e.g. the next value of a sequence).
 */
public class Record {

	private final RelationalPath<?> table;
	private final Map<Expression<?>, Object> values = new LinkedHashMap<>();

	public Record(RelationalPath<?> table) {
		this.table = table;
	}

	public <T> Record set(Expression<T> path, T value) {
		// Setting a column again replaces its value but keeps its first position.
		values.put(path, value);
		return this;
	}

	public <T> Record set(Expression<T> path, Expression<? extends T> expression) {
		values.put(path, expression);
		return this;
	}

	public <T> Record setNull(Expression<T> path) {
		values.put(path, null);
		return this;
	}

	@SuppressWarnings("unchecked")
	public <T> T get(Expression<T> path) {
		// Gives null both for a column set to null and for one never set; getValues().containsKey
		// tells the two apart.
		return (T) values.get(path);
	}

	public RelationalPath<?> getTable() {
		return table;
	}

	public Map<Expression<?>, Object> getValues() {
		// The live map, so changes made through it show in this record.
		return values;
	}
}
