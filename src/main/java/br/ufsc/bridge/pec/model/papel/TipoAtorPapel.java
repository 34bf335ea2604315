/*
 * Five role kinds; QAtorPapel.tipo filters actor roles against these constants.
 */
package br.ufsc.bridge.pec.model.papel;

/**
 * The kind of role an actor plays; stored by name.
 */
public enum TipoAtorPapel {

	LOTACAO,
	ADMINISTRADOR_MUNICIPAL,
	ADMINISTRADOR_GERAL,
	GESTOR_ESTADUAL,
	GESTOR_MUNICIPAL;

}
