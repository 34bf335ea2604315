/*
 * Builds a selector over a fixed option list; the builder's type parameter is rebound by casts
 * once the option list is known.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A selector with a fixed list of options, each a label and the value it stands for.
 */
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class DynamicSelectorOptions<T> extends DynamicSelector<T> {

    private List<Option<T>> options;

    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    public static class Builder<T> {

        private DynamicSelectorOptions<T> dynamicSelector = new DynamicSelectorOptions<>();

        private Builder() {
        }

        public Builder<T> label(String label) {
            dynamicSelector.setLabel(label);
            return this;
        }

        /**
         * The options fix the value type, so builder() may be called without naming it.
         */
        @SuppressWarnings("unchecked")
        public <V> Builder<V> options(List<Option<V>> options) {
            // Generics are erased, so the cast re-labels the same builder without any runtime
            // check.
            Builder<V> builder = (Builder<V>) this;
            builder.dynamicSelector.setOptions(options);
            return builder;
        }

        /**
         * The result takes the type it is assigned to, as an untyped option list leaves the
         * builder's own type open.
         */
        @SuppressWarnings("unchecked")
        public <V> DynamicSelectorOptions<V> build() {
            // The cast checks nothing, so assigning to a mismatched type fails only when an option
            // value is read as that type.
            return (DynamicSelectorOptions<V>) dynamicSelector;
        }
    }

    /**
     * Options are equal when label and value are, which makes selectors built from equal lists
     * equal.
     */
    @Getter
    @ToString
    @EqualsAndHashCode
    @AllArgsConstructor
    public static class Option<T> {
        private String label;
        private T value;
    }
}
