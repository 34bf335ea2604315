/*
 * Binds tbDimClassificacaoRiscEnc to the shared dimension services. lookup fills a Settings with
 * the table, coSeqDimClassificRiscEnc as the result column and nuIdentificador as the identifier
 * column, then delegates to DimensaoEstaticaServiceImpl. loadPage fills a SettingLoadPage with a
 * three-column Select, the filter list and an order, then delegates to DimensaoServiceImpl.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import static br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto.meta;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimClassificacaoRiscEnc.tbDimClassificacaoRiscEnc;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoClassificacaoRiscEncService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoClassificacaoRiscEncServiceImpl implements DimensaoClassificacaoRiscEncService {

    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
        // A fresh Settings is made on each call and held in no field.
        DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();

        settings.setTable(tbDimClassificacaoRiscEnc);
        settings.setCollumnResult(tbDimClassificacaoRiscEnc.coSeqDimClassificRiscEnc);
        // No identifier null value is set here, so the shared lookup gets whatever Settings holds
        // when that value is left unset.
        settings.setCollumnIdentifier(tbDimClassificacaoRiscEnc.nuIdentificador);

        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
    }

    public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters) {
        Select<DimensaoSearchDto> select = new Select<>(DimensaoSearchDto.class);
        select.as(tbDimClassificacaoRiscEnc.coSeqDimClassificRiscEnc, meta.id);
        // The descricao field is filled from noClassificacaoRisco.
        select.as(tbDimClassificacaoRiscEnc.noClassificacaoRisco, meta.descricao);
        select.as(tbDimClassificacaoRiscEnc.nuIdentificador, meta.nuIdentificador);

        DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto> config = new DimensaoServiceImpl.SettingLoadPage<>();

        config.setSelection(select);
        config.setDimenssion(tbDimClassificacaoRiscEnc);
        // The caller's filters go through unchanged as the list tested against nuIdentificador.
        config.setListIn(filters);
        config.setColumnFilterIn(tbDimClassificacaoRiscEnc.nuIdentificador);
        // The other paged dimensions in these files order by coOrdem, but this one orders by
        // nuIdentificador.
        config.setOrderedBy(tbDimClassificacaoRiscEnc.nuIdentificador.asc());

        return dimensaoServiceImpl.loadPage(query,pageIndex, pageLength,config);
    }
}
