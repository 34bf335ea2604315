/*
 * Typed MetaField handles for the id, nuIdentificador and descricao properties of
 * DimensaoGrupoAtendimentoSearchDTO; meta is the shared root instance created with no parent.
 */
package br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

public class MDimensaoGrupoAtendimentoSearchDTO extends MetaBean<DimensaoGrupoAtendimentoSearchDTO> {
    public static final MDimensaoGrupoAtendimentoSearchDTO meta = new MDimensaoGrupoAtendimentoSearchDTO();


    /**
     * Name strings copy the DTO properties exactly and class literals copy their types: Long for
     * id and String otherwise.
     */
    public final MetaField<Long> id = createField(Long.class, "id");

    public final MetaField<String> nuIdentificador = createField(String.class, "nuIdentificador");

    public final MetaField<String> descricao = createField(String.class, "descricao");


    public MDimensaoGrupoAtendimentoSearchDTO() {
        super(DimensaoGrupoAtendimentoSearchDTO.class);
    }

    /**
     * Builds the handles beneath parent, and the alias form adds a name for them.
     */
    public MDimensaoGrupoAtendimentoSearchDTO(final MetaBean<?> parent) {
        super(parent, DimensaoGrupoAtendimentoSearchDTO.class);
    }

    public MDimensaoGrupoAtendimentoSearchDTO(final MetaBean<?> parent, final String alias) {
        super(parent, DimensaoGrupoAtendimentoSearchDTO.class, alias);
    }
}
