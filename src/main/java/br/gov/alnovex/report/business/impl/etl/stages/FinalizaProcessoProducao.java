/*
 * Closes the production phase of a report processing run. It reads the run DTO that an earlier
 * stage stored in the channel context under DADOS_PROCESSAMENTO_RELATORIO, such as
 * InicializaProcesso. It measures the span of time dimension ids in tbFatFichas. It then writes
 * the finish timestamp and that span onto the matching tbDadoRelProcessamento row.
 */
package br.gov.alnovex.report.business.impl.etl.stages;

import static br.gov.alnovex.report.business.impl.etl.ReportEtlStarterContext.DADOS_PROCESSAMENTO_RELATORIO;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDadoRelProcessamento.tbDadoRelProcessamento;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatFichas.tbFatFichas;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.ReportEtlDadosProcessamentoService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.SingleProcessor;
import br.gov.alnovex.report.common.api.processamento.DadosProcessamentoRelatorioDTO;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.commons.lang.Pair;
import com.mysema.query.Tuple;
import com.mysema.query.types.path.NumberPath;

import java.sql.Timestamp;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class FinalizaProcessoProducao implements SingleProcessor {

    @Inject
    ReportEtlDadosProcessamentoService reportEtlDadosProcessamentoService;

    @Inject
    private SQLContext sqlContext;

    @Override
    public boolean process(ReportEtlChannelContext context) throws ETLException {
        final DadosProcessamentoRelatorioDTO dadosProcessamentoRelatorioDTO = context.getValue(DADOS_PROCESSAMENTO_RELATORIO,
                DadosProcessamentoRelatorioDTO.class);

        // The bounds are computed before the update so they are written in the same statement as
        // the finish time. When tbFatFichas is empty, SQL MIN and MAX yield NULL, so both bounds
        // come back null.
        Pair<Long, Long> dataPerifericas = dataPerifericas();

        // Querydsl gathers the set and where clauses until execute runs. The where clause placed
        // between the set calls still limits the update to the row whose id matches the DTO.
        this.sqlContext.update(tbDadoRelProcessamento)
                .set(tbDadoRelProcessamento.dtProcessamentoProducao, new Timestamp(System.currentTimeMillis()))
                .where(tbDadoRelProcessamento.coSeqDadoRelProcessamento.eq(dadosProcessamentoRelatorioDTO.getId()))
                .set(tbDadoRelProcessamento.coDimTempoInicio, dataPerifericas.getFirst())
                .set(tbDadoRelProcessamento.coDimTempoFinal, dataPerifericas.getSecond())
                .execute();

        return true;
    }

    /**
     * Returns the smallest and largest time dimension ids present in the facts table.
     */
    private Pair<Long, Long> dataPerifericas() {
        NumberPath<Long> coDimTempo = tbFatFichas.coDimTempo;

        // One aggregate query returns a single tuple. The min and max aliases are not used below,
        // because the values are read by position.
        Tuple uniqueResult = sqlContext.newQuery().from(tbFatFichas).uniqueResult(coDimTempo.min().as("min"),
                coDimTempo.max().as("max"));
        // Index 0 is the minimum and index 1 the maximum, following the projection order. For
        // coDimTempo values 3, 7 and 12, the pair is (3, 12).
        return new Pair<Long, Long>(uniqueResult.get(0, Long.class), uniqueResult.get(1, Long.class));
    }

}
