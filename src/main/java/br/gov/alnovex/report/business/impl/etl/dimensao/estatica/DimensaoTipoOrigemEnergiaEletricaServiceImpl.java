/*
 * Maps a source code for an electric-energy-origin type to the surrogate key of its static
 * dimension table, and serves paged searches over that table. lookup passes table and column
 * settings to the static-dimension helper, while loadPage builds a column projection, filter
 * column and ordering for the paging helper. No state is kept between calls, so the two methods
 * are independent and may be called in any order.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoOrigemEnergiaEletricaService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoOrigemEnergElet;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoTipoOrigemEnergiaEletricaServiceImpl implements DimensaoTipoOrigemEnergiaEletricaService {

    /**
     * Static-dimension helper used by lookup; the paging helper below is used by loadPage.
     */
    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
        // Builds settings naming the energy-origin table, the sequence key column returned as the
        // result, and nuIdentificador as the column compared with identifier.
        DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();

        settings.setTable(QTbDimTipoOrigemEnergElet.tbDimTipoOrigemEnergElet);
        settings.setCollumnResult(QTbDimTipoOrigemEnergElet.tbDimTipoOrigemEnergElet.coSeqDimTpOrgEnergiaElet);
        settings.setCollumnIdentifier(QTbDimTipoOrigemEnergElet.tbDimTipoOrigemEnergElet.nuIdentificador);

        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
    }

    @Override
    public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters) {
        // Maps the key, description and identifier columns onto the id, descricao and
        // nuIdentificador fields of each returned DimensaoSearchDto.
        Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);
        select.as(QTbDimTipoOrigemEnergElet.tbDimTipoOrigemEnergElet.coSeqDimTpOrgEnergiaElet, MDimensaoSearchDto.meta.id);
        select.as(QTbDimTipoOrigemEnergElet.tbDimTipoOrigemEnergElet.dsTipoOrigemEnergiaEletric, MDimensaoSearchDto.meta.descricao);
        select.as(QTbDimTipoOrigemEnergElet.tbDimTipoOrigemEnergElet.nuIdentificador, MDimensaoSearchDto.meta.nuIdentificador);

        DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto> config = new DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto>();
        config.setSelection(select);
        config.setDimenssion(QTbDimTipoOrigemEnergElet.tbDimTipoOrigemEnergElet);
        config.setListIn(filters);

        // filters is paired with nuIdentificador, and results are ordered by coOrdem ascending
        // before the paging helper applies pageIndex and pageLength.
        config.setColumnFilterIn(QTbDimTipoOrigemEnergElet.tbDimTipoOrigemEnergElet.nuIdentificador);

        config.setOrderedBy(QTbDimTipoOrigemEnergElet.tbDimTipoOrigemEnergElet.coOrdem.asc());

        return dimensaoServiceImpl.loadPage(
                query,
                pageIndex,
                pageLength,
                config
        );
    }
}
