/*
 * Holds one catalogue of 32 constants split by declaration position into two groups: the first 18
 * are health themes and the last 14 are health practices. Each constant carries a unique Long id,
 * a plain title and a description prefixed with its two-digit position inside its group. A static
 * map built once from values() resolves ids, while the group accessors slice values() by fixed
 * index, so constant order is part of the contract.
 */
package br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva;

import br.gov.braretro.common.api.RespostaFormularioEntityAssociable;
import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum CdsPraticasTemaSaudeDbEnum implements EnumDescription, RespostaFormularioEntityAssociable, EnumId<Long> {

    // Itens que fazem parte do cadastro de tema para saúde
    ACOES_COMBATE_AEDES_AEGYPTI(29L, "Ações de combate ao Aedes aegypti", "01 - Ações de combate ao Aedes aegypti"),
                                                            /**
                                                             * Ids do not follow declaration order (this group
                                                             * starts 29, 19, 1), so an id says nothing about
                                                             * position; only the description prefix follows
                                                             * position within the group.
                                                             */
                                                            AGRAVOS_E_DOENCAS_NEGLIGENCIADAS(19L,
    "Agravos e doenças negligenciadas",
    "02 - Agravos e doenças negligenciadas"), ALIMENTACAO_SAUDAVEL(1L, "Alimentação saudável",
    "03 - Alimentação saudável"), AUTOCUIDADO_DE_PESSOAS_COM_DOENCAS_CRONICAS(4L,
    "Autocuidado de pessoas com doenças crônicas",
    "04 - Autocuidado de pessoas com doenças crônicas"), CIDADANIA_E_DIREITOS_HUMANOS(5L,
    "Cidadania e direitos humanos", "05 - Cidadania e direitos humanos"), PREVENCAO_AO_USO_DE_ALCOOL_TABACO_E_OUTRAS_DROGAS(7L,
    "Prevenção ao uso de álcool, tabaco e outras drogas", "06 - Prevenção ao uso de álcool, tabaco e outras drogas"), 
                                        ENVELHECIMENTO_CLIMATERIO_ANDROPAUSA_ETC(8L,
    "Envelhecimento (climatério, andropausa, etc)",
    "07 - Envelhecimento (climatério, andropausa, etc)"), PLANTAS_MEDICINAIS_FITOTERAPIA(10L,
    "Plantas medicinais / Fitoterapia", "08 - Plantas medicinais / Fitoterapia"), PREVENCAO_DA_VIOLENCIA_E_PROMOCAO_DA_CULTURA_DA_PAZ(13L,
    "Prevenção da violência e promoção da cultura da paz",
    "09 - Prevenção da violência e promoção da cultura da paz"), SAUDE_AMBIENTAL(14L, "Saúde ambiental",
    "10 - Saúde ambiental"), SAUDE_BUCAL(15L, "Saúde bucal", "11 - Saúde bucal"), SAUDE_DO_TRABALHADOR(6L,
    "Saúde do trabalhador", "12 - Saúde do trabalhador"), SAUDE_MENTAL(16L, "Saúde mental",
    "13 - Saúde mental"), SAUDE_SEXUAL_E_REPRODUTIVA(17L, "Saúde sexual e reprodutiva",
    "14 - Saúde sexual e reprodutiva"), SEMANA_SAUDE_NA_ESCOLA(18L, "Semana saúde na escola",
    "15 - Semana saúde na escola"), AMAMENTACAO(31L, "Amamentação",
    "16 - Amamentação"), ALIMENTACAO_COMPLEMENTAR_SAUDAVEL(32L, "Alimentação complementar saudável",
    "17 - Alimentação complementar saudável"), OUTROS_TEMAS(21L, "Outros", "18 - Outros"),

    // Itens que fazem parte do cadastro de pratica para saude
    ANTROPOMETRIA(20L, "Antropometria", "01 - Antropometria"), APLICACAO_TOPICA_DE_FLUOR(2L,
    "Aplicação tópica de flúor", "02 - Aplicação tópica de flúor"), DESENVOLVIMENTO_DA_LINGUAGEM(23L,
    "Desenvolvimento da linguagem", "03 - Desenvolvimento da linguagem"), ESCOVACAO_DENTAL_SUPERVISIONADA(9L,
    "Escovação dental supervisionada", "04 - Escovação dental supervisionada"), PRATICAS_CORPORAIS_ATIVIDADE_FISICA(11L,
    "Práticas corporais e atividade física", "05 - Práticas corporais e atividade física"), PROGRAMA_NACIONAL_CONTROLE_TABAGISMO_1(25L,
    "PNCT* sessão 1", "06 - PNCT* sessão 1"), PROGRAMA_NACIONAL_CONTROLE_TABAGISMO_2(26L, "PNCT* sessão 2",
    "07 - PNCT* sessão 2"), PROGRAMA_NACIONAL_CONTROLE_TABAGISMO_3(27L, "PNCT* sessão 3",
    "08 - PNCT* sessão 3"), PROGRAMA_NACIONAL_CONTROLE_TABAGISMO_4(28L, "PNCT* sessão 4",
    "09 - PNCT* sessão 4"), SAUDE_ADITIVA(22L, "Saúde auditiva",
    "10 - Saúde auditiva"), SAUDE_OCULAR(3L, "Saúde ocular", "11 - Saúde ocular"),
    VERIFICACAO_DA_SITUACAO_VACINAL(24L, "Verificação da situação vacinal", "12 - Verificação da situação vacinal"),
    OUTRAS_PRATICAS(12L, "Outras", "13 - Outras"),
    /**
     * This constant must stay at index 31, because getPraticasEmSaude ends its slice at 32 and a
     * constant placed after it would fall in neither group.
     */
    OUTRO_PROCEDIMENTO_COLETIVO(30L, "Outro procedimento coletivo", "14 - Outro procedimento coletivo");

    /**
     * Id-to-constant index filled once by the static block and read-only afterwards.
     */
    private static final Map<Long, CdsPraticasTemaSaudeDbEnum> praticaTemaSaudeMap;

    static {
        // Runs after every constant is constructed, so values() is complete here. toMap throws
        // IllegalStateException on a repeated id, so two constants sharing an id make class
        // initialisation fail; ImmutableMap.copyOf then freezes the collected map.
        praticaTemaSaudeMap = Arrays.stream(values()).collect(
            Collectors.collectingAndThen(
                Collectors.toMap(CdsPraticasTemaSaudeDbEnum::getId, Function.identity()),
                ImmutableMap::copyOf)
        );
    }

    /**
     * Constant-time lookup in the prebuilt map; for example 31L returns AMAMENTACAO, and an id
     * outside 1 to 32 returns null.
     */
    @GetDbEnumById
    public static CdsPraticasTemaSaudeDbEnum getDbEnumById(final Long id) {
        return praticaTemaSaudeMap.get(id);
    }

    @Override
    public String getEntityClassName() {
        return "CdsAtivColetPratica";
    }

    @Override
    public String getEntityAttributeName() {
        return "tipoPratica";
    }
 
    /**
     * Indices 0 to 17 are the theme constants from ACOES_COMBATE_AEDES_AEGYPTI to OUTROS_TEMAS;
     * inserting or reordering constants shifts what lands in this slice.
     */
    public static List<CdsPraticasTemaSaudeDbEnum> getTemasParaSaude() {
        return Arrays.asList(CdsPraticasTemaSaudeDbEnum.values()).subList(0, 18);
    }
    
    /**
     * Indices 18 to 31 are the 14 practice constants from ANTROPOMETRIA to
     * OUTRO_PROCEDIMENTO_COLETIVO, so the upper bound equals the total count of constants.
     */
    public static List<CdsPraticasTemaSaudeDbEnum> getPraticasEmSaude() {
        return Arrays.asList(CdsPraticasTemaSaudeDbEnum.values()).subList(18, 32);
    }
    
    public static List<CdsPraticasTemaSaudeDbEnum> getPncts(){
        return Arrays.asList(
            PROGRAMA_NACIONAL_CONTROLE_TABAGISMO_1,
            PROGRAMA_NACIONAL_CONTROLE_TABAGISMO_2,
            PROGRAMA_NACIONAL_CONTROLE_TABAGISMO_3,
            PROGRAMA_NACIONAL_CONTROLE_TABAGISMO_4
        );
    }
    
    /**
     * Maps the four tobacco-session constants to their ids, giving [25, 26, 27, 28] in session
     * order.
     */
    public static List<Long> getPnctsLongList() {
        List<CdsPraticasTemaSaudeDbEnum> subList = getPncts();
        List<Long> pnctsLongList = new ArrayList<>();
        for (CdsPraticasTemaSaudeDbEnum cdsPraticasTemaSaudeDbEnum : subList) {
            pnctsLongList.add(cdsPraticasTemaSaudeDbEnum.getId());
        }
        return pnctsLongList;
    }
    
    /**
     * Ids of the practice slice in declaration order, starting 20, 2, 23, 9; it depends on the
     * same index bounds as getPraticasEmSaude.
     */
    public static List<Long> getPraticasEmSaudeLongList(){
        List<Long> praticasEmSaudeLongList = new ArrayList<>();
        for (CdsPraticasTemaSaudeDbEnum cdsPraticasTemaSaudeDbEnum : getPraticasEmSaude()) {
            praticasEmSaudeLongList.add(cdsPraticasTemaSaudeDbEnum.getId());
        }
        return praticasEmSaudeLongList;
    }

    private Long id;

    /**
     * Title without the numeric prefix, e.g. "Saúde bucal" where descricao is "11 - Saúde bucal".
     */
    private String titulo;

    private String descricao;

    @Override
    public Long getId() {
        return id;
    }

    public String getTitulo() {
        return titulo;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    CdsPraticasTemaSaudeDbEnum(final Long id, final String titulo, final String descricao) {
        this.id = id;
        this.titulo = titulo;
        this.descricao = descricao;
    }

}
