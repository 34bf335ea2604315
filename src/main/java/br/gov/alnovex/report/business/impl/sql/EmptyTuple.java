/*
 * Every get returns null whatever the index, type or expression, with no bounds check, while size
 * is 0 and toArray a new empty array.
 */
package br.gov.alnovex.report.business.impl.sql;

import com.mysema.query.Tuple;
import com.mysema.query.types.Expression;

/**
 * A row with no values: every column reads as null.
 */
public class EmptyTuple implements Tuple {

	@Override
	public <T> T get(int index, Class<T> type) {
		return null;
	}

	@Override
	public <T> T get(Expression<T> expr) {
		return null;
	}

	@Override
	public int size() {
		return 0;
	}

	@Override
	public Object[] toArray() {
		return new Object[0];
	}
}
