/*
 * Resolves keys in the gender-identity dimension and pages through that dimension. lookup turns
 * the Long code into text, matches it against nuIdentificador, and falls back to the row whose
 * identifier is "-" when the code is null or unmatched. Both queries go through
 * ReportEtlContext.lookup. loadPage projects key, description and identifier into
 * DimensaoSearchDto, filters by identifier, orders by coOrdem, and delegates to
 * DimensaoServiceImpl.loadPage.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimIdentidadeGenero.tbDimIdentidadeGenero;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoIdentidadeGeneroService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoIdentidadeGeneroServiceImpl implements DimensaoIdentidadeGeneroService {

    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, Long value) throws ETLException {
        // A null code never reaches toString below, because it goes straight to the "-" row.
        if (value == null) {
            return lookupInvalidValue(reportEtlContext);
        }

        // The code is converted with toString and compared with like. Decimal digits and a minus
        // sign contain no % or _, so this acts as an exact match: 3 matches only the identifier
        // "3", not "13".
        SettingsLookupProcess settings = new SettingsLookupProcess()
                .table(tbDimIdentidadeGenero)
                .result(tbDimIdentidadeGenero.coSeqDimIdentidadeGenero)
                .predicate(tbDimIdentidadeGenero.nuIdentificador.like(value.toString()));

        Long id = reportEtlContext.lookup(settings);
        // An unmatched code is treated like null. The result is null only when the "-" row is also
        // missing.
        if (id == null) {
            id = lookupInvalidValue(reportEtlContext);
        }
        return id;
    }

    /**
     * Matches only the identifier "-", since that pattern has no wildcard.
     */
    private Long lookupInvalidValue(ReportEtlContext reportEtlContext) throws ETLException {
        SettingsLookupProcess settings = new SettingsLookupProcess()
                .table(tbDimIdentidadeGenero)
                .result(tbDimIdentidadeGenero.coSeqDimIdentidadeGenero)
                .predicate(tbDimIdentidadeGenero.nuIdentificador.like("-"));
        return reportEtlContext.lookup(settings);

    }

    @Override
    public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> listIn) {
        Select<DimensaoSearchDto> condition = new Select<>(DimensaoSearchDto.class);
        condition.as(tbDimIdentidadeGenero.coSeqDimIdentidadeGenero, MDimensaoSearchDto.meta.id);
        condition.as(tbDimIdentidadeGenero.dsIdentidadeGenero, MDimensaoSearchDto.meta.descricao);
        condition.as(tbDimIdentidadeGenero.nuIdentificador, MDimensaoSearchDto.meta.nuIdentificador);

        DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto> SettingLoadPage = new DimensaoServiceImpl.SettingLoadPage<>();
        SettingLoadPage.setSelection(condition);
        SettingLoadPage.setDimenssion(tbDimIdentidadeGenero);
        SettingLoadPage.setListIn(listIn);
        // listIn restricts rows by the text identifier, the same column lookup matches against.
        SettingLoadPage.setColumnFilterIn(tbDimIdentidadeGenero.nuIdentificador);
        // Order comes from coOrdem in the table, not from the description or the key. No free-text
        // filter column is set for this dimension.
        SettingLoadPage.setOrderedBy(tbDimIdentidadeGenero.coOrdem.asc());

        return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, SettingLoadPage);
    }
}
