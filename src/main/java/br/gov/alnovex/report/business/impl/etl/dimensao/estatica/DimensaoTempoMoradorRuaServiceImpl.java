/*
 * Resolves values in the QTbDimTempoMoradorRua dimension table and pages through it for searches.
 * lookup sends per-call Settings to DimensaoEstaticaServiceImpl. loadPage sends a per-call
 * SettingLoadPage, which holds the column selection, an in-list filter on nuIdentificador and
 * coOrdem ordering, to DimensaoServiceImpl. No state is shared between calls, so the order of
 * calls does not matter.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTempoMoradorRuaService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl.SettingLoadPage;
import br.gov.alnovex.report.business.impl.etl.dimensao.estatica.DimensaoEstaticaServiceImpl.Settings;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTempoMoradorRua;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoTempoMoradorRuaServiceImpl implements	DimensaoTempoMoradorRuaService {

	@Inject
	DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

	@Inject
	DimensaoServiceImpl dimensaoServiceImpl;
	
	/**
	 * The settings use coSeqDimTempoMoradorRua as the result column and nuIdentificador as the
	 * identifier column. The context, identifier and any ETLException pass through unchanged.
	 */
	@Override
	public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
		Settings settings = new Settings();
		settings.setTable(QTbDimTempoMoradorRua.tbDimTempoMoradorRua);
		settings.setCollumnResult(QTbDimTempoMoradorRua.tbDimTempoMoradorRua.coSeqDimTempoMoradorRua);
		settings.setCollumnIdentifier(QTbDimTempoMoradorRua.tbDimTempoMoradorRua.nuIdentificador);
		return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
	}

	@Override
	public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex,	int pageLength, List<String> listIn) {
		// Maps coSeqDimTempoMoradorRua to id, dsDimTempoMoradorRua to descricao, and
		// nuIdentificador to nuIdentificador on DimensaoSearchDto.
		Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);
        select.as(QTbDimTempoMoradorRua.tbDimTempoMoradorRua.coSeqDimTempoMoradorRua, MDimensaoSearchDto.meta.id);
        select.as(QTbDimTempoMoradorRua.tbDimTempoMoradorRua.dsDimTempoMoradorRua, MDimensaoSearchDto.meta.descricao);
        select.as(QTbDimTempoMoradorRua.tbDimTempoMoradorRua.nuIdentificador, MDimensaoSearchDto.meta.nuIdentificador);

		SettingLoadPage<DimensaoSearchDto> config = new SettingLoadPage<DimensaoSearchDto>();
		config.setSelection(select);
		config.setDimenssion(QTbDimTempoMoradorRua.tbDimTempoMoradorRua);
		// listIn restricts rows by nuIdentificador. Unlike QTbDimSituacaoTrabalho, no query filter
		// column is set, so how query is used is left to the shared service's defaults.
		config.setListIn(listIn);
		config.setColumnFilterIn(QTbDimTempoMoradorRua.tbDimTempoMoradorRua.nuIdentificador);		
		config.setOrderedBy(QTbDimTempoMoradorRua.tbDimTempoMoradorRua.coOrdem.asc());
        // query, pageIndex and pageLength are passed on exactly as received.
        return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, config);
	}

}
