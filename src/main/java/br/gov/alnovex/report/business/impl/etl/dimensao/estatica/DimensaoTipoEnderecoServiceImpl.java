/*
 * Resolves and pages the tipo endereço static dimension through the two shared dimension services.
 * lookup sets tbDimTipoEndereco, its sequence column as result and nuIdentificador as identifier,
 * then returns whatever DimensaoEstaticaServiceImpl finds. loadPage projects key, description and
 * identificador into DimensaoSearchDto, pairs the caller's filters with nuIdentificador, orders by
 * coOrdem, and returns the page built by DimensaoServiceImpl. Each call builds its own Settings or
 * SettingLoadPage, so calls do not affect one another.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import static br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto.meta;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoEndereco.tbDimTipoEndereco;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoEnderecoService;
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
 * Implementação do serviço responsável por localizar o identificador da dimensão tipo endereco.
 * Também é responsável por pequisar as dimensões de tipo endereco.
 */
@Stateless
public class DimensaoTipoEnderecoServiceImpl implements DimensaoTipoEnderecoService {

    /**
     * Helper that carries out lookups for every static dimension given per-table Settings.
     */
    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
        // Settings is created per call; the result column is coSeqDimTipoEndereco and the
        // identifier column is nuIdentificador.
        Settings settings = new Settings();
        settings.setTable(tbDimTipoEndereco);
        settings.setCollumnResult(tbDimTipoEndereco.coSeqDimTipoEndereco);
        settings.setCollumnIdentifier(tbDimTipoEndereco.nuIdentificador);
        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
    }

    @Override
    public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength,
                                               List<String> filters) {
        // Maps coSeqDimTipoEndereco to id, dsTipoEndereco to descricao and nuIdentificador to
        // nuIdentificador in the search DTO.
        Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);
        select.as(tbDimTipoEndereco.coSeqDimTipoEndereco, meta.id);
        select.as(tbDimTipoEndereco.dsTipoEndereco, meta.descricao);
        select.as(tbDimTipoEndereco.nuIdentificador, meta.nuIdentificador);
        SettingLoadPage<DimensaoSearchDto> config = new SettingLoadPage<>();
        config.setSelection(select);
        config.setDimenssion(tbDimTipoEndereco);
        // The filters list is paired with nuIdentificador as the in-list column.
        config.setListIn(filters);
        config.setColumnFilterIn(tbDimTipoEndereco.nuIdentificador);
        // Sorts by coOrdem ascending before delegating the paged query.
        config.setOrderedBy(tbDimTipoEndereco.coOrdem.asc());
        return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, config);
    }
}
