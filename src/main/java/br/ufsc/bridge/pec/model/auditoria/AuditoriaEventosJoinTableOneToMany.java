package br.ufsc.bridge.pec.model.auditoria;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a one-to-many child collection of an audited entity whose changes belong to the parent's
 * audit events.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AuditoriaEventosJoinTableOneToMany {
}
