// Stands in for the code maker's data library (br.ufsc.bridge.data), which no registry serves:
// a query over QueryDSL-3 SQL: query() adds the from/where/order parts, result() reads the rows.
// The executor hands the command its filter before building the query.
package br.ufsc.bridge.data.command.querydsl.sql;

import br.ufsc.bridge.data.command.querydsl.strategy.ResultStrategy;

import com.mysema.query.sql.SQLQuery;

public abstract class SqlDslQueryCommand<F, T> {

	protected F filter;

	public abstract void query(SQLQuery query);

	public abstract ResultStrategy<T, SQLQuery> result();
}
