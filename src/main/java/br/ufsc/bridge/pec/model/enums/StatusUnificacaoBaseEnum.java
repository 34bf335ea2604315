/*
 * Six constants; because they are stored by name, renaming one changes the stored value.
 */
package br.ufsc.bridge.pec.model.enums;

/**
 * State of a request to merge another installation's base into this one (stored by name).
 */
public enum StatusUnificacaoBaseEnum {
	AGUARDANDO_AUTORIZACAO,
	EM_ANDAMENTO,
	CONCLUIDA,
	FALHA,
	NEGADA,
	CANCELADA
}
