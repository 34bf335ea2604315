/*
 * Holds typed MetaField handles for the id, cogigo and descricao properties of
 * DimensaoProcedimentoSearchDTO, with a static root instance and constructors that attach it under
 * a parent MetaBean, optionally with an alias.
 */
package br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

@SuppressWarnings("serial")
public class MDimensaoProcedimentoSearchDTO extends MetaBean<DimensaoProcedimentoSearchDTO> {

    public static final MDimensaoProcedimentoSearchDTO meta = new MDimensaoProcedimentoSearchDTO();

    public final MetaField<Long> id = createField(Long.class, "id");
    /**
     * Like the other fields, this one is typed by the Class passed in and named by the string,
     * here cogigo.
     */
    public final MetaField<String> cogigo = createField(String.class, "cogigo");
    public final MetaField<String> descricao = createField(String.class, "descricao");

    public MDimensaoProcedimentoSearchDTO() {
        super(DimensaoProcedimentoSearchDTO.class);
    }

    public MDimensaoProcedimentoSearchDTO(MetaBean<?> parent) {
        super(parent, DimensaoProcedimentoSearchDTO.class);
    }

    public MDimensaoProcedimentoSearchDTO(MetaBean<?> parent, String alias) {
        super(parent, DimensaoProcedimentoSearchDTO.class, alias);
    }

}
