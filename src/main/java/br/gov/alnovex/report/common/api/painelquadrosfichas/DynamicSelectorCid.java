/*
 * Builds a CID selector that carries only its label, through builderCid.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

import lombok.EqualsAndHashCode;

/**
 * A selector whose values are CID10 codes (the dimension's codes).
 */
@EqualsAndHashCode(callSuper = true)
public class DynamicSelectorCid extends DynamicSelector<String> {

    public static Builder builderCid() {
        return new Builder();
    }

    public static class Builder {

        private DynamicSelectorCid dynamicSelector = new DynamicSelectorCid();

        private Builder() {
        }

        public Builder label(String label) {
            dynamicSelector.setLabel(label);
            return this;
        }

        /**
         * Each Builder wraps one new selector and build returns it, so two selectors built with
         * the same label are equal but distinct objects.
         */
        public DynamicSelectorCid build() {
            return dynamicSelector;
        }
    }
}
