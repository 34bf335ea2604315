/*
 * Declares typed field descriptors for QuadroConfigOpcoesDTO on the Metafy MetaBean base, with a
 * shared static instance and constructors for nesting under a parent and alias.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.commons;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

public class MQuadroConfigOpcoesDTO extends MetaBean<QuadroConfigOpcoesDTO> {

    public static final MQuadroConfigOpcoesDTO meta = new MQuadroConfigOpcoesDTO();

    public final MetaField<String> descricao = createField(String.class, "descricao");
    /**
     * Each name string and class argument stands for the DTO property of that name, so renaming
     * one side means renaming the other.
     */
    public final MetaField<Long> quantidadeSim = createField(Long.class, "quantidadeSim");
    public final MetaField<Long> quantidadeNao = createField(Long.class, "quantidadeNao");
    public final MetaField<Long> quantidadeNaoInformado = createField(Long.class, "quantidadeNaoInformado");

    public MQuadroConfigOpcoesDTO() {
        super(QuadroConfigOpcoesDTO.class);
    }

    public MQuadroConfigOpcoesDTO(MetaBean<?> parent) {
        super(parent, QuadroConfigOpcoesDTO.class);
    }

    public MQuadroConfigOpcoesDTO(MetaBean<?> parent, String alias) {
        super(parent, QuadroConfigOpcoesDTO.class, alias);
    }

}
