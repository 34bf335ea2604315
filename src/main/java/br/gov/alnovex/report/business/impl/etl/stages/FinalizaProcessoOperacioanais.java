/*
 * Marks the operational stage as finished by writing the current time into
 * dtProcessamentoOperacionais of the current run's processing-data row. It follows the same steps
 * as the consolidated stage but stamps a different column.
 */
package br.gov.alnovex.report.business.impl.etl.stages;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDadoRelProcessamento.tbDadoRelProcessamento;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.ReportEtlDadosProcessamentoService;
import br.gov.alnovex.report.business.impl.etl.ReportEtlStarterContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.SingleProcessor;
import br.gov.alnovex.report.common.api.processamento.DadosProcessamentoRelatorioDTO;
import br.gov.bradebex.esus.sql.SQLContext;

import java.sql.Timestamp;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class FinalizaProcessoOperacioanais implements SingleProcessor {

    @Inject
    ReportEtlDadosProcessamentoService reportEtlDadosProcessamentoService;

    @Inject
    private SQLContext sqlContext;

    @Override
    public boolean process(ReportEtlChannelContext context) throws ETLException {
        // The run's DTO must already sit in the context under DADOS_PROCESSAMENTO_RELATORIO, since
        // its id selects the row.
        DadosProcessamentoRelatorioDTO dadosProcessamentoRelatorioDTO = context.getValue(ReportEtlStarterContext.DADOS_PROCESSAMENTO_RELATORIO,
                DadosProcessamentoRelatorioDTO.class);

        // The update uses the application clock. A missing id matches zero rows, which leaves the
        // table unchanged without raising an error.
        sqlContext.update(tbDadoRelProcessamento)
                .set(tbDadoRelProcessamento.dtProcessamentoOperacionais, new Timestamp(System.currentTimeMillis()))
                .where(tbDadoRelProcessamento.coSeqDadoRelProcessamento.eq(dadosProcessamentoRelatorioDTO.getId()))
                .execute();
        return true;
    }
}
