/*
 * Resolves stored numeric codes to these constants through an id-keyed map built once from all
 * values, so lookups avoid scanning the constants.
 */
package br.ufsc.bridge.pec.model.enums

enum class QuantidadeAlimentacaoDiariaEnum(val id: Long) {
    UMA_POR_DIA(34),
    DUAS_A_3_POR_DIA(35),
    MAIS_DE_3(36);

    companion object {
        private val QuantidadeAlimentacaoDiariaMap =
            values().associateBy(QuantidadeAlimentacaoDiariaEnum::id)

        /**
         * Both a null id and an id matching no constant return null.
         */
        fun getEnumById(id: Long?): QuantidadeAlimentacaoDiariaEnum? {
            if (id != null) {
                return QuantidadeAlimentacaoDiariaMap[id]
            }
            return null
        }
    }
}
