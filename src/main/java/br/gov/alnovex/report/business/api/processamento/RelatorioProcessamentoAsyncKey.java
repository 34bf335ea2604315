/*
 * A key with no fields, so that every instance stands for the same single job.
 */
package br.gov.alnovex.report.business.api.processamento;

/**
 * The key of the report ETL job: there is one such job at a time.
 */
public class RelatorioProcessamentoAsyncKey {

	/**
	 * Any instance of this type, including a subclass, is equal; null is not.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof RelatorioProcessamentoAsyncKey;
	}

	/**
	 * A constant taken from the class keeps every equal key in one hash bucket.
	 */
	@Override
	public int hashCode() {
		return RelatorioProcessamentoAsyncKey.class.hashCode();
	}
}
