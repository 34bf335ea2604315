/*
 * Resolves keys in the TbDimProcedenciaOrigem dimension table and pages through its rows using two
 * shared services. lookup passes the table, coSeqDimProcedenciaOrigem and nuIdentificador to
 * DimensaoEstaticaServiceImpl and returns the resulting Long. loadPage maps three columns onto
 * DimensaoSearchDto, filters the identifier list, sorts by coOrdem, and returns the page from
 * DimensaoServiceImpl. Both collaborators are injected into fields by the EJB container.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoProcedenciaOrigemService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProcedenciaOrigem;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.query.sql.RelationalPath;
import com.mysema.query.sql.RelationalPathBase;
import com.mysema.query.types.expr.SimpleExpression;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

/**
 * Instances are pooled by the container, which injects both fields after construction; one made
 * with new would have null fields.
 */
@Stateless
public class DimensaoProcedenciaOrigemServiceImpl implements DimensaoProcedenciaOrigemService {

    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    @Override
    public Long lookup(ReportEtlContext reportEtlContext , Long identifier) throws ETLException {
        // Settings is built fresh per call and kept local, so concurrent lookups share nothing
        // mutable.
        DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();
        settings.setTable((RelationalPath) QTbDimProcedenciaOrigem.tbDimProcedenciaOrigem);
        settings.setCollumnResult(QTbDimProcedenciaOrigem.tbDimProcedenciaOrigem.coSeqDimProcedenciaOrigem);
        settings.setCollumnIdentifier(QTbDimProcedenciaOrigem.tbDimProcedenciaOrigem.nuIdentificador);
        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext , identifier , settings);
    }

    @Override
    public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters) {
        Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);

        // The surrogate key fills id, dsProcedenciaOrigem fills descricao and nuIdentificador
        // fills nuIdentificador.
        select.as(QTbDimProcedenciaOrigem.tbDimProcedenciaOrigem.coSeqDimProcedenciaOrigem, MDimensaoSearchDto.meta.id);
        select.as((SimpleExpression) QTbDimProcedenciaOrigem.tbDimProcedenciaOrigem.dsProcedenciaOrigem, MDimensaoSearchDto.meta.descricao);
        select.as((SimpleExpression) QTbDimProcedenciaOrigem.tbDimProcedenciaOrigem.nuIdentificador, MDimensaoSearchDto.meta.nuIdentificador);

        DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto> config = new DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto>();

        config.setSelection(select);
        config.setDimenssion((RelationalPathBase) QTbDimProcedenciaOrigem.tbDimProcedenciaOrigem);
        // The filters strings are matched through nuIdentificador, the same column lookup uses.
        config.setListIn(filters);
        config.setColumnFilterIn(QTbDimProcedenciaOrigem.tbDimProcedenciaOrigem.nuIdentificador);
        // No free-text query column is set; rows sort by coOrdem ascending.
        config.setOrderedBy(QTbDimProcedenciaOrigem.tbDimProcedenciaOrigem.coOrdem.asc());

        return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, config);
    }
}
