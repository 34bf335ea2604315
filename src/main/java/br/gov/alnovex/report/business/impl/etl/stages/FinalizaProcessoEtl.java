/*
 * Marks the whole run as concluded by writing the current time into dtProcessamentoConclusao, then
 * empties the shared ETL cache. Unlike the consolidated and operational stages, it reads no id
 * from the channel context.
 */
package br.gov.alnovex.report.business.impl.etl.stages;

import static br.gov.alnovex.report.business.impl.etl.service.DadoRelProcessamentoService.SUB_QUERY_MAX_CO_SEQ;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDadoRelProcessamento.tbDadoRelProcessamento;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.ReportEtlDadosProcessamentoService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.SingleProcessor;
import br.gov.bradebex.esus.sql.SQLContext;

import java.sql.Timestamp;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class FinalizaProcessoEtl implements SingleProcessor {

    @Inject
    ReportEtlDadosProcessamentoService reportEtlDadosProcessamentoService;

    @Inject
    private SQLContext sqlContext;

    @Inject
    private ReportEtlCachContext reportEtlCachContext;

    @Override
    public boolean process(ReportEtlChannelContext context) throws ETLException {

        // The row to stamp is whichever one the shared SUB_QUERY_MAX_CO_SEQ expression selects,
        // and the time comes from the application clock.
        sqlContext.update(tbDadoRelProcessamento)
                .set(tbDadoRelProcessamento.dtProcessamentoConclusao, new Timestamp(System.currentTimeMillis()))
                .where(tbDadoRelProcessamento.coSeqDadoRelProcessamento.eq(SUB_QUERY_MAX_CO_SEQ))
                .execute();
        
        // This runs only after the update returns, so if the update throws, the cache keeps its
        // contents.
        reportEtlCachContext.clear();
        return true;
    }
}
