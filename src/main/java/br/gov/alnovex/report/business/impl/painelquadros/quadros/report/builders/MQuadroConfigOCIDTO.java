/*
 * Metamodel for QuadroConfigOCIDTO on metafy's MetaBean, declaring a String descricao field and a
 * Long quantidade field. The static meta is the root instance; the parent and alias constructors
 * attach the model under another bean.
 */
package br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

public class MQuadroConfigOCIDTO extends MetaBean<QuadroConfigOCIDTO> {

    public final static MQuadroConfigOCIDTO meta = new MQuadroConfigOCIDTO();

    public final MetaField<String> descricao = createField(String.class, "descricao");

    public final MetaField<Long> quantidade = createField(Long.class, "quantidade");

    public MQuadroConfigOCIDTO() {
        super(QuadroConfigOCIDTO.class);
    }

    public MQuadroConfigOCIDTO(MetaBean<?> parent) {
        super(parent, QuadroConfigOCIDTO.class);
    }

    public MQuadroConfigOCIDTO(MetaBean<?> parent, String alias) {
        super(parent, QuadroConfigOCIDTO.class, alias);
    }
}
