/*
 * Lets the per-form fact queries read their filters through one contract.
 * RelatorioProducaoSerieHistoricaSeletor implements it with Lombok getters plus its
 * dynamic-selector map.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

import br.gov.alnovex.report.common.api.relatorios.DataPeriodoSeletor;

import java.util.List;

/**
 * The filters every per-form fact query reads: period, place, team, professional, occupation and
 * the values chosen in the dynamic selectors.
 */
public interface VirtualFactSelector {

    DataPeriodoSeletor getPeriodo();

    Long getIdDimMunicipio();

    Long getIdDimUnidadeSaude();

    Long getIdDimEquipe();

    Long getIdDimCbo();

    /**
     * A list, so a query can match several professionals instead of one id.
     */
    List<Long> getIdDimProfissional();

    String getGrupoCboIdentificador();

    <T> List<T> dynamicSelectorValueOf(DynamicSelector<T> dynamicSelector);
}
