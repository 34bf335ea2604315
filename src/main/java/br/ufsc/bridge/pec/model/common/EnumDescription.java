/*
 * Contract through which enums expose a user-facing description.
 */
package br.ufsc.bridge.pec.model.common;

/**
 * An enum constant with a text shown to the user.
 */
public interface EnumDescription {

	String getDescricao();

}
