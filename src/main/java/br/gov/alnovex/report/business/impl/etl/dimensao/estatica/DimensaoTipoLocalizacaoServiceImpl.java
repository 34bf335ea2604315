/*
 * Maps a source code for a location type to the surrogate key of its static dimension table, and
 * serves paged searches over that table. lookup passes table and column settings to the
 * static-dimension helper, while loadPage builds a column projection plus paging settings for the
 * paging helper. No state is held between calls, so the two methods are independent and may run in
 * any order.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoLocalizacaoService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoLocalizacao;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoTipoLocalizacaoServiceImpl implements DimensaoTipoLocalizacaoService {

    /**
     * Static-dimension helper used by lookup; the paging helper below is used by loadPage.
     */
    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
        // Names the location-type table, the sequence key column returned as the result, and
        // nuIdentificador as the column matched against identifier.
        DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();

        settings.setTable(QTbDimTipoLocalizacao.tbDimTipoLocalizacao);
        settings.setCollumnResult(QTbDimTipoLocalizacao.tbDimTipoLocalizacao.coSeqDimTipoLocalizacao);
        settings.setCollumnIdentifier(QTbDimTipoLocalizacao.tbDimTipoLocalizacao.nuIdentificador);

        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
    }

    @Override
    public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters) {
        // Maps the key, description and identifier columns onto the id, descricao and
        // nuIdentificador fields of each DimensaoSearchDto row.
        Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);
        select.as(QTbDimTipoLocalizacao.tbDimTipoLocalizacao.coSeqDimTipoLocalizacao, MDimensaoSearchDto.meta.id);
        select.as(QTbDimTipoLocalizacao.tbDimTipoLocalizacao.dsTipoLocalizacao, MDimensaoSearchDto.meta.descricao);
        select.as(QTbDimTipoLocalizacao.tbDimTipoLocalizacao.nuIdentificador, MDimensaoSearchDto.meta.nuIdentificador);

        DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto> config = new DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto>();
        config.setSelection(select);
        config.setDimenssion(QTbDimTipoLocalizacao.tbDimTipoLocalizacao);
        // filters is paired with nuIdentificador; no column is passed to setColumnFilterQuery
        // here, so query reaches loadPage with no column of this table assigned to it, and results
        // are ordered by coOrdem ascending.
        config.setListIn(filters);
        config.setColumnFilterIn(QTbDimTipoLocalizacao.tbDimTipoLocalizacao.nuIdentificador);
        config.setOrderedBy(QTbDimTipoLocalizacao.tbDimTipoLocalizacao.coOrdem.asc());

        return dimensaoServiceImpl.loadPage(
                query,
                pageIndex,
                pageLength,
                config
        );
    }
}
