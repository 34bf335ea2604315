/*
 * Mutable bean with generated accessors. Every field is a wrapper or a reference, so a filter left
 * unset is null rather than zero.
 */
package br.ufsc.bridge.pec.backend.integration.model;

import br.gov.alnovex.report.common.api.consolidado.TipoProducao;
import br.gov.alnovex.report.common.api.painelquadrosfichas.PainelFichasQuadroTypes;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe;

import java.time.LocalDate;
import java.util.List;

import lombok.Data;

/**
 * What the backend's historical-series screen asks for: the form panel, the months from dataInicio
 * to dataFim, the place, team and professional filters (ids of the reporting dimensions) and the
 * levels the series is broken down by.
 */
@Data
public class RelatorioProducaoFiltro {

	private PainelFichasQuadroTypes tipoFicha;
	private LocalDate dataInicio;
	private LocalDate dataFim;
	/**
	 * Three detail levels: nivelDetalhe for the lines and the two group levels above it, matching
	 * the detail, group1 and group2 fields of each result line.
	 */
	private NivelDetalhe nivelDetalhe;
	private NivelDetalhe nivelDetalheGroup1;
	private NivelDetalhe nivelDetalheGroup2;
	private Long idDimMunicipio;
	private Long idDimUnidadeSaude;
	private Long idDimEquipe;
	/**
	 * A list, unlike the other dimension filters, so several professionals can be selected at
	 * once.
	 */
	private List<Long> idDimProfissional;
	private Long idDimCbo;
	private TipoProducao tipoProducao;
	private String usuarioNome;
}
