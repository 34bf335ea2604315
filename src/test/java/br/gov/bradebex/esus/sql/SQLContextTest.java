/*
 * Round-trips one family record through the QueryDSL SQL layer inside a rolled-back transaction. A
 * Record collects column values: a sequence next-value expression for the key, a boolean helper
 * expression and an encrypted string. These are copied into an insert wrapper that returns the
 * generated key. The row is then read back through a typed query and through raw JDBC, to see how
 * each value is actually stored.
 */
package br.gov.bradebex.esus.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import br.gov.alnovex.report.common.api.cypherstring.CypherString;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomFamilia;
import br.gov.bradebex.esus.sql.util.Record;
import br.ufsc.bridge.esus.app.EsusRelatoriosApplication;

import com.mysema.query.Tuple;
import com.mysema.query.types.Expression;
import com.mysema.query.types.Path;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(classes = EsusRelatoriosApplication.class)
@ActiveProfiles("test")
@Transactional
class SQLContextTest {

	private static final QTbFatCadDomFamilia familia = QTbFatCadDomFamilia.tbFatCadDomFamilia;

	@Autowired
	private SQLContext sqlContext;

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Test
	void writesARecordWithItsSequenceKeyAndReadsItBack() {
		Record record = new Record(familia);
		// The key is set to the sequence's next-value expression, not a number, so the database
		// assigns it and executeWithKey reports it back.
		record.set(familia.coSeqFatCadDomFamilia, QueryDslSqlHelper.nextValue(TableColumnSequences.sequenceOfColumn(familia.coSeqFatCadDomFamilia)));
		record.set(familia.nuMicroArea, "07");
		// The read-back below expects the integer 1, so this helper stores the boolean as a
		// number.
		record.set(familia.stMudou, QueryDslSqlHelper.booleanExpression(true));
		record.set(familia.nuProntuario, new CypherString("PR-123"));
		SQLInsertWrapper insert = sqlContext.insert(record.getTable());
		for (Map.Entry<Expression<?>, Object> entry : record.getValues().entrySet()) {
			// The raw Path cast is needed because the record's map is keyed by Expression, while
			// the insert setter takes a Path.
			insert.set((Path) entry.getKey(), entry.getValue());
		}
		// The returned id is the only way the queries below find the new row, since the key came
		// from the sequence.
		Long id = insert.executeWithKey(familia.coSeqFatCadDomFamilia);

		Tuple row = sqlContext.newQuery().from(familia).where(familia.coSeqFatCadDomFamilia.eq(id))
				.uniqueResult(familia.nuMicroArea, familia.stMudou, familia.nuProntuario);
		assertEquals("07", row.get(familia.nuMicroArea));
		assertEquals(1, row.get(familia.stMudou));
		// The typed query hands back a CypherString whose text is the plain value, so decoding
		// happens on read.
		assertEquals("PR-123", row.get(familia.nuProntuario).toString());
		// the same connection of the test's transaction sees the row, and the column holds the encoded text
		String column = jdbcTemplate.queryForObject("select nu_prontuario from tb_fat_cad_dom_familia where co_seq_fat_cad_dom_familia = ?", String.class, id);
		// Comparing the raw column with the plain text shows the value is stored encoded, and
		// decrypt recovers the original text from it.
		assertNotEquals("PR-123", column);
		assertEquals("PR-123", CypherString.decrypt(column));
	}
}
