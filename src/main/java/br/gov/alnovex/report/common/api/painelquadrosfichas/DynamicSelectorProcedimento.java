/*
 * Describes a selector with String values and three optional collections: values to include,
 * values to exclude and code prefixes. Lombok generates the accessors, and its equals and hashCode
 * also cover the superclass state. The Builder fills one instance in place and returns it from
 * build.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

import java.util.Collection;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class DynamicSelectorProcedimento extends DynamicSelector<String> {

    private Collection<String> filtersIn;
    private Collection<String> filtersNotIn;
    /**
     * Each collection stays null unless the builder or its setter assigns one, and it is stored as
     * given, with no copy.
     */
    private Collection<String> likePrefixCode;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private DynamicSelectorProcedimento dynamicSelector = new DynamicSelectorProcedimento();

        private Builder() {
        }

        public Builder label(String label) {
            dynamicSelector.setLabel(label);
            return this;
        }

        public Builder filtersIn(Collection<String> filters) {
            // The builder writes the fields directly because it is nested in this class and can
            // reach private members, so it does not depend on the Lombok setters.
            dynamicSelector.filtersIn = filters;
            return this;
        }

        public Builder filtersNotIn(Collection<String> filters) {
            dynamicSelector.filtersNotIn = filters;
            return this;
        }

        public Builder likePrefixCode(Collection<String> likePrefixCode) {
            dynamicSelector.likePrefixCode = likePrefixCode;
            return this;
        }

        /**
         * Hands out the single instance the builder has been filling, so later builder calls still
         * change it.
         */
        public DynamicSelectorProcedimento build() {
            return dynamicSelector;
        }
    }
}
