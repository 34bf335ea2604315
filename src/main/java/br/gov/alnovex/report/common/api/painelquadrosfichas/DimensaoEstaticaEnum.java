/*
 * Dimensions a DynamicSelectorDimenssaoEstatica can be bound to, each filtered by a list of
 * strings.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

public enum DimensaoEstaticaEnum {

    ALEITAMENTO,
    DESFECHO_VISITA,
    ESTATICA,
    ETNIA,
    FAIXA_ETARIA,
    FREQUENCIA_ALIMENTACAO,
    IDENTIDADE_GENERO,
    LOCAL_ATENDIMENTO,
    MODALIDADE_AD,
    NACIONALIDADE,
    PAIS,
    RACA_COR,
    RACIONALIDADE_SAUDE,
    SEXO,
    SITUACAO_TRABALHO,
    TEMPO_MORADOR_RUA,
    TIPO_ABASTECIMENTO_AGUA,
    TIPO_ACESSO_DOMICILIO,
    TIPO_ATENDIMENTO,
    TIPO_ATIVIDADE,
    TIPO_CONDICAO_PESO,
    TIPO_CONSULTA,
    TIPO_DESTINO_LIXO,
    TIPO_DOMICILIO,
    TIPO_ENDERECO,
    TIPO_ESCOAMENTO_SANITARIO,
    TIPO_ESCOLARIDADE,
    TIPO_FICHA,
    TIPO_IMOVEL,
    TIPO_LOCALIZACAO,
    TIPO_LOGRADOURO,
    TIPO_MATERIAL_PAREDE,
    TIPO_ORIENTACAO_SEXUAL,
    TIPO_ORIGEM_ENERGIA_ELETRICA,
    TIPO_PARENTESCO,
    TIPO_POSSE_TERRA,
    TIPO_RENDA_FAMILIAR,
    TIPO_SAIDA_CADASTRO,
    TIPO_SITUACAO_MORADIA,
    TIPO_TRATAMENTO_AGUA,
    /**
     * From here on the constants no longer follow alphabetical order. ordinal() depends on
     * position, so append new constants at the end instead of re-sorting.
     */
    TIPO_GLICEMIA,
    TURNO,
    PROCEDENCIA_ORIGEM,
    TIPO_ELEGIBILIDADE,
    CUIDADOR,
    /**
     * This name also exists in DimensaoDinamicaEnum, but the two constants are different types and
     * never compare equal.
     */
    IMUNOBIOLOGICO,
    ESTRATEGIA,
    DOSE
}
