/*
 * Integer state codes for citizen tree processing: 2 and 1 are the pending codes grouped in
 * PENDENTES_DE_PROCESSAMENTO, and 0 is CALCULADO.
 */
package br.gov.alnovex.report.business.impl.etl.transform.cidadao;

import java.util.List;

public class CidadaoControleProcessamentoArvoreConstants {
	public final static Integer CALCULAR_ARVORE = 2;
	public final static Integer CALCULAR_LINHA_TEMPO = 1;
	public final static Integer CALCULADO = 0;

	public final static List<Integer> PENDENTES_DE_PROCESSAMENTO = List.of(CALCULAR_LINHA_TEMPO, CALCULAR_ARVORE);
}
