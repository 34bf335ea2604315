/*
 * Gives the tbDimTipoRendaFamiliar dimension table a lookup and a paged search, each assembling
 * its configuration per call and delegating to an injected service. lookup places the table,
 * coSeqDimTipoRendaFamiliar as result column and nuIdentificador as identifier column into a
 * Settings for DimensaoEstaticaServiceImpl. loadPage builds a Select into DimensaoSearchDto and a
 * SettingLoadPage for DimensaoServiceImpl. Neither method keeps state, so calls are independent of
 * each other.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import static br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto.meta;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoRendaFamiliar.tbDimTipoRendaFamiliar;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoRendaFamiliarService;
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
public class DimensaoTipoRendaFamiliarServiceImpl implements DimensaoTipoRendaFamiliarService {

	@Inject
	DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

	@Inject
	DimensaoServiceImpl dimensaoServiceImpl;
	
	@Override
	public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
		// Built fresh on each call so the pooled bean holds no configuration between requests; the
		// delegate's return value and ETLException pass through untouched.
		final Settings settings = new Settings();
		
		settings.setTable(tbDimTipoRendaFamiliar);
		settings.setCollumnResult(tbDimTipoRendaFamiliar.coSeqDimTipoRendaFamiliar);
		settings.setCollumnIdentifier(tbDimTipoRendaFamiliar.nuIdentificador);
		
		return this.dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
	}
	
	@Override
	public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters) {
		// Binds the sequence key to id, dsTipoRendaFamiliar to descricao and nuIdentificador to
		// nuIdentificador in each DimensaoSearchDto.
		final Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);		
		select.as(tbDimTipoRendaFamiliar.coSeqDimTipoRendaFamiliar, meta.id);
		select.as(tbDimTipoRendaFamiliar.dsTipoRendaFamiliar, meta.descricao);
		select.as(tbDimTipoRendaFamiliar.nuIdentificador, meta.nuIdentificador);

		final SettingLoadPage<DimensaoSearchDto> config = new SettingLoadPage<DimensaoSearchDto>();
		config.setSelection(select);
		config.setDimenssion(tbDimTipoRendaFamiliar);
		// The filters list applies to nuIdentificador, matching the identifier column lookup uses;
		// no column for the query text is configured, unlike the kinship dimension.
		config.setListIn(filters);
		config.setColumnFilterIn(tbDimTipoRendaFamiliar.nuIdentificador);
		// Pages are sorted by coOrdem ascending so the configured display order is kept across
		// pages.
		config.setOrderedBy(tbDimTipoRendaFamiliar.coOrdem.asc());
		
		return this.dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, config);
	}

}
