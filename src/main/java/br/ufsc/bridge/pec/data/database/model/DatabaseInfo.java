/*
 * Spring bean that reports which database engine is configured and which version the connected
 * server reports.
 */
package br.ufsc.bridge.pec.data.database.model;

import br.gov.bradebex.esus.user.services.ErpConstants;
import br.ufsc.bridge.pec.backend.integration.enums.DatabaseType;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.stereotype.Component;

/**
 * The database the program is connected to: its engine, and its version read from the JDBC metadata
 * of the data source on each call.
 */
@Component
public class DatabaseInfo {

	private final DataSource dataSource;

	public DatabaseInfo(final DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public DatabaseType getDatabaseType() {
		// The engine comes from a static setting, not from the data source.
		return ErpConstants.databaseType;
	}

	public String getDatabaseProductVersion() {
		// Opens a fresh connection on every call; try-with-resources closes it even when reading
		// the metadata fails.
		try (Connection connection = dataSource.getConnection()) {
			return connection.getMetaData().getDatabaseProductVersion();
		} catch (SQLException e) {
			// Wraps the checked SQLException in Spring's unchecked data-access exception and keeps
			// its message and cause.
			throw new DataAccessResourceFailureException(e.getMessage(), e);
		}
	}

}
