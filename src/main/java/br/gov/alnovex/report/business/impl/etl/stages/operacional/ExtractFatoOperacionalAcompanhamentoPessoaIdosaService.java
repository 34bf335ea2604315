/*
 * Loads the elderly follow-up operational fact rows for citizens whose stLookupEtl flag is 1.
 * pages lists those citizen ids in ascending order and splits them into pages, and process handles
 * one page at a time. For each page, getData runs two read-only queries at the same time: the
 * latest IVCF per citizen, and the most recent multidimensional evaluation from the FP, FAO and
 * FAD consolidated tables. It merges their results into one DTO per id, and process turns each DTO
 * into a batched insert that is flushed at the end of the page.
 */
package br.gov.alnovex.report.business.impl.etl.stages.operacional;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.alnovex.report.business.impl.etl.core.concurrent.EtlAsyncExecutor;
import br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao.query.UltimoFatoIvcfQuery;
import br.gov.alnovex.report.business.impl.etl.stages.operacional.model.FatoOperacionalAcompanhamentoPessoaIdosaDto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFad;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFao;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFp;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatIvcf;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatOpAcompanhamentoIdosa;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;
import br.ufsc.bridge.pec.backend.common.util.DateUtils;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLExpressions;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.NumberPath;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean; the constructor at the end of the class supplies the SQL context
 * and the async executor.
 */
@Component
public class ExtractFatoOperacionalAcompanhamentoPessoaIdosaService implements CollectionPagedProcessor<List<Long>> {

    private final SQLContext sqlContext;
    private final EtlAsyncExecutor asyncExecutor;

    /**
     * Alias for the CASE expression in ultimaAvaliacaoMultidimensional; getData reads the value
     * back from each tuple through this same path.
     */
    private final NumberPath<Long> dtUltimaAvalMulti = Expressions.numberPath(Long.class, "dtUltimaAvalMulti");

    /**
     * Default page size, passed to getProcessorPageSize, which decides the actual size.
     */
    private static final int BATCH_SIZE = 100;

    @Override
    public Collection<List<Long>> pages(final ReportEtlChannelContext context) throws ETLException {

        // The ascending order keeps ids contiguous and in a fixed order, so each page covers a
        // consecutive range of citizens.
        final List<Long> list = sqlContext.newQuery()
                .from(QTbFatCidadaoPec.tbFatCidadaoPec)
                .where(QTbFatCidadaoPec.tbFatCidadaoPec.stLookupEtl.eq(1))
                .orderBy(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.asc())
                .list(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec);

        // Lists.partition returns consecutive sublists of the given size, and only the last one
        // may be smaller. For example, 250 ids with size 100 give pages of 100, 100 and 50.
        return Lists.partition(list, context.getProcessorPageSize(this, BATCH_SIZE));
    }

    @Override
    public boolean process(final ReportEtlChannelContext context, final List<Long> cidadaoIds) throws ETLException {

        // A new batch context is built for each page, so all inserts for the page collect here
        // until the flush below.
        final ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, null);

        Map<Long, FatoOperacionalAcompanhamentoPessoaIdosaDto> resultMap = getData(cidadaoIds);
        for (final Long coFatCidadaoPec : cidadaoIds) {

            // This is never null for an id in the page, because getData puts a DTO for every id it
            // receives.
            FatoOperacionalAcompanhamentoPessoaIdosaDto dto = resultMap.get(coFatCidadaoPec);

            final Record record = new Record(QTbFatOpAcompanhamentoIdosa.tbFatOpAcompanhamentoIdosa);

            // The primary key is a nextval expression on the column's sequence, so the database
            // assigns it when the insert runs.
            record.set(QTbFatOpAcompanhamentoIdosa.tbFatOpAcompanhamentoIdosa.coSeqFatOpAcompIdosa, SQLExpressions
                    .nextval(TableColumnSequences.sequenceOfColumn(QTbFatOpAcompanhamentoIdosa.tbFatOpAcompanhamentoIdosa.coSeqFatOpAcompIdosa)));

            record.set(QTbFatOpAcompanhamentoIdosa.tbFatOpAcompanhamentoIdosa.coFatCidadaoPec, coFatCidadaoPec);
            // Both values stay null when the citizen has no IVCF row or no multidimensional
            // evaluation.
            record.set(QTbFatOpAcompanhamentoIdosa.tbFatOpAcompanhamentoIdosa.ultimoCoFatIvcf, dto.getCoFatIvcf());
            record.set(QTbFatOpAcompanhamentoIdosa.tbFatOpAcompanhamentoIdosa.dtUltAvaliacaoMltdimensionl, dto.getDtUltimaAvaliacaoMultidimencional());

            reportEtlContext.insertBatch(record);
        }

        // Sends any inserts still held in the batch; without this call the last partial batch
        // would not be written.
        reportEtlContext.flush();

        return true;
    }

    @Override
    public Long pageWeight(final ReportEtlChannelContext context, final List<Long> page) {
        // A page weighs as much as the number of citizen ids it holds.
        return Long.valueOf(page.size());
    }

    private Map<Long, FatoOperacionalAcompanhamentoPessoaIdosaDto> getData(final List<Long> cidadaoIds) throws ETLException {

        // A single subquery instance is shared, because its paths both build the IVCF query and
        // read columns from the resulting tuples.
        final UltimoFatoIvcfQuery subQueryFatoIvcf = new UltimoFatoIvcfQuery("subQueryFatoIvcf", sqlContext);

        final Map<Long, FatoOperacionalAcompanhamentoPessoaIdosaDto> map = new HashMap<>(cidadaoIds.size());

        // The two lookups run at the same time, each in its own read-only transaction, and both
        // capture the same id list.
        final CompletableFuture<Map<Long, Tuple>> ivcfFuture = asyncExecutor.executeNewReadOnlyTransaction(() -> ultimoIvcf(cidadaoIds, subQueryFatoIvcf));

        final CompletableFuture<Map<Long, Tuple>> avalMultiFuture = asyncExecutor.executeNewReadOnlyTransaction(() -> ultimaAvaliacaoMultidimensional(cidadaoIds));

        try {
            // get blocks until the query finishes. A failure inside it arrives as an
            // ExecutionException, which is wrapped in an ETLException below.
            final Map<Long, Tuple> ivcfTuples = ivcfFuture.get();
            final Map<Long, Tuple> avalMultiTuples = avalMultiFuture.get();

            for (final Long id : cidadaoIds) {

                // If an id appears twice, only its first occurrence builds a DTO.
                if (!map.containsKey(id)) {
                    final FatoOperacionalAcompanhamentoPessoaIdosaDto dto = new FatoOperacionalAcompanhamentoPessoaIdosaDto();
                    dto.setCoFatCidadaoPec(id);

                    final Tuple ultimaAvalMultiTuple = avalMultiTuples.get(id);
                    // The stored value is a time-dimension id, and parseIdDimTempoToDate turns it
                    // into a date that is then wrapped as a java.sql.Date.
                    final Long coDimTempoUltAvalMulti = ultimaAvalMultiTuple != null ? ultimaAvalMultiTuple.get(dtUltimaAvalMulti) : null;

                    if (coDimTempoUltAvalMulti != null) {
                        dto.setDtUltimaAvaliacaoMultidimencional(new Date(DateUtils.parseIdDimTempoToDate(coDimTempoUltAvalMulti).getTime()));
                    }

                    final Tuple ultimoIvcf = ivcfTuples.get(id);

                    if (ultimoIvcf != null) {
                        dto.setCoFatIvcf(ultimoIvcf.get(subQueryFatoIvcf.coSeqFatIvcf));
                        dto.setDtResultadoUltimoIvcf(ultimoIvcf.get(subQueryFatoIvcf.dtResultado));
                    }

                    map.put(id, dto);
                }
            }

            return map;

        } catch (InterruptedException | ExecutionException e) {
            throw new ETLException("Erro ao processar relatórios.", e);
        }
    }

    /**
     * Starts from the IVCF fact table, so citizens with no IVCF row get no map entry. The join
     * keeps only the subquery row with rowNumber 1 for each citizen, and the grouping reduces the
     * result to one row per citizen and subquery values. toMap throws if a citizen id comes back
     * twice.
     */
    private Map<Long, Tuple> ultimoIvcf(final List<Long> cidadaoIds, final UltimoFatoIvcfQuery subQueryFatoIvcf) {

        return sqlContext.newQuery()
                .from(QTbFatIvcf.tbFatIvcf)
                .leftJoin(subQueryFatoIvcf.subQuery(cidadaoIds), subQueryFatoIvcf.path)
                .on(subQueryFatoIvcf.coFatCidadaoPec.eq(QTbFatIvcf.tbFatIvcf.coFatCidadaoPec)
                        .and(subQueryFatoIvcf.rowNumber.eq(1)))
                .where(QTbFatIvcf.tbFatIvcf.coFatCidadaoPec.in(cidadaoIds))
                .groupBy(QTbFatIvcf.tbFatIvcf.coFatCidadaoPec,
                        subQueryFatoIvcf.coSeqFatIvcf,
                        subQueryFatoIvcf.dtResultado)
                .orderBy(QTbFatIvcf.tbFatIvcf.coFatCidadaoPec.asc())
                .list(QTbFatIvcf.tbFatIvcf.coFatCidadaoPec,
                        subQueryFatoIvcf.coSeqFatIvcf,
                        subQueryFatoIvcf.dtResultado)
                .stream()
                .collect(Collectors.toMap(
                        t -> t.get(QTbFatIvcf.tbFatIvcf.coFatCidadaoPec),
                        t -> t));
    }

    /**
     * Returns one tuple per citizen found in the citizen table, even when none of the three
     * consolidated tables has a value, in which case the alias is null. toMap throws if a join
     * yields more than one row for a citizen.
     */
    private Map<Long, Tuple> ultimaAvaliacaoMultidimensional(final List<Long> cidadaoIds) {

        // Most recent multidimensional evaluation among FP, FAO and FAD
        final NumberExpression<Long> coDimTempoAvaliacaoMulti =
                new CaseBuilder().when(QTbFatConsolidadoCidadaoFp.tbFatConsolidadoCidadaoFp.coDimTempoUltAvalMulti.isNotNull()
                        .and(
                                QTbFatConsolidadoCidadaoFao.tbFatConsolidadoCidadaoFao.coDimTempoUltAvalMulti.isNull().or(
                                        QTbFatConsolidadoCidadaoFp.tbFatConsolidadoCidadaoFp.coDimTempoUltAvalMulti
                                                .goe(QTbFatConsolidadoCidadaoFao.tbFatConsolidadoCidadaoFao.coDimTempoUltAvalMulti)))
                        .and(
                                QTbFatConsolidadoCidadaoFad.tbFatConsolidadoCidadaoFad.coDimTempoUltAvalMulti.isNull().or(
                                        QTbFatConsolidadoCidadaoFp.tbFatConsolidadoCidadaoFp.coDimTempoUltAvalMulti
                                                .goe(QTbFatConsolidadoCidadaoFad.tbFatConsolidadoCidadaoFad.coDimTempoUltAvalMulti)))
                ).then(QTbFatConsolidadoCidadaoFp.tbFatConsolidadoCidadaoFp.coDimTempoUltAvalMulti)
                        .when(QTbFatConsolidadoCidadaoFao.tbFatConsolidadoCidadaoFao.coDimTempoUltAvalMulti.isNotNull()
                                .and(
                                        QTbFatConsolidadoCidadaoFad.tbFatConsolidadoCidadaoFad.coDimTempoUltAvalMulti.isNull().or(
                                                QTbFatConsolidadoCidadaoFao.tbFatConsolidadoCidadaoFao.coDimTempoUltAvalMulti
                                                        .goe(QTbFatConsolidadoCidadaoFad.tbFatConsolidadoCidadaoFad.coDimTempoUltAvalMulti))))
                        .then(QTbFatConsolidadoCidadaoFao.tbFatConsolidadoCidadaoFao.coDimTempoUltAvalMulti)
                        .otherwise(QTbFatConsolidadoCidadaoFad.tbFatConsolidadoCidadaoFad.coDimTempoUltAvalMulti);

        // Left joins keep citizens that are missing from any of the three consolidated tables, and
        // their columns then read as null in the CASE.
        return sqlContext.newQuery()
                .from(QTbFatCidadaoPec.tbFatCidadaoPec)
                .leftJoin(QTbFatConsolidadoCidadaoFp.tbFatConsolidadoCidadaoFp)
                .on(QTbFatConsolidadoCidadaoFp.tbFatConsolidadoCidadaoFp.coFatCidadaoPec.eq(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec))
                .leftJoin(QTbFatConsolidadoCidadaoFao.tbFatConsolidadoCidadaoFao)
                .on(QTbFatConsolidadoCidadaoFao.tbFatConsolidadoCidadaoFao.coFatCidadaoPec.eq(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec))
                .leftJoin(QTbFatConsolidadoCidadaoFad.tbFatConsolidadoCidadaoFad)
                .on(QTbFatConsolidadoCidadaoFad.tbFatConsolidadoCidadaoFad.coFatCidadaoPec.eq(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec))
                .where(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.in(cidadaoIds))
                .list(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec, coDimTempoAvaliacaoMulti.as(dtUltimaAvalMulti))
                .stream()
                .collect(Collectors.toMap(
                        t -> t.get(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec),
                        t -> t));
    }

    /**
     * Constructor injection; both dependencies are held in final fields for the life of the bean.
     */
    public ExtractFatoOperacionalAcompanhamentoPessoaIdosaService(final SQLContext sqlContext,
                                                                  final EtlAsyncExecutor asyncExecutor) {
        this.sqlContext = sqlContext;
        this.asyncExecutor = asyncExecutor;
    }
}
