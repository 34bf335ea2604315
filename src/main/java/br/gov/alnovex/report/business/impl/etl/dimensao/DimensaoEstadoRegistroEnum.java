/*
 * Holds two Integer state codes: VALIDO is 1 and INVALIDO is 0.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao;

public class DimensaoEstadoRegistroEnum {

	public static final Integer VALIDO = 1;
	public static final Integer INVALIDO = 0;
	
}
