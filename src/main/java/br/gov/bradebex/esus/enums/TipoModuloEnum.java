/*
 * Five bare constants with no fields, told apart only by name and ordinal.
 */
package br.gov.bradebex.esus.enums;

public enum TipoModuloEnum {
    RELATORIO_GERENCIAL_ATENDIMENTO,
    RELATORIO_GERENCIAL_VACINACAO,
    RELATORIO_GERENCIAL_ABSENTEISMO,
    RELATORIO_GERENCIAL_CUIDADO_COMPARTILHADO,
    RELATORIO_GERENCIAL_EXAMES,
}
