/*
 * Dynamic proxy standing in for a Connection. Calling close on it gives the real connection back.
 * Any other call first fetches the real connection from DataSourceUtils if none is held, then
 * forwards the call to it. Statements it creates come back wrapped in proxies of their own, and a
 * counter shared with them tracks how many are open, so closing the last one releases the
 * connection.
 */
package br.gov.bradebex.esus.sql;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Statement;

import javax.sql.DataSource;

import org.springframework.jdbc.datasource.DataSourceUtils;

/**
 * A connection handle for one QueryDSL query or clause. Each use asks Spring for the connection of the current
 * transaction; outside a transaction that is a connection of its own, given back as soon as its last statement
 * is closed, so a query object can run more than once (count, then list) without holding a connection.
 */
final class SpringConnection implements InvocationHandler {

	private final DataSource dataSource;
	/**
	 * Null while no connection is held: before the first call and after each release.
	 */
	private Connection target;
	private int openStatements;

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
		Object result = call(target, method, args);
		// For example, prepareStatement raises the count to 1; closing that statement brings it
		// back to 0 and releases the connection, and the next call fetches a connection again.
		if (result instanceof Statement) {
			openStatements++;
			return statement((Statement) result, method.getReturnType());
		}
		return result;
	}

	private Object statement(Statement statement, Class<?> type) {
		// The proxy implements the declared return type, such as PreparedStatement, so callers'
		// casts still work.
		return Proxy.newProxyInstance(SpringConnection.class.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Object result = call(statement, method, args);
			if (method.getName().equals("close") && --openStatements == 0) {
				release();
			}
			return result;
		});
	}

	private static Object call(Object target, Method method, Object[] args) throws Throwable {
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			// Unwraps reflection's wrapper so callers see the exception the real connection or
			// statement threw.
			throw e.getTargetException();
		}
	}

	private void release() {
		if (target != null) {
			DataSourceUtils.releaseConnection(target, dataSource);
			target = null;
			// Reset so that the next connection starts its count at zero.
			openStatements = 0;
		}
	}
}
