/*
 * Serves the tbDimTipoPosseTerra dimension table in two ways, both delegating to injected shared
 * services. lookup describes the table, its coSeqDimTipoPosseTerra result column and
 * nuIdentificador identifier column in a Settings for DimensaoEstaticaServiceImpl. loadPage maps
 * columns into DimensaoSearchDto with a Select and wraps it in a SettingLoadPage for
 * DimensaoServiceImpl. Both configurations are local to each call, so nothing carries over between
 * calls.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import static br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto.meta;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoPosseTerra.tbDimTipoPosseTerra;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoPosseTerraService;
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
public class DimensaoTipoPosseTerraServiceImpl implements DimensaoTipoPosseTerraService {

	@Inject
	DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

	@Inject
	DimensaoServiceImpl dimensaoServiceImpl;
	
	@Override
	public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
		// Settings is local to the call, keeping the stateless bean free of shared state; the
		// result and any ETLException come directly from the delegate.
		final Settings settings = new Settings();
		
		settings.setTable(tbDimTipoPosseTerra);
		settings.setCollumnResult(tbDimTipoPosseTerra.coSeqDimTipoPosseTerra);
		settings.setCollumnIdentifier(tbDimTipoPosseTerra.nuIdentificador);
		
		return this.dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
	}
	
	@Override
	public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters) {
		// The three bindings fill id from the sequence key, descricao from dsTipoPosseTerra and
		// nuIdentificador from the identifier column.
		final Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);		
		select.as(tbDimTipoPosseTerra.coSeqDimTipoPosseTerra, meta.id);
		select.as(tbDimTipoPosseTerra.dsTipoPosseTerra, meta.descricao);
		select.as(tbDimTipoPosseTerra.nuIdentificador, meta.nuIdentificador);

		final SettingLoadPage<DimensaoSearchDto> config = new SettingLoadPage<DimensaoSearchDto>();
		config.setSelection(select);
		config.setDimenssion(tbDimTipoPosseTerra);
		// filters is matched against nuIdentificador, the column lookup uses as identifier; unlike
		// the kinship dimension, no query column is set here.
		config.setListIn(filters);
		config.setColumnFilterIn(tbDimTipoPosseTerra.nuIdentificador);
		// Ordering follows coOrdem ascending, so display order is set by that column rather than
		// by key or text.
		config.setOrderedBy(tbDimTipoPosseTerra.coOrdem.asc());
		
		return this.dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, config);
	}

}
