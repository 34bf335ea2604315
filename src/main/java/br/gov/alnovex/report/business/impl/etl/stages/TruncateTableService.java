/*
 * Truncates one table through the DAO's native query, splicing the given name into the SQL as is,
 * without CASCADE.
 */
package br.gov.alnovex.report.business.impl.etl.stages;

import br.ufsc.bridge.pec.data.DAO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TruncateTableService {
	
	@Autowired
	private DAO dao;
	
	public void truncateTable(String tableName) {
		this.dao
			.createNativeQuery("TRUNCATE TABLE " + tableName)
			.executeUpdate();
	}
}
