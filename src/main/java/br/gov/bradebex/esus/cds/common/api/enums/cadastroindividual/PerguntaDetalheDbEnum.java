/*
 * Defines the fixed answer options for form questions. Each option pairs a Long id with a
 * Portuguese display text; some take both values from OrientacaoSexualDbEnum,
 * V20OrientacaoSexualDbEnum or IdentidadeGeneroDbEnum when the enum is initialised. getDbEnumById
 * turns a stored id back into a constant by scanning every constant. The static list methods group
 * constants into the option sets of individual questions, keeping the order they are written in.
 * getEntityClassName and getEntityAttributeName report, for every constant alike, the entity name
 * and attribute name the id belongs to.
 */
package br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual;

import br.gov.braretro.common.api.RespostaFormularioEntityAssociable;
import br.gov.bradebex.esus.model.res.enums.V20OrientacaoSexualDbEnum;
import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;
import br.ufsc.bridge.pec.model.enums.IdentidadeGeneroDbEnum;
import br.ufsc.bridge.pec.model.enums.OrientacaoSexualDbEnum;

import java.util.Arrays;
import java.util.List;

/**
 * Through EnumId<Long> the id is exposed as the lookup key, and through EnumDescription the text
 * is exposed for display. The id is the only value that tells constants apart, because many
 * descriptions repeat: "Outro" is the text of ids 25, 28, 32 and others.
 */
public enum PerguntaDetalheDbEnum implements EnumDescription, RespostaFormularioEntityAssociable, EnumId<Long> {

    /**
     * To add a new answer, follow the steps: 1. Declare a new instance of
     * PerguntaDetalheDbEnum in the enum. 2. Include the answer in the following
     * question methods. Important: never remove or change the id parameter of
     * any enum!
     */
	HETEROSSEXUAL_V20(V20OrientacaoSexualDbEnum.HETEROSSEXUAL.getId(), V20OrientacaoSexualDbEnum.HETEROSSEXUAL.getDescricao()),
	GAY_V20(V20OrientacaoSexualDbEnum.GAY.getId(), V20OrientacaoSexualDbEnum.GAY.getDescricao()),
	LESBICA_V20(V20OrientacaoSexualDbEnum.LESBICA.getId(), V20OrientacaoSexualDbEnum.LESBICA.getDescricao()),
	BISSEXUAL_V20(V20OrientacaoSexualDbEnum.BISSEXUAL.getId(), V20OrientacaoSexualDbEnum.BISSEXUAL.getDescricao()),
	TRAVESTI_V20(V20OrientacaoSexualDbEnum.TRAVESTI.getId(), V20OrientacaoSexualDbEnum.TRAVESTI.getDescricao()),
	TRANSSEXUAL_V20(V20OrientacaoSexualDbEnum.TRANSSEXUAL.getId(), V20OrientacaoSexualDbEnum.TRANSSEXUAL.getDescricao()),
	OUTRO_ORIENTACAO_SEXUAL_V20(V20OrientacaoSexualDbEnum.OUTRO_ORIENTACAO_SEXUAL.getId(), V20OrientacaoSexualDbEnum.OUTRO_ORIENTACAO_SEXUAL.getDescricao()),
	
	/**
	 * These eight constants copy id and description from OrientacaoSexualDbEnum when this enum's
	 * class initialises. A change to that enum silently changes what these constants store and
	 * match in getDbEnumById.
	 */
	HETEROSSEXUAL(OrientacaoSexualDbEnum.HETEROSSEXUAL.getId(), OrientacaoSexualDbEnum.HETEROSSEXUAL.getDescricao()),
	HOMOSSEXUAL(OrientacaoSexualDbEnum.HOMOSSEXUAL.getId(), OrientacaoSexualDbEnum.HOMOSSEXUAL.getDescricao()),
	GAY(OrientacaoSexualDbEnum.GAY.getId(), OrientacaoSexualDbEnum.GAY.getDescricao()),
	LESBICA(OrientacaoSexualDbEnum.LESBICA.getId(), OrientacaoSexualDbEnum.LESBICA.getDescricao()),
	ASSEXUAL(OrientacaoSexualDbEnum.ASSEXUAL.getId(), OrientacaoSexualDbEnum.ASSEXUAL.getDescricao()),
	PANSEXUAL(OrientacaoSexualDbEnum.PANSEXUAL.getId(), OrientacaoSexualDbEnum.PANSEXUAL.getDescricao()),
	BISSEXUAL(OrientacaoSexualDbEnum.BISSEXUAL.getId(), OrientacaoSexualDbEnum.BISSEXUAL.getDescricao()),
	OUTRO_ORIENTACAO_SEXUAL(OrientacaoSexualDbEnum.OUTRO_ORIENTACAO_SEXUAL.getId(), OrientacaoSexualDbEnum.OUTRO_ORIENTACAO_SEXUAL.getDescricao()),

    /**
     * Literal ids from here on are not declared in numeric order. Here 24–26 (heart), 30–33
     * (respiratory) and 27–29 (kidney) interleave. No method here relies on declaration matching
     * id order, so a new constant can be placed anywhere, provided its id is unique.
     */
    INSUFICIENCIA_CARDIACA(24L, "Insuficiência cardíaca"),
    OUTRO_DOENCA_CARDIACA(25L, "Outro"),
    NAO_SABE_DOENCA_CARDIACA(26L, "Não sabe"),
    ASMA(30L, "Asma"),
    DPOC_ENFISEMA(31L, "DPOC / Enfisema"),
    OUTRO_DOENCA_RESPIRATORIA(32L, "Outro"),
    NAO_SABE_DOENCA_RESPIRATORIA(33L, "Não sabe"),
    INSUFICIENCIA_RENAL(27L, "Insuficiência renal"),
    OUTRO_PROBLEMA_RINS(28L, "Outro"),
    NAO_SABE_PROBLEMA_RINS(29L, "Não sabe"),
    /**
     * Education options are declared in an interleaved order. For example, 51 is followed by 59,
     * then 52, then 60. getCursoElevado returns them in exactly this order, not sorted by id.
     */
    CRECHE_CURSO_MAIS_ELEVADO(51L, "Creche"),
    ENSINO_FUNDAMENTAL_EJA_SERIES_INICIAIS_SUPLETIVO_5_8(59L, "Ensino fundamental EJA - séries finais (supletivo 5ª a 8ª)"),
    PRE_ESCOLA_EXCETO_CA(52L, "Pré-escola (exceto CA)"),
    ENSINO_MEDIO_MEDIO_2_CICLO(60L, "Ensino médio, médio 2º ciclo (científico, técnico e etc)"),
    CLASSE_ALFABETIZADA_CA(53L, "Classe de alfabetização - CA"),
    ENSINO_MEDIO_ESPECIAL(57L, "Ensino médio especial"),
    ENSINO_FUNDAMENTAL_1_4_SERIES(54L, "Ensino fundamental 1ª a 4ª séries"),
    ENSINO_MEDIO_EJA_SUPLETIVO(62L, "Ensino médio EJA (supletivo)"),
    ENSINO_FUNDAMENTAL_5_8_SERIES(55L, "Ensino fundamental 5ª a 8ª séries"),
    SUPERIOR_APERFEICOAMENTO_ESPECIALIZACAO_MESTRADO_DOUTORADO(63L, "Superior, aperfeiçoamento, especialização, mestrado, doutorado"),
    ENSINO_FUNDAMENTAL_COMPLETO(56L, "Ensino fundamental completo"),
    ALFABETIZACAO_PARA_ADULTROS_MOBRAL_ETC(64L, "Alfabetização para adultos (Mobral, etc)"),
    ENSINO_FUNDAMENTAL_ESPECIAL(61L, "Ensino fundamental especial"),
    NENHUM(65L, "Nenhum"),
    ENSINO_FUNDAMENTAL_EJA_SERIES_INICIAIS_SUPLETIVO_1_4(58L, "Ensino fundamental EJA - séries iniciais (supletivo 1ª a 4ª)"),

    BANHO(42L, "Banho"),
    ACESSO_AO_SANITARIO(43L, "Acesso ao sanitário"),
    HIGIENE_BUCAL(44L, "Higiene bucal"),
    OUTROS_ACESSO_HIGIENE(45L, "Outros"),
    ADULTO_RESPONSAVEL(1L, "Adulto responsável"),
    OUTRAS_CRIANCAS(2L, "Outra(s) criança(s)"),
    ADOLESCENTE(133L, "Adolescente"),
    SOZINHA(3L, "Sozinha"),
    /**
     * Ids inside one question need not be contiguous. The "with whom the child stays" options use
     * 1–4 together with 133 and 134, so nothing can derive membership from an id range; membership
     * comes only from the list methods.
     */
    CRECHE_CRIANCAS_0_A_9_ANOS_COM_QUEM_FICA(134L, "Creche"),
    OUTRO_CRIANCAS_0_A_9_ANOS_COM_QUEM_FICA(4L, "Outro"),
    RESTAURANTE_POPULAR(37L, "Restaurante popular"),
    DOACAO_RESTAURANTE(39L, "Doação restaurante"),
    OUTROS_ORIGEM_ALIMENTACAO(41L, "Outros"),
    DOACAO_GRUPO_RELIGIOSO(38L, "Doação grupo religioso"),
    DOACAO_DE_POPULAR(40L, "Doação de popular"),
    UMA_POR_DIA(34L, "1 vez"),
    DUAS_A_3_POR_DIA(35L, "2 ou 3 vezes"),
    MAIS_DE_3(36L, "mais de 3 vezes"),
    EMPREGADOR(66L, "Empregador"),
    ASSALARIADO_COM_CARTEIRA_TRABALHO(67L, "Assalariado com carteira de trabalho"),
    ASSALARIADO_SEM_CARTEIRA_TRABALHO(68L, "Assalariado sem carteira de trabalho"),
    AUTONOMO_COM_PREVIDENCIA_SOCIAL(69L, "Autônomo com previdência social"),
    AUTONOMO_SEM_PREVIDENCIA_SOCIAL(70L, "Autônomo sem previdência social"),
    APOSENTADO_PENSIONISTA(71L, "Aposentado / Pensionista"),
    DESEMPREGADO(72L, "Desempregado"),
    NAO_TRABALHA(73L, "Não trabalha"),
    SERVIDOR_PUBLICO_MILITAR(147L, "Servidor público / Militar"),
    OUTRO_SITUACAO_MERCADO_TRABALHO(74L, "Outro"),
    ABAIXO_DO_PESO(21L, "Abaixo do peso"),
    PESO_ADEQUADO(22L, "Peso adequado"),
    ACIMA_DO_PESO(23L, "Acima do peso"),
    MENOS_6_MESES(17L, "< 6 meses"),
    SEIS_A_12_MESES(18L, "6 a 12 meses"),
    UM_A_5_ANOS(19L, "1 a 5 anos"),
    MAIS_DE_5_ANOS(20L, "> 5 anos"),
    AUDITIVA(12L, "Auditiva"),
    INTELECTUAL_COGNITIVA(14L, "Intelectual / Cognitiva"),
    OUTRA_DEFICIENCIA(16L, "Outra"),
    VISUAL(13L, "Visual"),
    FISICA(15L, "Física"),
    /**
     * TEA carries 232, the highest literal id in this enum. A new literal constant must use an id
     * not taken by any literal here, nor by any of the ids copied from the imported enums.
     */
    TEA(232L, "TEA"),
    SOLTEIRO(46L, "Solteiro(a)"),
    CASADO(47L, "Casado(a) / Convívio com companheiro"),
    DIVORCIADO_SEPARADO(48L, "Divorciado(a) / Separado(a)"),
    VIUVO(49L, "Viúvo(a)"),
    OUTRA_SITUACAO_CONJUGAL(50L, "Outros"),
    PROPRIO(75L, "Próprio"),
    FINANCIADO(76L, "Financiado"),
    ALUGADO(77L, "Alugado"),
    ARRENDADO(78L, "Arrendado"),
    CEDIDO(79L, "Cedido"),
    INVASAO(80L, "Ocupação"),
    SITUACAO_DE_RUA(81L, "Situação de rua"),
    OUTRA_SITUACAO_DE_MORADIA(82L, "Outra"),
    TEMPORARIA(204L, "Temporária"),
    URBANA(83L, "Urbana"),
    RURAL(84L, "Rural"),
    PERIURBANA(205L, "Periurbana"),
    CASA(85L, "Casa"),
    APARTAMENTO(86L, "Apartamento"),
    COMODO(87L, "Cômodo"),
    OUTRO_TIPO_DE_DOMICILIO(88L, "Outro"),
    MALOCA(206L, "Maloca"),
    IMPROVISADO(207L, "Improvisado"),
    ASFALTO(89L, "Pavimento"),
    CHAO_BATIDO(90L, "Chão batido"),
    FLUVIAL(91L, "Fluvial"),
    OUTRO_TIPO_DE_ACESSO_AO_DOMICILIO(92L, "Outro"),
    COLETADO(93L, "Coletado"),
    QUEIMADO(94L, "Queimado / Enterrado"),
    CEU_ABERTO_DESTINO_DO_LIXO(95L, "Céu aberto"),
    OUTRO_DESTINO_DO_LIXO_(96L, "Outro"),
    /**
     * QUEIMADO_NOVO (221) and ENTERRADO (222) are separate answers from QUEIMADO (94), which
     * covers both in one text. getDestinoLixo returns only the 93–96 group.
     */
    QUEIMADO_NOVO(221L, "Queimado"),
    ENTERRADO(222L, "Enterrado"),
    FILTRACAO(97L, "Filtrada"),
    FERVURA(98L, "Fervida"),
    CLORACAO(99L, "Clorada"),
    MINERAL(152L, "Mineral"),
    SEM_TRATAMENTO(100L, "Sem tratamento"),
    FILTRACAO_BARRO(218L, "Filtrada com filtro de barro"),
    FILTRACAO_OUTRO(219L, "Filtrada por outro tipo de filtro"),
    CLORACAO_INTRADOMICILIAR(220L, "Clorada intradomiciliar com hipoclorito de sódio"),
    PROPRIETARIO(101L, "Proprietário"),
    PARCEIROA_MEEIROA(102L, "Parceiro(a) / Meeiro(a)"),
    ASSENTADOA(103L, "Assentado(a)"),
    POSSEIRO(104L, "Posseiro"),
    ARRENDATARIOA(105L, "Arrendatário(a)"),
    COMODATARIOA(106L, "Comodatário(a)"),
    BENEFICIARIOA_DO_BANCO_DA_TERRA(107L, "Beneficiário(a) do Banco da Terra"),
    NAO_SE_APLICA(108L, "Não se aplica"),
    TERRA_INDIGENA_DEMARCADA(208L, "Terra indígena demarcada"),
    TERRA_NAO_DEMARCADA(209L, "Terra não demarcada"),
    /**
     * Several wall-material descriptions are identical, such as "Com revestimento" for 109 and
     * 111, or "Sem revestimento" for 110 and 112. A screen that shows only getDescricao cannot
     * distinguish them; the id still does.
     */
    ALVENARIATIJOLO_COM_REVESTIMENTO(109L, "Com revestimento"),
    TAIPA_COM_REVESTIMENTO(111L, "Com revestimento"),
    OUTROS_MADEIRA_EMPARELHADA(113L, "Madeira aparelhada"),
    OUTROS_PALHA(115L, "Palha"),
    ALVENARIATIJOLO_SEM_REVESTIMENTO(110L, "Sem revestimento"),
    TAIPA_SEM_REVESTIMENTO(112L, "Sem revestimento"),
    OUTROS_MATERIAL_APROVEITADO(114L, "Material aproveitado"),
    OUTROS_OUTRO_MATERIAL(116L, "Outro material"),
    OUTROS_LONA(210L, "Lona"),
    OUTROS_MISTO_DIFERENTES_MATERIAIS(211L, "Misto/Diferentes materiais"),
    OUTROS_CAULE_PALMEIRA(212L, "Caule de palmeira"),
    OUTROS_SEM_PAREDE(213L, "Sem parede"),
    REDE_ENCANADA_ATE_O_DOMICILIO(117L, "Rede encanada até o domicílio - Sistema de <br> abastecimento público (municipal ou estadual)"),
    POCO_NASCENTE_NO_DOMICILIO(118L, "Poço / Nascente no domicílio"),
    CISTERNA(119L, "Cisterna - Água de chuva"),
    CARRO_PIPA(120L, "Carro pipa"),
    OUTRO_ABASTECIMENTO_DE_AGUA(121L, "Outro"),
    REDE_ENCANADA_ATE_O_DOMICILIO_SESAI(214L, "Rede encanada até o domicílio - Sistema de abastecimento próprio da aldeia (SESAI)"),
    CAPTACAO_DIRETA_RIO(215L, "Captação direta de água do rio"),
    CAPTACAO_DIRETA_POCO(216L, "Captação direta de poço coletivo"),
    CHAFARIZ(217L, "Ponto de abastecimento coletivo - chafariz"),

    REDE_COLETORA_DE_ESGOTO_OU_PLUVIAL(122L, "Rede coletora de esgoto ou pluvial"),
    FOSSA_SEPTICA(123L, "Fossa séptica"),
    FOSSA_RUDIMENTAR(124L, "Fossa rudimentar"),
    DIRETO_PARA_UM_RIO_LAGO_OU_MAR(125L, "Direto para um rio, lago ou mar"),
    CEU_ABERTO_ESCOAMENTO_DO_BANHEIRO_OU_SANITARIO(126L, "Céu aberto"),
    OUTRA_FORMA_DE_ESCOAMENTO_DO_BANHEIRO_OU_SANITARIO(127L, "Outra forma"),

    /**
     * getAnimaisNoDomicilio includes DE_CRIACAO_PORCO_GALINHA (131) while
     * getAnimaisNoDomicilioView leaves it out. Adding a new animal to one list does not add it to
     * the other.
     */
    GATO(128L, "Gato"),
    CACHORRO(129L, "Cachorro"),
    PASSARO(130L, "Pássaro"),
    OUTROS_ANIMAIS_NO_DOMICILIO_QUAIS(132L, "Outros"),
    DE_CRIACAO_PORCO_GALINHA(131L, "De criação (porco, galinha...)"),
    MACACO(223L, "Macaco"),
    GALINHA(224L, "Galinha"),
    PORCO(225L, "Porco"),
    REPTEIS(226L, "Répteis"),
    GERADOR_COMUNITARIO(227L, "Gerador comunitário"),
    GERADOR_INDIVIDUAL(228L, "Gerador individual"),
    FOTOVOLTAICA_INDIVIDUAL(229L, "Fotovoltaica individual"),
    CONCESSIONARIA(230L, "Concessionária"),
    FOTOVOLTAICA_COMUNITARIA(231L, "Fotovoltaica comunitária"),
    SAIDA_CIDADAO_MUDANCA_TERRITORIO(136L, "Mudança de território"),
    SAIDA_CIDADAO_OBITO(135L, "Óbito"),
    CONJUGE_OU_COMPANHEIRO(137L, "Cônjuge / Companheiro(a)"),
    FILHO(138L, "Filho(a)"),
    ENTEADO(139L, "Enteado(a)"),
    NETO_OU_BISNETO(140L, "Neto(a) / Bisneto(a)"),
    PAI_OU_MAE(141L, "Pai / Mãe"),
    SOGRO(142L, "Sogro(a)"),
    IRMAO_OU_IRMA(143L, "Irmão / Irmã"),
    GENRO_OU_NORA(144L, "Genro / Nora"),
    OUTRO_PARENTE(145L, "Outro parente"),
    NAO_PARENTE(146L, "Não parente"),

    /**
     * Gender identity constants mirror IdentidadeGeneroDbEnum the same way the orientation block
     * mirrors its source. Both id and text are read from that enum at initialisation, so their
     * numeric values are not visible in this file.
     */
    HOMEM_TRANS(IdentidadeGeneroDbEnum.HOMEM_TRANS.getId(), IdentidadeGeneroDbEnum.HOMEM_TRANS.getDescricao()),
    MULHER_TRANS(IdentidadeGeneroDbEnum.MULHER_TRANS.getId(), IdentidadeGeneroDbEnum.MULHER_TRANS.getDescricao()),
    TRANSGENERO(IdentidadeGeneroDbEnum.TRANSGENERO.getId(), IdentidadeGeneroDbEnum.TRANSGENERO.getDescricao()),
    TRAVESTI(IdentidadeGeneroDbEnum.TRAVESTI.getId(), IdentidadeGeneroDbEnum.TRAVESTI.getDescricao()),
    HOMEM_CIS(IdentidadeGeneroDbEnum.HOMEM_CIS.getId(), IdentidadeGeneroDbEnum.HOMEM_CIS.getDescricao()),
    MULHER_CIS(IdentidadeGeneroDbEnum.MULHER_CIS.getId(), IdentidadeGeneroDbEnum.MULHER_CIS.getDescricao()),
    NAO_BINARIO(IdentidadeGeneroDbEnum.NAO_BINARIO.getId(), IdentidadeGeneroDbEnum.NAO_BINARIO.getDescricao()),
    OUTRO_IDENTIDADE_GENERO(IdentidadeGeneroDbEnum.OUTRO_IDENTIDADE_GENERO.getId(), IdentidadeGeneroDbEnum.OUTRO_IDENTIDADE_GENERO.getDescricao());

    /**
     * Resolves a stored id to its constant by checking each element of values() in declaration
     * order. A null id skips the loop and returns null, and an id no constant holds also returns
     * null. Callers must therefore handle null rather than expect an exception. For example, 24L
     * matches INSUFICIENCIA_CARDIACA and returns it, while 999L matches nothing and yields null.
     * If two constants ever shared an id, the one declared first would always win.
     */
    @GetDbEnumById
    public static PerguntaDetalheDbEnum getDbEnumById(final Long id) {
        if (id != null) {
            for (final PerguntaDetalheDbEnum dbEnum : values()) {
                // The comparison uses equals rather than ==, because Long objects above the small
                // boxing cache range are distinct instances. With ==, an id such as 232L could
                // fail to match TEA even though the values are equal.
                if (dbEnum.getId().equals(id)) {
                    return dbEnum;
                }
            }
        }
        return null;
    }
	
    /**
     * Each of these list methods builds a new Arrays.asList list on every call. Callers get an
     * independent, fixed-size list: set works, but add and remove throw
     * UnsupportedOperationException. Element order is the argument order, which is what callers
     * receive.
     */
    public static List<PerguntaDetalheDbEnum> getRelacaoParentesco() {
        return Arrays.asList(CONJUGE_OU_COMPANHEIRO, FILHO, ENTEADO, NETO_OU_BISNETO, PAI_OU_MAE, SOGRO, IRMAO_OU_IRMA,
                GENRO_OU_NORA, OUTRO_PARENTE, NAO_PARENTE);
    }

    public static List<PerguntaDetalheDbEnum> getSaidaCidadao() {
        return Arrays.asList(SAIDA_CIDADAO_MUDANCA_TERRITORIO, SAIDA_CIDADAO_OBITO);
    }

    public static List<PerguntaDetalheDbEnum> getAnimaisNoDomicilio() {
        return Arrays.asList(GATO, CACHORRO, PASSARO, OUTROS_ANIMAIS_NO_DOMICILIO_QUAIS, DE_CRIACAO_PORCO_GALINHA);
    }

    /**
     * Same as getAnimaisNoDomicilio minus DE_CRIACAO_PORCO_GALINHA. The result is the four-element
     * list GATO, CACHORRO, PASSARO, OUTROS_ANIMAIS_NO_DOMICILIO_QUAIS.
     */
    public static List<PerguntaDetalheDbEnum> getAnimaisNoDomicilioView() {
        return Arrays.asList(GATO, CACHORRO, PASSARO, OUTROS_ANIMAIS_NO_DOMICILIO_QUAIS);
    }

    public static List<PerguntaDetalheDbEnum> getFormaEscoamentoBanheiroOuSanitario() {
        return Arrays.asList(REDE_COLETORA_DE_ESGOTO_OU_PLUVIAL, FOSSA_SEPTICA, FOSSA_RUDIMENTAR,
                DIRETO_PARA_UM_RIO_LAGO_OU_MAR, CEU_ABERTO_ESCOAMENTO_DO_BANHEIRO_OU_SANITARIO,
                OUTRA_FORMA_DE_ESCOAMENTO_DO_BANHEIRO_OU_SANITARIO);
    }

    public static List<PerguntaDetalheDbEnum> getAbastecimentoAgua() {
        return Arrays.asList(REDE_ENCANADA_ATE_O_DOMICILIO, POCO_NASCENTE_NO_DOMICILIO, CISTERNA, CARRO_PIPA,
                OUTRO_ABASTECIMENTO_DE_AGUA);
    }

    public static List<PerguntaDetalheDbEnum> getMaterialPredominanteNaConstrucaoDasParedesExternasDomicilio() {
        return Arrays.asList(ALVENARIATIJOLO_COM_REVESTIMENTO, TAIPA_COM_REVESTIMENTO, OUTROS_MADEIRA_EMPARELHADA,
                OUTROS_PALHA, ALVENARIATIJOLO_SEM_REVESTIMENTO, TAIPA_SEM_REVESTIMENTO, OUTROS_MATERIAL_APROVEITADO,
                OUTROS_OUTRO_MATERIAL);
    }

    public static List<PerguntaDetalheDbEnum> getCondicaoDePosseEUsoDaTerraRural() {
        return Arrays.asList(PROPRIETARIO, PARCEIROA_MEEIROA, ASSENTADOA, POSSEIRO, ARRENDATARIOA, COMODATARIOA,
                BENEFICIARIOA_DO_BANCO_DA_TERRA, NAO_SE_APLICA);
    }

    /**
     * Returns only the 97–100 and 152 treatment options. FILTRACAO_BARRO, FILTRACAO_OUTRO and
     * CLORACAO_INTRADOMICILIAR (218–220) are not part of this list.
     */
    public static List<PerguntaDetalheDbEnum> getTratamentoAguaNoDomicilio() {
        return Arrays.asList(FILTRACAO, FERVURA, CLORACAO, MINERAL, SEM_TRATAMENTO);
    }

    public static List<PerguntaDetalheDbEnum> getDestinoLixo() {
        return Arrays.asList(COLETADO, QUEIMADO, CEU_ABERTO_DESTINO_DO_LIXO, OUTRO_DESTINO_DO_LIXO_);
    }

    public static List<PerguntaDetalheDbEnum> getTipoAcessoDomicilio() {
        return Arrays.asList(ASFALTO, CHAO_BATIDO, FLUVIAL, OUTRO_TIPO_DE_ACESSO_AO_DOMICILIO);
    }

    public static List<PerguntaDetalheDbEnum> getTipoDomicilio() {
        return Arrays.asList(CASA, APARTAMENTO, COMODO, OUTRO_TIPO_DE_DOMICILIO);
    }

    public static List<PerguntaDetalheDbEnum> getLocalizacao() {
        return Arrays.asList(URBANA, RURAL);
    }

    public static List<PerguntaDetalheDbEnum> getSituacaoMoradia() {
        return Arrays.asList(PROPRIO, FINANCIADO, ALUGADO, ARRENDADO, CEDIDO, INVASAO, SITUACAO_DE_RUA,
                OUTRA_SITUACAO_DE_MORADIA);
    }

    public static List<PerguntaDetalheDbEnum> getSituacaoConjugal() {
        return Arrays.asList(SOLTEIRO, CASADO, DIVORCIADO_SEPARADO, VIUVO, OUTRA_SITUACAO_CONJUGAL);
    }

    /**
     * TEA sits third in this list even though it is declared last among the deficiency options, so
     * the list order follows this call, not declaration.
     */
    public static List<PerguntaDetalheDbEnum> getDeficiencia() {
        return Arrays.asList(AUDITIVA, INTELECTUAL_COGNITIVA, TEA, VISUAL, FISICA, OUTRA_DEFICIENCIA);
    }

    public static List<PerguntaDetalheDbEnum> getTempoSitucaoRua() {
        return Arrays.asList(MENOS_6_MESES, SEIS_A_12_MESES, UM_A_5_ANOS, MAIS_DE_5_ANOS);
    }

    public static List<PerguntaDetalheDbEnum> getConsideracaoPeso() {
        return Arrays.asList(ABAIXO_DO_PESO, PESO_ADEQUADO, ACIMA_DO_PESO);
    }

    public static List<PerguntaDetalheDbEnum> getSituacaoMercadoTrabalho() {
        return Arrays.asList(EMPREGADOR, ASSALARIADO_COM_CARTEIRA_TRABALHO, ASSALARIADO_SEM_CARTEIRA_TRABALHO,
                AUTONOMO_COM_PREVIDENCIA_SOCIAL, AUTONOMO_SEM_PREVIDENCIA_SOCIAL, APOSENTADO_PENSIONISTA, DESEMPREGADO,
                NAO_TRABALHA, SERVIDOR_PUBLICO_MILITAR, OUTRO_SITUACAO_MERCADO_TRABALHO);
    }

    public static List<PerguntaDetalheDbEnum> getQuantasVezesAlimentacao() {
        return Arrays.asList(UMA_POR_DIA, DUAS_A_3_POR_DIA, MAIS_DE_3);
    }

    public static List<PerguntaDetalheDbEnum> getOrigemAlimentacao() {
        return Arrays.asList(RESTAURANTE_POPULAR, DOACAO_RESTAURANTE, OUTROS_ORIGEM_ALIMENTACAO,
                DOACAO_GRUPO_RELIGIOSO, DOACAO_DE_POPULAR);
    }

    public static List<PerguntaDetalheDbEnum> getCriancas0A9AnosComQuemFica() {
        return Arrays.asList(ADULTO_RESPONSAVEL, OUTRAS_CRIANCAS, ADOLESCENTE, SOZINHA,
                CRECHE_CRIANCAS_0_A_9_ANOS_COM_QUEM_FICA, OUTRO_CRIANCAS_0_A_9_ANOS_COM_QUEM_FICA);
    }

    public static List<PerguntaDetalheDbEnum> getAcessoHigiene() {
        return Arrays.asList(BANHO, ACESSO_AO_SANITARIO, HIGIENE_BUCAL, OUTROS_ACESSO_HIGIENE);
    }

    public static List<PerguntaDetalheDbEnum> getCursoElevado() {
        return Arrays.asList(CRECHE_CURSO_MAIS_ELEVADO, ENSINO_FUNDAMENTAL_EJA_SERIES_INICIAIS_SUPLETIVO_5_8,
                PRE_ESCOLA_EXCETO_CA, ENSINO_MEDIO_MEDIO_2_CICLO, CLASSE_ALFABETIZADA_CA, ENSINO_MEDIO_ESPECIAL,
                ENSINO_FUNDAMENTAL_1_4_SERIES, ENSINO_MEDIO_EJA_SUPLETIVO, ENSINO_FUNDAMENTAL_5_8_SERIES,
                SUPERIOR_APERFEICOAMENTO_ESPECIALIZACAO_MESTRADO_DOUTORADO, ENSINO_FUNDAMENTAL_COMPLETO,
                ALFABETIZACAO_PARA_ADULTROS_MOBRAL_ETC, ENSINO_FUNDAMENTAL_ESPECIAL, NENHUM,
                ENSINO_FUNDAMENTAL_EJA_SERIES_INICIAIS_SUPLETIVO_1_4);
    }

    public static List<PerguntaDetalheDbEnum> getProblemaRins() {
        return Arrays.asList(INSUFICIENCIA_RENAL, OUTRO_PROBLEMA_RINS, NAO_SABE_PROBLEMA_RINS);
    }

    public static List<PerguntaDetalheDbEnum> getDoencaRespiratoria() {
        return Arrays.asList(ASMA, DPOC_ENFISEMA, OUTRO_DOENCA_RESPIRATORIA, NAO_SABE_DOENCA_RESPIRATORIA);
    }

    public static List<PerguntaDetalheDbEnum> getDoencaCardiaca() {
        return Arrays.asList(INSUFICIENCIA_CARDIACA, OUTRO_DOENCA_CARDIACA, NAO_SABE_DOENCA_CARDIACA);
    }

    /**
     * Returns the seven V20 constants in a different order from their declaration. BISSEXUAL_V20
     * and OUTRO_ORIENTACAO_SEXUAL_V20 come before LESBICA_V20 and GAY_V20.
     */
    public static List<PerguntaDetalheDbEnum> getOrientacaoSexualV20() {
        return Arrays.asList(HETEROSSEXUAL_V20, BISSEXUAL_V20, OUTRO_ORIENTACAO_SEXUAL_V20, LESBICA_V20, GAY_V20, TRANSSEXUAL_V20,
                        TRAVESTI_V20);
    }

    /**
     * Returns the union of getOrientacaoSexualUntilV55 and getOrientacaoSexual: HOMOSSEXUAL from
     * the first plus GAY, LESBICA, ASSEXUAL and PANSEXUAL from the second. That gives eight
     * entries, none of them V20 constants.
     */
    public static List<PerguntaDetalheDbEnum> getOrientacaoSexualAllVersions() {
        return Arrays.asList(HETEROSSEXUAL, HOMOSSEXUAL, GAY, LESBICA, BISSEXUAL, ASSEXUAL,
                PANSEXUAL, OUTRO_ORIENTACAO_SEXUAL);
    }

    /**
     * Returns four options. It contains HOMOSSEXUAL, which getOrientacaoSexual omits, and none of
     * GAY, LESBICA, ASSEXUAL or PANSEXUAL.
     */
    public static List<PerguntaDetalheDbEnum> getOrientacaoSexualUntilV55() {
        return Arrays.asList(HETEROSSEXUAL, HOMOSSEXUAL, BISSEXUAL, OUTRO_ORIENTACAO_SEXUAL);
    }

    /**
     * Returns seven options, replacing HOMOSSEXUAL with GAY and LESBICA and adding ASSEXUAL and
     * PANSEXUAL.
     */
    public static List<PerguntaDetalheDbEnum> getOrientacaoSexual() {
        return Arrays.asList(HETEROSSEXUAL, GAY, LESBICA, BISSEXUAL,
                ASSEXUAL, PANSEXUAL, OUTRO_ORIENTACAO_SEXUAL);
    }

    /**
     * Lists all eight identity constants in the order HOMEM_CIS through OUTRO_IDENTIDADE_GENERO.
     * getIdentidadeGeneroUntilV562 returns the same eight in the same order.
     */
    public static List<PerguntaDetalheDbEnum> getIdentidadeGeneroAllVersions() {
        return Arrays.asList(HOMEM_CIS, MULHER_CIS, HOMEM_TRANS, MULHER_TRANS, TRANSGENERO,
                TRAVESTI, NAO_BINARIO, OUTRO_IDENTIDADE_GENERO);
    }

    /**
     * Returns four options, with no HOMEM_CIS, MULHER_CIS, TRANSGENERO or NAO_BINARIO.
     */
    public static List<PerguntaDetalheDbEnum> getIdentidadeGeneroUntilV55() {
        return Arrays.asList(HOMEM_TRANS, MULHER_TRANS, TRAVESTI, OUTRO_IDENTIDADE_GENERO);
    }

    public static List<PerguntaDetalheDbEnum> getIdentidadeGeneroUntilV562() {
        return Arrays.asList(HOMEM_CIS, MULHER_CIS, HOMEM_TRANS, MULHER_TRANS, TRANSGENERO,
                TRAVESTI, NAO_BINARIO, OUTRO_IDENTIDADE_GENERO);
    }

    /**
     * Returns seven options. It matches getIdentidadeGeneroAllVersions except that TRANSGENERO is
     * omitted.
     */
    public static List<PerguntaDetalheDbEnum> getIdentidadeGenero() {
        return Arrays.asList(HOMEM_CIS, MULHER_CIS, HOMEM_TRANS, MULHER_TRANS,
                TRAVESTI, NAO_BINARIO, OUTRO_IDENTIDADE_GENERO);
    }

    /**
     * Entity class associated with this enum's values.
     */
    @Override
    public String getEntityClassName() {
        // The name is a constant string independent of the receiver. Every answer constant,
        // whatever question it belongs to, reports the same entity.
        return "PerguntaDetalhe";
    }

    /**
     * From the entity above, which field holds the enum's id.
     */
    @Override
    public String getEntityAttributeName() {
        // Like getEntityClassName, this returns the same attribute name for every constant. The
        // value stored under that attribute is what getId returns.
        return "identificador";
    }

    /**
     * Both fields are set only in the constructor and never reassigned in this enum, so each
     * constant keeps the id and text it was created with.
     */
    private Long id;
    private String descricao;

    /**
     * Runs once per constant while the enum class initialises. For the mirrored constants, the
     * getId and getDescricao calls on the imported enums are evaluated at that moment.
     */
    PerguntaDetalheDbEnum(final Long id, final String descricao) {
        this.id = id;
        this.descricao = descricao;
    }

    @Override
    public Long getId() {
        return this.id;
    }

    @Override
    public String getDescricao() {
        return this.descricao;
    }

}
