/*
 * Marks as processed, each with an error message, every queued row that matches semExtracao. pages
 * runs one min/max query over the matching rows and wraps the bounds in a MinMaxPagination.
 * process takes one id range, reads the matching rows inside it and passes each to
 * reportEtlDadosProcessamentoService.markProcessedWithError. Both methods build their WHERE clause
 * from the same semExtracao, so the bounds from pages cover exactly the rows that process selects.
 */
package br.gov.alnovex.report.business.impl.etl.extract;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbRelatorioProcessamento.tbRelatorioProcessamento;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.ReportEtlDadosProcessamentoServiceImpl;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.pagination.PaginationProcessor;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.transport.model.res.enums.TipoDadoTranspEnum;
import br.gov.bradebex.esus.util.MinMaxPagination;

import com.mysema.query.Tuple;
import com.mysema.query.types.expr.BooleanExpression;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Last step of the production extracts: the queued data of a transport type that no extract reads
 * (no TipoDadoTranspEnum) would stay pending for ever, so each such row is marked processed with a
 * message naming its type.
 */
@Component
public class ExtractDadoTranspService implements PaginationProcessor {

    /**
     * Passed with this processor to context.getProcessorPageSize, whose result becomes the page
     * size of the pagination.
     */
    private static final Integer BATCH_SIZE = 1000;

    @Inject
    private SQLContext sqlContext;

    @Inject
    private ReportEtlDadosProcessamentoServiceImpl reportEtlDadosProcessamentoService;

    @Override
    public MinMaxPagination pages(ReportEtlChannelContext context) throws ETLException {
        // Both aggregates come from one query over the filtered rows. When no row matches, SQL
        // returns NULL for MIN and MAX, so MinMaxPagination receives two null bounds.
        Tuple minMax = sqlContext.newQuery().from(tbRelatorioProcessamento).where(semExtracao())
                .singleResult(tbRelatorioProcessamento.coSeqRelatorioProcessamento.min(), tbRelatorioProcessamento.coSeqRelatorioProcessamento.max());
        // For example, matching ids from 5 to 2500 make 5 and 2500 the outer bounds of the ranges
        // this pagination describes.
        return new MinMaxPagination(minMax.get(0, Long.class), minMax.get(1, Long.class), context.getProcessorPageSize(this, BATCH_SIZE));
    }

    @Override
    public boolean process(ReportEtlChannelContext context, Long idMin, Long idMax) throws ETLException {
        // The filter is applied again inside the range because the range also holds ids of handled
        // types and of rows already processed; between includes both ends.
        List<Tuple> rows = sqlContext.newQuery().from(tbRelatorioProcessamento)
                .where(semExtracao().and(tbRelatorioProcessamento.coSeqRelatorioProcessamento.between(idMin, idMax)))
                .list(tbRelatorioProcessamento.coSeqRelatorioProcessamento, tbRelatorioProcessamento.tpDadoTransp);
        for (Tuple row : rows) {
            // The type is concatenated into the message, so a row whose tpDadoTransp is null gets
            // a message ending in the text null.
            reportEtlDadosProcessamentoService.markProcessedWithError(row.get(tbRelatorioProcessamento.coSeqRelatorioProcessamento),
                    "Tipo de dado de transporte sem extração: " + row.get(tbRelatorioProcessamento.tpDadoTransp));
        }
        // Returns true for every range, including a range where no row matched.
        return true;
    }

    /**
     * Pending rows (status 0, no error) of a type outside TipoDadoTranspEnum.
     */
    private static BooleanExpression semExtracao() {
        // The ids of every TipoDadoTranspEnum constant, which form the list for NOT IN.
        List<Long> tipos = Arrays.stream(TipoDadoTranspEnum.values()).map(TipoDadoTranspEnum::getId).collect(Collectors.toList());
        // In SQL, NULL NOT IN (...) is unknown, not true, so a null type would slip past notIn
        // alone; the isNull branch catches those rows.
        return tbRelatorioProcessamento.stProcessamento.eq(0).and(tbRelatorioProcessamento.dsMensagemErro.isNull())
                .and(tbRelatorioProcessamento.tpDadoTransp.notIn(tipos).or(tbRelatorioProcessamento.tpDadoTransp.isNull()));
    }

}
