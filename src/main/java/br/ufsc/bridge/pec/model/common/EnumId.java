/*
 * Contract for enums exposing an id of type T for database storage.
 */
package br.ufsc.bridge.pec.model.common;

/**
 * An enum constant stored in the database by its id.
 */
public interface EnumId<T> {

	T getId();

}
