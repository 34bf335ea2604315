/*
 * Update clause whose set overloads and where method record the value or condition through the
 * QueryDSL implementation and return this wrapper. A chain started by SQLContext.update keeps the
 * SQLUpdateWrapper type until execute runs the statement on the connection that the context passed
 * in.
 */
package br.gov.bradebex.esus.sql;

import com.mysema.query.sql.Configuration;
import com.mysema.query.sql.RelationalPath;
import com.mysema.query.sql.dml.SQLUpdateClause;
import com.mysema.query.types.Expression;
import com.mysema.query.types.Path;
import com.mysema.query.types.Predicate;

import java.sql.Connection;

/**
 * An update clause of {@link SQLContext}; its set (and where) methods return the wrapper, so callers can keep it
 * in a variable of this type while they chain.
 */
public class SQLUpdateWrapper extends SQLUpdateClause {

	public SQLUpdateWrapper(Connection connection, Configuration configuration, RelationalPath<?> entity) {
		super(connection, configuration, entity);
	}

	@Override
	public <T> SQLUpdateWrapper set(Path<T> path, T value) {
		super.set(path, value);
		return this;
	}

	@Override
	public <T> SQLUpdateWrapper set(Path<T> path, Expression<? extends T> expression) {
		super.set(path, expression);
		return this;
	}

	@Override
	public SQLUpdateWrapper where(Predicate condition) {
		// Each call adds one condition to the clause's metadata and returns the same object.
		super.where(condition);
		return this;
	}
}
