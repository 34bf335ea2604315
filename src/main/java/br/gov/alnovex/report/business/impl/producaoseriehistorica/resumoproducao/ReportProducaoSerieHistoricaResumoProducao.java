/*
 * Builds the historical-series production summary report and returns it as PDF or CSV bytes.
 * downloadReportSync gets processing data from the ETL service. It then runs the cadastro and
 * produção queries at the same time on the shared report thread pool and wraps both collections
 * into one ResultDTO. If every value in both collections is zero, it rejects the result. Otherwise
 * it sends the result to jasper or csvFile according to quadroType. Both renderers add the same
 * positioned filters from the selector. Every failure leaves the method as an ETLException or one
 * of its subtypes.
 */
package br.gov.alnovex.report.business.impl.producaoseriehistorica.resumoproducao;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.ETLRelatorioSemDadosException;
import br.gov.alnovex.report.business.api.etl.ETLRolbackException;
import br.gov.alnovex.report.business.api.etl.ETLValidacaoException;
import br.gov.alnovex.report.business.api.etl.ReportEtlDadosProcessamentoService;
import br.gov.alnovex.report.common.api.painelquadros.QuadroType;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring builds this component and injects the four collaborators below into its fields.
 */
@Component
public class ReportProducaoSerieHistoricaResumoProducao {

    private static final Logger log = LoggerFactory.getLogger(ReportProducaoSerieHistoricaResumoProducao.class);
    
    @Inject
    private ReportEtlDadosProcessamentoService reportEtlDadosProcessamentoService;

    /**
     * Both async loaders call this query bean with the same selector taken from the request DTO.
     */
    @Inject
    QueryReportProducaoSerieHistoricaResumoProducao queryReportProducaoSerieHistoricaResumoProducao;

    /**
     * Both queries are submitted to this pool, so how much they overlap depends on its size and
     * queue.
     */
    @Autowired
    private ThreadPoolExecutor reportThreadPool;

    /**
     * Only jasper uses this generator; it turns the finished builder into the PDF bytes.
     */
    @Autowired
    private JasperCacheGenerator jasperCacheGenerator;

    /**
     * Throws ETLRelatorioSemDadosException when all values are zero and ETLValidacaoException for
     * an unsupported quadroType. An interrupted or failed wait becomes ETLRolbackException, and
     * any other exception is wrapped in a plain ETLException.
     */
    public byte[] downloadReportSync(final RelatorioProducaoSerieHistoricaDto relatorioProducaoSerieHistoricaDto) throws ETLException {

        // This call sits outside the try, so an ETLException from it reaches the caller unwrapped.
        // Its production processing date is later printed by both renderers.
        DadosProcessamentoRelatorioDTO processamentoRelatorioDTO = reportEtlDadosProcessamentoService.assertLockProcessamentoProducao();
        try {

            // Exceptions are returned as values so they can be rethrown below as ETLException
            CompletableFuture<Object> fichasCadastroFuture = CompletableFuture.supplyAsync(() -> {
                try {
                    return this.queryReportProducaoSerieHistoricaResumoProducao.loadFichasDeCadastros(relatorioProducaoSerieHistoricaDto.getSeletor());
                } catch (ETLException e) {
                    return e;
                }
            },reportThreadPool);

            // This query is submitted before the first one is awaited, so the two can run
            // concurrently.
            CompletableFuture<Object> fichasProducaoFuture = CompletableFuture.supplyAsync(()-> {

                try {
                    return this.queryReportProducaoSerieHistoricaResumoProducao.loadFichasDeProducao(relatorioProducaoSerieHistoricaDto.getSeletor());
                } catch (ETLException e) {
                    return e;
                }

            }, reportThreadPool);

            // get() blocks until the future finishes, and repeated calls return the same value.
            // Cadastro is checked first, so when both queries fail, its exception wins. Unchecked
            // exceptions inside a supplier escape its catch and surface here as
            // ExecutionException.
            if (fichasCadastroFuture.get() instanceof ETLException) {
                throw (ETLException) fichasCadastroFuture.get();
            }
            if (fichasProducaoFuture.get() instanceof ETLException) {
                throw (ETLException) fichasProducaoFuture.get();
            }

            QueryReportProducaoSerieHistoricaResumoProducao.ResultDTO resultDTO = new QueryReportProducaoSerieHistoricaResumoProducao.ResultDTO();
            // These unchecked casts rely on each successful future having returned a collection of
            // QueryDTO.
            resultDTO.setFichasDeCadastros((Collection<QueryReportProducaoSerieHistoricaResumoProducao.QueryDTO>)fichasCadastroFuture.get());
            resultDTO.setFichasDeProducao((Collection<QueryReportProducaoSerieHistoricaResumoProducao.QueryDTO>)(fichasProducaoFuture.get()));

            // The result is wrapped in a list because isDataEmpty and both renderers take
            // collections; csvFile reads only its first element.
            List<QueryReportProducaoSerieHistoricaResumoProducao.ResultDTO> result = Collections.singletonList(resultDTO);

            if(isDataEmpty(result)){
                throw new ETLRelatorioSemDadosException();
            }

            // equals is called on the constant, so a null quadroType matches neither branch and
            // reaches the validation exception.
            if (QuadroType.JASPER_REPORTS_PDF.equals(relatorioProducaoSerieHistoricaDto.getQuadroType())) {
                return jasper(relatorioProducaoSerieHistoricaDto,processamentoRelatorioDTO, result);
            } else if (QuadroType.CSV_FILE.equals(relatorioProducaoSerieHistoricaDto.getQuadroType())) {
                return csvFile(relatorioProducaoSerieHistoricaDto,processamentoRelatorioDTO, result);
            }
            throw new ETLValidacaoException("quadroType invalid!");

        } catch (ETLException e) {
            throw e;
        } catch (InterruptedException | ExecutionException e) {
            throw new ETLRolbackException("Erro inesperado ao gerar relatório.", e);
        } catch (Exception e) {
            throw new ETLException(e.getMessage(),e);
        }
    }

    /**
     * Returns false at the first value that is not zero, cadastros before produção. For example,
     * cadastros [0, 0] and produção [0, 3] give false when it reaches 3. Empty collections count
     * as empty data. A null value throws and is wrapped by downloadReportSync.
     */
    private boolean isDataEmpty(List<QueryReportProducaoSerieHistoricaResumoProducao.ResultDTO> result) {

        for (QueryReportProducaoSerieHistoricaResumoProducao.ResultDTO resultDTO : result) {
            for (QueryReportProducaoSerieHistoricaResumoProducao.QueryDTO dto : resultDTO.getFichasDeCadastros()) {
                if(dto.getValue().compareTo(0) != 0){
                    return false;
                }
            }
            for (QueryReportProducaoSerieHistoricaResumoProducao.QueryDTO dto : resultDTO.getFichasDeProducao()) {
                if(dto.getValue().compareTo(0) != 0){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Uses the resumo producao template, with the selector as its filter and the single-element
     * result as its data.
     */
    private byte[] jasper(RelatorioProducaoSerieHistoricaDto relatorioProducaoSerieHistoricaDto, DadosProcessamentoRelatorioDTO processamentoRelatorioDTO, Collection<QueryReportProducaoSerieHistoricaResumoProducao.ResultDTO> result) throws JasperReportException {
        RelatorioProducaoSerieHistoricaSeletor seletor = relatorioProducaoSerieHistoricaDto.getSeletor();

        JasperGeneratorBuilder jasperGeneratorBuilder = JasperGeneratorBuilder
                .create("/jasper/resumoproducao/relatorio_producao_serie_historica_resumo_producao")
                .filter(seletor)
                .data(result);

        jasperGeneratorBuilder.parametro("REPORT_LOCALE", "TESTE");
        jasperGeneratorBuilder.parametro("REPORT_LOCALE",new Locale("pt","BR"));
        jasperGeneratorBuilder.parametro("DATA_PROCESSAMENTO", processamentoRelatorioDTO.getDataProcessamentoProducao());
        // The title is the report type's name followed by the series suffix; csvFile builds the
        // same string.
        jasperGeneratorBuilder.parametro("TITULO", relatorioProducaoSerieHistoricaDto.getTypes().getName() + " - Série histórica");

        // The last numeric argument is the filter's position, from 1 to 6. The municipality and
        // health-unit filters are added only when their ids are null, and then with a null value.
        if (seletor.getPeriodo() != null) {
            jasperGeneratorBuilder.customFilter("Período", seletor.getPeriodo().toString(), 1);
        }
        if (seletor.getIdDimMunicipio() == null) {
            jasperGeneratorBuilder.customFilter("Municipio", null, 2, ReportFilterGender.MASC);
        }
        if (seletor.getIdDimUnidadeSaude() == null) {
            jasperGeneratorBuilder.customFilter("Unidade de saúde", null, 3, ReportFilterGender.MASC);
        }
        // The team filter is always added, even when getEquipeNome returns null.
        jasperGeneratorBuilder.customFilter("Equipe", seletor.getEquipeNome(), 4, ReportFilterGender.FEM);

        // Without a CBO group, profissional and CBO take positions 5 and 6. With a group, only the
        // category filter is added at 6 and position 5 stays unused.
        if (seletor.getGrupoCboIdentificador() == null) {
            jasperGeneratorBuilder.customFilter("Profissional", seletor.getProfissionalNomeComCns(), 5, ReportFilterGender.MASC);
            jasperGeneratorBuilder.customFilter("CBO", seletor.getCboNome(), 6, ReportFilterGender.MASC);
        } else {
            jasperGeneratorBuilder.customFilter("Categoria profissional", seletor.getGrupoCboDescricao(),6,  ReportFilterGender.MASC);
        }

        return jasperCacheGenerator.generate(jasperGeneratorBuilder);
    }

    /**
     * Registers header parameters and filters, calls build, then writes a cadastros section and a
     * produção section. Each section has its own column header row.
     */
    private byte[] csvFile(RelatorioProducaoSerieHistoricaDto relatorioProducaoSerieHistoricaDto, DadosProcessamentoRelatorioDTO processamentoRelatorioDTO, Collection<QueryReportProducaoSerieHistoricaResumoProducao.ResultDTO> result) throws IOException {
        String title = relatorioProducaoSerieHistoricaDto.getTypes().getName();
        RelatorioProducaoSerieHistoricaSeletor seletor = relatorioProducaoSerieHistoricaDto.getSeletor();

        // The CSV header takes state, municipality, unit and user names from the selector; jasper
        // does not pass these.
        Map<String, Object> parametros = new HashMap<>();
        parametros.put("ESTADO", seletor.getNomeEstado());
        parametros.put("TITULO", title + " - Série histórica");
        parametros.put("MUNICIPIO", seletor.getNomeMunicipio());
        parametros.put("DATA_PROCESSAMENTO", processamentoRelatorioDTO.getDataProcessamentoProducao());
        parametros.put("UNIDADE_SAUDE", seletor.getNomeUnidadeSaude());
        parametros.put("USUARIO", seletor.getNomeUsuario());

        ReportWriterCsv writerCsv = new ReportWriterCsv(parametros);


        // Unlike jasper, the label depends on the period: "Período" when it has a final date,
        // otherwise "Data".
        if (seletor.getPeriodo() != null) {
            if(seletor.getPeriodo().getDateFinal() != null){
                writerCsv.customFilter("Período", seletor.getPeriodo().toString(), 1);
            }else{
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

        if (seletor.getGrupoCboIdentificador() == null) {
            writerCsv.customFilter("Profissional", seletor.getProfissionalNomeComCns(), 5, ReportFilterGender.MASC);
            writerCsv.customFilter("CBO", seletor.getCboNome(), 6, ReportFilterGender.MASC);
        } else {
            writerCsv.customFilter("Categoria profissional", seletor.getGrupoCboDescricao(), 6, ReportFilterGender.MASC);
        }

        // build runs after every filter is registered and before any section text is appended.
        writerCsv.build();

        // Only the first ResultDTO is read. An empty collection would make next() throw
        // NoSuchElementException, but downloadReportSync always passes one element.
        QueryReportProducaoSerieHistoricaResumoProducao.ResultDTO resultDTO = result.iterator().next();

        // Each section is a title line followed by the block that writeCsvProducao writes.
        writerCsv.append("Cadastros");
        writerCsv.newLine();
        writeCsvProducao(resultDTO.getFichasDeCadastros(), writerCsv);

        writerCsv.append("Produção");
        writerCsv.newLine();
        writeCsvProducao(resultDTO.getFichasDeProducao(), writerCsv);

        return writerCsv.toByteArray();
    }

    /**
     * Writes a five-column header row, then one row per QueryDTO in the collection's iteration
     * order. The columns are description, month-year, value, identified and unidentified counts.
     */
    private void writeCsvProducao(Collection<QueryReportProducaoSerieHistoricaResumoProducao.QueryDTO> result, ReportWriterCsv writerCsv) throws IOException {
        writerCsv.append("Tipo");
        writerCsv.separator();
        writerCsv.append("Competência");
        writerCsv.separator();
        writerCsv.append("Valor");
        writerCsv.separator();
        writerCsv.append("Identificados");
        writerCsv.separator();
        writerCsv.append("Não identificados");
        writerCsv.separator();
        writerCsv.newLine();
        // An empty collection leaves only the header row for that section.
        for (QueryReportProducaoSerieHistoricaResumoProducao.QueryDTO resultDTO : result) {

            writerCsv.append(resultDTO.getDescricao());
            writerCsv.separator();
            writerCsv.append(resultDTO.getDescricaoMesAno());
            writerCsv.separator();
            writerCsv.append(resultDTO.getValue());
            writerCsv.separator();
            writerCsv.append(resultDTO.getIdentificados());
            writerCsv.separator();
            writerCsv.append(resultDTO.getNaoIdentificados());
            writerCsv.newLine();

        }
    }
}
