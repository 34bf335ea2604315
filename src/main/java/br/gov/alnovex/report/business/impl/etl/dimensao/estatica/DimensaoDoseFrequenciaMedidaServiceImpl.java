/*
 * Resolves dose frequency measure codes to the surrogate keys of their dimension table during ETL,
 * and pages through that table for search screens. lookup fills a settings object with the table,
 * its key column and its identifier column, then hands it to the shared static-dimension lookup,
 * which caches answers and falls back to a default row for null or unmatched codes. loadPage maps
 * three columns onto DimensaoSearchDto and leaves querying, paging and filtering to
 * DimensaoServiceImpl.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoDoseFrequenciaMedidaService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimDoseFrequenciaMedida;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoDoseFrequenciaMedidaServiceImpl implements DimensaoDoseFrequenciaMedidaService {

	
    /**
     * Shared static-dimension lookup; every call to lookup below goes through it and its per-table
     * cache.
     */
    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    
    @Override
	public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
    	// The identifier column is matched with like against identifier.toString(), so an
    	// identifier of 12 searches for the text 12, and a null identifier resolves to the row
    	// whose identifier is "-".
    	DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();
		settings.setTable(QTbDimDoseFrequenciaMedida.tbDimDoseFrequenciaMedida);
		settings.setCollumnResult(QTbDimDoseFrequenciaMedida.tbDimDoseFrequenciaMedida.coSeqDimDoseFrequenciaMed);
		settings.setCollumnIdentifier(QTbDimDoseFrequenciaMedida.tbDimDoseFrequenciaMedida.nuIdentificador);
		
		return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
	}

	public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters) {
		
		
		// Maps the key column to id, the name column to descricao and the identifier column to
		// nuIdentificador of each DimensaoSearchDto.
		Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);
		select.as(QTbDimDoseFrequenciaMedida.tbDimDoseFrequenciaMedida.coSeqDimDoseFrequenciaMed, MDimensaoSearchDto.meta.id);
		select.as(QTbDimDoseFrequenciaMedida.tbDimDoseFrequenciaMedida.noDoseFrequenciaMedida, MDimensaoSearchDto.meta.descricao);
		select.as(QTbDimDoseFrequenciaMedida.tbDimDoseFrequenciaMedida.nuIdentificador, MDimensaoSearchDto.meta.nuIdentificador);
		
		// The filters list is matched against nuIdentificador and rows are sorted by ascending
		// identifier; no free-text query column is set here.
		DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto> config = new DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto>();
		config.setSelection(select);
		config.setDimenssion(QTbDimDoseFrequenciaMedida.tbDimDoseFrequenciaMedida);
		config.setListIn(filters);
		config.setColumnFilterIn(QTbDimDoseFrequenciaMedida.tbDimDoseFrequenciaMedida.nuIdentificador);
		config.setOrderedBy(QTbDimDoseFrequenciaMedida.tbDimDoseFrequenciaMedida.nuIdentificador.asc());
		
		return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, config);
		
	}
	
	
}
