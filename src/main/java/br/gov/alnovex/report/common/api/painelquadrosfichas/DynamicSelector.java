/*
 * Holds the label common to all selectors; subclasses add where their values come from and a
 * builder that sets the label through setLabel.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A filter the per-form panel offers beside its fixed fields; T is the type of the values chosen
 * in it. Selectors are equal by value, so a selector read back from a form finds the values chosen
 * for the static selector constant it copies.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public abstract class DynamicSelector<T> {

    private String label;
}
