/*
 * Immutable pair of kind and value; Lombok bases equality and hash on both, so one value under two
 * kinds gives distinct keys.
 */
package br.gov.alnovex.report.business.impl.etl.transform.cidadao;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * A value that identifies a citizen, and which kind of identifier it is.
 */
@Getter
@EqualsAndHashCode
@RequiredArgsConstructor
public class SearchKey {

	public enum Type {
		CPF, CNS, UUID_ORIGEM
	}

	private final Type type;
	private final String value;
}
