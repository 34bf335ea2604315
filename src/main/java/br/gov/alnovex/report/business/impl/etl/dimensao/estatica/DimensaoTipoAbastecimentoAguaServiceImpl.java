/*
 * Resolves values in the QTbDimTipoAbastecimentoAgua dimension table and pages through it for
 * searches. lookup builds a Settings object and delegates to DimensaoEstaticaServiceImpl. loadPage
 * builds a SettingLoadPage and delegates to DimensaoServiceImpl. Both objects are created anew on
 * each call, so the service itself holds nothing but its two injected collaborators.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoAbastecimentoAguaService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl.SettingLoadPage;
import br.gov.alnovex.report.business.impl.etl.dimensao.estatica.DimensaoEstaticaServiceImpl.Settings;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoAbastecimentoAgua;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoTipoAbastecimentoAguaServiceImpl implements DimensaoTipoAbastecimentoAguaService {

	@Inject
	DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

	@Inject
	DimensaoServiceImpl dimensaoServiceImpl;
	
	/**
	 * The result column is coSeqDimTipoAbastecAgua, an abbreviated form of the table name, and the
	 * identifier column is nuIdentificador. The context and identifier are forwarded as given, and
	 * any ETLException propagates.
	 */
	@Override
	public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
		Settings settings = new Settings();
		settings.setTable(QTbDimTipoAbastecimentoAgua.tbDimTipoAbastecimentoAgua);
		settings.setCollumnResult(QTbDimTipoAbastecimentoAgua.tbDimTipoAbastecimentoAgua.coSeqDimTipoAbastecAgua);
		settings.setCollumnIdentifier(QTbDimTipoAbastecimentoAgua.tbDimTipoAbastecimentoAgua.nuIdentificador);
		return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
	}

	@Override
	public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex,	int pageLength, List<String> listIn) {
		// Maps coSeqDimTipoAbastecAgua to id, dsTipoAbastecimentoAgua to descricao, and
		// nuIdentificador to nuIdentificador. Both lookup and the in-list filter rely on this same
		// key column.
		Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);
        select.as(QTbDimTipoAbastecimentoAgua.tbDimTipoAbastecimentoAgua.coSeqDimTipoAbastecAgua, MDimensaoSearchDto.meta.id);
        select.as(QTbDimTipoAbastecimentoAgua.tbDimTipoAbastecimentoAgua.dsTipoAbastecimentoAgua, MDimensaoSearchDto.meta.descricao);
        select.as(QTbDimTipoAbastecimentoAgua.tbDimTipoAbastecimentoAgua.nuIdentificador, MDimensaoSearchDto.meta.nuIdentificador);

		SettingLoadPage<DimensaoSearchDto> config = new SettingLoadPage<DimensaoSearchDto>();
		config.setSelection(select);
		config.setDimenssion(QTbDimTipoAbastecimentoAgua.tbDimTipoAbastecimentoAgua);
		config.setListIn(listIn);
		// listIn filters on nuIdentificador and rows are ordered by coOrdem ascending. No query
		// filter column is set here, unlike QTbDimSituacaoTrabalho.
		config.setColumnFilterIn(QTbDimTipoAbastecimentoAgua.tbDimTipoAbastecimentoAgua.nuIdentificador);		
		config.setOrderedBy(QTbDimTipoAbastecimentoAgua.tbDimTipoAbastecimentoAgua.coOrdem.asc());
        // The paging arguments reach the shared service unchanged, so page bounds and empty-result
        // handling are decided there.
        return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, config);
	}

}
