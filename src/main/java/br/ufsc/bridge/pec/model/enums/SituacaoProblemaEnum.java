/*
 * Lists the three situations a recorded problem can have.
 */
package br.ufsc.bridge.pec.model.enums;

/**
 * Situation of a problem or condition in the record. Stored by ordinal (TB_PROBLEMA_EVOLUCAO), so
 * the order of the constants is the stored value: keep it.
 */
public enum SituacaoProblemaEnum {
	ATIVO,
	LATENTE,
	RESOLVIDO
}
