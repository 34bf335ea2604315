/*
 * Lists 21 health-condition groups with ids 1 to 21 and display descriptions. It offers two
 * lookups: one by exact id, and one by case-insensitive substring of the description that can
 * return several groups.
 */
package br.gov.bradebex.esus.enums;

import br.ufsc.bridge.pec.model.common.GetDbEnumById;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public enum GrupoCondicaoEnum implements Serializable {

    ASMA(1L, "Asma"),
    AVC(2L, "AVC"),
    DENGUE(3L, "Dengue"),
    DESNUTRICAO(4L, "Desnutrição"),
    DIABETES(5L, "Diabetes"),
    DOENCA_CARDIACA(6L, "Doença cardíaca"),
    DPOC(7L, "DPOC"),
    IST(8L, "IST"),
    HANSENIASE(9L, "Hanseníase"),
    HIPERTENSAO_ARTERIAL(10L, "Hipertensão arterial"),
    OBESIDADE(11L, "Obesidade"),
    GRAVIDEZ(12L, "Gravidez"),
    INFARTO(13L, "Infarto"),
    REABILITACAO(14L, "Reabilitação"),
    RINS(15L, "Rins"),
    SAUDE_MENTAL(16L, "Saúde mental"),
    SAUDE_SEXUAL_E_REPRODUTIVA(17L, "Saúde sexual e reprodutora"),
    TABAGISMO(18L, "Tabagismo"),
    TUBERCULOSE(19L, "Tuberculose"),
    USUARIO_DE_ALCOOL(20L, "Usuário de álcool"),
    USUARIO_DE_OUTRAS_DROGAS(21L, "Usuário de outras drogas"),
    ;

    private static final long serialVersionUID = 1L;

    private Long id;
    private String descricao;

    @GetDbEnumById
    public static GrupoCondicaoEnum getEnumById(final Long id) {
        // Compares each constant's id to the argument with equals, so a null or unknown id falls
        // through to null.
        for (GrupoCondicaoEnum dbEnum : GrupoCondicaoEnum.values()) {
            if (dbEnum.getId().equals(id)) {
                return dbEnum;
            }
        }
        return null;
    }
    
    /**
     * Returns a new list, in declaration order, of every group whose upper-cased description
     * contains the upper-cased search text. "usuário" returns both USUARIO constants, an empty
     * string returns all 21, and a null description throws NullPointerException.
     */
    public static List<GrupoCondicaoEnum> getEnumsByDescription(String description) {
        List<GrupoCondicaoEnum> enums = new ArrayList<>();

        for (GrupoCondicaoEnum grupoEnum : GrupoCondicaoEnum.values()) {
            // Accents survive toUpperCase, so "saude" does not match "Saúde mental".
            String searchDescription = description.toUpperCase();
            String enumDescription = grupoEnum.getDescricao().toUpperCase();
            if (enumDescription.contains(searchDescription)) {
                enums.add(grupoEnum);
            }
        }
        return enums;
    }

    private GrupoCondicaoEnum(final Long id, final String descricao) {

        this.id = id;
        this.descricao = descricao;
    }

    public Long getId() {
        return this.id;
    }

    public String getDescricao() {
        return this.descricao;
    }
}
