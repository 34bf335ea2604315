/*
 * Moves citizen records from CALCULAR_ARVORE to CALCULADO in id ranges; it is the citizen-table
 * counterpart of the household clearing step. pages computes the span of flagged citizen ids, and
 * process updates only the flagged rows within each range it is given, so a rerun changes nothing.
 */
package br.gov.alnovex.report.business.impl.etl.transform.familia;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.pagination.PaginationProcessor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadao;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.util.MinMaxPagination;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.query.ListSubQuery;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Marca como calculados os cidadãos que estavam marcados para calcular a árvore.
 */
@Component
public class ProcessoFamiliaClearCidadaoAfterProcessServiceImpl implements PaginationProcessor {

    private static final Logger log = LoggerFactory.getLogger(ProcessoFamiliaClearCidadaoAfterProcessServiceImpl.class);

    @Inject
    SQLContext sqlContext;

    @Override
    public MinMaxPagination pages(ReportEtlChannelContext context) throws ETLException {
        final NumberExpression<Long> colMin = QTbFatCidadao.tbFatCidadao.coSeqFatCidadao.min();
        final NumberExpression<Long> colMax = QTbFatCidadao.tbFatCidadao.coSeqFatCidadao.max();
        // A single aggregate row holds MIN and MAX over flagged citizens only; with none flagged,
        // both are null.
        final Tuple singleResult = sqlContext.newQuery().from(QTbFatCidadao.tbFatCidadao).where(QTbFatCidadao.tbFatCidadao.stProcessoFamilia.eq(FamiliaControleProcessamentoArvoreConstants.CALCULAR_ARVORE)).singleResult(colMin, colMax);
        Long min = singleResult.get(colMin);
        Long max = singleResult.get(colMax);
        // The context settles the page size, with 500 handed to it as the default.
        return new MinMaxPagination(min, max, context.getProcessorPageSize(this, 500));
    }

    @Override
    public boolean process(final ReportEtlChannelContext context, final Long idMin, final Long idMax) throws ETLException {
        // The range is inclusive and is measured in ids, not rows. A range of 1 to 500 may hold
        // only a handful of flagged citizens, or none, in which case the update changes nothing.
        SQLSubQuery subQuery = new SQLSubQuery().from(QTbFatCidadao.tbFatCidadao).where(QTbFatCidadao.tbFatCidadao.stProcessoFamilia.eq(FamiliaControleProcessamentoArvoreConstants.CALCULAR_ARVORE).and(QTbFatCidadao.tbFatCidadao.coSeqFatCidadao.between(idMin, idMax)));

        ListSubQuery<Long> listSubQuery = subQuery.list(QTbFatCidadao.tbFatCidadao.coSeqFatCidadao);

        long recordsUpdated = sqlContext.update(QTbFatCidadao.tbFatCidadao)
                .set(QTbFatCidadao.tbFatCidadao.stProcessoFamilia, FamiliaControleProcessamentoArvoreConstants.CALCULADO)
                .where(QTbFatCidadao.tbFatCidadao.coSeqFatCidadao.in(listSubQuery))
                .execute();
        log.debug("Registros atualizados: " + recordsUpdated);

        // Always reports success; the count is only logged at debug level.
        return true;
    }
}
