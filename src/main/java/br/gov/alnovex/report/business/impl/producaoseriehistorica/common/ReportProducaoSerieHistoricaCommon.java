/*
 * Builds the historical-series production report as PDF or CSV bytes. downloadReportSync first
 * gets the processing data from the ETL service, then fills in the selector's detail groups, then
 * loads the rows through LoadRelatorioProducaoSerieHistorica. It then picks the output by
 * quadroType. The PDF path passes the rows, the selector and derived parameters to a Jasper
 * builder, and the cache generator renders it. defineNivelDetalheGroups changes the selector in
 * place, so it must run before the load and the rendering that read it.
 */
package br.gov.alnovex.report.business.impl.producaoseriehistorica.common;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.ETLRelatorioSemDadosException;
import br.gov.alnovex.report.business.api.etl.ETLValidacaoException;
import br.gov.alnovex.report.business.api.etl.ReportEtlDadosProcessamentoService;
import br.gov.alnovex.report.common.api.consolidado.TipoProducao;
import br.gov.alnovex.report.common.api.painelquadros.QuadroType;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaDto;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaSeletor;
import br.gov.alnovex.report.common.api.processamento.DadosProcessamentoRelatorioDTO;
import br.gov.bradebex.esus.sql.SQLContext;
import br.ufsc.bridge.pec.backend.report.repository.JasperCacheGenerator;
import br.ufsc.bridge.report.JasperGeneratorBuilder;
import br.ufsc.bridge.report.api.ReportFilterGender;
import br.ufsc.bridge.report.exception.JasperReportException;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ReportProducaoSerieHistoricaCommon {

    private static final Logger log = LoggerFactory.getLogger(ReportProducaoSerieHistoricaCommon.class);

    @Inject
    private ReportEtlDadosProcessamentoService reportEtlDadosProcessamentoService;

    @Inject
    private SQLContext sqlContext;

    @Autowired
    private JasperCacheGenerator jasperCacheGenerator;

    public byte[] downloadReportSync(RelatorioProducaoSerieHistoricaDto relatorioProducaoSerieHistoricaDto) throws ETLException {
        // Called before anything is loaded; its result supplies the processing date that both the
        // PDF and CSV outputs print.
        DadosProcessamentoRelatorioDTO processamentoRelatorioDTO = reportEtlDadosProcessamentoService.assertLockProcessamentoProducao();

        // Must come before the load, since the loader receives the same DTO and so sees the
        // selector with its groups and default detail level already set.
        defineNivelDetalheGroups(relatorioProducaoSerieHistoricaDto.getSeletor());

        try {
            final Collection<LoadRelatorioProducaoSerieHistorica.ResultDTO> result = new LoadRelatorioProducaoSerieHistorica(sqlContext, relatorioProducaoSerieHistoricaDto).load();

            // A null or empty row collection stops the request here, so neither output is ever
            // built from no data.
            if (CollectionUtils.isEmpty(result)) {
                throw new ETLRelatorioSemDadosException();
            }

            // Only two quadroType values are accepted; any other value, including null, ends in
            // ETLValidacaoException.
            if (QuadroType.JASPER_REPORTS_PDF.equals(relatorioProducaoSerieHistoricaDto.getQuadroType())) {
                return jasper(relatorioProducaoSerieHistoricaDto, processamentoRelatorioDTO, result);
            } else {
                if (QuadroType.CSV_FILE.equals(relatorioProducaoSerieHistoricaDto.getQuadroType())) {
                    return new RelatorioProducaoSerieHistoricaExportCsvFile().csvFile(relatorioProducaoSerieHistoricaDto, processamentoRelatorioDTO, result);
                } else {
                    throw new ETLValidacaoException("quadroType invalid!");
                }
            }
        } catch (ETLException e) {
            // ETLException and its subtypes pass through unchanged, so callers can still tell the
            // specific cases apart.
            throw e;
        } catch (Exception e) {
            // Any other failure, such as a JasperReportException from rendering, is wrapped with
            // its original message and cause.
            throw new ETLException(e.getMessage(), e);
        }
    }

    private byte[] jasper(final RelatorioProducaoSerieHistoricaDto relatorioProducaoSerieHistoricaDto, final DadosProcessamentoRelatorioDTO processamentoRelatorioDTO, final Collection<LoadRelatorioProducaoSerieHistorica.ResultDTO> result)
            throws JasperReportException {
        final RelatorioProducaoSerieHistoricaSeletor seletor = relatorioProducaoSerieHistoricaDto.getSeletor();

        final JasperGeneratorBuilder jasperGeneratorBuilder = JasperGeneratorBuilder
                .create("/jasper/producaoseriehistorica/relatorio_producao_serie_historica")
                .filter(seletor)
                .data(result);
        jasperGeneratorBuilder.parametro("REPORT_LOCALE", "TESTE");
        jasperGeneratorBuilder.parametro("REPORT_LOCALE", new Locale("pt", "BR"));
        jasperGeneratorBuilder.parametro("DATA_PROCESSAMENTO", processamentoRelatorioDTO.getDataProcessamentoProducao());
        jasperGeneratorBuilder.parametro("TITULO", relatorioProducaoSerieHistoricaDto.getTypes().getName() + " - Série histórica");
        jasperGeneratorBuilder.parametro("NIVEL_DETALHE_GROUP_2", seletor.getNivelDetalheGroup2());
        jasperGeneratorBuilder.parametro("NIVEL_DETALHE_GROUP_1", seletor.getNivelDetalheGroup1());
        jasperGeneratorBuilder.parametro("NIVEL_DETALHE", seletor.getNivelDetalhe());
        // Adjacent selector descriptions sharing a label are merged into one row per label, which
        // feeds the dynamic-selector subreport.
        jasperGeneratorBuilder.parametro("DYNAMIC_SELECTORS", new SubReportSerieHistoricaDynamicSelectors().loadData(seletor));

        if (seletor.getPeriodo() != null) {
            jasperGeneratorBuilder.customFilter("Período", seletor.getPeriodo().toString(), 1);
        }

        // Municipality and health-unit filters are added only when no id is chosen, and then with
        // a null value.
        if (seletor.getIdDimMunicipio() == null) {
            jasperGeneratorBuilder.customFilter("Municipio", null, 2, ReportFilterGender.MASC);
        }

        if (seletor.getIdDimUnidadeSaude() == null) {
            jasperGeneratorBuilder.customFilter("Unidade de saúde", null, 3, ReportFilterGender.FEM);
        }

        jasperGeneratorBuilder.customFilter("Equipe", seletor.getEquipeNome(), 4, ReportFilterGender.FEM);

        // With a CBO group chosen, the professional and CBO filters are replaced by a single
        // category filter at the same slot 6.
        if (seletor.getGrupoCboIdentificador() == null) {
            jasperGeneratorBuilder.customFilter("Profissional", seletor.getProfissionalNomeComCns(), 5, ReportFilterGender.MASC);
            jasperGeneratorBuilder.customFilter("CBO", seletor.getCboNome(), 6, ReportFilterGender.MASC);
        } else {
            jasperGeneratorBuilder.customFilter("Categoria profissional", seletor.getGrupoCboDescricao(), 6, ReportFilterGender.MASC);
        }

        // Precondition: getNivelDetalhe() must be non-null here, or this call fails.
        jasperGeneratorBuilder.customFilter("Nível de detalhe", seletor.getNivelDetalhe().getDescricao(), 7, ReportFilterGender.MASC);
        jasperGeneratorBuilder.customFilter("Filtros personalizados", resolveDynamicSelectorsSize(seletor.getDynamicSeletors()), 8, ReportFilterGender.MASC);

        return jasperCacheGenerator.generate(jasperGeneratorBuilder);
    }

    /**
     * Counts the map entries whose list is non-empty. For example, {A=[1,2], B=[]} gives "1", and
     * an empty map or all-empty lists give "Nenhum".
     */
    private String resolveDynamicSelectorsSize(Map<DynamicSelector<?>, List<?>> dynamicSeletors) {
        int i = 0;
        for (Map.Entry<DynamicSelector<?>, List<?>> entry : dynamicSeletors.entrySet()) {
            if (entry.getValue().size() > 0) {
                i++;
            }
        }

        return i > 0 ? Integer.toString(i) : "Nenhum";
    }

    /**
     * Group 2 is only ever set to UNIDADE_SAUDE, for PROFISSIONAL with a unit filter; in every
     * other case it keeps whatever value it already had.
     */
    public static void defineNivelDetalheGroups(final RelatorioProducaoSerieHistoricaSeletor seletor) {
        if (RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe.PROFISSIONAL.equals(seletor.getNivelDetalhe()) && seletor.getFiltraUnidadeSaude()) {
            seletor.setNivelDetalheGroup2(RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe.UNIDADE_SAUDE);
        }

        RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe group1 = null;

        // Group 1 is UNIDADE_SAUDE for EQUIPE or CATEGORIA_PROFISSIONAL under a unit filter. It is
        // EQUIPE for PROFISSIONAL when the unit is filtered or neither filter is set. Example:
        // PROFISSIONAL with a municipality filter and no unit filter gives null.
        if (seletor.getFiltraUnidadeSaude() && (RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe.EQUIPE.equals(seletor.getNivelDetalhe()) || RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe.CATEGORIA_PROFISSIONAL.equals(seletor.getNivelDetalhe()))) {
            group1 = RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe.UNIDADE_SAUDE;
        } else if (RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe.PROFISSIONAL.equals(seletor.getNivelDetalhe()) &&
                (seletor.getFiltraUnidadeSaude() || (!seletor.getFiltraMunicipio() && !seletor.getFiltraUnidadeSaude()))) {
            group1 = RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe.EQUIPE;
        }

        // Always assigned, so a group 1 left from an earlier call is cleared when no case matches.
        seletor.setNivelDetalheGroup1(group1);

        // The default level is set after the groups are computed, so it never affects them in this
        // call. A null level matches none of the cases above, so group 1 is null.
        if (seletor.getNivelDetalhe() == null) {
            if (seletor.getFiltraMunicipio()) {
                seletor.setNivelDetalhe(RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe.MUNICIPIO);
            }

            // The production type wins over the municipality default. MINHAS_PRODUCOES gives
            // PROFISSIONAL even when the municipality is filtered.
            if (TipoProducao.MINHAS_PRODUCOES.equals(seletor.getTipoProducao())) {
                seletor.setNivelDetalhe(RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe.PROFISSIONAL);
            } else if (TipoProducao.MINHA_EQUIPE.equals(seletor.getTipoProducao())) {
                seletor.setNivelDetalhe(RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe.EQUIPE);
            }
        }
    }
}
