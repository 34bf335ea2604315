/*
 * Defines four signature statuses with ids 0 to 3 and display names, resolved from an id through a
 * map built once when the enum class initializes.
 */
package br.gov.bradebex.esus.enums;

import com.google.common.collect.ImmutableMap;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum StatusAssinaturaDbEnum {
    ASSINADO(0L, "ASSINADO"),
    ERRO_ASSINATURA(1L, "ERRO NA ASSINATURA"),
    TENTATIVA_NAO_CONCLUIDA(2L, "TENTATIVA NÃO CONCLUÍDA"),
    ASSINATURA_INVALIDA(3L, "ASSINATURA INVALIDA"),
    ;

    /**
     * Declared after the constants, so values() is already filled when this runs. toMap throws on
     * duplicate ids, which fails class initialization, and the result is copied into an immutable
     * map.
     */
    private static final Map<Long,StatusAssinaturaDbEnum> statusMap = Arrays.stream(StatusAssinaturaDbEnum.values()).collect(
        Collectors.collectingAndThen(
            Collectors.toMap(StatusAssinaturaDbEnum::getId, Function.identity()), 
            ImmutableMap::copyOf)
    );

    private final Long id;
    private final String nome;

    private StatusAssinaturaDbEnum(final Long id, final String nome) {
        this.id = id;
        this.nome = nome;
    }

    /**
     * Returns null for any id outside 0 to 3.
     */
    public static StatusAssinaturaDbEnum getStatusAssinaturaById(Long id) {
        return statusMap.get(id);
    }

    public Long getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }
}
