/*
 * Resolves keys in the TbDimNacionalidade dimension table and pages through its rows using two
 * shared services. Here coNacionalidade serves as the identifier column everywhere: lookup matches
 * on it, loadPage shows it as nuIdentificador and filters on it. lookup returns the
 * coSeqDimNacionalidade value that DimensaoEstaticaServiceImpl yields, and loadPage returns the
 * DimensaoSearchDto page from DimensaoServiceImpl, sorted by coOrdem.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoNacionalidadeService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimNacionalidade;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.query.sql.RelationalPath;
import com.mysema.query.sql.RelationalPathBase;
import com.mysema.query.types.expr.SimpleExpression;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

/**
 * The EJB container pools instances and injects both fields, so instances must come from the
 * container.
 */
@Stateless
public class DimensaoNacionalidadeServiceImpl implements DimensaoNacionalidadeService {

    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    @Override
    public Long lookup(ReportEtlContext reportEtlContext , Long identifier) throws ETLException {
        DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();
        settings.setTable((RelationalPath) QTbDimNacionalidade.tbDimNacionalidade);
        settings.setCollumnResult(QTbDimNacionalidade.tbDimNacionalidade.coSeqDimNacionalidade);
        // coNacionalidade, not a nuIdentificador column, is the identifier column for this table,
        // so callers pass that code as identifier.
        settings.setCollumnIdentifier(QTbDimNacionalidade.tbDimNacionalidade.coNacionalidade);
        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext , identifier , settings);
    }

    @Override
    public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters) {
        Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);

        select.as(QTbDimNacionalidade.tbDimNacionalidade.coSeqDimNacionalidade, MDimensaoSearchDto.meta.id);
        select.as((SimpleExpression) QTbDimNacionalidade.tbDimNacionalidade.dsNacionalidade, MDimensaoSearchDto.meta.descricao);
        // coNacionalidade is mapped into the nuIdentificador DTO field, so the DTO field name does
        // not match the source column.
        select.as((SimpleExpression) QTbDimNacionalidade.tbDimNacionalidade.coNacionalidade, MDimensaoSearchDto.meta.nuIdentificador);

        DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto> config = new DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto>();

        config.setSelection(select);
        config.setDimenssion((RelationalPathBase) QTbDimNacionalidade.tbDimNacionalidade);
        config.setListIn(filters);
        // The filters strings match coNacionalidade, keeping the list filter consistent with
        // lookup and the displayed identifier.
        config.setColumnFilterIn(QTbDimNacionalidade.tbDimNacionalidade.coNacionalidade);
        // No free-text query column is configured; rows sort by coOrdem ascending.
        config.setOrderedBy(QTbDimNacionalidade.tbDimNacionalidade.coOrdem.asc());

        return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, config);
    }
}
