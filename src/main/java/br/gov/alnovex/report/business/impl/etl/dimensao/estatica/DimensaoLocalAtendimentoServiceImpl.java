/*
 * Resolves keys in the TbDimLocalAtendimento dimension table and pages through its rows, handing
 * table and column settings to DimensaoEstaticaServiceImpl for lookup and to DimensaoServiceImpl
 * for loadPage. lookup matches on nuIdentificador and returns the Long that the shared service
 * yields for coSeqDimLocalAtendimento. loadPage maps key, description and identifier onto
 * DimensaoSearchDto, filters by identifier list and by free text, and sorts by coOrdem.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoLocalAtendimentoService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimLocalAtendimento;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.query.sql.RelationalPath;
import com.mysema.query.sql.RelationalPathBase;
import com.mysema.query.types.expr.SimpleExpression;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

/**
 * As a stateless EJB, the container pools instances and fills the injected fields after
 * construction; an instance made with new has null fields, and both methods would throw
 * NullPointerException.
 */
@Stateless
public class DimensaoLocalAtendimentoServiceImpl implements DimensaoLocalAtendimentoService {

    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    @Override
    public Long lookup(ReportEtlContext reportEtlContext , Long identifier) throws ETLException {
        // A new Settings is built on each call and stays local, so concurrent lookups share
        // nothing mutable.
        DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();
        settings.setTable((RelationalPath) QTbDimLocalAtendimento.tbDimLocalAtendimento);
        settings.setCollumnResult(QTbDimLocalAtendimento.tbDimLocalAtendimento.coSeqDimLocalAtendimento);
        settings.setCollumnIdentifier(QTbDimLocalAtendimento.tbDimLocalAtendimento.nuIdentificador);
        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext , identifier , settings);
    }

    @Override
    public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters) {
        Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);

        // The surrogate key fills id, dsLocalAtendimento fills descricao and nuIdentificador fills
        // nuIdentificador in each result row.
        select.as(QTbDimLocalAtendimento.tbDimLocalAtendimento.coSeqDimLocalAtendimento, MDimensaoSearchDto.meta.id);
        select.as((SimpleExpression) QTbDimLocalAtendimento.tbDimLocalAtendimento.dsLocalAtendimento, MDimensaoSearchDto.meta.descricao);
        select.as((SimpleExpression) QTbDimLocalAtendimento.tbDimLocalAtendimento.nuIdentificador, MDimensaoSearchDto.meta.nuIdentificador);

        DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto> config = new DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto>();

        config.setSelection(select);
        config.setDimenssion((RelationalPathBase) QTbDimLocalAtendimento.tbDimLocalAtendimento);
        // The filters strings are matched through nuIdentificador, the same column lookup uses.
        config.setListIn(filters);
        config.setColumnFilterIn(QTbDimLocalAtendimento.tbDimLocalAtendimento.nuIdentificador);
        // Free-text search runs on dsFiltro, while descricao shows dsLocalAtendimento, so the
        // searched text can differ from the displayed text.
        config.setColumnFilterQuery(QTbDimLocalAtendimento.tbDimLocalAtendimento.dsFiltro);
        // Rows are ordered by coOrdem ascending.
        config.setOrderedBy(QTbDimLocalAtendimento.tbDimLocalAtendimento.coOrdem.asc());

        return dimensaoServiceImpl.loadPage(query, pageIndex , pageLength , config);
    }
}
