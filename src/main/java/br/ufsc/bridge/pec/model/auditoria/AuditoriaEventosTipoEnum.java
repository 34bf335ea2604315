/*
 * Defines the audit event types, each pairing a numeric id with a Portuguese description. It
 * offers a lookup from id to constant, a lookup from id to description, and a filter driven by a
 * map of flags. descricaoById builds on valueById, and filterByFlags walks values() in declaration
 * order, which here is ascending ids 1 to 21.
 */
package br.ufsc.bridge.pec.model.auditoria;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum AuditoriaEventosTipoEnum {
    TENTATIVA_AUTENTICACAO_SUCESSO(1, "Tentativa de autenticação com sucesso"),
    BLOQUEIO_CONTA_USUARIO(2, "Bloqueio de conta de usuário"),
    TENTATIVA_AUTENTICACAO_SEM_SUCESSO(3, "Tentativa de autenticação sem sucesso"),
    TROCA_DE_SENHA(4, "Troca de senha"),
    INATIVACAO_SESSAO(5, "Inativação da sessão do usuário"),
    ACEITACAO_TERMO_USO(6, "Aceitação do termo de concordância de uso"),
    ACESSO_REGISTROS_AUDITORIA(7, "Acesso aos registros de auditoria"),
    SGBD(8, "Operação no banco de dados"),
    ACAO(9, "Ação do usuário"),
    DESBLOQUEIO_DE_USUARIO(10, "Desbloqueio de conta de usuário"),
    CONFIGURACAO_PERFIL(11, "Configuração de perfil"),
    COPIA_DE_SEGURANCA(12, "Cópia de segurança"),
    UNIFICACAO_CADASTROS(13, "Unificação de prontuários"),
    UNIFICACAO_BASES(14, "Unificação de bases"),
    EDICAO(15, "Edição"),
    EXCLUSAO(16, "Exclusão"),
    ALTERNAR_ATIVACAO(17, "Alternar ativação"),
    ATIVACAO(18, "Ativação"),
    INATIVACAO(19, "Inativação"),
    OPERACAO_API(20, "Operação na API"),
    CADASTRO(21, "Cadastro");

    private Integer id;
    private String descricao;

    /**
     * Scans all 21 constants in turn and returns null when no id matches, e.g. valueById(22); a
     * null id throws NullPointerException from compareTo.
     */
    public static AuditoriaEventosTipoEnum valueById(Integer id) {
        for (AuditoriaEventosTipoEnum value : values()) {
            if (value.getId().compareTo(id) == 0) {
                return value;
            }
        }

        return null;
    }

    public static String descricaoById(Integer id) {
        AuditoriaEventosTipoEnum value = AuditoriaEventosTipoEnum.valueById(id);

        // An unknown id gives an empty description instead of null, so callers can display the
        // result without a null check.
        return value != null ? value.descricao : "";
    }

    /**
     * Keeps a constant unless the map holds false for it, because missing keys default to true. An
     * empty map returns all 21 constants, and {SGBD=false} returns 20 in declaration order, as the
     * unmodifiable list from Stream.toList.
     */
    public static List<AuditoriaEventosTipoEnum> filterByFlags(
            Map<AuditoriaEventosTipoEnum, Boolean> flags) {

        return Arrays.stream(values())
                .filter(value -> flags.getOrDefault(value, true))
                .toList();
    }
}
