/*
 * Integration tests for DimensaoCboService. lookupOrInsert returns the same key every time for a
 * code and first inserts a row with st_registro_valido still null. normalize then completes that
 * row from tb_cbo. The tests commit their rows, so cleanup deletes them and clears the shared ETL
 * cache, so that a cached key cannot reach the next test.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoCboService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.bradebex.esus.sql.SQLContext;
import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

/**
 * Not transactional: normalize runs in a transaction of its own, so the rows are committed and removed
 * afterwards.
 */
@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
class DimensaoCboServiceImplTest {

	@Autowired
	private DimensaoCboService service;

	@Autowired
	private SQLContext sqlContext;

	@Autowired
	private ReportEtlCachContext reportEtlCachContext;

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@AfterEach
	void removeRows() {
		// Every tb_dim_cbo row is deleted, not only the ones made here, and only the one tb_cbo
		// code this class inserts is removed.
		jdbcTemplate.update("delete from tb_dim_cbo");
		jdbcTemplate.update("delete from tb_cbo where co_cbo_2002 = ?", "225125");
		reportEtlCachContext.clear();
	}

	@Test
	void newCodeIsInsertedPendingFoundAgainAndCompletedByNormalize() throws ETLException {
		// Source row that normalize reads the name from.
		jdbcTemplate.update("insert into tb_cbo (co_cbo_2002, no_cbo) values (?, ?)", "225125", "Médico clínico");
		ReportEtlContext context = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);

		// The first call inserts the dimension row and returns its new key.
		Long id = service.lookupOrInsert(context, "225125");

		assertEquals(id, service.lookupOrInsert(context, "225125"));
		// A null validity marks the row as still pending normalization.
		assertNull(jdbcTemplate.queryForObject("select st_registro_valido from tb_dim_cbo where co_seq_dim_cbo = ?", Integer.class, id));

		// The first normalize reports that it did work. The second returns false because no
		// pending rows are left.
		assertTrue(service.normalize());
		assertFalse(service.normalize());
		Map<String, Object> row = jdbcTemplate.queryForMap("select no_cbo, st_registro_valido, ds_filtro from tb_dim_cbo where co_seq_dim_cbo = ?", id);
		assertEquals("Médico clínico", row.get("no_cbo"));
		assertEquals(1, row.get("st_registro_valido"));
		// The filter text is the code plus the name lowercased without accents, so "Médico
		// clínico" becomes "225125 medico clinico".
		assertEquals("225125 medico clinico", row.get("ds_filtro"));
	}

	@Test
	void paddedCodeIsFoundAgainOnTheNextRun() throws ETLException {
		// The code is given with surrounding spaces, and the cache is cleared next so the second
		// lookup has to go to the database.
		Long id = service.lookupOrInsert(new ReportEtlContextImpl(sqlContext, reportEtlCachContext), " 225125 ");
		reportEtlCachContext.clear();

		// Getting the same key for "225125" shows the padded code was trimmed and not stored as a
		// separate entry.
		assertEquals(id, service.lookupOrInsert(new ReportEtlContextImpl(sqlContext, reportEtlCachContext), "225125"));
	}
}
