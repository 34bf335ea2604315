/*
 * Enumerates three fixed answer options, each pairing a Long id with a display description, and
 * resolves a stored id back to its constant by a linear scan. The interface methods report the
 * entity class and attribute names paired with these options.
 */
package br.gov.bradebex.esus.cds.common.api.enums.atendimentoindividual;

import br.gov.braretro.common.api.RespostaFormularioEntityAssociable;
import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;

public enum NasfDbEnum implements
    EnumDescription, RespostaFormularioEntityAssociable, EnumId<Long> {

    AVALIACAO_DIAGNOSTICO(1L, "Avaliação / Diagnóstico"), PROCEDIMENTOS_CLINICOS_TERAPEUTICO(2L,
        "Procedimentos clínicos / Terapêutico"), PRESCRICAO_TERAPEUTICA(3L, "Prescrição terapêutica");

    private Long id;

    private String descricao;

    @Override
    public String getEntityClassName() {
        return "CdsNasf";
    }

    @Override
    public String getEntityAttributeName() {
        return "tipoNasf";
    }

    /**
     * Walks values() in declaration order and returns the first constant whose id equals the
     * argument, so 2L yields PROCEDIMENTOS_CLINICOS_TERAPEUTICO; a null or unmatched id gives null
     * rather than an exception.
     */
    @GetDbEnumById
    public static NasfDbEnum getEnumById(final Long id) {
        if (id != null) {
            for (final NasfDbEnum dbEnum : NasfDbEnum.values()) {
                if (dbEnum.getId().equals(id)) {
                    return dbEnum;
                }
            }
        }
        return null;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    NasfDbEnum(final Long id, final String descricao) {
        this.id = id;
        this.descricao = descricao;
    }
}
