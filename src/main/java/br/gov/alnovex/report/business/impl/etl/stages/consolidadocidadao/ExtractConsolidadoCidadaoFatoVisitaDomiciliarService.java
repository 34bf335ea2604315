/*
 * Builds one consolidated home-visit row per citizen-fact id. pages collects the distinct
 * coFatCidadaoPec values in the home-visit facts whose citizen row has stLookupEtl equal to 1,
 * sorts them and splits them into pages. For each page, process runs a single grouped query that
 * returns, per citizen, the latest visit time key and the latest time key among visits that pass a
 * CASE filter. It then queues one insert per returned tuple and flushes them. pageWeight reports
 * how many ids a page holds.
 */
package br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao;

import static br.gov.bradebex.esus.cds.common.api.enums.visitadomiciliar.DesfechoDbEnum.AUSENTE;
import static br.gov.bradebex.esus.cds.common.api.enums.visitadomiciliar.DesfechoDbEnum.VISITA_RECUSADA;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimDesfechoVisita.tbDimDesfechoVisita;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec.tbFatCidadaoPec;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatVisitaDomiciliar.tbFatVisitaDomiciliar;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFvd;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLExpressions;
import com.mysema.query.types.NullExpression;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.NumberExpression;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ExtractConsolidadoCidadaoFatoVisitaDomiciliarService implements CollectionPagedProcessor<List<Long>> {

    private final SQLContext sqlContext;
    /**
     * Fallback page size passed to context.getProcessorPageSize in pages.
     */
    private static final int BATCH_SIZE = 1000;

    public ExtractConsolidadoCidadaoFatoVisitaDomiciliarService(final SQLContext sqlContext) {
        this.sqlContext = sqlContext;
    }

    @Override
    public Collection<List<Long>> pages(final ReportEtlChannelContext context) throws ETLException {
        // The join keeps only ids whose citizen row has stLookupEtl = 1, groupBy removes
        // duplicates, and the ascending order makes each page a sorted run of ids.
        List<Long> cidadaoPecIds = sqlContext.newQuery().from(tbFatVisitaDomiciliar)
                .join(tbFatCidadaoPec).on(
                        tbFatCidadaoPec.coSeqFatCidadaoPec.eq(tbFatVisitaDomiciliar.coFatCidadaoPec)
                                .and(tbFatCidadaoPec.stLookupEtl.eq(1)))
                .groupBy(tbFatVisitaDomiciliar.coFatCidadaoPec)
                .orderBy(tbFatVisitaDomiciliar.coFatCidadaoPec.asc())
                .list(tbFatVisitaDomiciliar.coFatCidadaoPec);

        // Consecutive sublists of the chosen size, with only the last one possibly shorter; an
        // empty id list yields no pages.
        return Lists.partition(cidadaoPecIds, context.getProcessorPageSize(this, BATCH_SIZE));
    }

    /**
     * Unlike the procedure-attendance stage, rows here come from the query result rather than from
     * the page's ids.
     */
    @Override
    public boolean process(ReportEtlChannelContext context, List<Long> cidadaoIds) throws ETLException {
        // Data de ultima visita acs
        NumberExpression<Long> caseCoDimTempoVisitaAcs =
                new CaseBuilder()
                        .when((tbFatVisitaDomiciliar.stMotVisCadAtt.add(tbFatVisitaDomiciliar.stMotVisVisitaPeriodica)).eq(0)
                                .and(tbDimDesfechoVisita.nuIdentificador.notIn(Arrays.asList(AUSENTE.getId().toString(), VISITA_RECUSADA.getId().toString()))))
                        .then(tbFatVisitaDomiciliar.coDimTempo)
                        .otherwise(new NullExpression<>(Long.class))
                        .max();

        // The CASE yields coDimTempo only for visits where stMotVisCadAtt plus
        // stMotVisVisitaPeriodica equals 0 and the outcome identifier, compared as a string, is
        // neither AUSENTE nor VISITA_RECUSADA; every other visit yields null. SQL MAX skips nulls,
        // so the result is the latest qualifying visit, or null if there is none. Example: a visit
        // at key 10 with a sum of 0 and another outcome, plus a visit at key 20 with outcome
        // AUSENTE, give a plain max of 20 and a CASE max of 10. The inner join also drops visits
        // that have no matching outcome row.
        List<Tuple> ultDadadosVisitaFCidadao = sqlContext.newQuery()
                .from(tbFatVisitaDomiciliar)
                .join(tbDimDesfechoVisita).on(
                        tbDimDesfechoVisita.coSeqDimDesfechoVisita.eq(tbFatVisitaDomiciliar.coDimDesfechoVisita)
                )
                .where(tbFatVisitaDomiciliar.coFatCidadaoPec.in(cidadaoIds))
                .groupBy(tbFatVisitaDomiciliar.coFatCidadaoPec)
                .orderBy(tbFatVisitaDomiciliar.coFatCidadaoPec.asc())
                .list(
                        tbFatVisitaDomiciliar.coFatCidadaoPec,
                        tbFatVisitaDomiciliar.coDimTempo.max(),
                        caseCoDimTempoVisitaAcs
                );

        // A new context for each page; the rows queued on it are written by the flush after the
        // loop.
        ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, null);

        // One row per returned tuple, so a page id whose visits all lack a matching outcome row
        // gets no row at all.
        for (Tuple cidadao : ultDadadosVisitaFCidadao) {
            Record record = new Record(QTbFatConsolidadoCidadaoFvd.tbFatConsolidadoCidadaoFvd);
            // The key comes from nextval on the column's sequence, which the database evaluates
            // when it writes the row.
            record.set(QTbFatConsolidadoCidadaoFvd.tbFatConsolidadoCidadaoFvd.coSeqFatConslddoCiddoFvd,
                    SQLExpressions.nextval(TableColumnSequences.sequenceOfColumn(QTbFatConsolidadoCidadaoFvd.tbFatConsolidadoCidadaoFvd.coSeqFatConslddoCiddoFvd)));
            record.set(QTbFatConsolidadoCidadaoFvd.tbFatConsolidadoCidadaoFvd.coFatCidadaoPec, cidadao.get(tbFatVisitaDomiciliar.coFatCidadaoPec));
            record.set(QTbFatConsolidadoCidadaoFvd.tbFatConsolidadoCidadaoFvd.coDimTempoUltimaFicha, cidadao.get(tbFatVisitaDomiciliar.coDimTempo.max()));
            // Null when none of the citizen's visits passed the CASE filter.
            record.set(QTbFatConsolidadoCidadaoFvd.tbFatConsolidadoCidadaoFvd.coDimTempoUltVisitaAcs, cidadao.get(caseCoDimTempoVisitaAcs));

            reportEtlContext.insertBatch(record);
        }

        reportEtlContext.flush();

        return true;
    }

    @Override
    public Long pageWeight(ReportEtlChannelContext context, List<Long> page) {
        // The weight equals the number of ids in the page.
        return new Long(page.size());
    }

}
