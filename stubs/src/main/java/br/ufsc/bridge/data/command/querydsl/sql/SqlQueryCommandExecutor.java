// Stands in for the code maker's data library (br.ufsc.bridge.data), which no registry serves:
// runs query commands on the program's SQLContext.
package br.ufsc.bridge.data.command.querydsl.sql;

import br.gov.bradebex.esus.sql.SQLContext;
import br.ufsc.bridge.data.domain.PageResult;
import br.ufsc.bridge.data.domain.PageSpec;

import com.mysema.query.QueryModifiers;
import com.mysema.query.sql.SQLQuery;

import java.util.List;

public class SqlQueryCommandExecutor {

	private final SQLContext sqlContext;

	public SqlQueryCommandExecutor(SQLContext sqlContext) {
		this.sqlContext = sqlContext;
	}

	/**
	 * One page of the command's rows and the count of all its rows (a grouped query counts its groups).
	 */
	public <F, T> PageResult<T> executeQueryPaging(SqlDslQueryCommand<F, T> command, PageSpec pageSpec, F filter) {
		command.filter = filter;
		SQLQuery query = sqlContext.newQuery();
		command.query(query);
		long total = query.count();
		long offset = (long) pageSpec.getPageNumber() * pageSpec.getPageSize();
		query.restrict(new QueryModifiers((long) pageSpec.getPageSize(), offset));
		List<T> content = command.result().list(query);
		return new PageResult<>(content, total);
	}
}
