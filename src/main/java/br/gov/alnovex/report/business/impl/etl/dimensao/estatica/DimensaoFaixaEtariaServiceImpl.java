/*
 * Turns a birth date and a reference date into an age-band dimension key, and pages through the
 * age-band dimension. The public lookup computes the age in years and asks
 * FaixaEtariaRelatorio.getFaixaEtariaByIdade for the band. It then passes the band id to the
 * private lookup, which delegates to DimensaoEstaticaServiceImpl.lookup with this table's
 * Settings. loadPage builds the usual DimensaoSearchDto projection and delegates to
 * DimensaoServiceImpl.loadPage.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.estatica;

import static br.gov.alnovex.report.common.api.enums.FaixaEtariaRelatorio.getFaixaEtariaByIdade;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimFaixaEtaria.tbDimFaixaEtaria;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoFaixaEtariaService;
import br.gov.alnovex.report.business.impl.etl.dimensao.DimensaoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.dimensao.estatica.DimensaoEstaticaServiceImpl.Settings;
import br.gov.alnovex.report.common.api.relatorios.DimensaoSearchDto;
import br.gov.alnovex.report.common.api.relatorios.MDimensaoSearchDto;
import br.ufsc.bridge.data.selection.querydsl.Select;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

@Stateless
public class DimensaoFaixaEtariaServiceImpl implements DimensaoFaixaEtariaService {

    @Inject
    DimensaoEstaticaServiceImpl dimensaoEstaticaServiceImpl;

    @Inject
    DimensaoServiceImpl dimensaoServiceImpl;

    /**
     * Takes the band id string, not an age, and matches it through the nuIdentificador column.
     */
    private Long lookup(ReportEtlContext reportEtlContext, String value) throws ETLException {
        Settings settings = new Settings();
        settings.setTable(tbDimFaixaEtaria);
        settings.setCollumnResult(tbDimFaixaEtaria.coSeqDimFaixaEtaria);
        settings.setCollumnIdentifier(tbDimFaixaEtaria.nuIdentificador);
        return dimensaoEstaticaServiceImpl.lookup(reportEtlContext, value, settings);
    }

    @Override
    public Long lookup(ReportEtlContext reportEtlContext, Date dataReferencia, Date dataNascimento) throws ETLException {
        // idade stays null when either date is missing, and that null is still passed on. The band
        // for an unknown age is therefore whatever getFaixaEtariaByIdade returns for null, and
        // that result is dereferenced directly.
        Integer idade = null;
        if (dataNascimento != null && dataReferencia != null) {
            // Birth date goes first and reference date second, so the age is measured up to the
            // reference date, not up to today.
            idade = EsusDataUtil.calcularAnosEntreDatas(dataNascimento, dataReferencia);
        }
        String idFaixaEtaria = getFaixaEtariaByIdade(idade).getId();
        return lookup(reportEtlContext, idFaixaEtaria);
    }

    @Override
    public PageDTO<DimensaoSearchDto> loadPage(String query, int pageIndex, int pageLength, List<String> listIn) {
        Select<DimensaoSearchDto> condition = new Select<>(DimensaoSearchDto.class);
        condition.as(tbDimFaixaEtaria.coSeqDimFaixaEtaria, MDimensaoSearchDto.meta.id);
        condition.as(tbDimFaixaEtaria.dsFaixaEtaria, MDimensaoSearchDto.meta.descricao);
        condition.as(tbDimFaixaEtaria.nuIdentificador, MDimensaoSearchDto.meta.nuIdentificador);

        DimensaoServiceImpl.SettingLoadPage<DimensaoSearchDto> SettingLoadPage = new DimensaoServiceImpl.SettingLoadPage<>();
        SettingLoadPage.setSelection(condition);
        SettingLoadPage.setDimenssion(tbDimFaixaEtaria);
        SettingLoadPage.setListIn(listIn);
        // listIn filters on nuIdentificador, the same band id string that lookup matches against.
        SettingLoadPage.setColumnFilterIn(tbDimFaixaEtaria.nuIdentificador);
        // No ordering is set here, so row order is whatever DimensaoServiceImpl.loadPage applies
        // by default.
        SettingLoadPage.setColumnFilterQuery(tbDimFaixaEtaria.dsFiltro);

        return dimensaoServiceImpl.loadPage(query, pageIndex, pageLength, SettingLoadPage);
    }

}
