/*
 * Dimensions a DynamicSelectorDimenssaoDinamica can be bound to, each filtered by string values to
 * include or exclude.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

public enum DimensaoDinamicaEnum {

    CID,
    CBO,
    CIAP,
    PROCEDIMENTO,
    IMUNOBIOLOGICO,
    VACINACAO,
    POVO_COMUNIDADE_TRADICIONAL,
    VIA_ADMINISTRACAO,
    LOCAL_APLICACAO_VACINA
}
