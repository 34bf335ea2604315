/*
 * Builds a range selector through builderr, the only way in since Builder's constructor is
 * private; each value chosen is a RangeValue of T.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

import lombok.EqualsAndHashCode;

/**
 * A selector whose values are ranges (start and end) of T, e.g. a count of procedures.
 */
@EqualsAndHashCode(callSuper = true)
public class DynamicSelectorRangeValue<T> extends DynamicSelector<RangeValue<T>> {

    public static class Builder<B> {

        private DynamicSelectorRangeValue<B> dynamicSelector = new DynamicSelectorRangeValue<>();

        private Builder() {
        }

        public Builder<B> label(String label) {
            dynamicSelector.setLabel(label);
            return this;
        }

        public DynamicSelectorRangeValue<B> build() {
            // Returns the selector the builder created, the same object on each call.
            return dynamicSelector;
        }
    }

    public static <B> Builder<B> builderr() {
        return new Builder<B>();
    }
}
