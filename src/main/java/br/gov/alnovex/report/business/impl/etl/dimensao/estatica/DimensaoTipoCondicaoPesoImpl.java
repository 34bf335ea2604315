/*
 * Resolves and pages rows of the static weight-condition-type dimension by giving two shared
 * services this table's columns. lookup sends a source identifier with the table, result column
 * and identifier column to the static-dimension service. loadPage maps key, description and
 * identifier onto the search DTO, limits rows to a list of identifiers and sorts by a stored
 * ordering column through the generic dimension service. The bean keeps no state besides its
 * injected services, and each call builds new settings.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoCondicaoPeso;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoCondicaoPeso;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoTipoCondicaoPesoImpl implements DimensaoTipoCondicaoPeso {

    /**
     * Called from lookup alone, configured per call through Settings.
     */
    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;
    /**
     * Called from loadPage alone; query and paging arguments pass through unchanged.
     */
    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
        // A Settings per call means concurrent callers of this pooled bean do not share
        // configuration.
        final DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();
        settings.setTable(QTbDimTipoCondicaoPeso.tbDimTipoCondicaoPeso);
        settings.setCollumnResult(QTbDimTipoCondicaoPeso.tbDimTipoCondicaoPeso.coSeqDimTipoCondicaoPeso);
        // nuIdentificador serves as the identifier column and differs from the surrogate key
        // coSeqDimTipoCondicaoPeso used as the result column.
        settings.setCollumnIdentifier(QTbDimTipoCondicaoPeso.tbDimTipoCondicaoPeso.nuIdentificador);
        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
    }

    @Override
    public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters) {
        // Select
        final Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);
        // id takes the surrogate key, with nuIdentificador mapped on its own, so both values reach
        // the caller.
        select.as(QTbDimTipoCondicaoPeso.tbDimTipoCondicaoPeso.coSeqDimTipoCondicaoPeso, MDimensaoSearchDto.meta.id);
        // The description column here is dsDimTipoCondicaoPeso.
        select.as(QTbDimTipoCondicaoPeso.tbDimTipoCondicaoPeso.dsDimTipoCondicaoPeso, MDimensaoSearchDto.meta.descricao);
        select.as(QTbDimTipoCondicaoPeso.tbDimTipoCondicaoPeso.nuIdentificador, MDimensaoSearchDto.meta.nuIdentificador);

        // Settings
        final DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto> config = new DimensaoServiceImpl.SettingLoadPage<>();
        config.setSelection(select);
        config.setDimenssion(QTbDimTipoCondicaoPeso.tbDimTipoCondicaoPeso);
        config.setListIn(filters);
        // filters are identifier strings compared on nuIdentificador, the column lookup also uses,
        // not surrogate keys.
        config.setColumnFilterIn(QTbDimTipoCondicaoPeso.tbDimTipoCondicaoPeso.nuIdentificador);
        // Ordenação
        config.setOrderedBy(QTbDimTipoCondicaoPeso.tbDimTipoCondicaoPeso.coOrdem.asc());
        // Load
        return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, config);
    }


}
