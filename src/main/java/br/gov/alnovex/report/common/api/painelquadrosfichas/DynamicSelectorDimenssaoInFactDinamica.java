/*
 * A string-valued DynamicSelector that names one DimensaoInFactDinamicaEnum and carries no filter
 * values. The builder sets the label and dimension on a single instance. build() throws
 * RuntimeException if the dimension is missing and otherwise returns that instance. Lombok
 * supplies accessors, toString, and equals and hashCode that also call the superclass versions.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class DynamicSelectorDimenssaoInFactDinamica extends DynamicSelector<String> {

    private DimensaoInFactDinamicaEnum dimensaoInFactDinamicaEnum;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private DynamicSelectorDimenssaoInFactDinamica dynamicSelector;

        private Builder() {
            dynamicSelector = new DynamicSelectorDimenssaoInFactDinamica();
        }

        public Builder label(String label) {
            dynamicSelector.setLabel(label);

            return this;
        }

        /**
         * Passing null is accepted here, but build() then rejects it.
         */
        public Builder dimensaoInFactDinamicaEnum(DimensaoInFactDinamicaEnum dimensaoInFactDinamicaEnum) {
            dynamicSelector.dimensaoInFactDinamicaEnum = dimensaoInFactDinamicaEnum;

            return this;
        }

        public DynamicSelectorDimenssaoInFactDinamica build() {
            if (dynamicSelector.dimensaoInFactDinamicaEnum == null) {
                throw new RuntimeException("Attribute dimensaoInFactDinamicaEnum invalid");
            }

            return dynamicSelector;
        }
    }
}
