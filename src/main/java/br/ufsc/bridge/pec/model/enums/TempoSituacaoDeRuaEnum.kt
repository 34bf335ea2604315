/*
 * Resolves numeric codes to these constants through a map keyed by each constant's id, built once
 * when the companion initialises.
 */
package br.ufsc.bridge.pec.model.enums

enum class TempoSituacaoDeRuaEnum(id: Long) {
    MENOS_6_MESES(17),
    SEIS_A_12_MESES(18),
    UM_A_5_ANOS(19),
    MAIS_DE_5_ANOS(20);

    val id: Long = id

    companion object {
        private val TempoSituacaoDeRuaMap = values().associateBy(TempoSituacaoDeRuaEnum::id)
        /**
         * Null ids and unmatched ids return null.
         */
        fun getEnumById(id: Long?): TempoSituacaoDeRuaEnum? {
            if(id != null) {
                return TempoSituacaoDeRuaMap[id]
            }
            return null
        }
    }
}
