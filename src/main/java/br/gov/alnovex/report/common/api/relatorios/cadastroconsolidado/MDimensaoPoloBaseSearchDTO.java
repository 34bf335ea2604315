/*
 * Describes the properties of DimensaoPoloBaseSearchDTO (id, nuIdentificador and descricao) as
 * typed MetaField handles, reached through the shared meta instance or an instance nested under a
 * parent, optionally with an alias.
 */
package br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

@SuppressWarnings("serial")
public class MDimensaoPoloBaseSearchDTO extends MetaBean<DimensaoPoloBaseSearchDTO> {

    public static final MDimensaoPoloBaseSearchDTO meta = new MDimensaoPoloBaseSearchDTO();

    /**
     * Each handle takes its Java type and a name string, and the compiler does not check that
     * string.
     */
    public final MetaField<Long> id = createField(Long.class, "id");
    public final MetaField<String> nuIdentificador = createField(String.class, "nuIdentificador");
    public final MetaField<String> descricao = createField(String.class, "descricao");

    public MDimensaoPoloBaseSearchDTO() {
        super(DimensaoPoloBaseSearchDTO.class);
    }

    public MDimensaoPoloBaseSearchDTO(MetaBean<?> parent) {
        super(parent, DimensaoPoloBaseSearchDTO.class);
    }

    public MDimensaoPoloBaseSearchDTO(MetaBean<?> parent, String alias) {
        super(parent, DimensaoPoloBaseSearchDTO.class, alias);
    }
}
