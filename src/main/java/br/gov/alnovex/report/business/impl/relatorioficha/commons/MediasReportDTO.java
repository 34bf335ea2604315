/*
 * Holds one averages report row, with sum, total and uninformed counts, and tests whether a list
 * of such rows has data.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.commons;

import br.ufsc.bridge.metafy.Metafy;

import lombok.Data;

@Data
@Metafy
public class MediasReportDTO {
	
	private String descricao;
	private String labelPrefixoRegistro;
	private Long soma;
	private Long total;
	private Long totalNaoInformado;
	
	public static boolean isEmpty(Iterable<MediasReportDTO> data){
		for (MediasReportDTO dto : data) {
			// A null totalNaoInformado counts as zero, while soma must be non-null.
			if (dto.getSoma().compareTo(0L) == 0 && (dto.getTotalNaoInformado() == null || dto.getTotalNaoInformado().compareTo(0L) == 0)){
				continue;
			}
			return false;
		}
		return true;
	}
}
