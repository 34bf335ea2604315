/*
 * Gives typed MetaField handles for the id, nuIdentificador and descricao properties of
 * DimensaoPovoComunidadeTradicionalSearchDTO, reached either through the static meta instance or
 * through an instance nested under a parent MetaBean.
 */
package br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

@SuppressWarnings("serial")
public class MDimensaoPovoComunidadeTradicionalSearchDTO extends MetaBean<DimensaoPovoComunidadeTradicionalSearchDTO> {

    /**
     * Shared root instance built with the no-argument constructor, so it has no parent or alias.
     */
    public static final MDimensaoPovoComunidadeTradicionalSearchDTO meta = new MDimensaoPovoComunidadeTradicionalSearchDTO();

    public final MetaField<Long> id = createField(Long.class, "id");
    public final MetaField<String> nuIdentificador = createField(String.class, "nuIdentificador");
    public final MetaField<String> descricao = createField(String.class, "descricao");

    public MDimensaoPovoComunidadeTradicionalSearchDTO() {
        super(DimensaoPovoComunidadeTradicionalSearchDTO.class);
    }

    /**
     * Variant with a parent; the three-argument form adds an alias, and both pass their arguments
     * unchanged to MetaBean.
     */
    public MDimensaoPovoComunidadeTradicionalSearchDTO(MetaBean<?> parent) {
        super(parent, DimensaoPovoComunidadeTradicionalSearchDTO.class);
    }

    public MDimensaoPovoComunidadeTradicionalSearchDTO(MetaBean<?> parent, String alias) {
        super(parent, DimensaoPovoComunidadeTradicionalSearchDTO.class, alias);
    }

}
