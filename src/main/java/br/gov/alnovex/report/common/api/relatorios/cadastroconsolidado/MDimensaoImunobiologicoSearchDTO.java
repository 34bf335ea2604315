/*
 * Typed MetaField handles for the four properties of DimensaoImunobiologicoSearchDTO, including
 * sigla, with meta as the parentless shared root.
 */
package br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

public class MDimensaoImunobiologicoSearchDTO extends MetaBean<DimensaoImunobiologicoSearchDTO> {
    public static final MDimensaoImunobiologicoSearchDTO meta = new MDimensaoImunobiologicoSearchDTO();


    /**
     * Each string repeats the DTO property name and each class literal its type, so a renamed or
     * added DTO property needs the same change here.
     */
    public final MetaField<Long> id = createField(Long.class, "id");

    public final MetaField<String> nuIdentificador = createField(String.class, "nuIdentificador");

    public final MetaField<String> sigla = createField(String.class, "sigla");

    public final MetaField<String> descricao = createField(String.class, "descricao");


    public MDimensaoImunobiologicoSearchDTO() {
        super(DimensaoImunobiologicoSearchDTO.class);
    }

    /**
     * Places these handles under parent; the next constructor also names them with alias.
     */
    public MDimensaoImunobiologicoSearchDTO(final MetaBean<?> parent) {
        super(parent, DimensaoImunobiologicoSearchDTO.class);
    }

    public MDimensaoImunobiologicoSearchDTO(final MetaBean<?> parent, final String alias) {
        super(parent, DimensaoImunobiologicoSearchDTO.class, alias);
    }
}
