/*
 * Serves the tbDimTipoTratamentoAgua dimension table with a lookup and a paged search, both built
 * from per-call configuration and delegated to injected services. lookup names the table,
 * coSeqDimTipoTratamentAgua as result column and nuIdentificador as identifier column in a
 * Settings for DimensaoEstaticaServiceImpl. loadPage maps columns into DimensaoSearchDto with a
 * Select, wraps it in a SettingLoadPage and calls DimensaoServiceImpl. No field but the injected
 * services exists, so calls are independent.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import static br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto.meta;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoTratamentoAgua.tbDimTipoTratamentoAgua;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoTratamentoAguaService;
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
public class DimensaoTipoTratamentoAguaServiceImpl implements DimensaoTipoTratamentoAguaService {

	@Inject
	DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;
	
	@Inject
	DimensaoServiceImpl dimensaoServiceImpl;
	
	@Override
	public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
		// Settings is created per call so concurrent requests on the pooled bean never share it;
		// the delegate's result and ETLException pass straight through.
		final Settings settings = new Settings();
		
		settings.setTable(tbDimTipoTratamentoAgua);
		settings.setCollumnResult(tbDimTipoTratamentoAgua.coSeqDimTipoTratamentAgua);
		settings.setCollumnIdentifier(tbDimTipoTratamentoAgua.nuIdentificador);
		
		return this.dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
	}
	
	@Override
	public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters) {
		// Binds coSeqDimTipoTratamentAgua to id, dsTipoTratamentoAgua to descricao and
		// nuIdentificador to nuIdentificador.
		final Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);		
		select.as(tbDimTipoTratamentoAgua.coSeqDimTipoTratamentAgua, meta.id);
		select.as(tbDimTipoTratamentoAgua.dsTipoTratamentoAgua, meta.descricao);
		select.as(tbDimTipoTratamentoAgua.nuIdentificador, meta.nuIdentificador);

		final SettingLoadPage<DimensaoSearchDto> config = new SettingLoadPage<DimensaoSearchDto>();
		config.setSelection(select);
		config.setDimenssion(tbDimTipoTratamentoAgua);
		// filters is applied to nuIdentificador, the same column lookup passes as identifier; no
		// query column is set here, unlike the kinship dimension.
		config.setListIn(filters);
		config.setColumnFilterIn(tbDimTipoTratamentoAgua.nuIdentificador);
		// Rows are ordered by coOrdem ascending, so the table's own ordering column decides
		// display order.
		config.setOrderedBy(tbDimTipoTratamentoAgua.coOrdem.asc());
		
		return this.dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, config);
	}

}
