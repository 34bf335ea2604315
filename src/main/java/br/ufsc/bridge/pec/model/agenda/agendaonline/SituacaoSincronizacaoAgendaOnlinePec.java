/*
 * Enumerates the states of a reservation's synchronisation with the online agenda server, each
 * pairing an upper-case label with a longer hint for display. Agendado persists the constant name,
 * not these strings.
 */
package br.ufsc.bridge.pec.model.agenda.agendaonline;

public enum SituacaoSincronizacaoAgendaOnlinePec {

    SINCRONIZADO("SINCRONIZADO", "Sincronizado com o servidor da agenda online"),
    AGUARDANDO_SINCRONIZACAO("AGUARDANDO SINCRONIZAÇÃO", "Aguardando sincronização com o servidor da agenda online"),
    /**
     * This constant shares its label and hint with AGUARDANDO_SINCRONIZACAO, so the two can be
     * told apart only by the constant itself, not by the text shown.
     */
    AGUARDANDO_SINCRONIZACAO_ATUALIZACAO("AGUARDANDO SINCRONIZAÇÃO", "Aguardando sincronização com o servidor da agenda online"),
    ANTERIOR_ATIVACAO_AGENDA_ONLINE("ANTERIOR À ATIVAÇÃO DA AGENDA ONLINE", "Este agendamento não pode ser sincronizado com o servidor da agenda online pois sua última atualização é anterior à ativação da agenda online"),
    REGISTRO_INCONSISTENTE("REGISTRO INCONSISTENTE", "Este agendamento não pode ser sincronizado com o servidor da agenda online. Entre em contato com o Disque Saúde através do telefone 136"),
    INELEGIVEL("INELEGÍVEL", "Inelegível"),
    AGUARDANDO_ELEGIBILIDADE_CADASTRO_CIDADAO("AGUARDANDO ELEGIBILIDADE DO CADASTRO DO CIDADÃO", "Este agendamento não pode ser sincronizado com o servidor da agenda online pois o CNS do cidadão não é definitivo. Atualize o cadastro do cidadão");

    private String texto;
    private String hint;

    public String getTexto() {
        return texto;
    }

    public String getHint() {
        return hint;
    }

    /**
     * Both strings are set once here and are afterwards read only through the getters above.
     */
    SituacaoSincronizacaoAgendaOnlinePec(final String texto, final String hint) {
        this.texto = texto;
        this.hint = hint;
    }

    SituacaoSincronizacaoAgendaOnlinePec(){

    }
}
