package br.gov.alnovex.report.business.impl.etl.context;

import br.gov.alnovex.report.business.api.etl.ETLRolbackException;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.user.services.ErpConstants;
import br.ufsc.bridge.pec.backend.integration.enums.DatabaseType;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

import javax.ejb.Singleton;
import javax.inject.Inject;
import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * One container-managed instance, so the per-sequence queues are shared by every caller for the
 * life of the bean.
 */
@Singleton
public class EtlSequenceManager {

	/**
	 * Values fetched per database round trip, and also the capacity of each sequence queue. A
	 * refill of 500 fits exactly into an empty queue.
	 */
	private static final Long SIZE_SEQUENCE_INCREMENT = 500l;

	@Inject
	SQLContext sqlContext;

	@Autowired
	private DataSource dataSource;

	private Map<String, Queue<Long>> sequenceValues = new ConcurrentHashMap<String, Queue<Long>>();

	/**
	 * Caso não possua valores já carregado, carrega uma quantidade de valores
	 * em memória para preservar recursos
	 * 
	 * @param sequenceName
	 * @return
	 * @throws ETLRolbackException 
	 */
	public Long sequenceNextValue(String sequenceName) throws ETLRolbackException {

		Queue<Long> queueSequenceValue = sequenceValues.get(sequenceName);
		if (queueSequenceValue == null) {
			queueSequenceValue = new ArrayBlockingQueue<Long>(SIZE_SEQUENCE_INCREMENT.intValue());
			sequenceValues.put(sequenceName, queueSequenceValue);
		}
		Long value = queueSequenceValue.poll();
		// An empty queue is refilled by one query and its first value is returned. For example,
		// 1000 calls for one sequence cost two queries.
		if (value == null) {
			try {
				loadSequences(sequenceName, queueSequenceValue);
			} catch (SQLException ex) {
				// SQL failures are wrapped so that the ETL work is rolled back.
				throw new ETLRolbackException(ex);
			}
			value = queueSequenceValue.poll();
		}
		return value;
	}

	private void loadSequences(String sequenceName, Queue<Long> queueSequenceValue) throws SQLException {
		final String select = getTableForNextValSequences(sequenceName);
		try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement(); ResultSet rs = statement.executeQuery(select);) {
			while (rs.next()) {
				queueSequenceValue.add(rs.getLong(1));
			}
		}
	}

	/**
	 * Gets the table for the next sequence generation by database engine
	 * 
	 * @param sequenceName
	 *            The sequence name to generate a list of values
	 * @return A SQL expression to retrieve the generated sequence list for the
	 *         mapped column
	 */
	private String getTableForNextValSequences(String sequenceName) {

		if (ErpConstants.databaseType == DatabaseType.ORACLE) {
			// On Oracle, CONNECT BY LEVEL over DUAL yields 500 rows, and each row calls nextval
			// once.
			return "select " + sequenceName + ".nextval from dual connect by level<=" + SIZE_SEQUENCE_INCREMENT;
		} else if (ErpConstants.databaseType == DatabaseType.POSTGRES) {
			// On PostgreSQL, generate_series(1, 500) yields 500 rows, and each row calls nextval
			// once.
			return "select nextval('" + sequenceName + " ') from generate_series(1, " + SIZE_SEQUENCE_INCREMENT + ")";
		}

		return null;
	}

	/**
	 * Prefetched values that were not used are discarded, so those sequence numbers are skipped,
	 * not handed out later.
	 */
	public void clear() {
		sequenceValues.clear();
	}

}
