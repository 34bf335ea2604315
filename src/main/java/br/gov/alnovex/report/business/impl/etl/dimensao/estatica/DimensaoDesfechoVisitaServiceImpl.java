/*
 * Binds tbDimDesfechoVisita to the two shared dimension services. lookup describes the table, the
 * coSeqDimDesfechoVisita result column and the nuIdentificador identifier column in a Settings
 * object, then delegates to DimensaoEstaticaServiceImpl. loadPage maps id, description and
 * identifier into DimensaoSearchDto, adds the filter list and an order in a SettingLoadPage, then
 * delegates to DimensaoServiceImpl.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import static br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto.meta;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimDesfechoVisita.tbDimDesfechoVisita;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoDesfechoVisitaService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoDesfechoVisitaServiceImpl implements DimensaoDesfechoVisitaService {

    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
        // A fresh Settings is made on each call and held in no field, so concurrent calls share
        // nothing through it.
        DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();

        settings.setTable(tbDimDesfechoVisita);
        settings.setCollumnResult(tbDimDesfechoVisita.coSeqDimDesfechoVisita);
        // No identifier null value is set here, unlike the aleitamento and condicao maternal
        // lookups.
        settings.setCollumnIdentifier(tbDimDesfechoVisita.nuIdentificador);

        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
    }

    @Override
    public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters) {
        Select<DimensaoSearchDto> select = new Select<>(DimensaoSearchDto.class);
        select.as(tbDimDesfechoVisita.coSeqDimDesfechoVisita, meta.id);
        // The descricao field is read from dsDesfechoVisita.
        select.as(tbDimDesfechoVisita.dsDesfechoVisita, meta.descricao);
        select.as(tbDimDesfechoVisita.nuIdentificador, meta.nuIdentificador);

        DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto> config = new DimensaoServiceImpl.SettingLoadPage<>();

        config.setSelection(select);
        config.setDimenssion(tbDimDesfechoVisita);
        // The caller's filters list is passed through unchanged, paired with nuIdentificador as
        // the column it is tested against.
        config.setListIn(filters);
        config.setColumnFilterIn(tbDimDesfechoVisita.nuIdentificador);
        // Rows come back ordered by coOrdem rather than by id or description.
        config.setOrderedBy(tbDimDesfechoVisita.coOrdem.asc());

        return dimensaoServiceImpl.loadPage(query,pageIndex, pageLength,config);
    }
}
