/*
 * Identifies one consolidated report job by the file key and the CSV flag.
 */
package br.gov.alnovex.report.business.api.consolidado;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * The key of a consolidated report job: the key of the file it produces (one job per key at a time)
 * and whether the file is the CSV.
 */
@Getter
@AllArgsConstructor
@EqualsAndHashCode
public class RelatoriosConsolidadosAsyncKey {

	/**
	 * Key of the produced temporary file.
	 */
	private final String keyRelatorioConsolidado;
	/**
	 * Part of equals and hashCode, so the same file key with a different flag is a different job
	 * key.
	 */
	private final Boolean csv;
}
