/*
 * Builds ordered lists of label and value Option entries for selector choices and keeps two shared
 * yes/no lists. Builder appends entries in call order, either from an explicit label and value or
 * from enum-like types that supply a description and an id.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelectorOptions.Option;
import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class Options {

    /**
     * Marks the "Não informado" entry in SIM_NAO_NAOINFORMADO; -1 lies outside the 1 and 0 used
     * for "Sim" and "Não".
     */
    public static final Integer NULL_VALUE = -1;
    public static final Long MOTIVO_VISITA_ACOMPANHAMENTO = 101L;
    public static final Long MOTIVO_VISITA_BUSCA_ATIVA = 102L;

    /**
     * Yields two entries in this order: ("Sim", 1) and then ("Não", 0).
     */
    public static final List<Option<Integer>> SIM_NAO = Options.<Integer>builder()
        .add("Sim", 1)
        .add("Não", 0)
        .build();

    public static final List<Option<Integer>> SIM_NAO_NAOINFORMADO = Options.<Integer>builder()
        .add("Sim", 1)
        .add("Não", 0)
        .add("Não informado", NULL_VALUE)
        .build();

    public static <T> Builder<T> builder() {
        return new Options.Builder<>();
    }

    public static class Builder<T> {

        private final List<Option<T>> values;

        private Builder() {
            // A LinkedList keeps entries in the order they were added, which fixes the order of
            // the built list.
            values = new LinkedList<>();
        }

        public Builder<T> add(final String label, final T entry) {
            values.add(new Option<>(label, entry));
            return this;
        }

        /**
         * Accepts any type that is both EnumDescription and EnumId whose id type extends T;
         * getDescricao gives the label and getId gives the value.
         */
        public <V extends EnumDescription & EnumId<? extends T>> Builder<T> add(final V entry) {
            values.add(new Option<>(entry.getDescricao(), entry.getId()));
            return this;
        }

        public <V extends EnumDescription & EnumId<? extends T>> Builder<T> addAll(final Collection<V> entries) {
            // Adds entries in the collection's iteration order; an empty collection adds nothing.
            entries.forEach(value -> values.add(new Option<>(value.getDescricao(), value.getId())));
            return this;
        }

        /**
         * Returns the builder's own LinkedList rather than a copy, so any later add on the same
         * builder extends the list already returned.
         */
        public List<Option<T>> build() {
            return values;
        }

    }

}
