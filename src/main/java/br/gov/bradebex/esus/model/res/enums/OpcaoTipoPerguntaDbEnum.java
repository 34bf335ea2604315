/*
 * Answer options shared by several question types, each a numeric id from 1 to 17 and a label. The
 * annotated lookup turns a stored id back into a constant. The static methods return the option
 * set for each kind of question. NAO_SABE sits in three of those sets, so one constant may answer
 * different questions.
 */
package br.gov.bradebex.esus.model.res.enums;

import br.gov.braretro.common.api.RespostaFormularioEntityAssociable;
import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

public enum OpcaoTipoPerguntaDbEnum implements EnumDescription, RespostaFormularioEntityAssociable, EnumId {

    // Sim / Não / Não sabe
    SIM(1L, "Sim"),
    NAO(2L, "Não"),
    NAO_SABE(3L, "Não sabe"),

    // QUANTIDADE
    UMA_VEZ(4L, "1 vez"),
    DUAS_VEZES(5L, "2 vezes"),
    TRES_VEZES_OU_MAIS(6L, "3 vezes ou mais"),

    // CONSISTENCIA
    EM_PEDACOS(7L, "Em pedaços"),
    AMASSADA(8L, "Amassada"),
    PASSADA_NA_PENEIRA(9L, "Passada na peneira"),
    LIQUIDIFICADA(10L, "Liquidificada"),
    SO_O_CALDO(11L, "Só o caldo"),

    // REFEICOES
    CAFE_DA_MANHA(12L, "Café da manhã"),
    LANCHE_DA_MANHA(13L, "Lanche da manhã"),
    ALMOCO(14L, "Almoço"),
    LANCHE_DA_TARDE(15L, "Lanche da tarde"),
    JANTAR(16L, "Jantar"),
    CEIA(17L, "Ceia");

    /**
     * Stored id, unique across all groups, so one lookup serves every question type.
     */
    private Long id;
    private String descricao;

    @Override
    public String getEntityClassName() {
        return "OpcaoTipoPergunta";
    }

    @Override
    public String getEntityAttributeName() {
        return "opcaoTipoPergunta";
    }

    /**
     * A null id returns null at once. An id with no constant, such as 18, also ends with null
     * after the full scan.
     */
    @GetDbEnumById
    public static OpcaoTipoPerguntaDbEnum getEnumById(final Long id) {
        if (id != null) {
            for (final OpcaoTipoPerguntaDbEnum dbEnum : OpcaoTipoPerguntaDbEnum.values()) {
                if (dbEnum.getId().equals(id)) {
                    return dbEnum;
                }
            }
        }

        return null;
    }

    /*
     * As respostas de múltipla escolha são as refeições: Café da manhã, Lanche da manhã, Almoço, Lanche da tarde,
     * Jantar e Ceia.
     */
    public static Set<OpcaoTipoPerguntaDbEnum> getRespostasMultiplaEscolha() {
        // Guava's ImmutableSet keeps the order given, so the meals come back from breakfast to
        // supper.
        return ImmutableSet.of(CAFE_DA_MANHA, LANCHE_DA_MANHA, ALMOCO, LANCHE_DA_TARDE, JANTAR, CEIA);
    }

    public static Set<OpcaoTipoPerguntaDbEnum> getOpcaoSimNaoNaoSabe() {
        return ImmutableSet.of(SIM, NAO, NAO_SABE);
    }

    public static Set<OpcaoTipoPerguntaDbEnum> getQuantidadeRefeicao() {
        // The count options end with NAO_SABE, reusing the id 3 constant from the yes/no group.
        return ImmutableSet.of(UMA_VEZ, DUAS_VEZES, TRES_VEZES_OU_MAIS, NAO_SABE);
    }

    public static Set<OpcaoTipoPerguntaDbEnum> getConsistenciaRefeicao() {
        // The consistency options likewise take NAO_SABE last. Any of these sets throws if a
        // caller tries to change it.
        return ImmutableSet.of(EM_PEDACOS, AMASSADA, PASSADA_NA_PENEIRA, LIQUIDIFICADA, SO_O_CALDO, NAO_SABE);
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    OpcaoTipoPerguntaDbEnum(final Long id, final String descricao) {
        this.id = id;
        this.descricao = descricao;
    }
}
