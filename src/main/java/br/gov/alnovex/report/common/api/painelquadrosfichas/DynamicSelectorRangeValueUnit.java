/*
 * Describes a selector whose value type is RangeValueUnit of T, plus a map from option keys to
 * display strings. Lombok supplies the accessors and an equality check that includes the
 * superclass fields. The static builderr method opens a Builder that sets the label and the
 * options on one instance before build returns it.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class DynamicSelectorRangeValueUnit<T> extends DynamicSelector<RangeValueUnit<T>> {

    /**
     * Keys are typed Object, so keys of any type can share one map; the map is null until it is
     * set.
     */
    private Map<Object, String> stringOptions;

    public static class Builder<B> {

        private DynamicSelectorRangeValueUnit<B> dynamicSelector = new DynamicSelectorRangeValueUnit<>();

        private Builder() {
        }

        public Builder<B> label(String label) {
            dynamicSelector.setLabel(label);
            return this;
        }

        public Builder<B> stringOptions(Map<Object, String> options) {
            dynamicSelector.setStringOptions(options);
            return this;
        }

        public DynamicSelectorRangeValueUnit<B> build() {
            return dynamicSelector;
        }
    }

    /**
     * Nothing in the arguments fixes B, so the caller picks it by assignment or explicitly, for
     * example DynamicSelectorRangeValueUnit.<Integer>builderr().
     */
    public static <B> Builder<B> builderr() {
        return new Builder<B>();
    }
}
