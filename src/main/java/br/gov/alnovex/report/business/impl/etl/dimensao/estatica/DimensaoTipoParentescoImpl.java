/*
 * Exposes the tbDimTipoParentesco dimension table through two calls, each building its
 * configuration fresh and handing it to an injected shared service. lookup fills a
 * DimensaoEstaticaServiceImpl.Settings with the table, coSeqDimTipoParentesco as the result column
 * and nuIdentificador as the identifier column. loadPage builds a Select into DimensaoSearchDto
 * plus a SettingLoadPage and passes both to DimensaoServiceImpl. No state is kept between calls,
 * so either method can be called in any order.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import static br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto.meta;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoParentesco.tbDimTipoParentesco;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoParentesco;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl.SettingLoadPage;
import br.gov.alnovex.report.business.impl.etl.dimensao.estatica.DimensaoEstaticaServiceImpl.Settings;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoTipoParentescoImpl implements DimensaoTipoParentesco {

	@Inject
	DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;
	
	@Inject
	DimensaoServiceImpl dimensaoServiceImpl;
	
	@Override
	public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
		// A new Settings per call keeps this pooled stateless bean free of shared configuration;
		// the value returned and any ETLException come straight from
		// DimensaoEstaticaServiceImpl.lookup.
		final Settings settings = new Settings();
		settings.setTable(tbDimTipoParentesco);
		settings.setCollumnResult(tbDimTipoParentesco.coSeqDimTipoParentesco);
		settings.setCollumnIdentifier(tbDimTipoParentesco.nuIdentificador);
		
		return this.dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
	}
	
	@Override
	public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters) {
		// Each select.as binds a table column to a DimensaoSearchDto property, so every row
		// carries id, descricao and nuIdentificador.
		final Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);		
		select.as(tbDimTipoParentesco.coSeqDimTipoParentesco, meta.id);
		select.as(tbDimTipoParentesco.dsTipoParentesco, meta.descricao);
		select.as(tbDimTipoParentesco.nuIdentificador, meta.nuIdentificador);
		
		final SettingLoadPage<DimensaoSearchDto> config = new SettingLoadPage<DimensaoSearchDto>();
		config.setSelection(select);
		config.setDimenssion(tbDimTipoParentesco);
		config.setListIn(filters);
		// The filters list is applied to nuIdentificador, the same column lookup passes as its
		// identifier column.
		config.setColumnFilterIn(tbDimTipoParentesco.nuIdentificador);
		// Among these dimensions only this one also names dsFiltro as the column for the query
		// text; the others set no query column.
		config.setColumnFilterQuery(tbDimTipoParentesco.dsFiltro);
		// Rows come back sorted by coOrdem ascending, not by key or description.
		config.setOrderedBy(tbDimTipoParentesco.coOrdem.asc());
		
		return this.dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, config);
	}

}
