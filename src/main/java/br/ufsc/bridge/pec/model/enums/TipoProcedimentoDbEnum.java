/*
 * No id or text is attached; only the constant name identifies each value.
 */
package br.ufsc.bridge.pec.model.enums;

/**
 * Whether a procedure is clinical, administrative, or both.
 */
public enum TipoProcedimentoDbEnum {
	CLINICO,
	ADMINISTRATIVO,
	CLINICO_ADMINISTRATIVO
}
