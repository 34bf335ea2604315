/*
 * Builds a micro-area selector carrying only its label; builder creates one selector, label fills
 * it and build hands it back.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

import lombok.EqualsAndHashCode;

/**
 * A selector whose values are micro-areas of the teams' territory.
 */
@EqualsAndHashCode(callSuper = true)
public class DynamicSelectorMicroArea extends DynamicSelector<String> {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private DynamicSelectorMicroArea dynamicSelector = new DynamicSelectorMicroArea();

        private Builder() {
        }

        public Builder label(String label) {
            dynamicSelector.setLabel(label);
            return this;
        }

        public DynamicSelectorMicroArea build() {
            // Calling build twice returns the same object, not a copy, so a later label call
            // alters it.
            return dynamicSelector;
        }
    }
}
