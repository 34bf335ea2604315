/*
 * Integer codes compared against stProcessoFamilia by the family ETL queries. NAO_CALCULAR_ARVORE
 * groups CALCULADO and PREPARAR_REGISTROS for use in IN filters.
 */
package br.gov.alnovex.report.business.impl.etl.transform.familia;

import java.util.List;

public class FamiliaControleProcessamentoArvoreConstants {

    public static final Integer PREPARAR_REGISTROS = 2;

    public static final Integer CALCULAR_ARVORE = 1;

    public static final Integer CALCULADO = 0;

    public static final List<Integer> NAO_CALCULAR_ARVORE = List.of(CALCULADO, PREPARAR_REGISTROS);
}
