/*
 * Lists the id, nome and cnes properties of DimensaoUnidadeSaudeSearchDTO as typed MetaField
 * handles, with meta as the shared root instance built without a parent.
 */
package br.gov.alnovex.report.common.api.relatorios;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

public class MDimensaoUnidadeSaudeSearchDTO extends MetaBean<DimensaoUnidadeSaudeSearchDTO> {

    public static final MDimensaoUnidadeSaudeSearchDTO meta = new MDimensaoUnidadeSaudeSearchDTO();

    /**
     * The name strings mirror the DTO properties, so renaming one there means renaming it here
     * too.
     */
    public final MetaField<Long> id = createField(Long.class, "id");
    public final MetaField<String> nome = createField(String.class, "nome");
    public final MetaField<String> cnes = createField(String.class, "cnes");

    public MDimensaoUnidadeSaudeSearchDTO() {
        super(DimensaoUnidadeSaudeSearchDTO.class);
    }

    public MDimensaoUnidadeSaudeSearchDTO(final MetaBean<?> parent) {
        super(parent, DimensaoUnidadeSaudeSearchDTO.class);
    }

    public MDimensaoUnidadeSaudeSearchDTO(final MetaBean<?> parent, final String alias) {
        super(parent, DimensaoUnidadeSaudeSearchDTO.class, alias);
    }
}
