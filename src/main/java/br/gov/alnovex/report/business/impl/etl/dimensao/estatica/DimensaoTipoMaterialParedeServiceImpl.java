/*
 * Maps a source code for a wall-material type to the surrogate key of its static dimension table,
 * and serves paged searches over that table. lookup hands table and column settings to the
 * static-dimension helper; loadPage hands a column projection, filter columns and ordering to the
 * paging helper. The bean holds no state between calls, so the two methods do not depend on each
 * other or on call order.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoMaterialParedeService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoMaterialParede;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoTipoMaterialParedeServiceImpl implements DimensaoTipoMaterialParedeService {

    /**
     * Static-dimension helper used by lookup; the paging helper below is used by loadPage.
     */
    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
        // Builds settings naming the wall-material table, the sequence key column returned as the
        // result, and nuIdentificador as the column compared with identifier.
        DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();

        settings.setTable(QTbDimTipoMaterialParede.tbDimTipoMaterialParede);
        settings.setCollumnResult(QTbDimTipoMaterialParede.tbDimTipoMaterialParede.coSeqDimTipoMaterialPared);
        settings.setCollumnIdentifier(QTbDimTipoMaterialParede.tbDimTipoMaterialParede.nuIdentificador);

        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
    }

    @Override
    public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters) {
        // Maps the key, description and identifier columns onto the id, descricao and
        // nuIdentificador fields of each returned DimensaoSearchDto.
        Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);
        select.as(QTbDimTipoMaterialParede.tbDimTipoMaterialParede.coSeqDimTipoMaterialPared, MDimensaoSearchDto.meta.id);
        select.as(QTbDimTipoMaterialParede.tbDimTipoMaterialParede.dsTipoMaterialParede, MDimensaoSearchDto.meta.descricao);
        select.as(QTbDimTipoMaterialParede.tbDimTipoMaterialParede.nuIdentificador, MDimensaoSearchDto.meta.nuIdentificador);

        DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto> config = new DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto>();
        config.setSelection(select);
        config.setDimenssion(QTbDimTipoMaterialParede.tbDimTipoMaterialParede);
        // filters is paired with nuIdentificador, and rows are ordered by coOrdem ascending before
        // paging is applied.
        config.setListIn(filters);
        config.setColumnFilterIn(QTbDimTipoMaterialParede.tbDimTipoMaterialParede.nuIdentificador);
        config.setOrderedBy(QTbDimTipoMaterialParede.tbDimTipoMaterialParede.coOrdem.asc());

        return dimensaoServiceImpl.loadPage(
                query,
                pageIndex,
                pageLength,
                config
        );
    }
}
