/*
 * Defines three referral groups with ids 1 to 3 and descriptions, exposed through the id,
 * description and form-answer interfaces. Every constant reports the entity name
 * "GrupoEspecialidade" and the attribute "identificador".
 */
package br.gov.bradebex.esus.enums;

import br.gov.braretro.common.api.RespostaFormularioEntityAssociable;
import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;

public enum GrupoEncaminhamentoDbEnum
    implements EnumDescription, RespostaFormularioEntityAssociable, EnumId {

    /**
     * Ids start at 1 here, unlike the risk classification enum, which starts at 0.
     */
    MEDICO(1L, "Médico"),
    ODONTOLOGICO(2L, "Odontológico"),
    OUTRAS_CATEGORIAS(3L, "Outras categorias"),
    ;

    private Long id;
    private String descricao;

    public String getEntityClassName() {
        return "GrupoEspecialidade";
    }

    public String getEntityAttributeName() {
        return "identificador";
    }

    public Long getId() {
        return this.id;
    }

    public String getDescricao() {
        return this.descricao;
    }

    private GrupoEncaminhamentoDbEnum(final Long id, final String descricao) {

        this.id = id;
        this.descricao = descricao;
    }
}
