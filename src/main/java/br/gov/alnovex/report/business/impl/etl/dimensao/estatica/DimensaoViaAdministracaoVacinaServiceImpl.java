/*
 * Applies the shared static-dimension pattern to the vaccine route table. lookup passes
 * DimensaoEstaticaServiceImpl a Settings with the table, the result column coSeqDimViaAdmVacina
 * and the match column nuIdentificador. loadPage passes DimensaoServiceImpl a selection plus
 * filter and order settings.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import static br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto.meta;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimViaAdmVacina.tbDimViaAdmVacina;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoViaAdministracaoVacinaService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

/**
 * Static dimension over tbDimViaAdmVacina (vaccine administration route). lookup maps a source identifier to the row's coSeqDimViaAdmVacina
 * (null or unknown identifiers to the "-" row), and loadPage lists rows for selection.
 */
@Stateless
public class DimensaoViaAdministracaoVacinaServiceImpl implements DimensaoViaAdministracaoVacinaService {

	@Inject
	DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

	@Inject
	DimensaoServiceImpl dimensaoServiceImpl;

	@Override
	public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
		// Settings is rebuilt on every call and holds only table and column references; the search
		// itself runs in DimensaoEstaticaServiceImpl.
		DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();
		settings.setTable(tbDimViaAdmVacina);
		settings.setCollumnResult(tbDimViaAdmVacina.coSeqDimViaAdmVacina);
		settings.setCollumnIdentifier(tbDimViaAdmVacina.nuIdentificador);
		return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
	}

	@Override
	public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters) {
		// Each select.as pairs a table column with a DimensaoSearchDto field, so every listed row
		// carries its id, description and identifier.
		Select<DimensaoSearchDto> select = new Select<>(DimensaoSearchDto.class);
		select.as(tbDimViaAdmVacina.coSeqDimViaAdmVacina, meta.id);
		select.as(tbDimViaAdmVacina.dsViaAdmVacina, meta.descricao);
		select.as(tbDimViaAdmVacina.nuIdentificador, meta.nuIdentificador);

		DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto> config = new DimensaoServiceImpl.SettingLoadPage<>();
		config.setSelection(select);
		config.setDimenssion(tbDimViaAdmVacina);
		// Identifiers in filters are set against nuIdentificador, and the query text is set
		// against dsViaAdmVacina.
		config.setListIn(filters);
		config.setColumnFilterIn(tbDimViaAdmVacina.nuIdentificador);
		config.setColumnFilterQuery(tbDimViaAdmVacina.dsViaAdmVacina);
		// Sorting by coOrdem ascending follows the table's own display order rather than key
		// order.
		config.setOrderedBy(tbDimViaAdmVacina.coOrdem.asc());

		return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, config);
	}
}
