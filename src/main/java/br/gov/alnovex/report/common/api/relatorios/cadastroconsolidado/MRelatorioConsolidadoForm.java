/*
 * Lists every property of RelatorioConsolidadoForm as a typed handle, sixteen in all, so code can
 * name form properties through the static meta instance instead of raw strings. Fifteen are single
 * MetaField values created with their Java type and name, while the list of team ids uses
 * createList, which takes only the name. The handles follow the form's fields in the same order
 * and with the same types, so adding or renaming a form property leaves this class out of step
 * unless it changes too.
 */
package br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;

@SuppressWarnings("serial")
public class MRelatorioConsolidadoForm extends MetaBean<RelatorioConsolidadoForm> {

    public static final MRelatorioConsolidadoForm meta = new MRelatorioConsolidadoForm();

    public final MetaField<Boolean> csv = createField(Boolean.class, "csv");
    public final MetaField<Long> tipoRelatorio = createField(Long.class, "tipoRelatorio");
    public final MetaField<Long> idMunicipio = createField(Long.class, "idMunicipio");
    public final MetaField<String> descricaoMunicipio = createField(String.class, "descricaoMunicipio");
    public final MetaField<Long> idUnidadeSaude = createField(Long.class, "idUnidadeSaude");
    public final MetaField<String> descricaoUnidadeSaude = createField(String.class, "descricaoUnidadeSaude");
    public final MetaField<Long> idEquipe = createField(Long.class, "idEquipe");
    public final MetaField<String> descricaoEquipe = createField(String.class, "descricaoEquipe");
    public final MetaField<Integer> mesInicial = createField(Integer.class, "mesInicial");
    public final MetaField<Integer> anoInicial = createField(Integer.class, "anoInicial");
    public final MetaField<Integer> mesFinal = createField(Integer.class, "mesFinal");
    public final MetaField<Integer> anoFinal = createField(Integer.class, "anoFinal");
    public final MetaField<Long> longDateInicial = createField(Long.class, "longDateInicial");
    public final MetaField<Long> longDateFinal = createField(Long.class, "longDateFinal");
    /**
     * Typed as UserPrincipal, so this handle points at the whole principal object rather than at
     * one of its values.
     */
    public final MetaField<UserPrincipal> userData = createField(UserPrincipal.class, "userData");
    /**
     * Built with createList and no element class, so the Long element type comes only from the
     * declared generic type.
     */
    public final MetaList<Long> idsEquipesVinculadasMaisIdEquipePrincipal = createList("idsEquipesVinculadasMaisIdEquipePrincipal");

    public MRelatorioConsolidadoForm() {
        super(RelatorioConsolidadoForm.class);
    }

    public MRelatorioConsolidadoForm(MetaBean<?> parent) {
        super(parent, RelatorioConsolidadoForm.class);
    }

    public MRelatorioConsolidadoForm(MetaBean<?> parent, String alias) {
        super(parent, RelatorioConsolidadoForm.class, alias);
    }
}
