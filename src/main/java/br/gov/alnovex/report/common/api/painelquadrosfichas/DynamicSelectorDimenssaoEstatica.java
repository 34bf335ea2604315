/*
 * A string-valued DynamicSelector bound to one DimensaoEstaticaEnum and a list of filter values.
 * The builder fills a single instance, and build() throws RuntimeException unless staticDimension
 * was set.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

import java.util.Arrays;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class DynamicSelectorDimenssaoEstatica extends DynamicSelector<String> {

    private DimensaoEstaticaEnum staticDimension;
    /**
     * Starts null, unlike the lists in DynamicSelectorDimenssaoDinamica, so readers must check for
     * null when filters was never set.
     */
    private List<String> filters;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private DynamicSelectorDimenssaoEstatica dynamicSelector;

        private Builder() {
            dynamicSelector = new DynamicSelectorDimenssaoEstatica();
        }

        public Builder label(String label) {
            dynamicSelector.setLabel(label);

            return this;
        }

        public Builder staticDimension(DimensaoEstaticaEnum staticDimension) {
            dynamicSelector.staticDimension = staticDimension;

            return this;
        }

        public Builder filters(List<String> filters) {
            dynamicSelector.setFilters(filters);

            return this;
        }

        /**
         * Arrays.asList keeps the array's fixed size, so the stored list rejects add and remove.
         */
        public Builder filters(String... filters) {
            dynamicSelector.setFilters(Arrays.asList(filters));

            return this;
        }

        /**
         * Returns the same instance on every call, so changes made through the builder afterwards
         * still reach the built object.
         */
        public DynamicSelectorDimenssaoEstatica build() {
            if (dynamicSelector.staticDimension == null) {
                throw new RuntimeException("Attribute staticDimension invalid");
            }

            return dynamicSelector;
        }
    }
}
