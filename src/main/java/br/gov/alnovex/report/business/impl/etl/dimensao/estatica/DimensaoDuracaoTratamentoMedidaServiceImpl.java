/*
 * Resolves treatment duration measure codes to the surrogate keys of their dimension table during
 * ETL, and serves paged searches over that table. lookup builds settings naming the table, its key
 * column and its identifier column, and the shared static-dimension lookup does the caching,
 * querying and fallback to the "-" row for null or unknown codes. loadPage projects key, name and
 * identifier into DimensaoSearchDto and delegates the query and paging to DimensaoServiceImpl.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoDuracaoTratamentoMedidaService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimDuracaoTratamentoMed;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoDuracaoTratamentoMedidaServiceImpl implements DimensaoDuracaoTratamentoMedidaService  {
	

    /**
     * Shared lookup engine with the per-table cache, used by lookup below.
     */
    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    
    @Override
	public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
    	// The identifier is compared as text: an identifier of 3 becomes the like pattern 3 on
    	// nuIdentificador; a null one resolves to the key of the "-" row.
    	DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();
		settings.setTable(QTbDimDuracaoTratamentoMed.tbDimDuracaoTratamentoMed);
		settings.setCollumnResult(QTbDimDuracaoTratamentoMed.tbDimDuracaoTratamentoMed.coSeqDimDuracaoTratMed);
		settings.setCollumnIdentifier(QTbDimDuracaoTratamentoMed.tbDimDuracaoTratamentoMed.nuIdentificador);
		
		return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
	}

	public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters) {
		
		
		// Key, name and identifier become id, descricao and nuIdentificador of each result.
		Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);
		select.as(QTbDimDuracaoTratamentoMed.tbDimDuracaoTratamentoMed.coSeqDimDuracaoTratMed, MDimensaoSearchDto.meta.id);
		select.as(QTbDimDuracaoTratamentoMed.tbDimDuracaoTratamentoMed.noDuracaoTratamentoMed, MDimensaoSearchDto.meta.descricao);
		select.as(QTbDimDuracaoTratamentoMed.tbDimDuracaoTratamentoMed.nuIdentificador, MDimensaoSearchDto.meta.nuIdentificador);
		
		// filters are matched against nuIdentificador and results are sorted by identifier
		// ascending; no free-text column is configured.
		DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto> config = new DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto>();
		config.setSelection(select);
		config.setDimenssion(QTbDimDuracaoTratamentoMed.tbDimDuracaoTratamentoMed);
		config.setListIn(filters);
		config.setColumnFilterIn(QTbDimDuracaoTratamentoMed.tbDimDuracaoTratamentoMed.nuIdentificador);
		config.setOrderedBy(QTbDimDuracaoTratamentoMed.tbDimDuracaoTratamentoMed.nuIdentificador.asc());
		
		return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, config);
		
	}

}
