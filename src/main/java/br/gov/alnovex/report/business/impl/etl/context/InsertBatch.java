/*
 * Buffers insert records for one table and writes them as one batched insert statement. Records
 * pile up in add; when the count reaches the flush size, the batch calls its ReportEtlFlushable
 * owner rather than flushing itself, so the owner can write every table's buffer in the right
 * order. flush builds one insert clause with one batch row per record, executes it and starts an
 * empty buffer.
 */
package br.gov.alnovex.report.business.impl.etl.context;

import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.SQLInsertWrapper;
import br.gov.bradebex.esus.sql.util.Record;

import com.mysema.query.sql.RelationalPath;
import com.mysema.query.types.Expression;
import com.mysema.query.types.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InsertBatch<T> {

	private static final Logger log = LoggerFactory.getLogger(InsertBatch.class);

	private SQLContext sqlContext;
	private RelationalPath<T> table;
	private int flushSize = 1;

	private int count = 0;
	private ReportEtlFlushable reportEtlFlushable;
	private List<Record> values;

	public InsertBatch(SQLContext sqlContext, RelationalPath<T> table) {
		this(sqlContext, table, 1000);
	}

	public InsertBatch(SQLContext sqlContext, RelationalPath<T> table, int flushSize) {
		this.sqlContext = sqlContext;
		this.table = table;
		this.flushSize = flushSize;
		initValues();
	}

	public void setReportEtlFlushable(ReportEtlFlushable reportEtlFlushable) {
		this.reportEtlFlushable = reportEtlFlushable;
	}

	private void initValues() {
		values = new ArrayList<>(flushSize);
	}

	/**
	 * setReportEtlFlushable must be called before the flush size is reached. With a size of 1000
	 * the callback fires on the 1000th add; once the owner's flush resets count, the next trigger
	 * needs another 1000 adds.
	 */
	public void add(Record e) {
		values.add(e);
		if (++count == flushSize) {
			reportEtlFlushable.flush();
		}
	}

	public void flush() {
		// An empty buffer builds and executes no statement.
		if (count == 0) {
			return;
		}

		SQLInsertWrapper sqlInsertClause = sqlContext.insert(table);
		for (Record record : values) {
			for (Map.Entry<Expression<?>, Object> entry : record.getValues().entrySet()) {
				sqlInsertClause.set((Path) entry.getKey(), entry.getValue());
			}
			sqlInsertClause.addBatch();
		}

		sqlInsertClause.execute();
		initValues();
		count = 0;
	}
}
