/*
 * Builds QueryRelatorioCadastroIndividual.DTO for a month range by running five historical queries
 * in parallel on a shared thread pool and collecting their lists into one DTO. The form's month
 * and year fields are first turned into month-end date ids. Each query then gets its own clone of
 * the form, because the historical queries overwrite the form's dates as they step through months.
 * The caller blocks until all five finish, and any failure or interruption surfaces as
 * ETLRolbackException.
 */
package br.gov.alnovex.report.business.impl.consolidado.cadastro.historico;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.alnovex.report.business.api.DateReportUtils;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.ETLRolbackException;
import br.gov.alnovex.report.business.api.etl.ReportEtlDadosProcessamentoService;
import br.gov.alnovex.report.business.impl.consolidado.cadastro.QueryRelatorioCadastroIndividual;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.RelatorioConsolidadoForm;
import br.gov.bradebex.esus.sql.SQLContext;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Inject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class LoadRelatorioCadastroIndividualHistoricoServiceImpl {

    @Inject
    SQLContext sqlContext;

    @Inject
    QueryRelatorioCadastroIndividualResumoCadastroHistorico queryRelatorioCadastroIndividualResumoCadastro;

    @Inject
    QueryRelatorioCadastroIndividualDomiciliosHistorico queryRelatorioCadastroIndividualDomicilios;

    @Inject
    QueryRelatorioCadastroIndividualUsuarioSituacaoSocioDemograficaHistorico queryRelatorioCadastroIndividualUsuarioSituacaoSocioDemografica;

    @Inject
    QueryRelatorioCadastroIndividualPessoasDeficienciaHistorico queryRelatorioCadastroIndividualPessoasDeficiencia;

    @Inject
    QueryRelatorioCadastroIndividualSituacaoRuaHistorico queryRelatorioCadastroIndividualSituacaoRua;

    @Inject
    private ReportEtlDadosProcessamentoService reportEtlDadosProcessamentoService;

    /**
     * Runs the five query tasks, and its pool size caps how many of them run at once.
     */
    @Autowired
    private ThreadPoolExecutor reportThreadPool;

    /**
     * Mutates seletor's long dates before cloning it. A shared form would let one query's month
     * stepping change the dates another query reads, which is why every task gets cloneInstance().
     */
    public QueryRelatorioCadastroIndividual.DTO load(RelatorioConsolidadoForm seletor) throws ETLException {

        // Checked before any other work, so an ETLException from the lock check stops the report
        // before any query is queued.
        reportEtlDadosProcessamentoService.assertLockProcessamentoConsolidados();

        QueryRelatorioCadastroIndividual.DTO dto = new QueryRelatorioCadastroIndividual.DTO();

        // Day 1 of the initial month as a date id; for month 3 it is the first of March of
        // anoInicial. Below it is moved to that month's last day.
        Long dataInicio = EsusDataUtil.dateToLong(1, seletor.getMesInicial(), seletor.getAnoInicial());

        Long dataFinal = EsusDataUtil.dateToLong(1, seletor.getMesFinal(), seletor.getAnoFinal());

        // The displayed end date is the first day of the final month, not the month-end that is
        // set into the form below.
        dto.setDataFinal(EsusDataUtil.getDataFormatada(EsusDataUtil.dimensaoTempoToDate(dataFinal)));
        dto.setDataEmissao(EsusDataUtil.getDataFormatada(EsusDataUtil.getDataAtual()));

        // Data inicial eh o ultimo dia do mes inicial informado
        seletor.setLongDateInicial(EsusDataUtil.dateToDimensaoTempo(DateReportUtils.getLastDayOfMonth(EsusDataUtil.dimensaoTempoToDate(dataInicio))));

        // Data final eh o ultimo dia do mes final informado
        seletor.setLongDateFinal(EsusDataUtil.dateToDimensaoTempo(DateReportUtils.getLastDayOfMonth(EsusDataUtil.dimensaoTempoToDate(dataFinal))));

        /*============== INICIAR THREADS ===============*/
        CompletableFuture<Void> allOf = CompletableFuture.allOf(

                // Executar query 'Cadastro Individual (dados consolidados)' (Popular todos os campos do DTO)...
                runDefault(() -> dto.setResumoCadastro(queryRelatorioCadastroIndividualResumoCadastro.load(seletor.cloneInstance()))),

                // Executar query 'Cadastro Domicilios (dados consolidados)' (Popular todos os campos do DTO)...
                runDefault(() -> dto.setDomicilios(queryRelatorioCadastroIndividualDomicilios.load(seletor.cloneInstance()))),

                // Executar query 'Situacao Socio Demografica' (Popular todos os campos do DTO)...
                runDefault(() -> dto.setUsuarioSituacaoSocioDemografica(queryRelatorioCadastroIndividualUsuarioSituacaoSocioDemografica.load(seletor.cloneInstance()))),

                // Executar query 'Pessoas Com Deficiencia' (Popular todos os campos do DTO)...
                runDefault(() -> dto.setPessoasDeficiencia(queryRelatorioCadastroIndividualPessoasDeficiencia.load(seletor.cloneInstance()))),

                // Executar query 'Situacao da Rua' (Popular todos os campos do DTO)...
                runDefault(() -> dto.setSituacaoRua(queryRelatorioCadastroIndividualSituacaoRua.load(seletor.cloneInstance())))
        );

        // allOf completes only after all five tasks end. If any task throws, get raises
        // ExecutionException, which is wrapped so the caller sees a single rollback exception.
        try {
            allOf.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new ETLRolbackException("Erro inesperado ao gerar relatório.", e);
        }

        // Each task writes a different field of dto from a pool thread. Returning only after get
        // makes those writes visible to this thread.
        return dto;
    }

    /**
     * Adapts a Runnable to supplyAsync on the report pool; the TRUE result is never read. An
     * exception thrown by the runnable completes the future exceptionally instead of reaching the
     * caller directly.
     */
    private CompletableFuture<Boolean> runDefault(Runnable runnable) {
        return CompletableFuture
                .supplyAsync(() -> {
                    runnable.run();
                    return Boolean.TRUE;
                }, reportThreadPool);
    }
}
