/*
 * Resolves ethnicity dimension keys and serves paged searches over that dimension. lookup builds a
 * Settings that names the table, the sequence column to return and nuIdentificador as the
 * identifier column. It then leaves the matching and any fallback to
 * DimensaoEstaticaServiceImpl.lookup. loadPage builds a DimensaoSearchDto projection, adds an
 * identifier filter, a free-text filter column and a CASE-based sort, and delegates to
 * DimensaoServiceImpl.loadPage.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimEtnia.tbDimEtnia;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoEtniaService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.mysema.query.types.expr.CaseBuilder;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoEtniaServiceImpl implements DimensaoEtniaService {

    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, Long coSeqDimEtnia) throws ETLException {
        // A new Settings is built on each call, so no lookup configuration is shared between
        // calls.
        DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();
        settings.setTable(tbDimEtnia);
        settings.setCollumnResult(tbDimEtnia.coSeqDimEtnia);
        // The argument is handed over with nuIdentificador as the identifier column and the
        // sequence column as the result. How null or unmatched values are handled is decided by
        // DimensaoEstaticaServiceImpl.lookup.
        settings.setCollumnIdentifier(tbDimEtnia.nuIdentificador);
        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, coSeqDimEtnia, settings);
    }

    @Override
    public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> listIn) {
        Select<DimensaoSearchDto> condition = new Select<>(DimensaoSearchDto.class);
        condition.as(tbDimEtnia.coSeqDimEtnia, MDimensaoSearchDto.meta.id);
        condition.as(tbDimEtnia.noEtnia, MDimensaoSearchDto.meta.descricao);
        condition.as(tbDimEtnia.nuIdentificador, MDimensaoSearchDto.meta.nuIdentificador);

        DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto> settingLoadPage = new DimensaoServiceImpl.SettingLoadPage<>();
        settingLoadPage.setSelection(condition);
        settingLoadPage.setDimenssion(tbDimEtnia);
        settingLoadPage.setListIn(listIn);
        // listIn restricts rows by their nuIdentificador values.
        settingLoadPage.setColumnFilterIn(tbDimEtnia.nuIdentificador);
        // The free-text query is applied to dsFiltro rather than to the displayed name noEtnia.
        settingLoadPage.setColumnFilterQuery(tbDimEtnia.dsFiltro);
        // the "-" (not informed) entry is sorted last
        settingLoadPage.setOrderedBy(new CaseBuilder().when(tbDimEtnia.nuIdentificador.eq("-"))
                .then("ZZZ")
                .otherwise(tbDimEtnia.noEtnia)
                .asc());

        // Under the CASE ordering, the "-" row sorts by the literal "ZZZ". It therefore lands
        // after every ethnicity name that sorts below that string.
        return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, settingLoadPage);
    }

}
