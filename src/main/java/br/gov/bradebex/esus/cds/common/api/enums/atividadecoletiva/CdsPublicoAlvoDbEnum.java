/*
 * Lists 17 target-audience options, each with a Long id, a plain title and a description numbered
 * by position, and resolves ids through an immutable map built once in the static block. The
 * interface methods report the entity class and attribute names paired with these options.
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

public enum CdsPublicoAlvoDbEnum implements EnumDescription, RespostaFormularioEntityAssociable, EnumId<Long> {

    COMUNIDADE_EM_GERAL(1L, "Comunidade em geral", "01 - Comunidade em geral"), 
                                                        CRIANCA_0_A_3_ANOS(2L,
    "Criança 0 a 3 anos",
    "02 - Criança 0 a 3 anos"), CRIANCA_4_A_5_ANOS(3L, "Criança 4 a 5 anos",
    "03 - Criança 4 a 5 anos"), CRIANCA_6_A_11_ANOS(4L, "Criança 6 a 11 anos",
    "04 - Criança 6 a 11 anos"), ADOLESCENTE(5L, "Adolescente", "05 - Adolescente"), MULHER(6L, "Mulher",
    "06 - Mulher"), 
                                        /**
                                         * Id 11 is not used: PESSOAS_COM_DOENCAS_CRONICAS has id
                                         * 12 but description prefix 11, and each later constant
                                         * keeps an id one above its prefix, so the prefix cannot
                                         * be used to derive the id.
                                         */
                                        GESTANTE(7L, "Gestante",
    "07 - Gestante"), HOMEM(8L, "Homem", "08 - Homem"), FAMILIARES(9L, "Familiares", "09 - Familiares"), IDOSO(10L,
    "Pessoa idosa", "10 - Pessoa idosa"), PESSOAS_COM_DOENCAS_CRONICAS(12L,
    "Pessoas com doenças crônicas",
    "11 - Pessoas com doenças crônicas"), USUARIO_DE_TABACO(13L, "Usuário de tabaco",
    "12 - Usuário de tabaco"), USUARIO_DE_ALCOOL(14L, "Usuário de álcool", "13 - Usuário de álcool"), USUARIO_DE_OUTRAS_DROGAS(15L,
    "Usuário de outras drogas", "14 - Usuário de outras drogas"),
    PESSOAS_DE_SOFRIMENTO_MENTAL_SAUDE_MENTAL(16L, "Pessoas com sofrimento ou transtorno mental",
        "15 - Pessoas com sofrimento ou transtorno mental"),
    PROFISSIONAL_DE_EDUCACAO(17L, "Profissional de educação", "16 - Profissional de educação"),
    OUTROS(18L, "Outros", "17 - Outros");

    private static final Map<Long, CdsPublicoAlvoDbEnum> publicoAlvoMap;

    static {
        // Built after the constants exist; a repeated id would make toMap throw
        // IllegalStateException and the class would fail to initialise.
        publicoAlvoMap = Arrays.stream(values()).collect(
            Collectors.collectingAndThen(
                Collectors.toMap(CdsPublicoAlvoDbEnum::getId, Function.identity()),
                ImmutableMap::copyOf)
        );
    }

    /**
     * Map lookup: 12L returns PESSOAS_COM_DOENCAS_CRONICAS, while 11L, having no constant, returns
     * null.
     */
    @GetDbEnumById
    public static CdsPublicoAlvoDbEnum getDbEnumById(final Long id) {
        return publicoAlvoMap.get(id);
    }

    @Override
    public String getEntityClassName() {
        return "CdsAtivColetPublicoAlvo";
    }

    @Override
    public String getEntityAttributeName() {
        return "tipoPublicoAlvo";
    }

    private Long id;

    /**
     * Title without the "NN - " prefix that descricao carries, e.g. "Gestante" versus "07 -
     * Gestante".
     */
    private String titulo;

    private String descricao;

    @Override
    public Long getId() {
        return this.id;
    }

    public String getTitulo() {
        return this.titulo;
    }

    @Override
    public String getDescricao() {
        return this.descricao;
    }

    CdsPublicoAlvoDbEnum(final Long id, final String titulo, final String descricao) {
        this.id = id;
        this.titulo = titulo;
        this.descricao = descricao;
    }

}
