/*
 * Resolves keys in the TbDimLocalAplVacina dimension table and pages through its rows by filling
 * settings objects with that table's columns and handing them to two shared services. lookup gives
 * DimensaoEstaticaServiceImpl the table, the coSeqDimLocalAplVacina column and the nuIdentificador
 * column, then returns whatever Long that call yields. loadPage maps three columns onto
 * DimensaoSearchDto fields, adds filter and ordering columns, and returns the page that
 * DimensaoServiceImpl builds. Neither method keeps state between calls.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoLocalAplicacaoVacinaService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimLocalAplVacina;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.query.sql.RelationalPath;
import com.mysema.query.sql.RelationalPathBase;
import com.mysema.query.types.expr.SimpleExpression;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Spring builds this bean and passes both collaborators through the constructor, so the final
 * fields are set once and never reassigned.
 */
@Component
public class DimensaoLocalAplicacaoVacinaServiceImpl implements DimensaoLocalAplicacaoVacinaService {

    private final DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    private final DimensaoServiceImpl dimensaoServiceImpl;

    public DimensaoLocalAplicacaoVacinaServiceImpl(final DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl, final DimensaoServiceImpl dimensaoServiceImpl) {
        this.dimensaoEstaticaServiceImpl = dimensaoEstaticaServiceImpl;
        this.dimensaoServiceImpl = dimensaoServiceImpl;
    }

    @Override
    public Long lookup(ReportEtlContext reportEtlContext , Long identifier) throws ETLException {
        // A new Settings is built on every call and stays local, so concurrent lookups never share
        // a mutable configuration.
        DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();
        // The same table path is handed over as the table, and two of its columns follow as the
        // result and identifier columns, so all three must stay on one table.
        settings.setTable((RelationalPath) QTbDimLocalAplVacina.tbDimLocalAplVacina);
        settings.setCollumnResult(QTbDimLocalAplVacina.tbDimLocalAplVacina.coSeqDimLocalAplVacina);
        settings.setCollumnIdentifier(QTbDimLocalAplVacina.tbDimLocalAplVacina.nuIdentificador);
        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext , identifier , settings);
    }

    /**
     * Only the query, page position, page size and filters vary per call; every column choice
     * below is fixed for this table.
     */
    @Override
    public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters) {
        Select<DimensaoSearchDto> select = new Select(DimensaoSearchDto.class);

        // Each column is paired with a DimensaoSearchDto meta property: the surrogate key with id,
        // the description with descricao and the identifier with nuIdentificador.
        select.as(QTbDimLocalAplVacina.tbDimLocalAplVacina.coSeqDimLocalAplVacina, MDimensaoSearchDto.meta.id);
        select.as((SimpleExpression) QTbDimLocalAplVacina.tbDimLocalAplVacina.dsLocalAplVacina, MDimensaoSearchDto.meta.descricao);
        select.as((SimpleExpression) QTbDimLocalAplVacina.tbDimLocalAplVacina.nuIdentificador, MDimensaoSearchDto.meta.nuIdentificador);

        DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto> config = new DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto>();

        config.setSelection(select);
        config.setDimenssion((RelationalPathBase) QTbDimLocalAplVacina.tbDimLocalAplVacina);
        // The filters strings are paired with nuIdentificador as the column for the list filter,
        // so they must be identifier values rather than surrogate keys.
        config.setListIn(filters);
        config.setColumnFilterIn(QTbDimLocalAplVacina.tbDimLocalAplVacina.nuIdentificador);
        // The free-text query column is the same column that is mapped to descricao.
        config.setColumnFilterQuery(QTbDimLocalAplVacina.tbDimLocalAplVacina.dsLocalAplVacina);
        // Rows come back sorted by coOrdem ascending, not by key or by description text.
        config.setOrderedBy(QTbDimLocalAplVacina.tbDimLocalAplVacina.coOrdem.asc());

        return dimensaoServiceImpl.loadPage(query, pageIndex , pageLength , config);
    }
}
