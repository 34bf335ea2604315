/*
 * The services a single ETL step works through. These include a cache of dimension keys addressed
 * by table and an expression string, row writes by Record or UpdateRecord with batch variants, a
 * lookup driven by SettingsLookupProcess, and insertOrUpdate. The cache and the batches belong to
 * one context, so values are only seen through the same instance.
 */
package br.gov.alnovex.report.business.api.etl.context;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.bradebex.esus.sql.util.Record;

import com.mysema.query.sql.RelationalPath;

/**
 * What an ETL step uses to write rows (batched or at once) and to look up and cache dimension keys.
 */
public interface ReportEtlContext {

	<V> V getByCache(RelationalPath<?> table, String expressions);

	/**
	 * Cache entries are addressed by table plus the expression text, so the same text under two
	 * tables means two entries.
	 */
	void put(RelationalPath<?> table, String expressions, Object value);

	/**
	 * Drops one cached entry, so the next getByCache misses for it.
	 */
	void remove(RelationalPath<?> table, String expressions);

	void insertBatch(Record record);

	/**
	 * The variant that also takes a size.
	 */
	void insertBatch(Record record, int size);

	/**
	 * The one insert that returns a Long.
	 */
	Long insert(Record record);

	void updateBatch(UpdateRecord record);

	void update(UpdateRecord record);

	/**
	 * Paired with the batch writes above.
	 */
	void flush();

	<T> T lookup(SettingsLookupProcess settingsLookupProcess) throws ETLException;

	/**
	 * Unlike insert, this one may fail with ETLException.
	 */
	Long insertOrUpdate(Record record) throws ETLException;

	/**
	 * Per-table query on the context's state.
	 */
	boolean isInitiated(RelationalPath<?> table);
}
