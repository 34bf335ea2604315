/*
 * Callback that InsertBatch and UpdateBatch call when a buffer fills, so the owner writes every
 * pending batch.
 */
package br.gov.alnovex.report.business.impl.etl.context;

public interface ReportEtlFlushable {

	void flush();

}
