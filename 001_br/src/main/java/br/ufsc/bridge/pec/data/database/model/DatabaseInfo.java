package br.ufsc.bridge.pec.data.database.model;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.stereotype.Component;

/**
 * Product name and version of the database the program is connected to, read from the JDBC
 * metadata of the data source on each call.
 */
@Component
public class DatabaseInfo {

	private final DataSource dataSource;

	public DatabaseInfo(final DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * The database product name as the driver reports it, e.g. "PostgreSQL".
	 */
	public String getDatabaseType() {
		try (Connection connection = dataSource.getConnection()) {
			return connection.getMetaData().getDatabaseProductName();
		} catch (SQLException e) {
			throw new DataAccessResourceFailureException(e.getMessage(), e);
		}
	}

	public String getDatabaseProductVersion() {
		try (Connection connection = dataSource.getConnection()) {
			return connection.getMetaData().getDatabaseProductVersion();
		} catch (SQLException e) {
			throw new DataAccessResourceFailureException(e.getMessage(), e);
		}
	}

}
