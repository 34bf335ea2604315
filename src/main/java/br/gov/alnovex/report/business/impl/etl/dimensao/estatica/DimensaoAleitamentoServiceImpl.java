/*
 * Binds the tbDimAleitamento dimension table to two shared services. lookup describes the table,
 * its result and identifier columns and an identifier null value in a Settings object, then
 * delegates to DimensaoEstaticaServiceImpl. loadPage describes a three-column selection, the
 * in-filter column and the order in a SettingLoadPage, then delegates to DimensaoServiceImpl.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import static br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto.meta;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimAleitamento.tbDimAleitamento;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoAleitamentoService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoAleitamentoServiceImpl implements DimensaoAleitamentoService {

    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
        // Settings is built on each call and kept in no field, so calls share nothing through it.
        DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();

        settings.setTable(tbDimAleitamento);
        settings.setCollumnResult(tbDimAleitamento.coSeqDimAleitamento);
        settings.setCollumnIdentifier(tbDimAleitamento.nuIdentificador);
        // Among the lookups in these files, only this one and the condicao maternal lookup set an
        // identifier null value.
        settings.setIdentifierNullValue("-");

        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
    }

    @Override
    public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters) {
        Select<DimensaoSearchDto> select = new Select<>(DimensaoSearchDto.class);
        select.as(tbDimAleitamento.coSeqDimAleitamento, meta.id);
        select.as(tbDimAleitamento.dsAleitamento, meta.descricao);
        select.as(tbDimAleitamento.nuIdentificador, meta.nuIdentificador);

        DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto> config = new DimensaoServiceImpl.SettingLoadPage<>();

        config.setSelection(select);
        config.setDimenssion(tbDimAleitamento);
        // The caller's filters list is passed through unchanged, paired with nuIdentificador as
        // the column it is tested against.
        config.setListIn(filters);
        config.setColumnFilterIn(tbDimAleitamento.nuIdentificador);
        // Rows come back ordered by coOrdem rather than by id or description.
        config.setOrderedBy(tbDimAleitamento.coOrdem.asc());

        return dimensaoServiceImpl.loadPage(query,pageIndex, pageLength,config);
    }
}
