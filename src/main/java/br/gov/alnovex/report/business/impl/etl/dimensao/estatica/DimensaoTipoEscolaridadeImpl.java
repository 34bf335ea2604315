/*
 * Resolves and pages the tipo escolaridade static dimension through the shared dimension services.
 * lookup hands tbDimTipoEscolaridade, its sequence column and nuIdentificador to
 * DimensaoEstaticaServiceImpl. loadPage projects key, description and identificador into
 * DimensaoSearchDto and, unlike the domicílio, elegibilidade, endereço and escoamento services,
 * also names dsFiltro as the query filter column before DimensaoServiceImpl builds the page. Every
 * call uses fresh configuration objects.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import static br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto.meta;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoEscolaridade.tbDimTipoEscolaridade;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoEscolaridade;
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
 * Implementação do serviço responsável por localizar o identificador da dimensão tipo escolaridade.
 * Também é responsável por pequisar as dimensões de tipo escolaridade.
 */
@Stateless
public class DimensaoTipoEscolaridadeImpl implements DimensaoTipoEscolaridade {

	/**
	 * Helper performing the static-dimension lookup from the Settings built in lookup.
	 */
	@Inject
	DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

	@Inject
	DimensaoServiceImpl dimensaoServiceImpl;

	@Override
	public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
		// Result column coSeqDimTipoEscolaridade and identifier column nuIdentificador; the
		// helper's Long is returned unchanged.
		Settings settings = new Settings();
		settings.setTable(tbDimTipoEscolaridade);
		settings.setCollumnResult(tbDimTipoEscolaridade.coSeqDimTipoEscolaridade);
		settings.setCollumnIdentifier(tbDimTipoEscolaridade.nuIdentificador);
		return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
	}

	@Override
	public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength,
			List<String> filters) {
		// Rows are DimensaoSearchDto objects built from the column mappings that follow.
		Select<DimensaoSearchDto> select =
				new Select<DimensaoSearchDto>(DimensaoSearchDto.class);
		select.as(tbDimTipoEscolaridade.coSeqDimTipoEscolaridade, meta.id);
		// The description column here is dsDimTipoEscolaridade, mapped to descricao.
		select.as(tbDimTipoEscolaridade.dsDimTipoEscolaridade, meta.descricao);
		select.as(tbDimTipoEscolaridade.nuIdentificador, meta.nuIdentificador);
		SettingLoadPage<DimensaoSearchDto> config = new SettingLoadPage<>();
		config.setSelection(select);
		config.setDimenssion(tbDimTipoEscolaridade);
		// The filters list is paired with nuIdentificador as the in-list column.
		config.setListIn(filters);
		config.setColumnFilterIn(tbDimTipoEscolaridade.nuIdentificador);
		// dsFiltro, not the description column, is given as the column for the query filter.
		config.setColumnFilterQuery(tbDimTipoEscolaridade.dsFiltro);
		// Ordered by coOrdem ascending.
		config.setOrderedBy(tbDimTipoEscolaridade.coOrdem.asc());
		return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, config);
	}
}
