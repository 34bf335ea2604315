/*
 * A non-instantiable holder of the territory placeholder INE and of the normalizer that applies
 * it.
 */
package br.gov.bradebex.esus.cds.domain;

import org.apache.commons.lang3.StringUtils;

/**
 * The values the territory tables store in place of a missing one. A family or family nucleus of a
 * professional without a team is kept under {@link #INE_SEM_EQUIPE}, so every stored INE can be
 * compared.
 */
public final class TerritorioDefaultValues {

	public static final String INE_SEM_EQUIPE = "-";

	private TerritorioDefaultValues() {
	}

	/**
	 * The INE as the territory tables store it: trimmed, or {@link #INE_SEM_EQUIPE} when blank.
	 */
	public static String getIne(String ine) {
		// For example, null or "  " gives "-", and " 123 " gives "123", so padded and unpadded
		// inputs store the same value.
		return StringUtils.isBlank(ine) ? INE_SEM_EQUIPE : ine.trim();
	}
}
