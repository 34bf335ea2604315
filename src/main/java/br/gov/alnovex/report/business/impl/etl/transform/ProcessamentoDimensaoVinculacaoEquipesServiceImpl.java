/*
 * Rebuilds the team-link dimension from the tbVinculacaoEquipes source table in id-range pages.
 * mustProcess uses row counts to decide whether a rebuild is needed, and beforeProcess empties the
 * dimension. pages spans the whole source id range. process turns each page into pairs of
 * dimension keys, one for a principal team and one for each linked team, queues them through a
 * per-page ReportEtlContext and flushes them at the end.
 */
package br.gov.alnovex.report.business.impl.etl.transform;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimVinculacaoEquipes.tbDimVinculacaoEquipes;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbVinculacaoEquipes.tbVinculacaoEquipes;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.pagination.ConditionalPaginationProcessor;
import br.gov.alnovex.report.business.impl.etl.dimensao.dinamica.DimensaoEquipeServiceImpl;
import br.gov.alnovex.report.business.impl.vinculacaoequipes.DimensaoVinculacaoEquipesServiceImpl;
import br.gov.alnovex.report.business.impl.vinculacaoequipes.VinculacaoEquipesServiceImpl;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.util.MinMaxPagination;

import com.mysema.query.Tuple;
import com.mysema.query.types.expr.NumberExpression;

import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProcessamentoDimensaoVinculacaoEquipesServiceImpl implements ConditionalPaginationProcessor {

    @Autowired
    private VinculacaoEquipesServiceImpl vinculacaoEquipesService;

    @Autowired
    private DimensaoVinculacaoEquipesServiceImpl dimensaoVinculacaoEquipesService;

    @Autowired
    private DimensaoEquipeServiceImpl dimensaoEquipeService;

    @Autowired
    private SQLContext sqlContext;

    @Autowired
    private ReportEtlCachContext reportEtlCachContext;

    /**
     * Fallback page size handed to getProcessorPageSize.
     */
    private final Integer BATCH_SIZE = 100;

    @Override
    public MinMaxPagination pages(final ReportEtlChannelContext context) throws ETLException {
        final NumberExpression<Long> colMin = tbVinculacaoEquipes.coSeqVinculacaoEquipes.min();
        final NumberExpression<Long> colMax = tbVinculacaoEquipes.coSeqVinculacaoEquipes.max();

        // No filter is applied, so the range covers every source row; on an empty table both
        // values are null.
        final Tuple result = this.sqlContext.newQuery()
                .from(tbVinculacaoEquipes)
                .singleResult(colMin, colMax);
        final Long min = result.get(colMin);
        final Long max = result.get(colMax);

        return new MinMaxPagination(min, max, context.getProcessorPageSize(this, BATCH_SIZE));
    }

    @Override
    public boolean process(final ReportEtlChannelContext context, final Long idMin, final Long idMax) throws ETLException {
        final ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);

        // Keys are principal team INE codes and values are the INE codes linked to them within ids
        // idMin..idMax. Each principal is resolved to a dimension key once per page, however many
        // links it has.
        final Map<String, Set<String>> mapIneEquipePrincipalToEquipesVinculadas = vinculacaoEquipesService.getMapIneEquipePrincipalToEquipesVinculadas(idMin, idMax);
        for (final String ineEquipePrincipal : mapIneEquipePrincipalToEquipesVinculadas.keySet()) {
            final Long coSeqDimEquipePrincipal = dimensaoEquipeService.lookupOrInsert(reportEtlContext, ineEquipePrincipal);

            final Set<String> ineEquipesVinculadas = mapIneEquipePrincipalToEquipesVinculadas.get(ineEquipePrincipal);
            for (final String ineEquipeVinculada : ineEquipesVinculadas) {
                final Long coSeqDimEquipeVinculada = dimensaoEquipeService.lookupOrInsert(reportEtlContext, ineEquipeVinculada);
                dimensaoVinculacaoEquipesService.insertBatch(reportEtlContext, coSeqDimEquipePrincipal, coSeqDimEquipeVinculada);
            }
        }

        // Writes out what insertBatch queued for this page.
        reportEtlContext.flush();

        return true;
    }

    @Override
    public boolean mustProcess() {
        // Only the totals are compared: 120 source rows against 118 dimension rows returns true,
        // while equal totals return false whatever pairs are stored.
        final long quantidadeVinculacoesEquipes = this.sqlContext.newQuery().from(tbVinculacaoEquipes).count();
        final long quantidadeDimVinculacoesEquipes = this.sqlContext.newQuery().from(tbDimVinculacaoEquipes).count();

        return quantidadeDimVinculacoesEquipes != quantidadeVinculacoesEquipes;
    }

    @Override
    public void beforeProcess() {
        // Emptying the dimension first means a pass over all pages writes it anew instead of
        // adding to the rows already there.
        dimensaoVinculacaoEquipesService.truncate();
    }
}
