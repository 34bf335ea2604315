/*
 * Builds the series-history report for consolidated procedures as PDF or CSV bytes.
 * downloadReportSync checks the processing lock first, then loads rows through the injected query,
 * passing both the selector and the quadro type. It rejects data whose values are all zero and
 * then hands the same rows to jasper or csvFile, depending on the quadro type. Both outputs
 * register header filters at fixed positions from the selector. In this flow the selector's
 * detail-group fields are not adjusted before loading, because defineNivelDetalheGroups is not
 * called.
 */
package br.gov.alnovex.report.business.impl.producaoseriehistorica.procedimentosconsolidado;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.ETLRelatorioSemDadosException;
import br.gov.alnovex.report.business.api.etl.ETLValidacaoException;
import br.gov.alnovex.report.business.api.etl.ReportEtlDadosProcessamentoService;
import br.gov.alnovex.report.business.impl.producaoseriehistorica.common.SubReportSerieHistoricaDynamicSelectors;
import br.gov.alnovex.report.common.api.painelquadros.QuadroType;
import br.gov.alnovex.report.common.api.painelquadrosfichas.DynamicSelector;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaDto;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioProducaoSerieHistoricaSeletor;
import br.gov.alnovex.report.common.api.processamento.DadosProcessamentoRelatorioDTO;
import br.ufsc.bridge.csv.ReportWriterCsv;
import br.ufsc.bridge.pec.backend.report.repository.JasperCacheGenerator;
import br.ufsc.bridge.report.JasperGeneratorBuilder;
import br.ufsc.bridge.report.api.ReportFilterGender;
import br.ufsc.bridge.report.exception.JasperReportException;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Series-history report for consolidated procedures, with its own query and its own PDF and CSV
 * layouts.
 */
@Component
public class ReportProducaoSerieHistoricaProcedimentosConsolidados {

    private static final Logger log = LoggerFactory.getLogger(ReportProducaoSerieHistoricaProcedimentosConsolidados.class);

    /**
     * Supplies the lock check and the processing date that both outputs print as
     * DATA_PROCESSAMENTO.
     */
    @Inject
    private ReportEtlDadosProcessamentoService reportEtlDadosProcessamentoService;

    /**
     * Package-private and injected; its load receives the quadro type as well as the selector, so
     * the rows that jasper and csvFile get come from a call that knows the target output.
     */
    @Inject
    QueryReportProducaoSerieHistoricaProcedimentosConsolidados queryReportProducaoSerieHistoricaProcedimentosConsolidados;

    /**
     * Turns a configured builder into PDF bytes; only the jasper path uses it.
     */
    @Autowired
    private JasperCacheGenerator jasperCacheGenerator;

    /**
     * Follows the same flow as the common report. The lock check sits outside the try, ETL
     * exceptions pass through, and anything else is wrapped in an ETLException.
     */
    public byte[] downloadReportSync(RelatorioProducaoSerieHistoricaDto relatorioProducaoSerieHistoricaDto) throws ETLException {
        // Sits before the try, so its exceptions reach the caller without being wrapped by the
        // generic catch below.
        DadosProcessamentoRelatorioDTO processamentoRelatorioDTO = reportEtlDadosProcessamentoService.assertLockProcessamentoProducao();
        // Read once and reused for the load and for the dispatch, so both see the same value.
        QuadroType quadroType = relatorioProducaoSerieHistoricaDto.getQuadroType();

        try {
            // The selector is passed as received; nothing in this class sets its detail-group
            // levels first.
            List<QueryReportProducaoSerieHistoricaProcedimentosConsolidados.ResultDTO> result = queryReportProducaoSerieHistoricaProcedimentosConsolidados.load(relatorioProducaoSerieHistoricaDto.getSeletor(), quadroType);

            // Checks values rather than emptiness, so rows that are present but all zero still
            // count as no data.
            if (isDataEmpty(result)) {
                throw new ETLRelatorioSemDadosException();
            }

            // A null quadro type makes both equals checks false, so it ends at the validation
            // exception.
            if (QuadroType.JASPER_REPORTS_PDF.equals(quadroType)) {
                return jasper(relatorioProducaoSerieHistoricaDto, processamentoRelatorioDTO, result);
            } else {
                if (QuadroType.CSV_FILE.equals(quadroType)) {
                    return csvFile(relatorioProducaoSerieHistoricaDto, processamentoRelatorioDTO, result);
                } else {
                    throw new ETLValidacaoException("quadroType invalid!");
                }
            }
        } catch (ETLException e) {
            throw e;
        } catch (Exception e) {
            // Covers JasperReportException from jasper, IOException from csvFile and runtime
            // failures such as a null value in isDataEmpty, keeping the original as the cause.
            throw new ETLException(e.getMessage(), e);
        }
    }

    /**
     * Returns true when the list is empty or every value equals 0. For example, values [0, 0] give
     * true and [0, 3] give false. Values must not be null.
     */
    private boolean isDataEmpty(List<QueryReportProducaoSerieHistoricaProcedimentosConsolidados.ResultDTO> result) {
        // An empty list skips the loop and returns true; the first nonzero value returns false at
        // once. For example, [0, 0, 5] stops at the third row with false.
        for (QueryReportProducaoSerieHistoricaProcedimentosConsolidados.ResultDTO resultDTO : result) {
            if (resultDTO.getValue().compareTo(0) != 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * PDF layout. Unlike the common report, it sets no detail-level parameters and puts "Filtros
     * personalizados" at position 7.
     */
    private byte[] jasper(RelatorioProducaoSerieHistoricaDto relatorioProducaoSerieHistoricaDto, DadosProcessamentoRelatorioDTO processamentoRelatorioDTO, Collection<QueryReportProducaoSerieHistoricaProcedimentosConsolidados.ResultDTO> result)
            throws JasperReportException {
        // The same selector feeds the builder filter, the dynamic-selector subreport data and
        // every custom filter below.
        RelatorioProducaoSerieHistoricaSeletor seletor = relatorioProducaoSerieHistoricaDto.getSeletor();

        // This template path differs from the common report's, so the rows must carry the fields
        // this template reads.
        JasperGeneratorBuilder jasperGeneratorBuilder = JasperGeneratorBuilder
                .create("/jasper/procedimentosconsolidado/relatorio_producao_serie_historica_procedimentos_consolidados")
                .filter(seletor)
                .data(result);
        jasperGeneratorBuilder.parametro("REPORT_LOCALE", "TESTE");
        jasperGeneratorBuilder.parametro("REPORT_LOCALE", new Locale("pt", "BR"));
        jasperGeneratorBuilder.parametro("DATA_PROCESSAMENTO", processamentoRelatorioDTO.getDataProcessamentoProducao());
        // For a type named Procedimentos, this gives "Procedimentos - Série histórica".
        jasperGeneratorBuilder.parametro("TITULO", relatorioProducaoSerieHistoricaDto.getTypes().getName() + " - Série histórica");
        jasperGeneratorBuilder.parametro("DYNAMIC_SELECTORS", new SubReportSerieHistoricaDynamicSelectors().loadData(seletor));

        if (seletor.getPeriodo() != null) {
            jasperGeneratorBuilder.customFilter("Período", seletor.getPeriodo().toString(), 1);
        }

        // Registered with a null value only when no municipality id is set; when an id is set,
        // this code adds nothing at position 2.
        if (seletor.getIdDimMunicipio() == null) {
            jasperGeneratorBuilder.customFilter("Municipio", null, 2, ReportFilterGender.MASC);
        }

        // Same rule as the municipality filter: position 3 appears only when no unit id is set.
        if (seletor.getIdDimUnidadeSaude() == null) {
            jasperGeneratorBuilder.customFilter("Unidade de saúde", null, 3, ReportFilterGender.MASC);
        }

        // Always registered, even when the team name is null.
        jasperGeneratorBuilder.customFilter("Equipe", seletor.getEquipeNome(), 4, ReportFilterGender.FEM);

        // The two branches are exclusive, so both can use position 6.
        if (seletor.getGrupoCboIdentificador() == null) {
            // Position 5 is used only in this branch, so when a CBO group is chosen the header has
            // no position 5.
            jasperGeneratorBuilder.customFilter("Profissional", seletor.getProfissionalNomeComCns(), 5, ReportFilterGender.MASC);
            jasperGeneratorBuilder.customFilter("CBO", seletor.getCboNome(), 6, ReportFilterGender.MASC);
        } else {
            jasperGeneratorBuilder.customFilter("Categoria profissional", seletor.getGrupoCboDescricao(), 6, ReportFilterGender.MASC);
        }

        // Position 7 here, because this layout has no detail-level filter.
        jasperGeneratorBuilder.customFilter("Filtros personalizados", resolveDynamicSelectorsSize(seletor.getDynamicSeletors()), 7, ReportFilterGender.MASC);

        // A JasperReportException thrown here goes back through the catch blocks of
        // downloadReportSync.
        return jasperCacheGenerator.generate(jasperGeneratorBuilder);
    }

    /**
     * Counts selectors with at least one value. For example, {A: [x], B: []} gives "1", and none
     * gives "Nenhum".
     */
    private String resolveDynamicSelectorsSize(Map<DynamicSelector<?>, List<?>> dynamicSeletors) {
        // With three selectors of which two have values, the loop counts 2 and returns "2". A null
        // map or a null list throws a NullPointerException, which downloadReportSync wraps.
        int i = 0;
        for (Map.Entry<DynamicSelector<?>, List<?>> entry : dynamicSeletors.entrySet()) {
            if (entry.getValue().size() > 0) {
                i++;
            }
        }

        return i > 0 ? Integer.toString(i) : "Nenhum";
    }

    /**
     * CSV layout: header parameters and filters first, then a column header row, then one line per
     * result row.
     */
    private byte[] csvFile(RelatorioProducaoSerieHistoricaDto relatorioProducaoSerieHistoricaDto, DadosProcessamentoRelatorioDTO processamentoRelatorioDTO, Collection<QueryReportProducaoSerieHistoricaProcedimentosConsolidados.ResultDTO> result)
            throws IOException {

        // The bare type name, used below with the " - Série histórica" suffix.
        final String title = relatorioProducaoSerieHistoricaDto.getTypes().getName();
        final RelatorioProducaoSerieHistoricaSeletor seletor = relatorioProducaoSerieHistoricaDto.getSeletor();
        // Unlike the PDF path, the CSV header also carries ESTADO, MUNICIPIO, UNIDADE_SAUDE and
        // USUARIO from the selector.
        final Map<String, Object> parametros = new HashMap<String, Object>();
        parametros.put("ESTADO", seletor.getNomeEstado());
        parametros.put("TITULO", title + " - Série histórica");
        parametros.put("MUNICIPIO", seletor.getNomeMunicipio());
        parametros.put("DATA_PROCESSAMENTO", processamentoRelatorioDTO.getDataProcessamentoProducao());
        parametros.put("UNIDADE_SAUDE", seletor.getNomeUnidadeSaude());
        parametros.put("USUARIO", seletor.getNomeUsuario());

        // The writer receives the parameters at construction, before any filter is registered.
        final ReportWriterCsv writerCsv = new ReportWriterCsv(parametros);
        if (seletor.getPeriodo() != null) {
            // Without an end date, the period is labelled as a single "Data" instead of "Período".
            if (seletor.getPeriodo().getDateFinal() != null) {
                writerCsv.customFilter("Período", seletor.getPeriodo().toString(), 1);
            } else {
                writerCsv.customFilter("Data", seletor.getPeriodo().toString(), 1);
            }
        }

        if (seletor.getIdDimMunicipio() == null) {
            writerCsv.customFilter("Município", null, 2, ReportFilterGender.MASC);
        }

        if (seletor.getIdDimUnidadeSaude() == null) {
            writerCsv.customFilter("Unidade de saúde", null, 3, ReportFilterGender.FEM);
        }

        writerCsv.customFilter("Equipe", seletor.getEquipeNome(), 4, ReportFilterGender.FEM);

        // Same exclusive split as the PDF: position 5 appears only without a CBO group, and
        // position 6 holds either CBO or Categoria profissional.
        if (seletor.getGrupoCboIdentificador() == null) {
            writerCsv.customFilter("Profissional", seletor.getProfissionalNomeComCns(), 5, ReportFilterGender.MASC);
            writerCsv.customFilter("CBO", seletor.getCboNome(), 6, ReportFilterGender.MASC);
        } else {
            writerCsv.customFilter("Categoria profissional", seletor.getGrupoCboDescricao(), 6, ReportFilterGender.MASC);
        }

        // Filters are registered before build(). The column header and data rows are appended
        // after it.
        writerCsv.build();

        // Ten columns. The append order in the loop below must match this header order.
        writerCsv.append("CNES");
        writerCsv.separator();
        writerCsv.append("Unidade de saúde");
        writerCsv.separator();
        writerCsv.append("INE");
        writerCsv.separator();
        writerCsv.append("Equipe");
        writerCsv.separator();
        writerCsv.append("CNS");
        writerCsv.separator();
        writerCsv.append("Profissional");
        writerCsv.separator();
        writerCsv.append("Categoria profissional");
        writerCsv.separator();
        writerCsv.append("Procedimento consolidado");
        writerCsv.separator();
        writerCsv.append("Competência");
        writerCsv.separator();
        writerCsv.append("Valor");
        writerCsv.separator();
        writerCsv.newLine();

        // Rows are written in the order the query returned them; nothing here sorts them.
        for (QueryReportProducaoSerieHistoricaProcedimentosConsolidados.ResultDTO resultDTO : result) {
            writerCsv.append(resultDTO.getNuCnes());
            writerCsv.separator();
            writerCsv.append(resultDTO.getNoUnidadeSaude());
            writerCsv.separator();
            writerCsv.append(resultDTO.getNuIne());
            writerCsv.separator();
            writerCsv.append(resultDTO.getNoEquipe());
            writerCsv.separator();
            writerCsv.append(resultDTO.getNuCns());
            writerCsv.separator();
            writerCsv.append(resultDTO.getNoProfissional());
            writerCsv.separator();
            writerCsv.append(resultDTO.getDsGrupoCbo());
            writerCsv.separator();
            // getDescricao fills the Procedimento consolidado column, and getDescricaoMesAno on
            // the next step fills Competência.
            writerCsv.append(resultDTO.getDescricao());
            writerCsv.separator();
            writerCsv.append(resultDTO.getDescricaoMesAno());
            writerCsv.separator();
            // The last column gets no separator before the line break.
            writerCsv.append(resultDTO.getValue());
            // Each result row becomes exactly one line, so n rows give n data lines after the
            // column header.
            writerCsv.newLine();
        }

        // An IOException from the writer propagates to downloadReportSync, which wraps it in an
        // ETLException.
        return writerCsv.toByteArray();
    }
}
