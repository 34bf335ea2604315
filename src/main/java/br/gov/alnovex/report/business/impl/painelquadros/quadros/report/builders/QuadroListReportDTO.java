/*
 * Data row holding a description and a count, plus a check for whether every row in a set counts
 * zero.
 */
package br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders;

import br.ufsc.bridge.metafy.Metafy;

@Metafy
public class QuadroListReportDTO {
	
	private String descricao;
	private Long quantidade;
	
	/**
	 * Returns false at the first row whose quantidade is not zero, so an empty iterable yields
	 * true; each row needs a non-null quantidade, since compareTo is called on it.
	 */
	public static boolean isEmpty(Iterable<QuadroListReportDTO> data) {
		for(QuadroListReportDTO dto : data){
			if(dto.getQuantidade().compareTo(0L) != 0){
				return false;
			}
		}
		return true;
	}

	public String getDescricao() {
		return descricao;
	}
	
	public Long getQuantidade() {
		return quantidade;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}
	
	public void setQuantidade(final Long quantidade) {
		this.quantidade = quantidade;
	}
	
	public QuadroListReportDTO(final String descricao, final Long quantidade) {
		this.descricao = descricao;
		this.quantidade = quantidade;
	}
	
	public QuadroListReportDTO() {
		
	}

}
