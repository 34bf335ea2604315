/*
 * Lists seven collective-activity types with ids 1 to 7 and numbered descriptions, and resolves a
 * constant either from its id or from its exact description text. Both lookups scan values() in
 * order instead of using a map, and toString returns the description, so the text printed for a
 * constant is the same text getDbEnumByDescricao accepts.
 */
package br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva;

import br.gov.braretro.common.api.DbEnumIdDescricao;
import br.gov.braretro.common.api.RespostaFormularioEntityAssociable;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;

public enum CdsTipoAtividadeColetivaDbEnum implements RespostaFormularioEntityAssociable, DbEnumIdDescricao<Long> {

    REUNIAO_DE_EQUIPE(1L, "01 - Reunião de equipe"), REUNIAO_COM_OUTRAS_EQUIPES_DE_SAUDE(2L,
        "02 - Reunião com outras equipes de saúde"),
    REUNIAO_INTERSETORIAL_CONSELHO_LOCAL_DE_SAUDE_CONTROLE(3L,
        "03 - Reunião intersetorial / Conselho local de saúde / Controle social"), EDUCACAO_EM_SAUDE(4L,
        "04 - Educação em saúde"), ATENDIMENTO_EM_GRUPO(5L, "05 - Atendimento em grupo"), AVALIACAO_PROCEDIMENTO_COLETIVO(6L,
        "06 - Avaliação / Procedimento coletivo"), MOBILIZACAO_SOCIAL(7L, "07 - Mobilização social");

    /**
     * Null or unknown ids give null; for example 4L returns EDUCACAO_EM_SAUDE.
     */
    @GetDbEnumById
    public static CdsTipoAtividadeColetivaDbEnum getDbEnumById(final Long id) {
        if (id != null) {
            for (final CdsTipoAtividadeColetivaDbEnum dbEnum : CdsTipoAtividadeColetivaDbEnum.values()) {
                if (dbEnum.getId().equals(id)) {
                    return dbEnum;
                }
            }
        }
        return null;
    }

    /**
     * Matching is exact and case-sensitive on the full text including the number prefix: "04 -
     * Educação em saúde" finds EDUCACAO_EM_SAUDE, while "Educação em saúde" returns null.
     */
    public static CdsTipoAtividadeColetivaDbEnum getDbEnumByDescricao(final String descricao) {
        if (descricao != null) {
            for (final CdsTipoAtividadeColetivaDbEnum dbEnum : CdsTipoAtividadeColetivaDbEnum.values()) {
                if (dbEnum.getDescricao().equals(descricao)) {
                    return dbEnum;
                }
            }
        }
        return null;
    }

    @Override
    public String getEntityClassName() {
        return "CdsAtividadeColetivaTipo";
    }

    @Override
    public String getEntityAttributeName() {
        return "tipoAtividadeColetiva";
    }

    /**
     * Returns descricao rather than the constant name, so name() is the way to get the identifier
     * text.
     */
    @Override
    public String toString() {
        return descricao;
    }

    private Long id;

    private String descricao;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    CdsTipoAtividadeColetivaDbEnum(final Long id, final String descricao) {
        this.id = id;
        this.descricao = descricao;
    }

}
