package br.gov.bradebex.esus.sql;

import com.mysema.commons.lang.Pair;
import com.mysema.query.QueryMetadata;
import com.mysema.query.sql.RelationalPath;
import com.mysema.query.sql.SQLDetailedListener;
import com.mysema.query.sql.SQLListenerContext;
import com.mysema.query.sql.dml.SQLInsertBatch;
import com.mysema.query.sql.dml.SQLMergeBatch;
import com.mysema.query.sql.dml.SQLUpdateBatch;
import com.mysema.query.types.Expression;
import com.mysema.query.types.Path;
import com.mysema.query.types.SubQueryExpression;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.datasource.DataSourceUtils;

/**
 * A connection handle for one QueryDSL query or clause. Each use asks Spring for the connection of the current
 * transaction; outside a transaction that is a connection of its own, given back when the statement ends
 * ({@link ReleaseListener}), so a query object can run more than once (count, then list).
 */
final class SpringConnection implements InvocationHandler {

	private final DataSource dataSource;
	private Connection target;

	private SpringConnection(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	static Connection create(DataSource dataSource) {
		return (Connection) Proxy.newProxyInstance(SpringConnection.class.getClassLoader(),
				new Class<?>[] { Connection.class }, new SpringConnection(dataSource));
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		if (method.getName().equals("close")) {
			release();
			return null;
		}
		if (target == null) {
			target = DataSourceUtils.getConnection(dataSource);
		}
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getTargetException();
		}
	}

	private void release() {
		if (target != null) {
			DataSourceUtils.releaseConnection(target, dataSource);
			target = null;
		}
	}

	/** Gives the connection back when a statement ends; inside a transaction Spring keeps it open. */
	static class ReleaseListener implements SQLDetailedListener {

		@Override
		public void end(SQLListenerContext context) {
			Connection connection = context.getConnection();
			if (connection != null && Proxy.isProxyClass(connection.getClass())
					&& Proxy.getInvocationHandler(connection) instanceof SpringConnection) {
				((SpringConnection) Proxy.getInvocationHandler(connection)).release();
			}
		}

		// @formatter:off
		@Override public void start(SQLListenerContext context) { }
		@Override public void preRender(SQLListenerContext context) { }
		@Override public void rendered(SQLListenerContext context) { }
		@Override public void prePrepare(SQLListenerContext context) { }
		@Override public void prepared(SQLListenerContext context) { }
		@Override public void preExecute(SQLListenerContext context) { }
		@Override public void executed(SQLListenerContext context) { }
		@Override public void exception(SQLListenerContext context) { }
		@Override public void notifyQuery(QueryMetadata md) { }
		@Override public void notifyDelete(RelationalPath<?> entity, QueryMetadata md) { }
		@Override public void notifyDeletes(RelationalPath<?> entity, List<QueryMetadata> batches) { }
		@Override public void notifyMerge(RelationalPath<?> entity, QueryMetadata md, List<Path<?>> keys, List<Path<?>> columns, List<Expression<?>> values, SubQueryExpression<?> subQuery) { }
		@Override public void notifyMerges(RelationalPath<?> entity, QueryMetadata md, List<SQLMergeBatch> batches) { }
		@Override public void notifyInsert(RelationalPath<?> entity, QueryMetadata md, List<Path<?>> columns, List<Expression<?>> values, SubQueryExpression<?> subQuery) { }
		@Override public void notifyInserts(RelationalPath<?> entity, QueryMetadata md, List<SQLInsertBatch> batches) { }
		@Override public void notifyUpdate(RelationalPath<?> entity, QueryMetadata md, List<Pair<Path<?>, Expression<?>>> updates) { }
		@Override public void notifyUpdates(RelationalPath<?> entity, List<SQLUpdateBatch> batches) { }
		// @formatter:on
	}
}
