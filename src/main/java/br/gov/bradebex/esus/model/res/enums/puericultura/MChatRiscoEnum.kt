/*
 * Classifies an integer score into a risk level using one of two fixed banding schemes.
 */
package br.gov.bradebex.esus.model.res.enums.puericultura

import kotlin.jvm.JvmStatic

enum class MChatRiscoEnum(
    val id: Long,
    val descricao: String
) {

    BAIXO(1L, "baixo"),
    MEDIO(2L, "médio"),
    ELEVADO(3L, "elevado");

    companion object {

        /**
         * Bands are 0–2 baixo, 3–7 médio and 8–20 elevado. A negative score, or one of 21 or
         * above, gives null.
         */
        @JvmStatic
        fun getRisco(pontuacao: Int): MChatRiscoEnum? = when {
            (0 <= pontuacao && pontuacao < 3) -> BAIXO
            (3 <= pontuacao && pontuacao < 8) -> MEDIO
            (8 <= pontuacao && pontuacao < 21) -> ELEVADO
            else -> null
        }

        /**
         * Uses two bands and never returns MEDIO: 0–1 baixo and 2–20 elevado, else null. A score
         * of 2 is BAIXO in getRisco but ELEVADO here.
         */
        @JvmStatic
        fun getRiscoRf(pontuacao: Int): MChatRiscoEnum? = when {
            (0 <= pontuacao && pontuacao < 2) -> BAIXO
            (2 <= pontuacao && pontuacao < 21) -> ELEVADO
            else -> null
        }
    }

}
