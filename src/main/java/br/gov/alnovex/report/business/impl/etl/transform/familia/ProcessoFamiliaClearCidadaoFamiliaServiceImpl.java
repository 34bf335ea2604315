/*
 * Marks for family-tree recalculation the household records linked to citizens already marked for
 * it. pages() finds the lowest and highest citizen sequence among citizens whose stProcessoFamilia
 * is CALCULAR_ARVORE and turns that span into a MinMaxPagination. process() then takes one id
 * window at a time and flags each domiciliary record whose family entry names one of those
 * citizens as responsible. Both methods read the same citizen flag, so citizens must be flagged
 * before pages() runs.
 */
package br.gov.alnovex.report.business.impl.etl.transform.familia;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomFamilia.tbFatCadDomFamilia;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomiciliar.tbFatCadDomiciliar;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadao.tbFatCidadao;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.pagination.PaginationProcessor;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.util.MinMaxPagination;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.query.ListSubQuery;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class ProcessoFamiliaClearCidadaoFamiliaServiceImpl implements PaginationProcessor {

    @Inject
    SQLContext sqlContext;

    @Override
    public MinMaxPagination pages(ReportEtlChannelContext context) throws ETLException {

        // Both aggregates run in one query over the flagged citizens only. When none are flagged,
        // the aggregate row still comes back, with null for both min and max.
        NumberExpression<Long> colMin = tbFatCidadao.coSeqFatCidadao.min();
        NumberExpression<Long> colMax = tbFatCidadao.coSeqFatCidadao.max();

        Tuple singleResult = sqlContext.newQuery()
                .from(tbFatCidadao)
                .where(tbFatCidadao.stProcessoFamilia.eq(FamiliaControleProcessamentoArvoreConstants.CALCULAR_ARVORE))
                .singleResult(
                        colMin,
                        colMax
                );

        Long min = singleResult.get(colMin);
        Long max = singleResult.get(colMax);

        // The context resolves the page size for this processor, with 500 passed as the second
        // argument.
        return new MinMaxPagination(min, max, context.getProcessorPageSize(this, 500));
    }

    @Override
    public boolean process(ReportEtlChannelContext context, Long idMin, Long idMax) throws ETLException {

        // The subquery is nested in the UPDATE below as a select, so no ids are loaded into Java.
        // A family entry matches a citizen when either the responsible CPF or the responsible CNS
        // equals the citizen's, so one key is enough. The BETWEEN window includes both ends.
        ListSubQuery<Long> subQueryFamilia = new SQLSubQuery()
                .from(tbFatCidadao)
                .join(tbFatCadDomFamilia)
                .on(
                        tbFatCadDomFamilia.nuCpfResponsavel.eq(tbFatCidadao.nuCpfCidadao)
                                .or(tbFatCadDomFamilia.nuCnsResponsavel.eq(tbFatCidadao.nuCns))
                )
                .where(
                        tbFatCidadao.coSeqFatCidadao.between(idMin, idMax)
                                .and(tbFatCidadao.stProcessoFamilia.eq(FamiliaControleProcessamentoArvoreConstants.CALCULAR_ARVORE))
                )
                .list(tbFatCadDomFamilia.coFatCadDomiciliar);

        // The ne condition skips records that are already flagged, so a rerun rewrites none of
        // them. Under SQL comparison rules, a record whose flag is NULL also fails ne and is left
        // unchanged.
        sqlContext.update(tbFatCadDomiciliar)
                .set(tbFatCadDomiciliar.stProcessoFamilia, FamiliaControleProcessamentoArvoreConstants.CALCULAR_ARVORE)
                .where(
                        tbFatCadDomiciliar.coSeqFatCadDomiciliar.in(subQueryFamilia)
                                .and(tbFatCadDomiciliar.stProcessoFamilia.ne(FamiliaControleProcessamentoArvoreConstants.CALCULAR_ARVORE))
                )
                .execute();
        // Returns true for every window, whatever the number of rows updated.
        return true;
    }
}
