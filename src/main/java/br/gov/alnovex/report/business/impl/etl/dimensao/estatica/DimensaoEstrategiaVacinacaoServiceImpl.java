/*
 * Resolves keys in the vaccination-strategy dimension for the ETL, and pages through that
 * dimension for searches. lookup checks the incoming value against the sequence key column itself,
 * not against nuIdentificador. When the value is null or no row has that key, it falls back to the
 * row whose nuIdentificador is "-". Both queries go through ReportEtlContext.lookup. loadPage
 * projects key, name and identifier into DimensaoSearchDto, then hands filtering, paging and
 * ordering to DimensaoServiceImpl.loadPage.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimEstrategiaVacinacao.tbDimEstrategiaVacinacao;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.SettingsLookupProcess;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoEstrategiaVacinacaoService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoEstrategiaVacinacaoServiceImpl implements DimensaoEstrategiaVacinacaoService {

    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, Long value) throws ETLException {
        // A null value skips the keyed query and goes straight to the "-" row.
        if (value == null) {
            return lookupInvalidValue(reportEtlContext);
        }

        // The predicate compares the sequence column with the argument, so the caller must already
        // hold a surrogate key and the query only confirms that it exists. For example, 7 returns
        // 7 when that row exists, and otherwise returns the key of the "-" row.
        SettingsLookupProcess settings = new SettingsLookupProcess()
                .table(tbDimEstrategiaVacinacao)
                .result(tbDimEstrategiaVacinacao.coSeqDimEstrategiaVacnacao)
                .predicate(tbDimEstrategiaVacinacao.coSeqDimEstrategiaVacnacao.eq(value));

        Long id = reportEtlContext.lookup(settings);
        // An unmatched key is treated like null. The result can still be null if the fallback
        // query also finds nothing.
        if (id == null) {
            id = lookupInvalidValue(reportEtlContext);
        }
        return id;
    }

    /**
     * "-" has no LIKE wildcard, so this behaves as an exact match on an identifier equal to "-".
     */
    private Long lookupInvalidValue(ReportEtlContext reportEtlContext) throws ETLException {
        SettingsLookupProcess settings = new SettingsLookupProcess()
                .table(tbDimEstrategiaVacinacao)
                .result(tbDimEstrategiaVacinacao.coSeqDimEstrategiaVacnacao)
                .predicate(tbDimEstrategiaVacinacao.nuIdentificador.like("-"));
        return reportEtlContext.lookup(settings);
    }

    @Override
    public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> listIn) {
        Select<DimensaoSearchDto> condition = new Select<>(DimensaoSearchDto.class);
        // The three aliases fill id, descricao and nuIdentificador of each DimensaoSearchDto row.
        condition.as(tbDimEstrategiaVacinacao.coSeqDimEstrategiaVacnacao, MDimensaoSearchDto.meta.id);
        condition.as(tbDimEstrategiaVacinacao.noEstrategiaVacinacao, MDimensaoSearchDto.meta.descricao);
        condition.as(tbDimEstrategiaVacinacao.nuIdentificador, MDimensaoSearchDto.meta.nuIdentificador);

        DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto> settingLoadPage = new DimensaoServiceImpl.SettingLoadPage<>();
        settingLoadPage.setSelection(condition);
        settingLoadPage.setDimenssion(tbDimEstrategiaVacinacao);
        settingLoadPage.setListIn(listIn);
        // listIn restricts rows by nuIdentificador, not by the sequence key.
        settingLoadPage.setColumnFilterIn(tbDimEstrategiaVacinacao.nuIdentificador);
        // nuIdentificador is a string column, so the sort is lexical: "10" comes before "2".
        settingLoadPage.setOrderedBy(tbDimEstrategiaVacinacao.nuIdentificador.asc());


        return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, settingLoadPage);
    }
}
