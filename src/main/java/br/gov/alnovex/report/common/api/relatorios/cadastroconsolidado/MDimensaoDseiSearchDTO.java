/*
 * Typed MetaField handles for the id, nuIdentificador and descricao properties of
 * DimensaoDseiSearchDTO, reached through the static root meta.
 */
package br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

public class MDimensaoDseiSearchDTO extends MetaBean<DimensaoDseiSearchDTO> {
    public static final MDimensaoDseiSearchDTO meta = new MDimensaoDseiSearchDTO();


    /**
     * The name strings copy the DTO property names and the class literals copy their types, so
     * both change together with the DTO.
     */
    public final MetaField<Long> id = createField(Long.class, "id");

    public final MetaField<String> nuIdentificador = createField(String.class, "nuIdentificador");

    public final MetaField<String> descricao = createField(String.class, "descricao");


    public MDimensaoDseiSearchDTO() {
        super(DimensaoDseiSearchDTO.class);
    }

    public MDimensaoDseiSearchDTO(final MetaBean<?> parent) {
        super(parent, DimensaoDseiSearchDTO.class);
    }

    public MDimensaoDseiSearchDTO(final MetaBean<?> parent, final String alias) {
        super(parent, DimensaoDseiSearchDTO.class, alias);
    }
}
