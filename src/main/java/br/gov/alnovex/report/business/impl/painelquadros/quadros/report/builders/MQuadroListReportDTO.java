/*
 * Metamodel for QuadroListReportDTO on metafy's MetaBean, naming its descricao and quantidade
 * properties, the same two values BuilderCsvListReport writes for each row. The static meta is the
 * root; the other constructors nest the model under a parent, optionally with an alias.
 */
package br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

public class MQuadroListReportDTO extends MetaBean<QuadroListReportDTO> {

    public final static MQuadroListReportDTO meta = new MQuadroListReportDTO();

    public final MetaField<String> descricao = createField(String.class, "descricao");

    public final MetaField<Long> quantidade = createField(Long.class, "quantidade");

    public MQuadroListReportDTO() {
        super(QuadroListReportDTO.class);
    }

    public MQuadroListReportDTO(MetaBean<?> parent) {
        super(parent, QuadroListReportDTO.class);
    }

    public MQuadroListReportDTO(MetaBean<?> parent, String alias) {
        super(parent, QuadroListReportDTO.class, alias);
    }
}
