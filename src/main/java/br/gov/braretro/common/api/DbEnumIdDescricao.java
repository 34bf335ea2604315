/*
 * Combines the id and description contracts into one type for enums to implement, redeclaring both
 * getters here.
 */
package br.gov.braretro.common.api;

import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;

/**
 * An enum stored in the database by its id, with a text shown to the user.
 */
public interface DbEnumIdDescricao<T> extends EnumId<T>, EnumDescription {

	@Override
	T getId();

	@Override
	String getDescricao();

}
