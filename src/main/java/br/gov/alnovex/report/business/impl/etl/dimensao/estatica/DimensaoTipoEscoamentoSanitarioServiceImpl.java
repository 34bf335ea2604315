/*
 * Resolves and pages the tipo escoamento sanitário static dimension by configuring the shared
 * dimension services with this table's columns. lookup sets tbDimTipoEscoamentoSanitar as the
 * table, coSeqDimTipoEscoamentoSnt as the result column and nuIdentificador as the identifier
 * column, then delegates to DimensaoEstaticaServiceImpl. loadPage builds a DimensaoSearchDto
 * projection with the filter list and coOrdem ordering and delegates to DimensaoServiceImpl. All
 * configuration is local to each call.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import static br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto.meta;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoEscoamentoSanitar.tbDimTipoEscoamentoSanitar;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoEscoamentoSanitarioService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl.SettingLoadPage;
import br.gov.alnovex.report.business.impl.etl.dimensao.estatica.DimensaoEstaticaServiceImpl.Settings;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

/**
 * Implementação do serviço responsável por localizar o identificador da dimensão tipo escoamento sanitário.
 * Também é responsável por pequisar as dimensões de tipo escoamento sanitário.
 */
@Stateless
public class DimensaoTipoEscoamentoSanitarioServiceImpl
		implements DimensaoTipoEscoamentoSanitarioService {

	/**
	 * Shared lookup helper used by lookup.
	 */
	@Inject
	DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

	/**
	 * Shared paging helper used by loadPage.
	 */
	@Inject
	DimensaoServiceImpl dimensaoServiceImpl;

	@Override
	public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
		// The result column coSeqDimTipoEscoamentoSnt supplies the Long returned; nuIdentificador
		// is set as the identifier column.
		Settings settings = new Settings();
		settings.setTable(tbDimTipoEscoamentoSanitar);
		settings.setCollumnResult(tbDimTipoEscoamentoSanitar.coSeqDimTipoEscoamentoSnt);
		settings.setCollumnIdentifier(tbDimTipoEscoamentoSanitar.nuIdentificador);
		return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
	}

	@Override
	public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength,
			List<String> filters) {
		// Each page row is a DimensaoSearchDto filled from the three columns mapped below.
		Select<DimensaoSearchDto> select =
				new Select<DimensaoSearchDto>(DimensaoSearchDto.class);
		select.as(tbDimTipoEscoamentoSanitar.coSeqDimTipoEscoamentoSnt, meta.id);
		// The description column dsTipoEscoamentoSanitario feeds descricao.
		select.as(tbDimTipoEscoamentoSanitar.dsTipoEscoamentoSanitario, meta.descricao);
		select.as(tbDimTipoEscoamentoSanitar.nuIdentificador, meta.nuIdentificador);
		SettingLoadPage<DimensaoSearchDto> config = new SettingLoadPage<>();
		config.setSelection(select);
		config.setDimenssion(tbDimTipoEscoamentoSanitar);
		// The filters list is paired with nuIdentificador as the column for the in-list filter.
		config.setListIn(filters);
		config.setColumnFilterIn(tbDimTipoEscoamentoSanitar.nuIdentificador);
		// Results follow coOrdem ascending.
		config.setOrderedBy(tbDimTipoEscoamentoSanitar.coOrdem.asc());
		return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, config);
	}
}
