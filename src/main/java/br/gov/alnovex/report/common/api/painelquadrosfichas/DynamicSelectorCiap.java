/*
 * Builds a CIAP selector through builderCiap, setting a label and the codes to leave out.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

import java.util.Collection;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A selector whose values are CIAP2 codes, leaving out the codes in filtersNotIn.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class DynamicSelectorCiap extends DynamicSelector<String> {

    private Collection<String> filtersNotIn;

    public static Builder builderCiap() {
        return new Builder();
    }

    public static class Builder {

        private DynamicSelectorCiap dynamicSelector = new DynamicSelectorCiap();

        private Builder() {
        }

        public Builder label(String label) {
            dynamicSelector.setLabel(label);
            return this;
        }

        public Builder filtersNotIn(Collection<String> filters) {
            // Keeps the caller's collection itself, so later changes to it show in the built
            // selector.
            dynamicSelector.filtersNotIn = filters;
            return this;
        }

        public DynamicSelectorCiap build() {
            // Returns the same object on every call, so setting values afterwards changes
            // selectors already built.
            return dynamicSelector;
        }
    }
}
