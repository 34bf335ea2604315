/*
 * Typed MetaField handles for the three DimensaoCidSearchDTO properties, with meta as the shared
 * instance built without a parent.
 */
package br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

public class MDimensaoCidSearchDTO extends MetaBean<DimensaoCidSearchDTO> {
    public static final MDimensaoCidSearchDTO meta = new MDimensaoCidSearchDTO();


    public final MetaField<Long> id = createField(Long.class, "id");

    /**
     * Matches the DTO property cogigo letter for letter, as the getter and setter spell it.
     */
    public final MetaField<String> cogigo = createField(String.class, "cogigo");

    public final MetaField<String> descricao = createField(String.class, "descricao");


    public MDimensaoCidSearchDTO() {
        super(DimensaoCidSearchDTO.class);
    }

    /**
     * Used when these handles sit under another MetaBean; the alias form adds a name.
     */
    public MDimensaoCidSearchDTO(final MetaBean<?> parent) {
        super(parent, DimensaoCidSearchDTO.class);
    }

    public MDimensaoCidSearchDTO(final MetaBean<?> parent, final String alias) {
        super(parent, DimensaoCidSearchDTO.class, alias);
    }
}
