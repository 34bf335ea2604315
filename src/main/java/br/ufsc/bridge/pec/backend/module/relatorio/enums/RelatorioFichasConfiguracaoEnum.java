/*
 * Ids run from 1 to 14 in declaration order, one more than ordinal(), but only getId() ties a
 * constant to its configuration. Inserting a constant would shift ordinal() and not the ids.
 */
package br.ufsc.bridge.pec.backend.module.relatorio.enums;

/**
 * The per-form reports the panel offers; the id identifies the report in its configuration.
 */
public enum RelatorioFichasConfiguracaoEnum {

    COMPLEMENTAR_ZIKA(1),
    ATENDIMENTO_DOMICILIAR(2),
    ATENDIMENTO_INDIVIDUAL(3),
    ATENDIMENTO_ODONTOLOGICO(4),
    ATIVIDADE_COLETIVA(5),
    CADASTRO_DOMICILIAR(6),
    CADASTRO_INDIVIDUAL(7),
    MARCADORES_CONSUMO_ALIMENTAR(8),
    PROCEDIMENTO_INDIVIDUALIZADO(9),
    PROCEDIMENTO_CONSOLIDADOS(10),
    VISITA_DOMICILIAR(11),
    AVALIACAO_ELEGIBILIDADE(12),
    RESUMO_PRODUCAO(13),
    VACINACAO(14);

    private final Integer id;

    RelatorioFichasConfiguracaoEnum(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }
}
