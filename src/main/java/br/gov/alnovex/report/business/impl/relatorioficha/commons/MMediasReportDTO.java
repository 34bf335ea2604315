/*
 * Declares typed field descriptors for MediasReportDTO on the Metafy MetaBean base, one per DTO
 * property, with a shared static instance and constructors for nesting under a parent.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.commons;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

public class MMediasReportDTO extends MetaBean<MediasReportDTO> {

    public static final MMediasReportDTO meta = new MMediasReportDTO();

    public final MetaField<String> descricao = createField(String.class, "descricao");
    public final MetaField<String> labelPrefixoRegistro = createField(String.class, "labelPrefixoRegistro");
    /**
     * The name strings and Long types mirror the DTO's fields, so a change to those fields needs
     * the same change here.
     */
    public final MetaField<Long> soma = createField(Long.class, "soma");
    public final MetaField<Long> total = createField(Long.class, "total");
    public final MetaField<Long> totalNaoInformado = createField(Long.class, "totalNaoInformado");

    public MMediasReportDTO() {
        super(MediasReportDTO.class);
    }

    public MMediasReportDTO(MetaBean<?> parent) {
        super(parent, MediasReportDTO.class);
    }

    public MMediasReportDTO(MetaBean<?> parent, String alias) {
        super(parent, MediasReportDTO.class, alias);
    }

}
