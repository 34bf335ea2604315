/*
 * Every factory method builds its query or clause over a fresh SpringConnection proxy and the one
 * Configuration made in the constructor, which applies PostgreSQL syntax and the CypherString
 * column type. No connection is taken until a statement runs, so the connection used is the one
 * current at that moment. Subqueries get no connection because they are rendered inside the outer
 * query.
 */
package br.gov.bradebex.esus.sql;

import br.gov.alnovex.report.common.api.cypherstring.CypherString;

import com.mysema.query.sql.Configuration;
import com.mysema.query.sql.PostgresTemplates;
import com.mysema.query.sql.RelationalPath;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.sql.dml.SQLDeleteClause;

import javax.sql.DataSource;

import org.springframework.stereotype.Component;

/**
 * Entry point of the QueryDSL-3 SQL layer: queries, subqueries, inserts, updates and deletes over PostgreSQL.
 * Every statement runs on the connection of the current Spring transaction; outside a transaction each
 * statement takes a connection of its own and gives it back when it ends (see {@link SpringConnection}).
 */
@Component
public class SQLContext {

	private final DataSource dataSource;
	private final Configuration configuration;

	public SQLContext(DataSource dataSource) {
		this.dataSource = dataSource;
		this.configuration = new Configuration(new PostgresTemplates());
		// Registered once here, so every query and clause of this context converts CypherString
		// columns.
		this.configuration.register(new CypherStringType());
	}

	public SQLQuery newQuery() {
		return new SQLQuery(connection(), configuration);
	}

	/**
	 * Same result as newQuery.
	 */
	public SQLQuery query() {
		return newQuery();
	}

	public SQLSubQuery subQuery() {
		return new SQLSubQuery();
	}

	public SQLInsertWrapper insert(RelationalPath<?> table) {
		return new SQLInsertWrapper(connection(), configuration, table);
	}

	public SQLUpdateWrapper update(RelationalPath<?> table) {
		return new SQLUpdateWrapper(connection(), configuration, table);
	}

	public SQLDeleteClause delete(RelationalPath<?> table) {
		return new SQLDeleteClause(connection(), configuration, table);
	}

	private java.sql.Connection connection() {
		return SpringConnection.create(dataSource);
	}

	/**
	 * Columns holding a {@link CypherString}: stored as {@code CypherString.encrypt(value.toString())}, read
	 * back decrypted.
	 */
	static class CypherStringType extends com.mysema.query.sql.types.AbstractType<CypherString> {

		CypherStringType() {
			super(java.sql.Types.VARCHAR);
		}

		@Override
		public Class<CypherString> getReturnedClass() {
			return CypherString.class;
		}

		@Override
		public CypherString getValue(java.sql.ResultSet rs, int startIndex) throws java.sql.SQLException {
			String column = rs.getString(startIndex);
			// A null column stays null; any other text is decrypted before it is wrapped.
			return column == null ? null : new CypherString(CypherString.decrypt(column));
		}

		@Override
		public void setValue(java.sql.PreparedStatement st, int startIndex, CypherString value) throws java.sql.SQLException {
			// A value whose toString is null is written as SQL NULL instead of being encrypted.
			st.setString(startIndex, value.toString() == null ? null : CypherString.encrypt(value.toString()));
		}
	}
}
