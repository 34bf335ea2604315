/*
 * Metamodel for QuadroConfigExamesReportDTO, built on metafy's MetaBean, that exposes the DTO's
 * three properties as typed MetaField constants. The static meta instance serves as the root,
 * while the parent and alias constructors nest this model under another bean.
 */
package br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

public class MQuadroConfigExamesReportDTO extends MetaBean<QuadroConfigExamesReportDTO> {

    public final static MQuadroConfigExamesReportDTO meta = new MQuadroConfigExamesReportDTO();

    /**
     * These field-name strings mirror the DTO's field names exactly, so a rename in the DTO needs
     * the same change here.
     */
    public final MetaField<String> descricao = createField(String.class, "descricao");

    public final MetaField<Long> quantidadeSolicitada = createField(Long.class, "quantidadeSolicitada");

    public final MetaField<Long> quantidadeAvaliada = createField(Long.class, "quantidadeAvaliada");

    public MQuadroConfigExamesReportDTO() {
        super(QuadroConfigExamesReportDTO.class);
    }

    public MQuadroConfigExamesReportDTO(MetaBean<?> parent) {
        super(parent, QuadroConfigExamesReportDTO.class);
    }

    public MQuadroConfigExamesReportDTO(MetaBean<?> parent, String alias) {
        super(parent, QuadroConfigExamesReportDTO.class, alias);
    }
}
