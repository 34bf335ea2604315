/*
 * Buffers update records for one table and writes them as one batched update statement. Each
 * record brings its own set values and where conditions, which become one batch row of a single
 * update clause. Reaching the flush size calls the owner's callback, which writes this buffer
 * along with every other pending one; flush then resets the buffer and count.
 */
package br.gov.alnovex.report.business.impl.etl.context;

import br.gov.alnovex.report.business.api.etl.context.UpdateRecord;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.SQLUpdateWrapper;

import com.mysema.query.sql.RelationalPath;
import com.mysema.query.types.Expression;
import com.mysema.query.types.Path;
import com.mysema.query.types.expr.BooleanExpression;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateBatch {

	private static final Logger log = LoggerFactory.getLogger(UpdateBatch.class);

	private SQLContext sqlContext;
	private RelationalPath<?> table;
	private int flushSize;

	private int count = 0;
	private ReportEtlFlushable reportEtlFlushable;
	private List<UpdateRecord> values;

	public UpdateBatch(SQLContext sqlContext, RelationalPath<?> table) {
		this(sqlContext, table, 1000);
	}

	public UpdateBatch(SQLContext sqlContext, RelationalPath<?> table, int flushSize) {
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

	public void add(UpdateRecord updateRecord) {
		values.add(updateRecord);
		// Fires on exactly the flushSize-th add since the last reset, such as the 2000th when
		// built by ReportEtlPersistenceContext; the callback must already be set.
		if (++count == flushSize) {
			reportEtlFlushable.flush();
		}
	}

	public void flush() {
		if (count == 0) {
			return;
		}

		SQLUpdateWrapper sqlUpdateClause = sqlContext.update(table);
		for (UpdateRecord updateRecord : values) {
			for (Map.Entry<Expression<?>, Object> entry : updateRecord.getValues().entrySet()) {
				sqlUpdateClause.set((Path) entry.getKey(), entry.getValue());
			}
			List<BooleanExpression> conditions = updateRecord.getConditions();
			// The record's own conditions restrict this batch row.
			sqlUpdateClause.where(conditions.toArray(new BooleanExpression[conditions.size()]));
			sqlUpdateClause.addBatch();
		}

		sqlUpdateClause.execute();
		initValues();
		count = 0;
	}
}
