/*
 * Moves household records from CALCULAR_ARVORE to CALCULADO, one id range at a time. pages finds
 * the id span of the flagged rows, and process updates the flagged rows inside each range it is
 * given; the pagination component calls process once per range. Rows with any other status are
 * never touched, so running it again over the same ranges changes nothing.
 */
package br.gov.alnovex.report.business.impl.etl.transform.familia;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.pagination.PaginationProcessor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomiciliar;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.util.MinMaxPagination;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.query.ListSubQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Marca como calculados os cadastros domiciliares que estavam marcados para calcular a árvore.
 */
@Component
public class ProcessoFamiliaClearCadastroDomiciliarAfterProcessServiceImpl implements PaginationProcessor {

    private static final Logger log = LoggerFactory.getLogger(ProcessoFamiliaClearCadastroDomiciliarAfterProcessServiceImpl.class);

    private final SQLContext sqlContext;

    @Override
    public MinMaxPagination pages(ReportEtlChannelContext context) throws ETLException {
        final NumberExpression<Long> colMin = QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar.min();
        final NumberExpression<Long> colMax = QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar.max();
        // MIN and MAX come back in a single aggregate row computed over flagged records only. If
        // no record is flagged, both values are null; flagged ids 40 and 1200 give a span of 40 to
        // 1200.
        final Tuple singleResult = sqlContext.newQuery().from(QTbFatCadDomiciliar.tbFatCadDomiciliar).where(QTbFatCadDomiciliar.tbFatCadDomiciliar.stProcessoFamilia.eq(FamiliaControleProcessamentoArvoreConstants.CALCULAR_ARVORE)).singleResult(colMin, colMax);
        Long min = singleResult.get(colMin);
        Long max = singleResult.get(colMax);
        // The context decides the page size for this processor, with 500 given as the default.
        return new MinMaxPagination(min, max, context.getProcessorPageSize(this, 500));
    }

    @Override
    public boolean process(final ReportEtlChannelContext context, final Long idMin, final Long idMax) throws ETLException {
        // BETWEEN includes both ends. For a range of 1 to 500 with flagged ids 3 and 7, only those
        // two are selected, even if ids 4 to 6 exist with another status.
        SQLSubQuery subQuery = new SQLSubQuery().from(QTbFatCadDomiciliar.tbFatCadDomiciliar).where(QTbFatCadDomiciliar.tbFatCadDomiciliar.stProcessoFamilia.eq(FamiliaControleProcessamentoArvoreConstants.CALCULAR_ARVORE).and(QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar.between(idMin, idMax)));

        ListSubQuery<Long> listSubQuery = subQuery.list(QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar);

        long recordsUpdated = sqlContext.update(QTbFatCadDomiciliar.tbFatCadDomiciliar)
                .set(QTbFatCadDomiciliar.tbFatCadDomiciliar.stProcessoFamilia, FamiliaControleProcessamentoArvoreConstants.CALCULADO)
                .where(QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar.in(listSubQuery))
                .execute();
        log.debug("Registros atualizados: " + recordsUpdated);

        // Always reports success; the number of updated rows is only logged.
        return true;
    }

    public ProcessoFamiliaClearCadastroDomiciliarAfterProcessServiceImpl(final SQLContext sqlContext) {
        this.sqlContext = sqlContext;
    }
}
