/*
 * Writes ETL records to the database either at once or through per-table insert and update
 * buffers, and answers lookups with a cache in front. Buffers are created per table on first use
 * and register this object as their callback, so one full buffer writes all insert buffers,
 * ordered by foreign keys, then all update buffers. insert, update and insertOrUpdate execute
 * immediately and leave the buffers alone.
 */
package br.gov.alnovex.report.business.impl.etl.context;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.ETLRolbackException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.UpdateRecord;
import br.gov.bradebex.esus.sql.QAllForeignKeysHelper;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.SQLInsertWrapper;
import br.gov.bradebex.esus.sql.SQLUpdateWrapper;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;

import com.mysema.query.QueryException;
import com.mysema.query.Tuple;
import com.mysema.query.sql.RelationalPath;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.types.Expression;
import com.mysema.query.types.Path;
import com.mysema.query.types.expr.BooleanExpression;
import com.mysema.query.types.expr.SimpleExpression;
import com.mysema.query.types.path.NumberPath;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReportEtlPersistenceContext implements ReportEtlFlushable {

	/**
	 * LinkedHashMap keeps first-use order, which is the starting order for the foreign-key sort
	 * and the order update batches flush in.
	 */
	private Map<RelationalPath<?>, InsertBatch<?>> insertBatchs;
	private Map<RelationalPath<?>, UpdateBatch> updateBatch;
	private	SQLContext sqlContext;

	private QAllForeignKeysHelper helper = new QAllForeignKeysHelper();

	public ReportEtlPersistenceContext(SQLContext sqlContext) {
		this.insertBatchs = new LinkedHashMap<>();
		this.updateBatch = new LinkedHashMap<>();
		this.sqlContext = sqlContext;
	}

	public void insertBatch(Record record) {
		insertBatch(record, 1000);
	}

	/**
	 * size is used only when the table's buffer is first created; later calls reuse that buffer
	 * with its original size.
	 */
	public void insertBatch(Record record, int size) {
		RelationalPath<?> table = record.getTable();
		InsertBatch<?> insertBatch = insertBatchs.get(table);
		if (insertBatch == null) {
			insertBatch = new InsertBatch(sqlContext, table, size);
			insertBatch.setReportEtlFlushable(this);
			insertBatchs.put(table, insertBatch);
		}
		insertBatch.add(record);
	}

	public Long insert(Record record) {

		SQLInsertWrapper sqlInsertClause = sqlContext.insert(record.getTable());
		for (Map.Entry<Expression<?>, Object> entry : record.getValues().entrySet()) {
			sqlInsertClause.set((Path) entry.getKey(), entry.getValue());
		}
		// The first primary-key column is the Long key whose generated value executeWithKey
		// returns.
		Path<Long> primaryKey = (Path<Long>) record.getTable().getPrimaryKey().getLocalColumns().get(0);
		return sqlInsertClause.executeWithKey(primaryKey);
	}

	@Override
	public void flush() {
		// Every insert buffer is written before any update buffer, so an update batch can target
		// rows inserted in the same flush.
		flushInsertBatch();
		flushUpdateBatch();
	}

	public void flushInsertBatch() {
		// Each pass adds the tables for which helper.isParentTo(table, other) is false for every
		// other remaining table, then drops them from the list. Example: with A and B where
		// isParentTo(A, B) is true, pass one adds B and pass two adds A, so B is written first.
		// Within a pass the list is not shrunk, so tables added earlier in that pass still count
		// as remaining.
		List<RelationalPath<?>> paths = new LinkedList<>(insertBatchs.keySet());
		//FK dependency ordering
		Set<RelationalPath<?>> orderedBatch = new LinkedHashSet<>();
		int batchsize = paths.size();
		while(orderedBatch.size() != batchsize){
			paths.forEach(path -> {
				if(!orderedBatch.contains(path) && !hasFkDependency(path, paths)){
					orderedBatch.add(path);
				}
			});
			paths.removeAll(orderedBatch);
		}

		for (RelationalPath<?> relationalPath : orderedBatch) {
			InsertBatch<?> insertBatch = insertBatchs.get(relationalPath);
			insertBatch.flush();
		}
	}

	private boolean hasFkDependency(RelationalPath<?> path, List<RelationalPath<?>> paths){
		for (RelationalPath<?> p : paths) {
			if (!path.equals(p) && helper.isParentTo(path, p)) {
				return true;
			}
		}
		return false;
	}

	public void updateBatch(UpdateRecord record) {
		RelationalPath<?> table = record.getTable();
		UpdateBatch updateBatch = this.updateBatch.get(table);
		if (updateBatch == null) {
			// Update buffers here hold 2000 records, unlike the 1000 of UpdateBatch's short
			// constructor.
			updateBatch = new UpdateBatch(sqlContext, table, 2000);
			updateBatch.setReportEtlFlushable(this);
			this.updateBatch.put(table, updateBatch);
		}
		updateBatch.add(record);
	}

	public void update(UpdateRecord record) {

		SQLUpdateWrapper update = sqlContext.update(record.getTable());
		for (Map.Entry<Expression<?>, Object> entry : record.getValues().entrySet()) {
			update = update.set((Path) entry.getKey(), entry.getValue());
		}

		// All conditions of the record are joined with AND into one where clause.
		BooleanExpression booleanExpresiions = null;
		for (BooleanExpression booleanExpression : record.getConditions()) {
			if (booleanExpresiions == null) {
				booleanExpresiions = booleanExpression;
			} else {
				booleanExpresiions = booleanExpresiions.and(booleanExpression);
			}
		}
		update = update.where(booleanExpresiions);
		update.execute();
	}

	public void flushUpdateBatch() {
		for (Map.Entry<RelationalPath<?>, UpdateBatch> entry : this.updateBatch.entrySet()) {
			entry.getValue().flush();
		}
	}

	/**
	 * Returns null when there are no predicates. Otherwise the predicates, cast to
	 * BooleanExpression, form both the where clause and the cache key, which is the list's
	 * toString. A cached value skips the query; on a miss only a non-null single result or a
	 * non-empty list is cached, so misses hit the database every time. Query failures become
	 * ETLRolbackException.
	 */
	public <T> T lookup(ReportEtlCachContext reportEtlCachContext, SettingsLookupProcess settingsLookupProcess) throws ETLException {

		List<SimpleExpression<?>> predicates = settingsLookupProcess.getPredicates();
		if (predicates == null) {
			return null;
		}

		// Prepara cache da tabela
		if ((settingsLookupProcess.getCollumnIdentifier() != null) && !reportEtlCachContext.isInitiated(settingsLookupProcess.getTable())) {
			initialCache(reportEtlCachContext, settingsLookupProcess);
		}

		// Gera query
		List<BooleanExpression> eqs = new ArrayList<BooleanExpression>();
		for (SimpleExpression<?> simpleExpression : predicates) {
			eqs.add((BooleanExpression) simpleExpression);
		}
		RelationalPath<?> table = settingsLookupProcess.getTable();
		Object id = reportEtlCachContext.get(table, eqs.toString());
		if (id == null) {
			try {
				SQLQuery query = sqlContext.newQuery().from(table).where(eqs.toArray(new BooleanExpression[eqs.size()]));
				if (settingsLookupProcess.isAllowMultipleResults()) {
					List<?> result = query.list(settingsLookupProcess.getResult());
					if (!result.isEmpty()) {
						reportEtlCachContext.put(table, eqs.toString(), result);
					}
					id = result;
				} else {
					id = query.singleResult(settingsLookupProcess.getResult());
					if (id != null) {
						reportEtlCachContext.put(table, eqs.toString(), id);
					}
				}
			} catch (QueryException ex) {
				throw new ETLRolbackException(ex);
			}
		}
		return (T) id;
	}

	/**
	 * Loads up to 100 rows of identifier and result and caches each result under the string form
	 * of "identifier like value", skipping rows whose identifier is null.
	 */
	private void initialCache(ReportEtlCachContext reportEtlCachContext, SettingsLookupProcess settingsLookupProcess) {
		List<Tuple> list = sqlContext.newQuery().from(settingsLookupProcess.getTable()).limit(100).list(settingsLookupProcess.getCollumnIdentifier(), settingsLookupProcess.getResult());//TODO IMPOSSIBILITAR CACHE DE GRANDES VOLUMES DE DADOS
		for (Tuple tuple : list) {
			Object identifier = tuple.get(settingsLookupProcess.getCollumnIdentifier());
			@SuppressWarnings("unchecked")
			Object collumnResult = tuple.get(settingsLookupProcess.getResult());

			if (identifier == null) {
				continue;
			}

			BooleanExpression expression = settingsLookupProcess.getCollumnIdentifier().like(identifier.toString());
			reportEtlCachContext.put(settingsLookupProcess.getTable(), expression.toString(), collumnResult);

		}
	}

	/**
	 * A null primary-key value leads to an insert: the key comes from the sequence mapped to the
	 * key column, every other value is copied, and the generated key is returned; an unmapped
	 * sequence throws ETLRolbackException. A non-null value leads to an update of all values, key
	 * included, where the key equals it, returning that id. Query failures in either branch become
	 * ETLRolbackException.
	 */
	public Long insertOrUpdate(Record record) throws ETLException {
		RelationalPath<?> table = record.getTable();
		Path<Long> primaryKey = (Path<Long>) table.getPrimaryKey().getLocalColumns().get(0);
		Map<Expression<?>, Object> values = record.getValues();
		Long id = (Long) record.get(primaryKey);
		if (id == null) {
			String sequence = TableColumnSequences.sequenceOfColumn(primaryKey);
			if (sequence == null) {
				throw new ETLRolbackException("Sequence of " + primaryKey.toString() + " not mapped!!");
			}
			SimpleExpression<Long> nextValue = QueryDslSqlHelper.nextValue(sequence);
			SQLInsertWrapper insertClause = sqlContext.insert(table).set(primaryKey, nextValue);
			for (Map.Entry<Expression<?>, Object> e : values.entrySet()) {
				Expression<?> key = e.getKey();
				Object value = e.getValue();
				if (key.equals(primaryKey)) {
					continue;
				}
				insertClause.set((Path) key, value);
			}

			try {
				return insertClause.executeWithKey(primaryKey);
			} catch (QueryException ex) {
				throw new ETLRolbackException(ex.getMessage(), ex);
			}
		} else {
			SQLUpdateWrapper updateClause = sqlContext.update(table);
			for (Map.Entry<Expression<?>, Object> e : values.entrySet()) {
				Expression<?> key = e.getKey();
				Object value = e.getValue();
				updateClause.set((Path) key, value);
			}
			updateClause.where(((NumberPath<Long>) primaryKey).eq(id));
			try {
				updateClause.execute();
				return id;
			} catch (QueryException ex) {
				throw new ETLRolbackException(ex.getMessage(), ex);
			}
		}

	}
}
