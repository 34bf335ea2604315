/*
 * Lets code locate an answer's storage by entity class name and attribute name, both given as
 * strings.
 */
package br.gov.braretro.common.api;

/**
 * An answer of a form that is stored in an attribute of an entity: names the entity and the attribute.
 */
public interface RespostaFormularioEntityAssociable {

	String getEntityClassName();

	String getEntityAttributeName();

}
