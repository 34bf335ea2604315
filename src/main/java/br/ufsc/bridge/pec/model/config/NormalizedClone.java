/*
 * Annotation kept at runtime and applicable only to fields, so code can read it through reflection
 * when filling search columns.
 */
package br.ufsc.bridge.pec.model.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a search column that holds a normalised copy of other fields of the entity (of: their
 * names; empty: the field it sits beside).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NormalizedClone {

	/**
	 * Names of the source fields; when left empty, the field that the annotation's own comment
	 * describes is used.
	 */
	String[] of() default {};

}
