/*
 * Lists the kinds of dynamic selector; MICROAREA is the only constant.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

public enum DynamicSelectorTypes {

	MICROAREA;
}
