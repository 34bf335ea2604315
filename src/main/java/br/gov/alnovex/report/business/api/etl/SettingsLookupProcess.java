/*
 * A fluent builder that holds the settings of one dimension lookup. Each setter stores its
 * argument and returns this, so one chained expression builds the whole request, e.g.
 * table(t).result(t.id).predicate(t.code.eq(c)). The getters give back the same stored objects for
 * the context's lookup to read, and nothing is checked here.
 */
package br.gov.alnovex.report.business.api.etl;

import com.mysema.query.sql.RelationalPath;
import com.mysema.query.types.Expression;
import com.mysema.query.types.expr.BooleanExpression;
import com.mysema.query.types.expr.SimpleExpression;
import com.mysema.query.types.path.StringPath;

import java.util.ArrayList;
import java.util.List;

/**
 * What a dimension lookup asks: the table, the column to return and the predicates (joined with and).
 * With a column identifier the table's first rows are preloaded into the cache, keyed by
 * {@code identifier like value}.
 */
public class SettingsLookupProcess {

	/**
	 * Table to query. It is null until table() is called.
	 */
	private RelationalPath<?> table;
	/**
	 * Column or expression whose value the lookup returns.
	 */
	private Expression<?> result;
	/**
	 * Stays null until the first predicate() call, so getPredicates returns null, not an empty
	 * list, when none were added.
	 */
	private List<SimpleExpression<?>> predicates;
	/**
	 * Optional. When it is left null, no preloading by identifier applies.
	 */
	private StringPath collumnIdentifier;
	/**
	 * False unless set.
	 */
	private boolean allowMultipleResults;

	public SettingsLookupProcess table(RelationalPath<?> table) {
		this.table = table;
		return this;
	}

	public SettingsLookupProcess result(Expression<?> result) {
		this.result = result;
		return this;
	}

	/**
	 * Each call appends, so predicates add up in call order and duplicates are kept.
	 */
	public SettingsLookupProcess predicate(BooleanExpression predicate) {
		if (predicates == null) {
			predicates = new ArrayList<>();
		}
		predicates.add(predicate);
		return this;
	}

	/**
	 * A string column, since the cache key is built with like on its value.
	 */
	public SettingsLookupProcess collumnIdentifier(StringPath collumnIdentifier) {
		this.collumnIdentifier = collumnIdentifier;
		return this;
	}

	public SettingsLookupProcess allowMultipleResults(boolean allowMultipleResults) {
		this.allowMultipleResults = allowMultipleResults;
		return this;
	}

	public RelationalPath<?> getTable() {
		return table;
	}

	public Expression<?> getResult() {
		return result;
	}

	/**
	 * Returns the live list, so changes made through it change this builder.
	 */
	public List<SimpleExpression<?>> getPredicates() {
		return predicates;
	}

	public StringPath getCollumnIdentifier() {
		return collumnIdentifier;
	}

	public boolean isAllowMultipleResults() {
		return allowMultipleResults;
	}
}
