/*
 * Resolves values in the QTbDimSituacaoTrabalho dimension table and pages through it for searches.
 * lookup delegates to DimensaoEstaticaServiceImpl with a new Settings object. loadPage delegates
 * to DimensaoServiceImpl with a new SettingLoadPage. Unlike the sibling services that page, it
 * also names a query filter column, dsFiltro, so the text search argument has a column to act on.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoSituacaoTranalhoService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl.SettingLoadPage;
import br.gov.alnovex.report.business.impl.etl.dimensao.estatica.DimensaoEstaticaServiceImpl.Settings;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimSituacaoTrabalho;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoSituacaoTranalhoServiceImpl implements DimensaoSituacaoTranalhoService {

	@Inject
	DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

	@Inject
	DimensaoServiceImpl dimensaoServiceImpl;
	
	/**
	 * The settings name coSeqDimSituacaoTrabalho as the result column and nuIdentificador as the
	 * identifier column. The context, identifier and any ETLException pass straight through.
	 */
	@Override
	public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
		Settings settings = new Settings();
		settings.setTable(QTbDimSituacaoTrabalho.tbDimSituacaoTrabalho);
		settings.setCollumnResult(QTbDimSituacaoTrabalho.tbDimSituacaoTrabalho.coSeqDimSituacaoTrabalho);
		settings.setCollumnIdentifier(QTbDimSituacaoTrabalho.tbDimSituacaoTrabalho.nuIdentificador);
		return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
	}

	@Override
	public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex,	int pageLength, List<String> listIn) {
		// The DimensaoSearchDto fields id, descricao and nuIdentificador are filled from
		// coSeqDimSituacaoTrabalho, dsDimSituacaoTrabalho and nuIdentificador.
		Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);
        select.as(QTbDimSituacaoTrabalho.tbDimSituacaoTrabalho.coSeqDimSituacaoTrabalho, MDimensaoSearchDto.meta.id);
        select.as(QTbDimSituacaoTrabalho.tbDimSituacaoTrabalho.dsDimSituacaoTrabalho, MDimensaoSearchDto.meta.descricao);
        select.as(QTbDimSituacaoTrabalho.tbDimSituacaoTrabalho.nuIdentificador, MDimensaoSearchDto.meta.nuIdentificador);

		SettingLoadPage<DimensaoSearchDto> config = new SettingLoadPage<DimensaoSearchDto>();
		config.setSelection(select);
		config.setDimenssion(QTbDimSituacaoTrabalho.tbDimSituacaoTrabalho);
		// listIn filters on nuIdentificador, matching the identifier column used by lookup.
		config.setListIn(listIn);
		config.setColumnFilterIn(QTbDimSituacaoTrabalho.tbDimSituacaoTrabalho.nuIdentificador);
		// This is the only service shown that sets a query filter column. Here the query argument
		// is matched against dsFiltro rather than the displayed description, so changing it
		// changes what user searches match.
		config.setColumnFilterQuery(QTbDimSituacaoTrabalho.tbDimSituacaoTrabalho.dsFiltro);
		// Pages are sorted by coOrdem ascending, not by description or id.
		config.setOrderedBy(QTbDimSituacaoTrabalho.tbDimSituacaoTrabalho.coOrdem.asc());
        return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, config);
	}

}
