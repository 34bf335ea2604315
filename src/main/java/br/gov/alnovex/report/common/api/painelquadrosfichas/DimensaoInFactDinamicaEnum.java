package br.gov.alnovex.report.common.api.painelquadrosfichas;

/**
 * Dimensions chosen through DynamicSelectorDimenssaoInFactDinamica, whose build() rejects a null
 * value.
 */
public enum DimensaoInFactDinamicaEnum {

    VACINACAO_LOTE,
    VACINACAO_FABRICANTE
}
