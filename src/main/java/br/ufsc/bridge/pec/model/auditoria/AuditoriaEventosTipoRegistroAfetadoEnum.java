/*
 * Lists the kinds of record an audit event can affect, each with a numeric id and a description,
 * and offers the same id lookup, description lookup and flag filter as the event-type enum.
 * Constants are declared out of id order: CIDADAO (3) comes first and PRONTUARIO (1) fourth.
 * Anything built from values() therefore follows declaration order, not id order.
 */
package br.ufsc.bridge.pec.model.auditoria;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum AuditoriaEventosTipoRegistroAfetadoEnum {
    CIDADAO(3, "Cidadão"),
    PERFIL(5, "Perfil"),
    PROFISSIONAL(2, "Profissional"),
    PRONTUARIO(1, "Prontuário"),
    SEM_REGISTRO_AFETADO(0, "Sem registro afetado"),
    UNIDADE_SAUDE(4, "Unidade de Saúde"),
    ATENDIMENTO(6, "Atendimento"),
    REQUISICAO_EXAME(7, "Requisição de exame"),
    ENCAMINHAMENTO(8, "Encaminhamento"),
    ATESTADO(9, "Atestado"),
    ORIENTACOES(10, "Orientações"),
    AGENDAMENTO(11, "Agendamento"),
    LOTACAO(12, "Lotação"),
    IMOVEL(13, "Imóvel"),
    GARANTIA_ACESSO(14, "Garantia do acesso"),
    CUIDADO_COMPARTILHADO(15, "Cuidado compartilhado"),
    CREDENCIAL_RECEBIMENTO_EXTERNO(16, "Credencial de recebimento externo"),
    GUIA_ENCAMINHAMENTO(17, "Guia de encaminhamento"),
    ATIVIDADE_COLETIVA(18, "Atividade coletiva"),
    CREDENCIAL_INTEGRACAO(19, "Credencial de integração"),
    SISTEMA_EXTERNO(20, "Sistema externo"),
    GRUPO_ATIVIDADE_COLETIVA(21, "Grupo de atividade coletiva");

    private final Integer id;
    private final String descricao;

    /**
     * Matches on the id value, not on position: valueById(0) gives SEM_REGISTRO_AFETADO and
     * valueById(1) gives PRONTUARIO. An unknown id returns null, and a null id throws
     * NullPointerException from compareTo.
     */
    public static AuditoriaEventosTipoRegistroAfetadoEnum valueById(Integer id) {
        for (AuditoriaEventosTipoRegistroAfetadoEnum value : values()) {
            if (value.getId().compareTo(id) == 0) {
                return value;
            }
        }

        return null;
    }

    public static String descricaoById(Integer id) {
        AuditoriaEventosTipoRegistroAfetadoEnum value =
                AuditoriaEventosTipoRegistroAfetadoEnum.valueById(id);

        // Falls back to an empty description when valueById finds nothing.
        return value != null ? value.descricao : "";
    }

    /**
     * Drops only constants mapped to false. For example, {PERFIL=false} returns 21 of the 22
     * constants, and the list still starts with CIDADAO because it follows declaration order.
     */
    public static List<AuditoriaEventosTipoRegistroAfetadoEnum> filterByFlags(
            Map<AuditoriaEventosTipoRegistroAfetadoEnum, Boolean> flags) {

        return Arrays.stream(values())
                .filter(value -> flags.getOrDefault(value, true))
                .toList();
    }
}
