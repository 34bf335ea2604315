/*
 * Resolves values in the QTbDimRacionalidadeSaude dimension table and pages through it for
 * searches. lookup passes a freshly built Settings to DimensaoEstaticaServiceImpl. loadPage passes
 * a freshly built SettingLoadPage, holding a column selection, an in-list filter and an ordering,
 * to DimensaoServiceImpl. Neither method keeps state between calls, so they are independent of
 * each other.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoRacionalidadeSaudeService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl.SettingLoadPage;
import br.gov.alnovex.report.business.impl.etl.dimensao.estatica.DimensaoEstaticaServiceImpl.Settings;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimRacionalidadeSaude;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoRacionalidadeSaudeServiceImpl implements DimensaoRacionalidadeSaudeService {

	@Inject
	DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

	@Inject
	DimensaoServiceImpl dimensaoServiceImpl;
	
	/**
	 * The settings pick coSeqDimRacionalidadeSaude as the result column and nuIdentificador as the
	 * identifier column. The context and identifier are forwarded as given, and ETLException from
	 * the shared lookup propagates.
	 */
	@Override
	public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
		Settings settings = new Settings();
		settings.setTable(QTbDimRacionalidadeSaude.tbDimRacionalidadeSaude);
		settings.setCollumnResult(QTbDimRacionalidadeSaude.tbDimRacionalidadeSaude.coSeqDimRacionalidadeSaude);
		settings.setCollumnIdentifier(QTbDimRacionalidadeSaude.tbDimRacionalidadeSaude.nuIdentificador);
		return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
	}

	@Override
	public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> listIn) {
		// The description comes from noRacionalidadeSaude, not a ds-prefixed column. The id and
		// nuIdentificador fields map from coSeqDimRacionalidadeSaude and nuIdentificador.
		Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);
        select.as(QTbDimRacionalidadeSaude.tbDimRacionalidadeSaude.coSeqDimRacionalidadeSaude, MDimensaoSearchDto.meta.id);
        select.as(QTbDimRacionalidadeSaude.tbDimRacionalidadeSaude.noRacionalidadeSaude, MDimensaoSearchDto.meta.descricao);
        select.as(QTbDimRacionalidadeSaude.tbDimRacionalidadeSaude.nuIdentificador, MDimensaoSearchDto.meta.nuIdentificador);

		SettingLoadPage<DimensaoSearchDto> config = new SettingLoadPage<DimensaoSearchDto>();
		config.setSelection(select);
		config.setDimenssion(QTbDimRacionalidadeSaude.tbDimRacionalidadeSaude);
		// listIn filters on nuIdentificador and results are ordered by coOrdem ascending. No query
		// filter column is configured here.
		config.setListIn(listIn);
		config.setColumnFilterIn(QTbDimRacionalidadeSaude.tbDimRacionalidadeSaude.nuIdentificador);
		config.setOrderedBy(QTbDimRacionalidadeSaude.tbDimRacionalidadeSaude.coOrdem.asc());
        // The paging arguments go to the shared service without any change or bounds check here.
        return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, config);
	}

}
