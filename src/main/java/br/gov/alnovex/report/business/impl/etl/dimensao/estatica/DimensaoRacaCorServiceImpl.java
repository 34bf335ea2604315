/*
 * Resolves values in the QTbDimRacaCor dimension table and pages through it for searches. lookup
 * fills a Settings object and hands it to DimensaoEstaticaServiceImpl, and loadPage fills a
 * SettingLoadPage and hands it to DimensaoServiceImpl. Each call builds its own settings object,
 * so the two methods share no state beyond the injected services and can be called in any order.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoRacaCorService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl.SettingLoadPage;
import br.gov.alnovex.report.business.impl.etl.dimensao.estatica.DimensaoEstaticaServiceImpl.Settings;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimRacaCor;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoRacaCorServiceImpl implements	DimensaoRacaCorService {

	@Inject
	DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

	@Inject
	DimensaoServiceImpl dimensaoServiceImpl;
	
	/**
	 * Selects coSeqDimRacaCor as the result column and nuIdentificador as the identifier column.
	 * The context and identifier pass through unchanged, and any ETLException from the shared
	 * lookup reaches the caller.
	 */
	@Override
	public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
		Settings settings = new Settings();
		settings.setTable(QTbDimRacaCor.tbDimRacaCor);
		settings.setCollumnResult(QTbDimRacaCor.tbDimRacaCor.coSeqDimRacaCor);
		settings.setCollumnIdentifier(QTbDimRacaCor.tbDimRacaCor.nuIdentificador);
		return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
	}

	@Override
	public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> listIn) {
		// Maps three columns onto DimensaoSearchDto fields: coSeqDimRacaCor to id, dsRacaCor to
		// descricao, and nuIdentificador to nuIdentificador.
		Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);
        select.as(QTbDimRacaCor.tbDimRacaCor.coSeqDimRacaCor, MDimensaoSearchDto.meta.id);
        select.as(QTbDimRacaCor.tbDimRacaCor.dsRacaCor, MDimensaoSearchDto.meta.descricao);
        select.as(QTbDimRacaCor.tbDimRacaCor.nuIdentificador, MDimensaoSearchDto.meta.nuIdentificador);

		SettingLoadPage<DimensaoSearchDto> config = new SettingLoadPage<DimensaoSearchDto>();
		config.setSelection(select);
		config.setDimenssion(QTbDimRacaCor.tbDimRacaCor);
		// listIn is checked against nuIdentificador, the same column that lookup uses. Rows are
		// sorted by coOrdem ascending, and no query filter column is set.
		config.setListIn(listIn);
		config.setColumnFilterIn(QTbDimRacaCor.tbDimRacaCor.nuIdentificador);
		config.setOrderedBy(QTbDimRacaCor.tbDimRacaCor.coOrdem.asc());
        // query, pageIndex and pageLength are passed on unchanged, so the shared service alone
        // decides paging and how query is applied.
        return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, config);
	}

}
