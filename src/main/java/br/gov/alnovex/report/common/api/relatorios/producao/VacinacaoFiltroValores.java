/*
 * Pairs a dynamic selector with a list of string values, read through Lombok getters; code outside
 * the package builds instances with the builder because the all-args constructor is
 * package-private.
 */
package br.gov.alnovex.report.common.api.relatorios.producao;

import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Getter
@Builder
public class VacinacaoFiltroValores {
    private DynamicSelector<?> dynamicSelector;
    private List<String> values;
}
