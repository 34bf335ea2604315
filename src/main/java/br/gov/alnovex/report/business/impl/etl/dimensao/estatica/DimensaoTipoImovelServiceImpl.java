/*
 * Maps a source code for a property type to the surrogate key of its static dimension table, and
 * serves paged searches over that same table. Each method builds a fresh settings object naming
 * the table and its columns, then hands it to an injected helper that runs the query. The bean
 * keeps no state between calls, so lookup and loadPage can be called in any order and share
 * nothing but the table they describe.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoImovelService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoImovel;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoTipoImovelServiceImpl
        implements DimensaoTipoImovelService {

    /**
     * Helper that runs the identifier-to-key lookup from the Settings built in lookup.
     */
    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
        // Settings are built per call: the table to read, the sequence column whose value comes
        // back as the result, and the column that identifier is compared against.
        DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();

        settings.setTable(QTbDimTipoImovel.tbDimTipoImovel);
        settings.setCollumnResult(QTbDimTipoImovel.tbDimTipoImovel.coSeqDimTipoImovel);
        settings.setCollumnIdentifier(QTbDimTipoImovel.tbDimTipoImovel.nuIdentificador);

        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
    }

    @Override
    public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters) {
        // Projects the key, description and identifier columns onto the id, descricao and
        // nuIdentificador fields of each returned DimensaoSearchDto.
        Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);
        select.as(QTbDimTipoImovel.tbDimTipoImovel.coSeqDimTipoImovel, MDimensaoSearchDto.meta.id);
        select.as(QTbDimTipoImovel.tbDimTipoImovel.dsTipoImovel, MDimensaoSearchDto.meta.descricao);
        select.as(QTbDimTipoImovel.tbDimTipoImovel.nuIdentificador, MDimensaoSearchDto.meta.nuIdentificador);

        DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto> config = new DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto>();
        config.setSelection(select);
        config.setDimenssion(QTbDimTipoImovel.tbDimTipoImovel);
        // filters is paired with the nuIdentificador column and query with the dsFiltro column,
        // and rows are ordered by coOrdem ascending before the paging helper applies pageIndex and
        // pageLength.
        config.setListIn(filters);
        config.setColumnFilterIn(QTbDimTipoImovel.tbDimTipoImovel.nuIdentificador);
        config.setColumnFilterQuery(QTbDimTipoImovel.tbDimTipoImovel.dsFiltro);
        config.setOrderedBy(QTbDimTipoImovel.tbDimTipoImovel.coOrdem.asc());

        return dimensaoServiceImpl.loadPage(
                query,
                pageIndex,
                pageLength,
                config
        );
    }
}
