/*
 * Exposes a single procedure code string as a public constant.
 */
package br.gov.alnovex.report.business.impl.etl.stages.relatoriosoperacionais.domain;

public class RelOpIdosoDataSet {
	
	public static final String AVALIACAO_MULTIDIMENSIONAL = "0301090033";
}
