/*
 * Tracks which tbFatFamilia records have already been queued, keyed by a murmur3 128-bit hash of
 * every column value except the generated key. Entries live in the shared ReportEtlContext under
 * the tbFatFamilia table, so instances built on the same context see the same entries. saveRecord
 * calls contains before insertBatch and put after it.
 */
package br.gov.alnovex.report.business.impl.etl.transform.familia;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatFamilia.tbFatFamilia;

import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.bradebex.esus.sql.util.Record;

import com.google.common.hash.Hashing;
import com.mysema.query.types.Expression;

import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProcessarFamiliaRecordCache {

	private ReportEtlContext reportEtlContext;
	/**
	 * Expects each column expression's toString to begin with the table's toString plus one
	 * separator character. Skipping that many characters leaves the bare column name, such as
	 * coDimTempo.
	 */
	public static final int START_KEYNAME_OFFSET = tbFatFamilia.toString().length() + 1;

	public static ProcessarFamiliaRecordCache fromContext(final ReportEtlContext context) {
		return new ProcessarFamiliaRecordCache(context);
	}

	public void put(final Record record) {
		reportEtlContext.put(tbFatFamilia, calculateHashcode(record), true);
	}

	public void remove(final Record record) {
		removeByHashcode(calculateHashcode(record));
	}

	public boolean contains(final Record record) {
		return reportEtlContext.getByCache(tbFatFamilia, calculateHashcode(record)) != null;
	}

	private Map<Expression<?>, Object> getValuesWithoutPK(final Map<Expression<?>, Object> recordValues) {
		Map<Expression<?>, Object> newRecordValues = new LinkedHashMap<Expression<?>, Object>(recordValues);
		// Works on a copy so the record's own map keeps its key. The key is dropped because each
		// built record carries a fresh sequence value, which would make equal content hash
		// differently.
		newRecordValues.remove(tbFatFamilia.coSeqFatFamilia);
		return newRecordValues;
	}

	private void removeByHashcode(final String hashcode) {
		reportEtlContext.remove(tbFatFamilia, hashcode);
	}

	private String calculateHashcode(final Record record) {
		StringBuilder sb = new StringBuilder();
		Map<Expression<?>, Object> valuesWithoutPK = getValuesWithoutPK(record.getValues());
		valuesWithoutPK.entrySet()
		   .stream()
		   .sorted(Map.Entry.comparingByKey(Comparator.comparing(String::valueOf)))
		   .forEach(entry -> {
			   sb.append(entry.getKey().toString().substring(START_KEYNAME_OFFSET));
			   sb.append('=');
			   // A null value is appended as "null", so a column set to null still differs from a
			   // column that is absent.
			   sb.append(entry.getValue());
			   sb.append(',');
		   });

		return Hashing.murmur3_128().hashString(sb.toString(), StandardCharsets.UTF_8).toString();
	}

	public ProcessarFamiliaRecordCache(final ReportEtlContext reportEtlContext) {
		this.reportEtlContext = reportEtlContext;
	}

}
