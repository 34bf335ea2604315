/*
 * A string-valued DynamicSelector bound to one DimensaoDinamicaEnum, with values to include and to
 * exclude. The builder fills a single instance, and build() returns it only if a dimension was
 * set. Lombok adds accessors, plus equals and hashCode that also call the superclass versions.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class DynamicSelectorDimenssaoDinamica extends DynamicSelector<String> {

    private DimensaoDinamicaEnum dynamicDimension;
    /**
     * Both lists start empty rather than null, so unset filters can be iterated safely. The
     * builder never sets filtersNotIn, so it stays empty unless setFiltersNotIn is called.
     */
    private Collection<String> filtersIn = Collections.emptyList();
    private Collection<String> filtersNotIn = Collections.emptyList();

    public static DynamicSelectorDimenssaoDinamicaBuilder builder() {
        return new DynamicSelectorDimenssaoDinamicaBuilder();
    }

    public static class DynamicSelectorDimenssaoDinamicaBuilder {

        private DynamicSelectorDimenssaoDinamica dynamicSelector;

        private DynamicSelectorDimenssaoDinamicaBuilder() {
            dynamicSelector = new DynamicSelectorDimenssaoDinamica();
        }

        public DynamicSelectorDimenssaoDinamicaBuilder label(String label) {
            dynamicSelector.setLabel(label);

            return this;
        }

        public DynamicSelectorDimenssaoDinamicaBuilder dynamicDimension(DimensaoDinamicaEnum dynamicDimension) {
            dynamicSelector.dynamicDimension = dynamicDimension;

            return this;
        }

        public DynamicSelectorDimenssaoDinamicaBuilder filtersIn(Collection<String> filters) {
            dynamicSelector.setFiltersIn(filters);

            return this;
        }

        /**
         * Varargs form of filtersIn. Arrays.asList gives a fixed-size list, so add or remove on it
         * throws UnsupportedOperationException.
         */
        public DynamicSelectorDimenssaoDinamicaBuilder filters(String... filters) {
            dynamicSelector.setFiltersIn(Arrays.asList(filters));

            return this;
        }

        /**
         * Only the dimension is checked; label and filters may be unset. build() returns the same
         * object each time, so later builder calls still change it.
         */
        public DynamicSelectorDimenssaoDinamica build() {
            if (dynamicSelector.dynamicDimension == null) {
                throw new RuntimeException("Attribute dynamicDimension invalid");
            }

            return dynamicSelector;
        }
    }
}
