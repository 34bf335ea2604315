/*
 * Typed MetaField handles for the id, cogigo and descricao properties of DimensaoCiapSearchDTO,
 * shared through the static meta root.
 */
package br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

public class MDimensaoCiapSearchDTO extends MetaBean<DimensaoCiapSearchDTO> {
    public static final MDimensaoCiapSearchDTO meta = new MDimensaoCiapSearchDTO();


    public final MetaField<Long> id = createField(Long.class, "id");

    /**
     * The string keeps the DTO spelling cogigo; changing one side alone leaves them out of step.
     */
    public final MetaField<String> cogigo = createField(String.class, "cogigo");

    public final MetaField<String> descricao = createField(String.class, "descricao");


    public MDimensaoCiapSearchDTO() {
        super(DimensaoCiapSearchDTO.class);
    }

    /**
     * Nests these handles under parent; the next constructor also takes an alias.
     */
    public MDimensaoCiapSearchDTO(final MetaBean<?> parent) {
        super(parent, DimensaoCiapSearchDTO.class);
    }

    public MDimensaoCiapSearchDTO(final MetaBean<?> parent, final String alias) {
        super(parent, DimensaoCiapSearchDTO.class, alias);
    }
}
