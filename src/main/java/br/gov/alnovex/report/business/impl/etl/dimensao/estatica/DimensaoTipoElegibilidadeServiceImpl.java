/*
 * Gives the tipo elegibilidade static dimension the same two operations the sibling tipo services
 * offer, differing only in the table and columns they configure. lookup packs
 * tbDimTipoElegibilidade, its sequence column and nuIdentificador into a Settings object and
 * delegates to DimensaoEstaticaServiceImpl. loadPage maps key, description and identificador into
 * DimensaoSearchDto, adds the filter list and coOrdem ordering, and delegates paging to
 * DimensaoServiceImpl. New configuration objects are made for every call, so nothing is shared
 * between requests.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import static br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto.meta;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoElegibilidade.tbDimTipoElegibilidade;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoElegibilidadeService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl.SettingLoadPage;
import br.gov.alnovex.report.business.impl.etl.dimensao.estatica.DimensaoEstaticaServiceImpl.Settings;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

/**
 * Implementação do serviço responsável por localizar o identificador da dimensão tipo elegibilidade.
 * Também é responsável por pequisar as dimensões de tipo elegibilidade.
 */
@Stateless
public class DimensaoTipoElegibilidadeServiceImpl implements DimensaoTipoElegibilidadeService {

    /**
     * Performs the identifier lookup once given the table and column settings.
     */
    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    /**
     * Runs the paged search for loadPage from the SettingLoadPage configuration.
     */
    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
        // coSeqDimTipoElegibilidade is set as the result column and nuIdentificador as the
        // identifier column; the helper's Long result is returned as is.
        Settings settings = new Settings();
        settings.setTable(tbDimTipoElegibilidade);
        settings.setCollumnResult(tbDimTipoElegibilidade.coSeqDimTipoElegibilidade);
        settings.setCollumnIdentifier(tbDimTipoElegibilidade.nuIdentificador);
        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
    }

    @Override
    public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength,
                                               List<String> filters) {
        // The three select.as calls fill id, descricao and nuIdentificador of each
        // DimensaoSearchDto row from the elegibilidade table.
        Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);
        select.as(tbDimTipoElegibilidade.coSeqDimTipoElegibilidade, meta.id);
        select.as(tbDimTipoElegibilidade.dsTipoElegibilidade, meta.descricao);
        select.as(tbDimTipoElegibilidade.nuIdentificador, meta.nuIdentificador);
        SettingLoadPage<DimensaoSearchDto> config = new SettingLoadPage<>();
        config.setSelection(select);
        config.setDimenssion(tbDimTipoElegibilidade);
        // filters is handed over together with nuIdentificador as the in-list column.
        config.setListIn(filters);
        config.setColumnFilterIn(tbDimTipoElegibilidade.nuIdentificador);
        // Ordering is coOrdem ascending; query, pageIndex and pageLength go on to the shared
        // paging call untouched.
        config.setOrderedBy(tbDimTipoElegibilidade.coOrdem.asc());
        return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, config);
    }
}
