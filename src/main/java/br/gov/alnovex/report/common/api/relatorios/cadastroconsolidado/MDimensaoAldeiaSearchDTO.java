/*
 * Names the three properties of DimensaoAldeiaSearchDTO as typed MetaField handles, with the
 * static meta field as the parentless root instance.
 */
package br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

public class MDimensaoAldeiaSearchDTO extends MetaBean<DimensaoAldeiaSearchDTO> {
    public static final MDimensaoAldeiaSearchDTO meta = new MDimensaoAldeiaSearchDTO();


    /**
     * Each name string repeats the DTO property exactly, and the class literal matches its Java
     * type: Long for id and String otherwise.
     */
    public final MetaField<Long> id = createField(Long.class, "id");

    public final MetaField<String> nuIdentificador = createField(String.class, "nuIdentificador");

    public final MetaField<String> descricao = createField(String.class, "descricao");


    public MDimensaoAldeiaSearchDTO() {
        super(DimensaoAldeiaSearchDTO.class);
    }

    public MDimensaoAldeiaSearchDTO(final MetaBean<?> parent) {
        super(parent, DimensaoAldeiaSearchDTO.class);
    }

    public MDimensaoAldeiaSearchDTO(final MetaBean<?> parent, final String alias) {
        super(parent, DimensaoAldeiaSearchDTO.class, alias);
    }
}
