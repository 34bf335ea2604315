/*
 * Provides a selector whose dynamic dimension is always POVO_COMUNIDADE_TRADICIONAL, because the
 * constructor sets it. The nested builder fills the label and the inclusion filters on that one
 * instance through the superclass setters, then returns the instance from build.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

import java.util.List;

public class DynamicSelectorPovoComunidadeTradicional extends DynamicSelectorDimenssaoDinamica {
	
	public DynamicSelectorPovoComunidadeTradicional() {
		setDynamicDimension(DimensaoDinamicaEnum.POVO_COMUNIDADE_TRADICIONAL);
	}
	
	public static DynamicSelectorPctBuilder builderPct() {
        return new DynamicSelectorPctBuilder();
    }

    public static class DynamicSelectorPctBuilder {

        private DynamicSelectorPovoComunidadeTradicional dynamicSelector = new DynamicSelectorPovoComunidadeTradicional();

        private DynamicSelectorPctBuilder() {
        }

        public DynamicSelectorPctBuilder label(String label) {
            dynamicSelector.setLabel(label);
            return this;
        }

        public DynamicSelectorPctBuilder filtersIn(List<String> filters) {
            dynamicSelector.setFiltersIn(filters);
            return this;
        }

        /**
         * Returns the same instance on every call, so two build calls yield one shared object, and
         * label or filtersIn calls made after build still change the selector already handed out.
         */
        public DynamicSelectorPovoComunidadeTradicional build() {
            return dynamicSelector;
        }
    }

	
}
