/*
 * Maps each schooling level to its own numeric id, a display label and the id of the matching
 * PerguntaDetalheDbEnum entry, converted to Long. A lookup map keyed by escolaridadeId is built
 * once from all constants, and the single static function reads it to turn a schooling id into
 * that question-detail id.
 */
package br.gov.bradebex.esus.enums

import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum

/**
 * escolaridadeId runs from 1 to 15 with no repeats, which keeps the lookup map keys unique.
 * perguntaDetalheDbEnumId is read from the other enum when this class initializes, so it can
 * differ from escolaridadeId.
 */
enum class EscolaridadeEnum(
    val escolaridadeId: Long,
    val perguntaDetalheDbEnumId: Long,
    val descricao: String
) {
    CRECHE(1, PerguntaDetalheDbEnum.CRECHE_CURSO_MAIS_ELEVADO.id.toLong(), "Creche"),
    PRE_ESCOLA_EXCETO_CA(2, PerguntaDetalheDbEnum.PRE_ESCOLA_EXCETO_CA.id.toLong(), "Pré-escola (Exceto CA)"),
    CLASSE_ALFABETIZADA_CA(3, PerguntaDetalheDbEnum.CLASSE_ALFABETIZADA_CA.id.toLong(), "Classe Alfabetizada - CA"),
    ENSINO_FUNDAMENTAL_1_A_4_SERIES(4, PerguntaDetalheDbEnum.ENSINO_FUNDAMENTAL_1_4_SERIES.id.toLong(), "Ensino fundamental 1ª a 4ª séries"),
    ENSINO_FUNDAMENTAL_5_A_8_SERIES(5, PerguntaDetalheDbEnum.ENSINO_FUNDAMENTAL_5_8_SERIES.id.toLong(), "Ensino fundamental 5ª a 8ª séries"),
    ENSINO_FUNDAMENTAL_COMPLETO(6, PerguntaDetalheDbEnum.ENSINO_FUNDAMENTAL_COMPLETO.id.toLong(), "Ensino Fundamental Completo"),
    ENSINO_FUNDAMENTAL_ESPECIAL(7, PerguntaDetalheDbEnum.ENSINO_FUNDAMENTAL_ESPECIAL.id.toLong(), "Ensino Fundamental Especial"),
    ENSINO_FUNDAMENTAL_EJA_SERIES_INICIAIS_SUPLETIVO_1_A_4(
        8,
        PerguntaDetalheDbEnum.ENSINO_FUNDAMENTAL_EJA_SERIES_INICIAIS_SUPLETIVO_1_4.id.toLong(),
        "Ensino Fundamental EJA - séries iniciais (Supletivo 1ª a 4ª)"
    ),
    ENSINO_FUNDAMENTAL_EJA_SERIES_INICIAIS_SUPLETIVO_5_A_8(
        9,
        PerguntaDetalheDbEnum.ENSINO_FUNDAMENTAL_EJA_SERIES_INICIAIS_SUPLETIVO_5_8.id.toLong(),
        "Ensino Fundamental EJA - séries finais (Supletivo 5ª a 8ª)"
    ),
    ENSINO_MEDIO_MEDIO_2_CICLO(
        10,
        PerguntaDetalheDbEnum.ENSINO_MEDIO_MEDIO_2_CICLO.id.toLong(),
        "Ensino Médio, Médio 2º Ciclo (Científico, Técnico e etc)"
    ),
    ENSINO_MEDIO_ESPECIAL(11, PerguntaDetalheDbEnum.ENSINO_MEDIO_ESPECIAL.id.toLong(), "Ensino Médio Especial"),
    ENSINO_MEDIO_EJA_SUPLETIVO(12, PerguntaDetalheDbEnum.ENSINO_MEDIO_EJA_SUPLETIVO.id.toLong(), "Ensino Médio EJA (Supletivo)"),
    SUPERIOR_APERFEICOAMENTO_ESPECIALIZACAO_MESTRADO_DOUTORADO(
        13,
        PerguntaDetalheDbEnum.SUPERIOR_APERFEICOAMENTO_ESPECIALIZACAO_MESTRADO_DOUTORADO.id.toLong(),
        "Superior, Aperfeiçoamento, Especialização, Mestrado, Doutorado"
    ),
    ALFABETIZACAO_PARA_ADULTOS_MOBRAL_ETC(14, PerguntaDetalheDbEnum.ALFABETIZACAO_PARA_ADULTROS_MOBRAL_ETC.id.toLong(), "Alfabetização para Adultos (Mobral, etc)"),
    NENHUM(15L, PerguntaDetalheDbEnum.NENHUM.id.toLong(), "Nenhum")
    ;

    companion object {
        /**
         * Built once when the companion initializes. If two constants ever shared an
         * escolaridadeId, associateBy would keep only the last one.
         */
        private val escolaridadeEnumMap: Map<Long, EscolaridadeEnum> = values().associateBy { it.escolaridadeId }

        @JvmStatic
        fun getPerguntaDetalheIdByEscolaridadeId(escolaridadeId: Long): Long? {
            return escolaridadeEnumMap[escolaridadeId]?.perguntaDetalheDbEnumId
        }

    }
}
