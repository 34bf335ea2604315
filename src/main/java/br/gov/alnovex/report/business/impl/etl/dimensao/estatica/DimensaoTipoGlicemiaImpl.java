/*
 * Resolves and pages the tipo glicemia static dimension through the shared dimension services.
 * lookup sends tbDimTipoGlicemia, coSeqDimTipoGlicemia and nuIdentificador to
 * DimensaoEstaticaServiceImpl and returns its Long. loadPage projects key, description and
 * identificador into DimensaoSearchDto, adds the filter list, dsTipoGlicemiaFiltro as the query
 * filter column and coOrdem ordering, then delegates to DimensaoServiceImpl. Configuration objects
 * are built anew on each call.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import static br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto.meta;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoGlicemia.tbDimTipoGlicemia;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoGlicemia;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl.SettingLoadPage;
import br.gov.alnovex.report.business.impl.etl.dimensao.estatica.DimensaoEstaticaServiceImpl.Settings;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

/**
 * Implementação do serviço responsável por localizar o identificador da dimensão tipo glicemia.
 * Também é responsável por pequisar as dimensões de tipo glicemia.
 */
@Stateless
public class DimensaoTipoGlicemiaImpl implements DimensaoTipoGlicemia {

	/**
	 * Lookup helper shared by the static dimension services.
	 */
	@Inject
	DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

	/**
	 * Paging helper that runs the query configured in loadPage.
	 */
	@Inject
	DimensaoServiceImpl dimensaoServiceImpl;

	@Override
	public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
		// The result column is coSeqDimTipoGlicemia and the identifier column nuIdentificador.
		Settings settings = new Settings();
		settings.setTable(tbDimTipoGlicemia);
		settings.setCollumnResult(tbDimTipoGlicemia.coSeqDimTipoGlicemia);
		settings.setCollumnIdentifier(tbDimTipoGlicemia.nuIdentificador);
		return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
	}

	@Override
	public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength,
			List<String> filters) {
		Select<DimensaoSearchDto> select =
				new Select<DimensaoSearchDto>(DimensaoSearchDto.class);
		// Sequence key, dsTipoGlicemia and nuIdentificador fill id, descricao and nuIdentificador.
		select.as(tbDimTipoGlicemia.coSeqDimTipoGlicemia, meta.id);
		select.as(tbDimTipoGlicemia.dsTipoGlicemia, meta.descricao);
		select.as(tbDimTipoGlicemia.nuIdentificador, meta.nuIdentificador);
		SettingLoadPage<DimensaoSearchDto> config = new SettingLoadPage<>();
		config.setSelection(select);
		config.setDimenssion(tbDimTipoGlicemia);
		// The filters list is paired with nuIdentificador as the in-list column.
		config.setListIn(filters);
		config.setColumnFilterIn(tbDimTipoGlicemia.nuIdentificador);
		// dsTipoGlicemiaFiltro, a column separate from dsTipoGlicemia, is given as the query
		// filter column.
		config.setColumnFilterQuery(tbDimTipoGlicemia.dsTipoGlicemiaFiltro);
		// Ordered by coOrdem ascending.
		config.setOrderedBy(tbDimTipoGlicemia.coOrdem.asc());
		return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, config);
	}
}
