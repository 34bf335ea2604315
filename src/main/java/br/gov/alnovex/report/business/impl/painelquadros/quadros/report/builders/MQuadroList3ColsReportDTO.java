/*
 * Metamodel for QuadroList3ColsReportDTO on metafy's MetaBean, with one MetaField for each DTO
 * property: descricao, subDescricao and quantidade, under the names and types the DTO declares.
 * The static meta is the root; the other constructors nest the model under a parent bean,
 * optionally with an alias.
 */
package br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

public class MQuadroList3ColsReportDTO extends MetaBean<QuadroList3ColsReportDTO> {

    public final static MQuadroList3ColsReportDTO meta = new MQuadroList3ColsReportDTO();

    public final MetaField<String> descricao = createField(String.class, "descricao");

    public final MetaField<String> subDescricao = createField(String.class, "subDescricao");

    public final MetaField<Long> quantidade = createField(Long.class, "quantidade");

    public MQuadroList3ColsReportDTO() {
        super(QuadroList3ColsReportDTO.class);
    }

    public MQuadroList3ColsReportDTO(MetaBean<?> parent) {
        super(parent, QuadroList3ColsReportDTO.class);
    }

    public MQuadroList3ColsReportDTO(MetaBean<?> parent, String alias) {
        super(parent, QuadroList3ColsReportDTO.class, alias);
    }
}
