/*
 * Generic contract in which T is the id type each implementing enum chooses.
 */
package br.ufsc.bridge.pec.model.enums;

/**
 * An enum offered as the options of a combo: an id and a text.
 */
public interface ComboEnum<T> {

	T getId();

	String getDescricao();

}
