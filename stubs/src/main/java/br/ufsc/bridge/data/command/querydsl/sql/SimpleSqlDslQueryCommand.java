// Stands in for the code maker's data library (br.ufsc.bridge.data), which no registry serves:
// a query command whose rows are the beans of its Select projection.
package br.ufsc.bridge.data.command.querydsl.sql;

import br.ufsc.bridge.data.command.querydsl.strategy.ResultStrategy;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.query.sql.SQLQuery;

import java.util.List;

public abstract class SimpleSqlDslQueryCommand<F, T> extends SqlDslQueryCommand<F, T> {

	public abstract Select<T> select();

	protected Select<T> select(Class<T> type) {
		return new Select<>(type);
	}

	@Override
	public ResultStrategy<T, SQLQuery> result() {
		final Select<T> select = select();
		return new ResultStrategy<T, SQLQuery>() {

			@Override
			public List<T> list(SQLQuery query) {
				return query.list(select);
			}

			@Override
			public T uniqueResult(SQLQuery query) {
				return query.uniqueResult(select);
			}
		};
	}
}
