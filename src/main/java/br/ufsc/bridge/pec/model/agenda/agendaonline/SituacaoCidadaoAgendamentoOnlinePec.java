/*
 * Lists the citizen-side conditions that decide whether a reservation can be sent to the citizen
 * app, each carrying a short label and an explanatory hint for display.
 */
package br.ufsc.bridge.pec.model.agenda.agendaonline;

public enum SituacaoCidadaoAgendamentoOnlinePec {

    /**
     * These two constants carry an empty label and an empty hint, so a screen showing them
     * displays no text.
     */
    ELEGIVEL("", ""), INDEFINIDO("", ""),
    CIDADAO_SEM_CNS("CIDADÃO SEM CNS CADASTRADO", "Este agendamento não poderá ser enviado ao aplicativo pois o cidadão não possui CNS cadastrado. Atualize o cadastro do cidadão"),
    CIDADAO_SEM_CNS_DEFINITIVO("CIDADÃO SEM CNS DEFINITIVO", "Este agendamento não poderá ser enviado ao aplicativo pois o cidadão não possui CNS definitivo. Atualize o cadastro do cidadão");

    private String texto;
    private String hint;

    public String getTexto() {
        return texto;
    }

    public String getHint() {
        return hint;
    }

    SituacaoCidadaoAgendamentoOnlinePec(final String texto, final String hint) {
        this.texto = texto;
        this.hint = hint;
    }

    SituacaoCidadaoAgendamentoOnlinePec() {

    }
}
