/*
 * Resolves and pages the tipo domicílio static dimension by filling in table and column settings
 * and handing them to two shared services. lookup turns an incoming identifier into a value read
 * through DimensaoEstaticaServiceImpl. loadPage builds a projection into DimensaoSearchDto and
 * lets DimensaoServiceImpl run the paged search. Both methods build their configuration objects
 * fresh on each call, so the bean keeps no state between calls.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import static br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto.meta;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoDomicilio.tbDimTipoDomicilio;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoDomicilioService;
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
 * Implementação do serviço responsável por localizar o identificador da dimensão tipo domicílio.
 * Também é responsável por pequisar as dimensões de tipo domicílio.
 */
@Stateless
public class DimensaoTipoDomicilioServiceImpl implements DimensaoTipoDomicilioService {

    /**
     * Shared static-dimension helper that receives the Settings built in lookup and does the
     * actual query.
     */
    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
        // The settings name tbDimTipoDomicilio, the result column coSeqDimTipoDomicilio and the
        // identifier column nuIdentificador; the Long the helper returns is passed back unchanged.
        Settings settings = new Settings();
        settings.setTable(tbDimTipoDomicilio);
        settings.setCollumnResult(tbDimTipoDomicilio.coSeqDimTipoDomicilio);
        settings.setCollumnIdentifier(tbDimTipoDomicilio.nuIdentificador);
        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
    }

    @Override
    public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength,
                                               List<String> filters) {
        // Projects three columns onto DimensaoSearchDto through its meta paths: sequence key to
        // id, description to descricao, and nuIdentificador to nuIdentificador.
        Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);
        select.as(tbDimTipoDomicilio.coSeqDimTipoDomicilio, meta.id);
        select.as(tbDimTipoDomicilio.dsTipoDomicilio, meta.descricao);
        select.as(tbDimTipoDomicilio.nuIdentificador, meta.nuIdentificador);
        SettingLoadPage<DimensaoSearchDto> config = new SettingLoadPage<>();
        config.setSelection(select);
        config.setDimenssion(tbDimTipoDomicilio);
        // The caller's filters list is paired with nuIdentificador, which is set as the column for
        // the in-list filter.
        config.setListIn(filters);
        config.setColumnFilterIn(tbDimTipoDomicilio.nuIdentificador);
        // Rows come back ordered by coOrdem ascending, not by description or key.
        config.setOrderedBy(tbDimTipoDomicilio.coOrdem.asc());
        return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, config);
    }
}
