/*
 * Origins of a home-care admission, each a numeric id and a label. Several ids repeat: 1, 11 and
 * 12 each belong to two constants, one from the first block and one from the second. The annotated
 * lookup searches only the six-item option list, so it resolves those ids to the second-block
 * constants. The all-values lookup walks every constant in declaration order and returns the
 * first-block one.
 */
package br.gov.bradebex.esus.model.res.enums;

import br.gov.braretro.common.api.DbEnumIdDescricao;
import br.gov.braretro.common.api.RespostaFormularioEntityAssociable;
import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;
import br.ufsc.bridge.pec.model.enums.ComboEnum;

import java.util.Arrays;
import java.util.List;

public enum AtencaoDomiciliarOrigemDbEnum implements EnumDescription, RespostaFormularioEntityAssociable, ComboEnum<Long>, DbEnumIdDescricao<Long> {
    UBS(1L, "UBS"),
	HOSPITAL(11L, "Hospital"),
	UNIDADE_PRONTO_ATENDIMENTO(12L, "Unidade de Pronto Atendimento"),
	CACON_UNACON(13L, "CACON / UNACON"),
	HOSPITAL_URGENCIA_EMERGENCIA(14L, "Hospital SOS urgência / emergência"),
	HOSPITAL_DEMAIS_SETORES(15L, "Hospital SOS demais setores"),
	
    ATENCAO_BASICA(1L, "Atenção Primária"),
	INTERNACAO_HOSPITALAR(11L, "Internação hospitalar"),
	URGENCIA_EMERGENCIA(12L, "Urgência e emergência"),
	INICIATIVA_PACIENTE_TERCEIROS(16L, "Iniciativa do paciente ou terceiros"),
	OUTROS(6L, "Outros")
	;

    private Long id;
    private String descricao;

    @GetDbEnumById
    public static AtencaoDomiciliarOrigemDbEnum getDbEnumById(final Long id) {
        if (id != null) {
            for (final AtencaoDomiciliarOrigemDbEnum dbEnum : getV21Options()) {
                if (dbEnum.getId().equals(id)) {
                    return dbEnum;
                }
            }
        }
        return null;
    }
    
    /**
     * Example: id 1 returns UBS here but ATENCAO_BASICA from getDbEnumById, because UBS is
     * declared first and the scan stops at the first match.
     */
    public static AtencaoDomiciliarOrigemDbEnum getAllValuesDbEnumById(final Long id) {
        if (id != null) {
            for (final AtencaoDomiciliarOrigemDbEnum dbEnum : AtencaoDomiciliarOrigemDbEnum.values()) {
                if (dbEnum.getId().equals(id)) {
                    return dbEnum;
                }
            }
        }
        return null;
    }
    
    /**
     * Arrays.asList gives a fixed-size list, so callers can't add or remove entries; a new list is
     * built on each call.
     */
    public static List<AtencaoDomiciliarOrigemDbEnum> getV21Options(){
    	return Arrays.asList(
    			ATENCAO_BASICA,
    			INTERNACAO_HOSPITALAR,
    			URGENCIA_EMERGENCIA,
    			CACON_UNACON,
    			INICIATIVA_PACIENTE_TERCEIROS,
    			OUTROS
    			);
    }

    public String getEntityClassName() {
        return "AtencaoDomiciliarOrigem";
    }

    public String getEntityAttributeName() {
        return "atencaoDomiciliarOrigemDbEnum";
    }

    public Long getId() {
        return id;
    }

    public String getDescricao() {
        return descricao;
    }

    AtencaoDomiciliarOrigemDbEnum(final Long id, final String descricao) {
        this.id = id;
        this.descricao = descricao;
    }
}
