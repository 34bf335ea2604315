/*
 * Converts between the backend's integration models and the report module's types for the
 * historical production series. filtroToDto builds the period, then the selector, then the DTO
 * from a filter. The result mapping copies each report row field by field into the backend's DTO,
 * keeping row order. The class is package-private with static methods only, so just its own
 * package can call it.
 */
package br.ufsc.bridge.esus.integration.report;

import br.gov.alnovex.report.business.impl.producaoseriehistorica.common.LoadRelatorioProducaoSerieHistorica;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaDto;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaSeletor;
import br.gov.alnovex.report.common.api.relatorios.DataPeriodoSeletor;
import br.ufsc.bridge.pec.backend.integration.model.RelatorioProducaoFiltro;
import br.ufsc.bridge.pec.backend.integration.model.RelatorioSerieHistoricaResultDto;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Turns the backend's filter into the report's DTO and the report's lines back into the backend's.
 */
final class RelatorioSerieHistoricaHelper {

	private RelatorioSerieHistoricaHelper() {
	}

	static RelatorioProducaoSerieHistoricaDto filtroToDto(RelatorioProducaoFiltro filtro) {
		DataPeriodoSeletor periodo = new DataPeriodoSeletor();
		// Dates become the local midnight of their day in the JVM zone; a null start or end stays
		// null in the period.
		periodo.setDateInicial(toDate(filtro.getDataInicio()));
		periodo.setDateFinal(toDate(filtro.getDataFim()));

		RelatorioProducaoSerieHistoricaSeletor seletor = new RelatorioProducaoSerieHistoricaSeletor();
		seletor.setPeriodo(periodo);
		seletor.setNivelDetalhe(filtro.getNivelDetalhe());
		seletor.setNivelDetalheGroup1(filtro.getNivelDetalheGroup1());
		seletor.setNivelDetalheGroup2(filtro.getNivelDetalheGroup2());
		seletor.setIdDimMunicipio(filtro.getIdDimMunicipio());
		// The municipality and unit flags come from whether an id is present, so a null id turns
		// that filter off. The team, professional and CBO ids have no flag and are passed as
		// given.
		seletor.setFiltraMunicipio(filtro.getIdDimMunicipio() != null);
		seletor.setIdDimUnidadeSaude(filtro.getIdDimUnidadeSaude());
		seletor.setFiltraUnidadeSaude(filtro.getIdDimUnidadeSaude() != null);
		seletor.setIdDimEquipe(filtro.getIdDimEquipe());
		seletor.setIdDimProfissional(filtro.getIdDimProfissional());
		seletor.setIdDimCbo(filtro.getIdDimCbo());
		seletor.setTipoProducao(filtro.getTipoProducao());
		seletor.setUsuarioNome(filtro.getUsuarioNome());

		RelatorioProducaoSerieHistoricaDto dto = new RelatorioProducaoSerieHistoricaDto();
		// The form types go on the DTO itself, not on the selector.
		dto.setTypes(filtro.getTipoFicha());
		dto.setSeletor(seletor);
		return dto;
	}

	static List<RelatorioSerieHistoricaResultDto> toListRelatorioSerieHistoricaDto(
			Collection<LoadRelatorioProducaoSerieHistorica.ResultDTO> rows) {
		// Collectors.toList keeps the rows' iteration order; an empty collection gives an empty
		// list.
		return rows.stream().map(RelatorioSerieHistoricaHelper::toDto).collect(Collectors.toList());
	}

	private static RelatorioSerieHistoricaResultDto toDto(LoadRelatorioProducaoSerieHistorica.ResultDTO row) {
		RelatorioSerieHistoricaResultDto dto = new RelatorioSerieHistoricaResultDto();
		dto.setGroup2Codigo(row.getGroup2Codigo());
		dto.setGroup2Identificador(row.getGroup2Identificador());
		dto.setGroup2Descricao(row.getGroup2Descricao());
		dto.setGroup1Codigo(row.getGroup1Codigo());
		dto.setGroup1Identificador(row.getGroup1Identificador());
		dto.setGroup1Descricao(row.getGroup1Descricao());
		dto.setDetailCodigo(row.getDetailCodigo());
		dto.setDetailIdentificador(row.getDetailIdentificador());
		dto.setDetailDescricao(row.getDetailDescricao());
		dto.setValues(row.getValues());
		dto.setValueTotal(row.getValueTotal());
		return dto;
	}

	private static Date toDate(LocalDate date) {
		// atStartOfDay with a zone takes the first valid time when midnight falls in a
		// daylight-saving gap.
		return date == null ? null : Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant());
	}
}
