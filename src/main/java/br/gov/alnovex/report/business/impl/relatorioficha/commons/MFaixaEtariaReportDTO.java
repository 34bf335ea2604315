/*
 * Declares typed field descriptors for FaixaEtariaReportDTO on the Metafy MetaBean base, one per
 * DTO property, so other code can name those properties through fields instead of repeating
 * strings.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.commons;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

public class MFaixaEtariaReportDTO extends MetaBean<FaixaEtariaReportDTO> {

    public static final MFaixaEtariaReportDTO meta = new MFaixaEtariaReportDTO();

    /**
     * Each name string repeats a DTO field name and each class argument its type, so renaming or
     * retyping a DTO field needs the same change here.
     */
    public final MetaField<String> identificador = createField(String.class, "identificador");
    public final MetaField<String> descricao = createField(String.class, "descricao");
    public final MetaField<Long> quantidadeHomens = createField(Long.class, "quantidadeHomens");
    public final MetaField<Long> quantidadeMulheres = createField(Long.class, "quantidadeMulheres");
    public final MetaField<Long> quantidadeIndeterminado = createField(Long.class, "quantidadeIndeterminado");
    public final MetaField<Long> quantidadeNaoInformado = createField(Long.class, "quantidadeNaoInformado");

    public MFaixaEtariaReportDTO() {
        super(FaixaEtariaReportDTO.class);
    }

    /**
     * Passes the parent through to MetaBean so this descriptor can be nested under another one.
     */
    public MFaixaEtariaReportDTO(MetaBean<?> parent) {
        super(parent, FaixaEtariaReportDTO.class);
    }

    public MFaixaEtariaReportDTO(MetaBean<?> parent, String alias) {
        super(parent, FaixaEtariaReportDTO.class, alias);
    }

}
