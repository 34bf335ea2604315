/*
 * Resolves immunobiological dose codes to the keys of their dimension table and pages through that
 * table for search screens. Unlike the other dose services, lookup queries the ETL context
 * directly on every call with no cache, using the identifier's text as a like pattern. A null or
 * unmatched identifier falls back, through lookupInvalidValue, to the row whose identifier is "-".
 * loadPage maps key, name and identifier onto DimensaoSearchDto, also sets a free-text filter
 * column, and orders by name.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoDoseImunobiologicoService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimDoseImunobiologico;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoDoseImunobiologicoServiceImpl implements DimensaoDoseImunobiologicoService   {
	
	

    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    
    @Override
	public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
		
		// A null identifier skips the main query and goes straight to the "-" row.
		if (identifier == null){
			return lookupInvalidValue(reportEtlContext);	
		}
		
		// toString turns an identifier of 7 into the pattern 7; a number's text holds no % or _,
		// so like acts as an exact text match.
		SettingsLookupProcess settings = new SettingsLookupProcess().
				table(QTbDimDoseImunobiologico.tbDimDoseImunobiologico).
				result(QTbDimDoseImunobiologico.tbDimDoseImunobiologico.coSeqDimDoseImunobiologico).
				predicate(QTbDimDoseImunobiologico.tbDimDoseImunobiologico.nuIdentificador.like(identifier.toString()));
		
		Long id = reportEtlContext.lookup(settings);
		// An unmatched code resolves to the "-" row, so the caller gets null only when that row is
		// missing as well.
		if (id == null){
			id = lookupInvalidValue(reportEtlContext);	
		}
		return id;
	}
    
    
    /**
     * Finds the key of the row kept for unknown codes, querying every time; it returns whatever
     * the context returns, null included.
     */
    private Long lookupInvalidValue(ReportEtlContext reportEtlContext) throws ETLException{
    	
    	SettingsLookupProcess settings = new SettingsLookupProcess().
				table(QTbDimDoseImunobiologico.tbDimDoseImunobiologico).
				result(QTbDimDoseImunobiologico.tbDimDoseImunobiologico.coSeqDimDoseImunobiologico).
				predicate(QTbDimDoseImunobiologico.tbDimDoseImunobiologico.nuIdentificador.like("-"));
		
		return reportEtlContext.lookup(settings);
    	
    }


	@Override
	public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters) {
		
		
		Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);
		select.as(QTbDimDoseImunobiologico.tbDimDoseImunobiologico.coSeqDimDoseImunobiologico, MDimensaoSearchDto.meta.id);
		select.as(QTbDimDoseImunobiologico.tbDimDoseImunobiologico.noDoseImunobiologico, MDimensaoSearchDto.meta.descricao);
		select.as(QTbDimDoseImunobiologico.tbDimDoseImunobiologico.nuIdentificador, MDimensaoSearchDto.meta.nuIdentificador);
		
		DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto> config = new DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto>();
		config.setSelection(select);
		config.setDimenssion(QTbDimDoseImunobiologico.tbDimDoseImunobiologico);
		config.setListIn(filters);
		config.setColumnFilterIn(QTbDimDoseImunobiologico.tbDimDoseImunobiologico.nuIdentificador);
		// The free-text query is matched against dsFiltro, a column the other dose services in
		// this package do not set.
		config.setColumnFilterQuery(QTbDimDoseImunobiologico.tbDimDoseImunobiologico.dsFiltro);
		// Sorted by name rather than by identifier, unlike the sibling services.
		config.setOrderedBy(QTbDimDoseImunobiologico.tbDimDoseImunobiologico.noDoseImunobiologico.asc());
		
		return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, config);
		
	}	
	
}
