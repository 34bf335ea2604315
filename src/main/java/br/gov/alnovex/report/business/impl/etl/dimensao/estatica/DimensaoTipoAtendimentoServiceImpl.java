/*
 * Resolves and pages rows of the static attendance-type dimension by configuring two shared
 * services with this table's columns. lookup passes a source identifier with the table, result
 * column and identifier column to the static-dimension service. loadPage maps key, description and
 * identifier onto the search DTO, restricts by a list of identifiers and by a query column, and
 * orders by a stored ordering column before delegating to the generic dimension service. Each call
 * builds its own settings.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoTipoAtendimentoService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoAtendimento;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoTipoAtendimentoServiceImpl implements DimensaoTipoAtendimentoService {

    /**
     * Serves lookup only; the table and columns arrive through the Settings built there.
     */
    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;
    /**
     * Serves loadPage only; query, pageIndex and pageLength reach it untouched.
     */
    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, Long identifier) throws ETLException {
        final DimensaoEstaticaServiceImpl.Settings settings = new DimensaoEstaticaServiceImpl.Settings();
        settings.setTable(QTbDimTipoAtendimento.tbDimTipoAtendimento);
        settings.setCollumnResult(QTbDimTipoAtendimento.tbDimTipoAtendimento.coSeqDimTipoAtendimento);
        // nuIdentificador is the identifier column, distinct from coSeqDimTipoAtendimento, which
        // is set as the result column.
        settings.setCollumnIdentifier(QTbDimTipoAtendimento.tbDimTipoAtendimento.nuIdentificador);
        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, identifier, settings);
    }

    @Override
    public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> filters) {
        // Select
        final Select<DimensaoSearchDto> select = new Select<DimensaoSearchDto>(DimensaoSearchDto.class);
        // id carries the surrogate key and nuIdentificador is mapped on its own line, so both
        // reach the DTO.
        select.as(QTbDimTipoAtendimento.tbDimTipoAtendimento.coSeqDimTipoAtendimento, MDimensaoSearchDto.meta.id);
        select.as(QTbDimTipoAtendimento.tbDimTipoAtendimento.dsTipoAtendimento, MDimensaoSearchDto.meta.descricao);
        select.as(QTbDimTipoAtendimento.tbDimTipoAtendimento.nuIdentificador, MDimensaoSearchDto.meta.nuIdentificador);
        // Settings
        final DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto> config = new DimensaoServiceImpl.SettingLoadPage<>();
        config.setSelection(select);
        config.setDimenssion(QTbDimTipoAtendimento.tbDimTipoAtendimento);
        config.setListIn(filters);
        // Entries in filters are strings checked against nuIdentificador, the identifier column
        // used by lookup, not against the surrogate key.
        config.setColumnFilterIn(QTbDimTipoAtendimento.tbDimTipoAtendimento.nuIdentificador);
        // dsFiltro, not the displayed dsTipoAtendimento, is named as the query column, so the
        // searched text can differ from the description shown.
        config.setColumnFilterQuery(QTbDimTipoAtendimento.tbDimTipoAtendimento.dsFiltro);

        // Ordenação
        config.setOrderedBy(QTbDimTipoAtendimento.tbDimTipoAtendimento.coOrdem.asc());
        // Load
        return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, config);
    }


}
