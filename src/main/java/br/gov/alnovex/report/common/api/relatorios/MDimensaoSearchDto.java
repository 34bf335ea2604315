/*
 * Gives DimensaoSearchDto three typed property handles, id, descricao and nuIdentificador,
 * reachable through the static root instance meta.
 */
package br.gov.alnovex.report.common.api.relatorios;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

public class MDimensaoSearchDto extends MetaBean<DimensaoSearchDto> {

    public static final MDimensaoSearchDto meta = new MDimensaoSearchDto();

    public final MetaField<Long> id = createField(Long.class, "id");
    public final MetaField<String> descricao = createField(String.class, "descricao");
    public final MetaField<String> nuIdentificador = createField(String.class, "nuIdentificador");

    public MDimensaoSearchDto() {
        super(DimensaoSearchDto.class);
    }

    /**
     * Builds a handle set nested under parent, for when the same DTO sits under another MetaBean;
     * the next constructor also gives it an alias.
     */
    public MDimensaoSearchDto(final MetaBean<?> parent) {
        super(parent, DimensaoSearchDto.class);
    }

    public MDimensaoSearchDto(final MetaBean<?> parent, final String alias) {
        super(parent, DimensaoSearchDto.class, alias);
    }
}
