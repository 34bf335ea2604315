/*
 * Holds one age-range report row with per-sex counts and tests whether a list of such rows has any
 * data.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.commons;

import br.ufsc.bridge.metafy.Metafy;

import lombok.Data;

@Metafy
@Data
public class FaixaEtariaReportDTO {
	private String identificador;
	private String descricao;
	
	private Long quantidadeHomens;
	private Long quantidadeMulheres;
	private Long quantidadeIndeterminado;
	private Long quantidadeNaoInformado;
	
	public static boolean isEmpty(Iterable<FaixaEtariaReportDTO> data){
		for (FaixaEtariaReportDTO dto : data) {
			// A row counts as empty when its men, women and indeterminate counts are all zero, and
			// an empty iterable yields true.
			if (dto.getQuantidadeHomens().compareTo(0L) == 0 &&
					dto.getQuantidadeMulheres().compareTo(0L) == 0 &&
					dto.getQuantidadeIndeterminado().compareTo(0L) == 0){
				continue;
			}
			return false;
		}
		return true;
	}
}
