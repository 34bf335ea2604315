/*
 * Eight blood types: each ABO group is listed with positive Rh, then negative.
 */
package br.ufsc.bridge.pec.model.enums;

public enum TipoSanguineo {
	A_POSITIVO,
	A_NEGATIVO,
	B_POSITIVO,
	B_NEGATIVO,
	AB_POSITIVO,
	AB_NEGATIVO,
	O_POSITIVO,
	O_NEGATIVO
}
