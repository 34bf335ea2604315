/*
 * Two constants; JURIDICA already uses all eight allowed characters.
 */
package br.ufsc.bridge.pec.model.enums;

/**
 * Natural or legal person (stored by name, at most 8 characters).
 */
public enum TipoPessoaEnum {
	FISICA,
	JURIDICA
}
