/*
 * Holds one row of yes, no and not-informed counts, and tells whether a set of such rows carries
 * any non-zero count.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.commons;

import br.ufsc.bridge.metafy.Metafy;

import java.util.Collection;

@Metafy
public class QuadroConfigOpcoesDTO {

	private String descricao;

	private Long quantidadeSim;

	private Long quantidadeNao;
	
	/**
	 * May stay null; isEmpty skips this field in that case.
	 */
	private Long quantidadeNaoInformado;

	/**
	 * Returns false at the first row with any non-zero count and true otherwise, including for an
	 * empty collection. quantidadeSim and quantidadeNao are dereferenced without a null check, so
	 * each row needs both set.
	 */
	public static boolean isEmpty(Collection<QuadroConfigOpcoesDTO> data) {
		for(QuadroConfigOpcoesDTO dto: data) {
			if(dto.getQuantidadeSim().compareTo(0L) != 0 || dto.getQuantidadeNao().compareTo(0L) != 0 || (dto.getQuantidadeNaoInformado() != null && dto.getQuantidadeNaoInformado().compareTo(0L) != 0)) {
				return false;
			}
		}
		return true;
	}

	public String getDescricao() {
		return descricao;
	}

	public Long getQuantidadeSim() {
		return quantidadeSim;
	}

	public Long getQuantidadeNao() {
		return quantidadeNao;
	}

	public Long getQuantidadeNaoInformado() {
		return quantidadeNaoInformado;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public void setQuantidadeSim(final Long quantidadeSim) {
		this.quantidadeSim = quantidadeSim;
	}

	public void setQuantidadeNao(final Long quantidadeNao) {
		this.quantidadeNao = quantidadeNao;
	}

	public void setQuantidadeNaoInformado(final Long quantidadeNaoInformado) {
		this.quantidadeNaoInformado = quantidadeNaoInformado;
	}
}
