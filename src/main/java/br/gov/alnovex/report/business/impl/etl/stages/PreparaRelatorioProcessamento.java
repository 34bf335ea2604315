/*
 * Resets rows of tbRelatorioProcessamento to an unprocessed state, one window of ids at a time.
 * pages reads the run DTO from the channel context and looks up the id range only when the run
 * carries a processing mark. process is the step for each idMin/idMax window: it clears the
 * processing date and error message and sets both status flags to zero.
 */
package br.gov.alnovex.report.business.impl.etl.stages;

import static br.gov.alnovex.report.business.impl.etl.ReportEtlStarterContext.DADOS_PROCESSAMENTO_RELATORIO;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbRelatorioProcessamento.tbRelatorioProcessamento;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.ReportEtlDadosProcessamentoService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.pagination.PaginationProcessor;
import br.gov.alnovex.report.common.api.processamento.DadosProcessamentoRelatorioDTO;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.util.MinMaxPagination;

import com.mysema.query.Tuple;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class PreparaRelatorioProcessamento implements PaginationProcessor {

    @Inject
    ReportEtlDadosProcessamentoService reportEtlDadosProcessamentoService;

    @Inject
    private SQLContext sqlContext;

    @Override
    public MinMaxPagination pages(ReportEtlChannelContext context) throws ETLException {
        // Both bounds stay null when the DTO has no processing mark date. That null range is what
        // MinMaxPagination receives in that case.
        Long min = null;
        Long max = null;

        final DadosProcessamentoRelatorioDTO dadosProcessamentoRelatorioDTO = context.getValue(DADOS_PROCESSAMENTO_RELATORIO,
                DadosProcessamentoRelatorioDTO.class);
        if (dadosProcessamentoRelatorioDTO.getDataMarcaProcessamento() != null) {
            // The bounds cover the whole table with no filter, so every existing id lies between
            // them. On an empty table both aggregates are null.
            Tuple uniqueResult = sqlContext.newQuery().from(tbRelatorioProcessamento).uniqueResult(
                tbRelatorioProcessamento.coSeqRelatorioProcessamento.min(),
                    tbRelatorioProcessamento.coSeqRelatorioProcessamento.max());

            min = uniqueResult.get(tbRelatorioProcessamento.coSeqRelatorioProcessamento.min());
            max = uniqueResult.get(tbRelatorioProcessamento.coSeqRelatorioProcessamento.max());
        }

        // The window width is the context's page size for this processor, with 1000 passed as the
        // default.
        return new MinMaxPagination(min, max, context.getProcessorPageSize(this, 1000));
    }

    @Override
    public boolean process(ReportEtlChannelContext context, Long idMin, Long idMax) throws ETLException {
        // SQL BETWEEN includes both ends. A window with idMin 1001 and idMax 2000 touches at most
        // 1000 rows, including ids 1001 and 2000. Gaps in the sequence just match fewer rows.
        this.sqlContext.update(tbRelatorioProcessamento)
                .setNull(tbRelatorioProcessamento.dtProcessamento)
                .set(tbRelatorioProcessamento.stProcessamento, 0)
                .set(tbRelatorioProcessamento.stReprocessar, 0)
                .setNull(tbRelatorioProcessamento.dsMensagemErro)
                .where(tbRelatorioProcessamento.coSeqRelatorioProcessamento.between(idMin, idMax))
                .execute();
        return true;
    }

}
