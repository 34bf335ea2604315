/*
 * Boots the full application under the test profile and checks that its data source reaches
 * PostgreSQL and that the report thread pool has its configured core size.
 */
package br.ufsc.bridge.esus.app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.util.concurrent.ThreadPoolExecutor;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.ActiveProfiles;

@SpringBootTest
@ActiveProfiles("test")
class EsusRelatoriosApplicationTest {

	@Autowired
	private DataSource dataSource;

	@Autowired
	private ThreadPoolExecutor reportThreadPool;

	@Test
	void startsOnPostgresqlWithThePools() throws Exception {
		// try-with-resources returns the connection to the pool once the metadata has been read.
		try (Connection connection = dataSource.getConnection()) {
			assertEquals("PostgreSQL", connection.getMetaData().getDatabaseProductName());
		}
		// The core size must be exactly four, so any change to the pool configuration fails this
		// test.
		assertEquals(4, reportThreadPool.getCorePoolSize());
	}

}
