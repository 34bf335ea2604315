/*
 * Holds, per citizen id, the result rows from four sources (Fai, Fao, Fci, Fvd) in separate sets.
 * Each set starts empty and its getter returns it directly, so callers add rows in place. Only the
 * id has a setter.
 */
package br.gov.alnovex.report.business.impl.etl.stages.relatoriosoperacionais.gestante;

import java.util.HashSet;
import java.util.Set;

/**
 * Wrapper para persistência temporária dos dados do cidadão.<br><br>
 * Contem a lista dos FAI, FCI, FAO e FVD que podem ser criados para um cidadão.
 *
 */
public class LoadExtractRelatorioOperacionalGestanteDTO {

	/**
	 * Stays null until setIdCidadaoPec is called, because the constructor sets nothing.
	 */
	private Long idCidadaoPec;

	/**
	 * HashSet drops rows that ResultDTO's equals and hashCode treat as equal, and it keeps no
	 * insertion order.
	 */
	private Set<LoadExtractRelatorioOperacionalGestanteFai.ResultDTO> resultFai = new HashSet<>();
	private Set<LoadExtractRelatorioOperacionalGestanteFao.ResultDTO> resultFao = new HashSet<>();
	private Set<LoadExtractRelatorioOperacionalGestanteFci.ResultDTO> resultFci = new HashSet<>();
	private Set<LoadExtractRelatorioOperacionalGestanteFvd.ResultDTO> resultFvd = new HashSet<>();

	public LoadExtractRelatorioOperacionalGestanteDTO() {
	}

	public Long getIdCidadaoPec() {
		return idCidadaoPec;
	}

	public Set<LoadExtractRelatorioOperacionalGestanteFai.ResultDTO> getResultFai() {
		return resultFai;
	}

	public Set<LoadExtractRelatorioOperacionalGestanteFao.ResultDTO> getResultFao() {
		return resultFao;
	}

	public Set<LoadExtractRelatorioOperacionalGestanteFci.ResultDTO> getResultFci() {
		return resultFci;
	}

	public Set<LoadExtractRelatorioOperacionalGestanteFvd.ResultDTO> getResultFvd() {
		return resultFvd;
	}

	public void setIdCidadaoPec(final Long idCidadaoPec) {
		this.idCidadaoPec = idCidadaoPec;
	}

}
