/*
 * A Serializable job key wrapping one string, with Lombok-generated getter, toString, equals and
 * hashCode.
 */
package br.gov.alnovex.report.business.api.relatoriofichas.message;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Job key of a per-form report; equal keys share one running job. The key also names the
 * temporary file the report is stored in.
 */
@Getter
@ToString
@EqualsAndHashCode
@AllArgsConstructor
public class RelatorioFichasAsyncKey implements Serializable {

	/**
	 * Fixed serial version so that serialized keys stay readable after compatible changes to this
	 * class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The only field, so two keys holding equal strings are equal and share a hash.
	 */
	private final String keyRelatorioFichas;
}
