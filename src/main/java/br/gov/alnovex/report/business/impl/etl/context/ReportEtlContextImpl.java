package br.gov.alnovex.report.business.impl.etl.context;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.context.UpdateRecord;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.util.Record;

import com.mysema.query.sql.RelationalPath;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements ReportEtlContext as a facade: cache calls go to a ReportEtlCachContext supplied by
 * the caller, while writes and lookups go to a ReportEtlPersistenceContext built here from the
 * given SQLContext. Batched inserts and updates stay in memory inside that persistence context
 * until a buffer fills or flush is called, so callers must flush before relying on those rows.
 * Lookups use the same cache context as the cache methods, so entries put here can answer later
 * lookups.
 */
public class ReportEtlContextImpl implements ReportEtlContext {

	private static final Logger log = LoggerFactory.getLogger(ReportEtlContextImpl.class);

	private final ReportEtlCachContext reportEtlCachContext;
	private final ReportEtlPersistenceContext reportEtlPersistenceContext;

	public ReportEtlContextImpl(SQLContext sqlContext, ReportEtlCachContext reportEtlCachContext) {
		// Each instance owns its own batch buffers; two instances sharing one cache context still
		// buffer and write independently.
		reportEtlPersistenceContext = new ReportEtlPersistenceContext(sqlContext);
		this.reportEtlCachContext = reportEtlCachContext;
	}

	@Override
	public <V> V getByCache(RelationalPath<?> table, String expressions) {
		return reportEtlCachContext.get(table, expressions);
	}

	@Override
	public void put(RelationalPath<?> table, String expressions, Object value) {
		reportEtlCachContext.put(table, expressions, value);
	}

	@Override
	public void remove(RelationalPath<?> table, String expressions) {
		reportEtlCachContext.remove(table, expressions);
	}

	/**
	 * Clears the whole cache context for every table, not only the tables this instance touched.
	 */
	public void clearCache() {
		reportEtlCachContext.clear();
	}

	@Override
	public void insertBatch(Record record) {
		reportEtlPersistenceContext.insertBatch(record);
	}

	@Override
	public void insertBatch(Record record, int size) {
		reportEtlPersistenceContext.insertBatch(record, size);
	}

	@Override
	public Long insert(Record record) {
		return reportEtlPersistenceContext.insert(record);
	}

	@Override
	public void updateBatch(UpdateRecord record) {
		reportEtlPersistenceContext.updateBatch(record);
	}

	@Override
	public void update(UpdateRecord record) {
		reportEtlPersistenceContext.update(record);
	}

	@Override
	public void flush() {
		reportEtlPersistenceContext.flush();
	}

	@Override
	public <T> T lookup(SettingsLookupProcess settingsLookupProcess) throws ETLException {
		// The cache context is passed along so lookup results are read from and stored in it.
		return reportEtlPersistenceContext.lookup(reportEtlCachContext, settingsLookupProcess);
	}

	@Override
	public Long insertOrUpdate(Record record) throws ETLException {
		// Runs at once, not through the batch buffers, so pending batched records are not written
		// first.
		return reportEtlPersistenceContext.insertOrUpdate(record);
	}

	@Override
	public boolean isInitiated(RelationalPath<?> table) {
		return reportEtlCachContext.isInitiated(table);
	}

}
