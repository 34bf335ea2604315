/*
 * Four constants, each keeping a name string readable only inside the enum.
 */
package br.ufsc.bridge.pec.model.unidadesaude

enum class TipoEstabelecimentoEnum(nome: String) {
    CEO("CEO"),
    POLICLINICA("Policlinica"),
    UBS("UBS"),
    UPA("UPA");

    private val nome = nome

}
