/*
 * Starts a report processing run by stamping a start time on a tbDadoRelProcessamento record, then
 * publishes the run state for later stages. It reuses a record that is marked for reprocessing and
 * not yet started. Otherwise it inserts a new record built by DadoRelProcessamentoService.
 * FinalizaProcessoProducao and PreparaRelatorioProcessamento read the DTO stored under
 * DADOS_PROCESSAMENTO_RELATORIO, so this stage has to run before them.
 */
package br.gov.alnovex.report.business.impl.etl.stages;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDadoRelProcessamento.tbDadoRelProcessamento;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.ReportEtlDadosProcessamentoService;
import br.gov.alnovex.report.business.impl.etl.ReportEtlStarterContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.SingleProcessor;
import br.gov.alnovex.report.business.impl.etl.service.DadoRelProcessamentoService;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.SQLInsertWrapper;

import java.sql.Timestamp;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class InicializaProcesso implements SingleProcessor {

    @Inject
    ReportEtlDadosProcessamentoService reportEtlDadosProcessamentoService;

    @Inject
    private SQLContext sqlContext;

    @Inject
    DadoRelProcessamentoService dadoRelProcessamentoService;

    @Override
    public boolean process(ReportEtlChannelContext context) throws ETLException {
        // Latest record marked for reprocessing that has not been started yet
        Long coSeqDadoRelProcessamento = this.sqlContext.newQuery().from(tbDadoRelProcessamento)
                .where(tbDadoRelProcessamento.dtProcessamentoInicio.isNull()
                .and(tbDadoRelProcessamento.dtMarcaReprocessamento.isNotNull())
                .and(tbDadoRelProcessamento.coSeqDadoRelProcessamento.eq(DadoRelProcessamentoService.SUB_QUERY_MAX_CO_SEQ))
                ).uniqueResult(tbDadoRelProcessamento.coSeqDadoRelProcessamento);

        // A null id means the record picked by SUB_QUERY_MAX_CO_SEQ failed one of the conditions.
        // For example, it already has a start time or was never marked. In that case a new record
        // is created instead of reusing one.
        if (coSeqDadoRelProcessamento == null) {
            SQLInsertWrapper sqlInsertDadoRelProcessamento = this.dadoRelProcessamentoService.createSqlInsertDadoRelProcessamento();
            sqlInsertDadoRelProcessamento.set(tbDadoRelProcessamento.dtProcessamentoInicio, new Timestamp(System.currentTimeMillis()));
            sqlInsertDadoRelProcessamento.execute();
        } else {
            // Only the start time changes here, so the reprocessing mark stays on the reused row.
            this.sqlContext.update(tbDadoRelProcessamento).set(tbDadoRelProcessamento.dtProcessamentoInicio,
                new Timestamp(System.currentTimeMillis())).where(
                tbDadoRelProcessamento.coSeqDadoRelProcessamento.eq(coSeqDadoRelProcessamento)).execute();
        }

        // This runs after the insert or update has executed, so the state is loaded once the start
        // time is already in place.
        context.putValue(ReportEtlStarterContext.DADOS_PROCESSAMENTO_RELATORIO, reportEtlDadosProcessamentoService.loadSituacao());
        return true;
    }
}
