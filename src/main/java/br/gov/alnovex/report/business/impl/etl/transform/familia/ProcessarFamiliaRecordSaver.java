package br.gov.alnovex.report.business.impl.etl.transform.familia;

import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.bradebex.esus.sql.util.Record;

public class ProcessarFamiliaRecordSaver {

	/**
	 * Inserts a row at most once per distinct content within this context. A duplicate returns
	 * silently. The row is marked in the cache only after insertBatch returns, so a failed insert
	 * is never marked as saved.
	 */
	public static void saveRecord(final ReportEtlContext reportEtlContext,
			                      final Record familiaRecord) {

		// Verificar se esse registro já foi salvo
		ProcessarFamiliaRecordCache cache = new ProcessarFamiliaRecordCache(reportEtlContext);
		if (cache.contains(familiaRecord)) {
			return;
		}

		// Salvar novo registro de forma batch
		reportEtlContext.insertBatch(familiaRecord);

		// Atualizar familiaCache com novo registro
		cache.put(familiaRecord);
	}

	private ProcessarFamiliaRecordSaver() {}

}
