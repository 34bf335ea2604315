/*
 * Builds one consolidated row per citizen-fact id found in the procedure-attendance facts. Each
 * row holds the latest attendance time key, flags for whether any procedure in the `orelhinha` or
 * `olhinho` code lists was recorded, and the latest time key of a procedure matching one fixed
 * code. pages collects the distinct coFatCidadaoPec values whose citizen row has stLookupEtl equal
 * to 1, in ascending order, and splits them into pages. For each page, process starts four lookups
 * in separate read-only transactions, waits for all of them, then queues inserts on a fresh
 * ReportEtlContext and flushes it. pageWeight reports how many ids a page holds.
 */
package br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao;

import static br.gov.alnovex.report.business.impl.etl.stages.relatoriosoperacionais.domain.RelOpCriancaDataSet.olhinho;
import static br.gov.alnovex.report.business.impl.etl.stages.relatoriosoperacionais.domain.RelOpCriancaDataSet.orelhinha;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProcedimento.tbDimProcedimento;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec.tbFatCidadaoPec;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatProcedAtend.tbFatProcedAtend;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatProcedAtendProced.tbFatProcedAtendProced;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.alnovex.report.business.impl.etl.core.concurrent.EtlAsyncExecutor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProcedimento;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFp;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatProcedAtendProced;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;

import com.google.common.collect.Lists;
import com.mysema.query.sql.SQLExpressions;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class ExtractConsolidadoCidadaoFatoProcedimentoAtendimentoService implements CollectionPagedProcessor<List<Long>> {

    private final SQLContext sqlContext;
    /**
     * Runs each lookup in process in its own read-only transaction and hands back a
     * CompletableFuture, so the four queries of a page can run side by side.
     */
    private final EtlAsyncExecutor asyncExecutor;
    /**
     * Fallback page size handed to context.getProcessorPageSize in pages; the value that call
     * returns is what actually sizes the pages.
     */
    private static final int BATCH_SIZE = 1000;

    public ExtractConsolidadoCidadaoFatoProcedimentoAtendimentoService(
            final SQLContext sqlContext,
            final EtlAsyncExecutor asyncExecutor) {

        this.sqlContext = sqlContext;
        this.asyncExecutor = asyncExecutor;
    }

    @Override
    public Collection<List<Long>> pages(final ReportEtlChannelContext context) throws ETLException {
        // The inner join with stLookupEtl = 1 drops ids whose citizen row carries any other flag
        // value. groupBy yields each id once, and the ascending order keeps every page a sorted
        // run of ids.
        List<Long> cidadaoPecIds = sqlContext.newQuery().from(tbFatProcedAtend)
                .join(tbFatCidadaoPec).on(
                        tbFatCidadaoPec.coSeqFatCidadaoPec.eq(tbFatProcedAtend.coFatCidadaoPec)
                                .and(tbFatCidadaoPec.stLookupEtl.eq(1)))
                .groupBy(tbFatProcedAtend.coFatCidadaoPec)
                .orderBy(tbFatProcedAtend.coFatCidadaoPec.asc())
                .list(tbFatProcedAtend.coFatCidadaoPec);

        // Lists.partition cuts the list into consecutive sublists: 2500 ids with a page size of
        // 1000 give pages of 1000, 1000 and 500. An empty list gives no pages, and a page size
        // below 1 makes Guava throw IllegalArgumentException.
        return Lists.partition(cidadaoPecIds, context.getProcessorPageSize(this, BATCH_SIZE));
    }

    @Override
    public boolean process(ReportEtlChannelContext context, List<Long> cidadaosId) throws ETLException {
        // Returns a citizen id once for every matching procedure row, so duplicates are possible;
        // they collapse when the result is copied into a set below.
        CompletableFuture<List<Long>> cidadaosHasTesteOrelhinhaFuture = asyncExecutor.executeNewReadOnlyTransaction(() -> sqlContext.newQuery()
                .from(tbFatProcedAtendProced)
                .join(tbDimProcedimento).on(tbFatProcedAtendProced.coDimProcedimento.eq(tbDimProcedimento.coSeqDimProcedimento))
                .where(tbFatProcedAtendProced.coFatCidadaoPec.in(cidadaosId))
                .where(tbDimProcedimento.coProced.in(orelhinha))
                .list(tbFatProcedAtendProced.coFatCidadaoPec));

        CompletableFuture<List<Long>> cidadaosHasTesteOlhinhoFuture = asyncExecutor.executeNewReadOnlyTransaction(() -> sqlContext.newQuery()
                .from(tbFatProcedAtendProced)
                .join(tbDimProcedimento).on(tbFatProcedAtendProced.coDimProcedimento.eq(tbDimProcedimento.coSeqDimProcedimento))
                .where(tbFatProcedAtendProced.coFatCidadaoPec.in(cidadaosId))
                .where(tbDimProcedimento.coProced.in(olhinho))
                .list(tbFatProcedAtendProced.coFatCidadaoPec));

        // One tuple per citizen, thanks to groupBy, holding the highest coDimTempo over all of
        // that citizen's procedure-attendance facts. Because the keys are unique, Collectors.toMap
        // cannot hit its duplicate-key exception here.
        CompletableFuture<Map<Long, Long>> cidadaoToDataUltimoAtendFuture = asyncExecutor.executeNewReadOnlyTransaction(() -> sqlContext.newQuery()
                .from(tbFatProcedAtend)
                .where(tbFatProcedAtend.coFatCidadaoPec.in(cidadaosId))
                .groupBy(tbFatProcedAtend.coFatCidadaoPec)
                .list(tbFatProcedAtend.coFatCidadaoPec, tbFatProcedAtend.coDimTempo.max())
                .stream().collect(Collectors.toMap(
                        procTuple -> procTuple.get(tbFatProcedAtend.coFatCidadaoPec),
                        procTuple -> procTuple.get(tbFatProcedAtend.coDimTempo.max())
                )));

        // Citizens without a procedure matching the fixed code get no entry in this map.
        CompletableFuture<Map<Long, Long>> ultimaAvalDimensionalPorCidadaoIdFuture = asyncExecutor.executeNewReadOnlyTransaction(() -> ultimaAvalDimensionalPorCidadaoId(cidadaosId));

        try {

            // Each get blocks until its query finishes, and a failed query surfaces as
            // ExecutionException. Copying into a HashSet makes the per-id contains checks in the
            // loop constant-time.
            Set<Long> cidadaosHasTesteOrelhinha = new HashSet<>(cidadaosHasTesteOrelhinhaFuture.get());
            Set<Long> cidadaosHasTesteOlhinho = new HashSet<>(cidadaosHasTesteOlhinhoFuture.get());
            Map<Long, Long> cidadaoToDataUltimoAtend = cidadaoToDataUltimoAtendFuture.get();
            Map<Long, Long> ultimaAvalDimensionalPorCidadaoId = ultimaAvalDimensionalPorCidadaoIdFuture.get();

            // A new context is built for each page, with a null second argument; the rows queued
            // on it are pushed by the flush after the loop.
            ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, null);

            // The loop walks the page's ids rather than the query results, so every id in the page
            // gets a row even when a lookup returned nothing for it.
            for (Long cidadaoPecId : cidadaosId) {

                // Cria e salva registro consolidado por Cidadao / Fato Procedimento Atendimento
                Record cidadaoFatoProcedAtend = new Record(QTbFatConsolidadoCidadaoFp.tbFatConsolidadoCidadaoFp);
                // The primary key is a nextval expression on the column's own sequence, so the
                // database assigns the value when the row is written.
                cidadaoFatoProcedAtend.set(QTbFatConsolidadoCidadaoFp.tbFatConsolidadoCidadaoFp.coSeqFatConslddoCiddoFp,
                        SQLExpressions.nextval(TableColumnSequences.sequenceOfColumn(QTbFatConsolidadoCidadaoFp.tbFatConsolidadoCidadaoFp.coSeqFatConslddoCiddoFp)));
                cidadaoFatoProcedAtend.set(QTbFatConsolidadoCidadaoFp.tbFatConsolidadoCidadaoFp.coFatCidadaoPec, cidadaoPecId);
                // Map.get returns null for an id that has no entry, which leaves the column null.
                cidadaoFatoProcedAtend.set(QTbFatConsolidadoCidadaoFp.tbFatConsolidadoCidadaoFp.coDimTempoUltimaFicha, cidadaoToDataUltimoAtend.get(cidadaoPecId));
                // Stores 1 when the id appeared in the `orelhinha` lookup and 0 otherwise; the
                // same rule applies to `olhinho` on the next line.
                cidadaoFatoProcedAtend.set(QTbFatConsolidadoCidadaoFp.tbFatConsolidadoCidadaoFp.stTesteOrelhinha, cidadaosHasTesteOrelhinha.contains(cidadaoPecId) ? 1 : 0);
                cidadaoFatoProcedAtend.set(QTbFatConsolidadoCidadaoFp.tbFatConsolidadoCidadaoFp.stTesteOlhinho, cidadaosHasTesteOlhinho.contains(cidadaoPecId) ? 1 : 0);
                // Null when the helper found no procedure with the fixed code for this citizen.
                cidadaoFatoProcedAtend.set(QTbFatConsolidadoCidadaoFp.tbFatConsolidadoCidadaoFp.coDimTempoUltAvalMulti, ultimaAvalDimensionalPorCidadaoId.get(cidadaoPecId));

                reportEtlContext.insertBatch(cidadaoFatoProcedAtend);
            }

            // Runs once per page, after every row has been queued, so the page's rows are written
            // together.
            reportEtlContext.flush();

            return true;
        } catch (ExecutionException | InterruptedException e) {
            // The lookups are awaited before any insert is queued, so a failure in any of them
            // ends the page with nothing written, rethrown as an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    @Override
    public Long pageWeight(ReportEtlChannelContext context, List<Long> page) {
        // The weight is the id count, for example 1000 for a full page at the default size.
        return (long) page.size();
    }

    /**
     * Joins citizen rows to procedure-item facts and the procedure dimension, and keeps only rows
     * whose coProced equals the fixed code and whose citizen id is in the page. It then groups by
     * citizen id and takes the highest coDimTempo, giving one map entry per citizen who has that
     * procedure.
     */
    private Map<Long, Long> ultimaAvalDimensionalPorCidadaoId(List<Long> cidadaosId) {
        return sqlContext.newQuery()
                .from(QTbFatCidadaoPec.tbFatCidadaoPec)
                .join(QTbFatProcedAtendProced.tbFatProcedAtendProced).on(
                        QTbFatProcedAtendProced.tbFatProcedAtendProced.coFatCidadaoPec.eq(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec)
                )
                .join(QTbDimProcedimento.tbDimProcedimento).on(
                        QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedimento.eq(QTbFatProcedAtendProced.tbFatProcedAtendProced.coDimProcedimento)
                )
                .where(QTbDimProcedimento.tbDimProcedimento.coProced.eq("0301090033"))
                .where(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.in(cidadaosId))
                .groupBy(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec)
                .list(
                        QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec,
                        QTbFatProcedAtendProced.tbFatProcedAtendProced.coDimTempo.max()
                )
                .stream().collect(Collectors.toMap(
                        ultimaAvalTuple -> ultimaAvalTuple.get(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec),
                        ultimaAvalTuple -> ultimaAvalTuple.get(QTbFatProcedAtendProced.tbFatProcedAtendProced.coDimTempo.max())
                ));
    }

}
