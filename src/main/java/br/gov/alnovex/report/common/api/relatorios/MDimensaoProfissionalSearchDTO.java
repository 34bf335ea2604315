/*
 * Describes the properties of DimensaoProfissionalSearchDTO as typed MetaField handles, so other
 * code can name them through objects instead of bare strings. The shared static instance meta is a
 * root built with the no-argument constructor. The parent and alias constructors build instances
 * placed under another MetaBean.
 */
package br.gov.alnovex.report.common.api.relatorios;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

public class MDimensaoProfissionalSearchDTO extends MetaBean<DimensaoProfissionalSearchDTO> {

    public static final MDimensaoProfissionalSearchDTO meta = new MDimensaoProfissionalSearchDTO();

    /**
     * Each field's string repeats the DTO property name exactly, and its class literal gives the
     * value type: Long for the three ids and String for the rest.
     */
    public final MetaField<Long> idDimAgrupadorFiltro = createField(Long.class, "idDimAgrupadorFiltro");
    public final MetaField<Long> id = createField(Long.class, "id");
    public final MetaField<Long> idDimensaoCbo = createField(Long.class, "idDimensaoCbo");
    public final MetaField<String> nome = createField(String.class, "nome");
    public final MetaField<String> cns = createField(String.class, "cns");
    public final MetaField<String> cboCodigo = createField(String.class, "cboCodigo");
    public final MetaField<String> cboNome = createField(String.class, "cboNome");
    public final MetaField<String> ine = createField(String.class, "ine");
    public final MetaField<String> nomeEquipe = createField(String.class, "nomeEquipe");
    public final MetaField<String> cnes = createField(String.class, "cnes");
    public final MetaField<String> nomeUnidadeSaude = createField(String.class, "nomeUnidadeSaude");

    public MDimensaoProfissionalSearchDTO() {
        super(DimensaoProfissionalSearchDTO.class);
    }

    public MDimensaoProfissionalSearchDTO(final MetaBean<?> parent) {
        super(parent, DimensaoProfissionalSearchDTO.class);
    }

    public MDimensaoProfissionalSearchDTO(final MetaBean<?> parent, final String alias) {
        super(parent, DimensaoProfissionalSearchDTO.class, alias);
    }
}
