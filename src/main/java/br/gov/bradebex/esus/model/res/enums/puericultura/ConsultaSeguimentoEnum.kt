/*
 * Defines the two outcomes of a follow-up consultation, negative or positive screening. Each
 * outcome pairs a Long id and a label with the referral guidance text for that outcome.
 */
package br.gov.bradebex.esus.model.res.enums.puericultura

enum class ConsultaSeguimentoEnum (val id: Long, val descricao: String, val encaminhamento: String) {
    RASTREAMENTO_NEGATIVO(
        1L,
        "Rastreamento Negativo",
        "Nenhuma outra medida é necessária, a não ser que a vigilância indique risco de TEA. " +
                "A criança deverá fazer a triagem novamente em futuras consultas de rotina."),
    RASTREAMENTO_POSITIVO(
        2L,
        "Rastreamento Positivo",
        "É altamente recomendado que a criança seja encaminhada para a intervenção precoce e testagem diagnóstica o mais breve possível.")
}
