/*
 * Resolves dose frequency codes to the surrogate keys of their dimension table during ETL, and
 * lists that table page by page for search screens. lookup only describes the table, its key
 * column and its identifier column, and the shared static-dimension lookup does the caching,
 * querying and fallback to the "-" row. loadPage projects key, name and identifier into
 * DimensaoSearchDto and hands paging and filtering to DimensaoServiceImpl.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoDoseFrequenciaService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimDoseFrequencia;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoDoseFrequenciaServiceImpl implements DimensaoDoseFrequenciaService {

	
    /**
     * Shared lookup engine; it owns the cache that repeated lookups of the same code hit.
     */
    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    
    @Override
	public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
    	// With these settings, an identifier of 5 becomes the like pattern 5 on nuIdentificador,
    	// and a null or unmatched identifier yields the key of the "-" row.
    	DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();
		settings.setTable(QTbDimDoseFrequencia.tbDimDoseFrequencia);
		settings.setCollumnResult(QTbDimDoseFrequencia.tbDimDoseFrequencia.coSeqDimDoseFrequencia);
		settings.setCollumnIdentifier(QTbDimDoseFrequencia.tbDimDoseFrequencia.nuIdentificador);
		
		return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
	}

	public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters) {
		
		
		// Each result row carries the key as id, the name as descricao and the code as
		// nuIdentificador.
		Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);
		select.as(QTbDimDoseFrequencia.tbDimDoseFrequencia.coSeqDimDoseFrequencia, MDimensaoSearchDto.meta.id);
		select.as(QTbDimDoseFrequencia.tbDimDoseFrequencia.noDoseFrequencia, MDimensaoSearchDto.meta.descricao);
		select.as(QTbDimDoseFrequencia.tbDimDoseFrequencia.nuIdentificador, MDimensaoSearchDto.meta.nuIdentificador);
		
		// filters restrict rows by nuIdentificador, and the page is ordered by that identifier
		// ascending.
		DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto> config = new DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto>();
		config.setSelection(select);
		config.setDimenssion(QTbDimDoseFrequencia.tbDimDoseFrequencia);
		config.setListIn(filters);
		config.setColumnFilterIn(QTbDimDoseFrequencia.tbDimDoseFrequencia.nuIdentificador);
		config.setOrderedBy(QTbDimDoseFrequencia.tbDimDoseFrequencia.nuIdentificador.asc());
		
		return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, config);
		
	}
	
	
}
