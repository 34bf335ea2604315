/*
 * Provider of the JDBC connection bound to the current Spring transaction. Each get() asks
 * DataSourceUtils anew, so the provider holds no connection itself and can be created before any
 * transaction starts.
 */
package br.gov.bradebex.esus.sql;

import java.sql.Connection;

import javax.inject.Provider;
import javax.sql.DataSource;

import org.springframework.jdbc.datasource.DataSourceUtils;
import org.springframework.stereotype.Component;

/**
 * Hands out the JDBC connection of the current Spring transaction (callers run plain JDBC statements on it
 * and leave it open for the transaction).
 */
@Component
public class ConnectionProviderFactory {

	private final DataSource dataSource;

	public ConnectionProviderFactory(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public Provider<Connection> getProvider() {
		return () -> DataSourceUtils.getConnection(dataSource);
	}
}
