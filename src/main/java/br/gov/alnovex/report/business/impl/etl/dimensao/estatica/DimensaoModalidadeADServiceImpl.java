/*
 * Resolves keys in the TbDimModalidadeAd dimension table and pages through its rows using two
 * shared services. lookup passes the table, its coSeqDimModalidadeAd column and its
 * nuIdentificador column to DimensaoEstaticaServiceImpl and returns the resulting Long. loadPage
 * maps three columns onto DimensaoSearchDto, sets the identifier list filter and coOrdem ordering,
 * and returns the page from DimensaoServiceImpl. Both collaborators are injected into fields by
 * the EJB container.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoModalidadeADService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimModalidadeAd;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.query.sql.RelationalPath;
import com.mysema.query.sql.RelationalPathBase;
import com.mysema.query.types.expr.SimpleExpression;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

/**
 * The container creates pooled instances and injects both fields after construction, so the class
 * must be obtained from the container rather than with new.
 */
@Stateless
public class DimensaoModalidadeADServiceImpl implements DimensaoModalidadeADService {

    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    @Override
    public Long lookup(ReportEtlContext reportEtlContext , Long identifier) throws ETLException {
        // Settings is rebuilt on each call and kept local, so no call sees another call's
        // configuration.
        DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();
        settings.setTable((RelationalPath) QTbDimModalidadeAd.tbDimModalidadeAd);
        settings.setCollumnResult(QTbDimModalidadeAd.tbDimModalidadeAd.coSeqDimModalidadeAd);
        settings.setCollumnIdentifier(QTbDimModalidadeAd.tbDimModalidadeAd.nuIdentificador);
        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext , identifier , settings);
    }

    @Override
    public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters) {
        Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);

        // The surrogate key fills id, dsModalidadeAd fills descricao and nuIdentificador fills
        // nuIdentificador.
        select.as(QTbDimModalidadeAd.tbDimModalidadeAd.coSeqDimModalidadeAd, MDimensaoSearchDto.meta.id);
        select.as((SimpleExpression) QTbDimModalidadeAd.tbDimModalidadeAd.dsModalidadeAd, MDimensaoSearchDto.meta.descricao);
        select.as((SimpleExpression) QTbDimModalidadeAd.tbDimModalidadeAd.nuIdentificador, MDimensaoSearchDto.meta.nuIdentificador);

        DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto> config = new DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto>();

        config.setSelection(select);
        config.setDimenssion((RelationalPathBase) QTbDimModalidadeAd.tbDimModalidadeAd);
        // The filters strings are paired with nuIdentificador, so they hold identifier values, not
        // surrogate keys.
        config.setListIn(filters);
        config.setColumnFilterIn(QTbDimModalidadeAd.tbDimModalidadeAd.nuIdentificador);
        // Unlike the other paging services in this package, no free-text query column is set here;
        // the query argument still goes to loadPage, with no column configured for it.
        config.setOrderedBy(QTbDimModalidadeAd.tbDimModalidadeAd.coOrdem.asc());

        return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, config);
    }
}
