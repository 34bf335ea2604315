/*
 * Resolves keys in the feeding-frequency dimension and pages through that dimension. lookup names
 * the table, the sequence result column and nuIdentificador in a Settings, and delegates matching
 * to DimensaoEstaticaServiceImpl.lookup. loadPage builds a DimensaoSearchDto projection, filters
 * by identifier and orders by an explicit order column before delegating to
 * DimensaoServiceImpl.loadPage.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimFrequenciaAlimentacao.tbDimFrequenciaAlimentacao;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoFrequenciaAlimentacaoService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.estatica.DimensaoEstaticaServiceImpl.Settings;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoFrequenciaAlimentacaoServiceImpl implements DimensaoFrequenciaAlimentacaoService {

    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, Long nuIdentificadorFrequenciaAlimentacao) throws ETLException {
        // The Long argument is handed over with nuIdentificador as the identifier column and
        // coSeqDimFrequenciaAliment as the returned key. Null and unmatched handling is left to
        // the static lookup.
        Settings settings = new Settings();
        settings.setTable(tbDimFrequenciaAlimentacao);
        settings.setCollumnResult(tbDimFrequenciaAlimentacao.coSeqDimFrequenciaAliment);
        settings.setCollumnIdentifier(tbDimFrequenciaAlimentacao.nuIdentificador);
        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, nuIdentificadorFrequenciaAlimentacao, settings);
    }

    @Override
    public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> listIn) {
        Select<DimensaoSearchDto> condition = new Select<>(DimensaoSearchDto.class);
        condition.as(tbDimFrequenciaAlimentacao.coSeqDimFrequenciaAliment, MDimensaoSearchDto.meta.id);
        // descricao is taken from dsDimFrequenciaAlimentacao, the display text of each frequency.
        condition.as(tbDimFrequenciaAlimentacao.dsDimFrequenciaAlimentacao, MDimensaoSearchDto.meta.descricao);
        condition.as(tbDimFrequenciaAlimentacao.nuIdentificador, MDimensaoSearchDto.meta.nuIdentificador);

        DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto> SettingLoadPage = new DimensaoServiceImpl.SettingLoadPage<>();
        SettingLoadPage.setSelection(condition);
        SettingLoadPage.setDimenssion(tbDimFrequenciaAlimentacao);
        SettingLoadPage.setListIn(listIn);
        // listIn restricts rows by nuIdentificador, not by the sequence key.
        SettingLoadPage.setColumnFilterIn(tbDimFrequenciaAlimentacao.nuIdentificador);
        // Sorting uses the coOrdem column, so the display order comes from the table data rather
        // than from keys or text. No free-text filter column is set for this dimension.
        SettingLoadPage.setOrderedBy(tbDimFrequenciaAlimentacao.coOrdem.asc());


        return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, SettingLoadPage);
    }
}
