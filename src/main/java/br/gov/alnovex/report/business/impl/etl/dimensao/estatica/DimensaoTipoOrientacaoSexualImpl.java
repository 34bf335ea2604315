/*
 * Resolves a sexual-orientation code to the surrogate key of its static dimension table and serves
 * paged searches over that table. Unlike the sibling services, lookup builds its own query and
 * runs it through the ETL context. It falls back to the placeholder row whose identifier is "-"
 * whenever the input is null or matches no row. Both lookup paths read the same table and key
 * column, and loadPage hands a column projection plus paging settings to the injected paging
 * helper.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoOrientacaoSexual;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoOrientacaoSexual;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoTipoOrientacaoSexualImpl implements DimensaoTipoOrientacaoSexual {

    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
        // A null code cannot be turned into a pattern with toString, so it goes straight to the
        // "-" row.
        if (identifier == null) {
            return lookupInvalidValue(reportEtlContext);
        }

        // identifier is matched with like on its decimal text, with no wildcards added, so 7
        // matches only a row whose nuIdentificador is exactly "7"; the key column's value is the
        // result.
        SettingsLookupProcess settings = new SettingsLookupProcess()
                .table(QTbDimTipoOrientacaoSexual.tbDimTipoOrientacaoSexual)
                .result(QTbDimTipoOrientacaoSexual.tbDimTipoOrientacaoSexual.coSeqDimTipoOrientacaoSxl)
                .predicate(QTbDimTipoOrientacaoSexual.tbDimTipoOrientacaoSexual.nuIdentificador.like(identifier.toString()));

        Long id = reportEtlContext.lookup(settings);

        // An unknown code, such as 99 when no row has identifier "99", is mapped to the "-" row
        // instead of being returned as null.
        if (id == null) {
            id = lookupInvalidValue(reportEtlContext);
        }

        return id;
    }

    /**
     * Looks up the key of the placeholder row whose nuIdentificador is "-" and returns whatever
     * the context yields for it.
     */
    private Long lookupInvalidValue(ReportEtlContext reportEtlContext) throws ETLException {
        SettingsLookupProcess settings = new SettingsLookupProcess()
                .table(QTbDimTipoOrientacaoSexual.tbDimTipoOrientacaoSexual)
                .result(QTbDimTipoOrientacaoSexual.tbDimTipoOrientacaoSexual.coSeqDimTipoOrientacaoSxl)
                .predicate(QTbDimTipoOrientacaoSexual.tbDimTipoOrientacaoSexual.nuIdentificador.like("-"));

        return reportEtlContext.lookup(settings);
    }

    @Override
    public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters) {
        // Maps key, description and identifier columns onto the id, descricao and nuIdentificador
        // fields; filters is paired with nuIdentificador, and rows are ordered by coOrdem
        // ascending.
        Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);
        select.as(QTbDimTipoOrientacaoSexual.tbDimTipoOrientacaoSexual.coSeqDimTipoOrientacaoSxl, MDimensaoSearchDto.meta.id);
        select.as(QTbDimTipoOrientacaoSexual.tbDimTipoOrientacaoSexual.dsDimTipoOrientacaoSexual, MDimensaoSearchDto.meta.descricao);
        select.as(QTbDimTipoOrientacaoSexual.tbDimTipoOrientacaoSexual.nuIdentificador, MDimensaoSearchDto.meta.nuIdentificador);

        DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto> config = new DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto>();
        config.setSelection(select);
        config.setDimenssion(QTbDimTipoOrientacaoSexual.tbDimTipoOrientacaoSexual);
        config.setListIn(filters);
        config.setColumnFilterIn(QTbDimTipoOrientacaoSexual.tbDimTipoOrientacaoSexual.nuIdentificador);
        config.setOrderedBy(QTbDimTipoOrientacaoSexual.tbDimTipoOrientacaoSexual.coOrdem.asc());

        return dimensaoServiceImpl.loadPage(
                query,
                pageIndex,
                pageLength,
                config
        );
    }
}
