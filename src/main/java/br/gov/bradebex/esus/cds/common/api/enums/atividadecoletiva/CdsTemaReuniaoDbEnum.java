/*
 * Lists seven meeting-topic options, ids 1 to 7 in declaration order, each with a single
 * description that already includes its two-digit number. A static block indexes them by id into
 * an immutable map that getDbEnumById reads, and the interface methods report the entity class and
 * attribute names paired with these options.
 */
package br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva;

import br.gov.braretro.common.api.RespostaFormularioEntityAssociable;
import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;

import com.google.common.collect.ImmutableMap;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum CdsTemaReuniaoDbEnum implements EnumDescription, RespostaFormularioEntityAssociable, EnumId<Long> {

    QUESTOES_ADMINISTRATIVAS_FUNCIONAMENTO(1L, "01 - Questões administrativas / Funcionamento"),
    PROCESSOS_DE_TRABALHO(2L, "02 - Processos de trabalho"), DIAGNOSTICO_DO_TERRITORIO_MONITORAMENTO_DO_TERRITORIO(3L,
        "03 - Diagnóstico do território / Monitoramento do território"),
    PLANEJAMENTO_MONITORAMENTO_DAS_ACOES_DA_EQUIPE(4L,
        "04 - Planejamento / Monitoramento das ações da equipe"),
    DISCUSSAO_DE_CASO_PROJETO_TERAPEUTICO_SINGULAR(5L, "05 - Discussão de caso / Projeto terapêutico singular"),
    EDUCACAO_PERMANENTE(6L, "06 - Educação permanente"), OUTROS(7L, "07 - Outros");

    private static final Map<Long, CdsTemaReuniaoDbEnum> temaReuniaoMap;

    static {
        // Duplicate ids would make toMap throw IllegalStateException during class initialisation,
        // so a new constant needs an unused id.
        temaReuniaoMap = Arrays.stream(values()).collect(
            Collectors.collectingAndThen(
                Collectors.toMap(CdsTemaReuniaoDbEnum::getId, Function.identity()),
                ImmutableMap::copyOf)
        );
    }

    /**
     * 5L returns DISCUSSAO_DE_CASO_PROJETO_TERAPEUTICO_SINGULAR; an id outside 1 to 7 returns
     * null.
     */
    @GetDbEnumById
    public static CdsTemaReuniaoDbEnum getDbEnumById(final Long id) {
        return temaReuniaoMap.get(id);
    }

    @Override
    public String getEntityClassName() {
        return "CdsAtividadeColetivaTema";
    }

    @Override
    public String getEntityAttributeName() {
        return "tipoTema";
    }

    private Long id;

    /**
     * Unlike the other activity enums here there is no separate title, so callers only ever get
     * the numbered text.
     */
    private String descricao;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    CdsTemaReuniaoDbEnum(final Long id, final String descricao) {
        this.id = id;
        this.descricao = descricao;
    }

}
