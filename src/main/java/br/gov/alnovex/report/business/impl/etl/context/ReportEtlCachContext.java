/*
 * Two-level in-memory cache of lookup results: the outer Guava cache maps a table's string form to
 * its own inner cache, and each inner cache maps expression strings to values. Both levels drop
 * entries twelve hours after they are written; the outer holds at most 1000 tables and each inner
 * at most 50000 entries. get, put and remove all create the inner cache on first use, so after any
 * of them isInitiated reports true for that table until it expires or is invalidated.
 */
package br.gov.alnovex.report.business.impl.etl.context;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.mysema.query.sql.RelationalPath;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.springframework.stereotype.Component;

@Component
public class ReportEtlCachContext {

	private Cache<String, Cache<String, Object>> tableCaches = CacheBuilder.newBuilder().expireAfterWrite(12, TimeUnit.HOURS).maximumSize(1000).build();

	private Cache<String, Object> getTableCache(String tableName) {
		try {
			return tableCaches.get(tableName, new Callable<Cache<String, Object>>() {

				@Override
				public Cache<String, Object> call() throws Exception {
					return CacheBuilder.newBuilder().expireAfterWrite(12, TimeUnit.HOURS).maximumSize(50000).build();
				}
			});
		} catch (ExecutionException e) {
			// The checked loader failure is rethrown unchecked, keeping its message and cause.
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	public <V> V get(RelationalPath<?> table, String expressions) {
		return (V) getTableCache(table.toString()).getIfPresent(expressions);
	}

	public void put(RelationalPath<?> table, String expresions, Object value) {
		getTableCache(table.toString()).put(expresions, value);
	}

	public void remove(RelationalPath<?> table, String expressions) {
		getTableCache(table.toString()).invalidate(expressions);
	}

	public boolean isInitiated(RelationalPath<?> table) {
		return tableCaches.getIfPresent(table.toString()) != null;
	}

	public void invalidate(RelationalPath<?> table) {
		tableCaches.invalidate(table.toString());
	}

	public void clear() {
		for (String tableName : tableCaches.asMap().keySet()) {
			tableCaches.getIfPresent(tableName).invalidateAll();
		}
		tableCaches.invalidateAll();
	}
}
