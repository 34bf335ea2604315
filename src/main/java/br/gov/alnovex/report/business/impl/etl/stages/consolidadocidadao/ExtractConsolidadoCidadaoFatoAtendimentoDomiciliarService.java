/*
 * Builds one consolidated home-care row per citizen in the TbFatConsolidadoCidadaoFad table for
 * citizens whose stLookupEtl flag is 1. pages lists those citizens that have home-care records and
 * splits them into pages. process then reads, for each citizen in the page, the latest home-care
 * time key and the latest time key of procedure "0301090033", and batch-inserts one row holding
 * both.
 */
package br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProcedimento;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendDomProced;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendimentoDomiciliar;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFad;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLExpressions;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class ExtractConsolidadoCidadaoFatoAtendimentoDomiciliarService implements CollectionPagedProcessor<List<Long>> {

    /**
     * Set once through the constructor and used for every query and for the batch context in
     * process.
     */
    private final SQLContext sqlContext;


    /**
     * Default page size; the channel context may override it for this processor.
     */
    private static final int BATCH_SIZE = 1000;


    @Override
    public Collection<List<Long>> pages(ReportEtlChannelContext context) throws ETLException {
        // Inner join on the flag keeps only flagged citizens; grouping makes each id appear once
        // and the ascending order makes pages cover contiguous id ranges.
        List<Long> cidadaosId = sqlContext.newQuery()
                .from(QTbFatAtendimentoDomiciliar.tbFatAtendimentoDomiciliar)
                .join(QTbFatCidadaoPec.tbFatCidadaoPec)
                .on(
                        QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.eq(QTbFatAtendimentoDomiciliar.tbFatAtendimentoDomiciliar.coFatCidadaoPec)
                                .and(QTbFatCidadaoPec.tbFatCidadaoPec.stLookupEtl.eq(1))
                )
                .groupBy(QTbFatAtendimentoDomiciliar.tbFatAtendimentoDomiciliar.coFatCidadaoPec)
                .orderBy(QTbFatAtendimentoDomiciliar.tbFatAtendimentoDomiciliar.coFatCidadaoPec.asc())
                .list(QTbFatAtendimentoDomiciliar.tbFatAtendimentoDomiciliar.coFatCidadaoPec);
        // An empty id list yields no pages; 2500 ids with size 1000 give pages of 1000, 1000 and
        // 500.
        return Lists.partition(cidadaosId,  context.getProcessorPageSize(this, BATCH_SIZE));
    }

    @Override
    public boolean process(ReportEtlChannelContext context, List<Long> cidadaoIds) throws ETLException {

        // Loaded once per page so the loop below needs no query per citizen; citizens without that
        // procedure are absent from the map.
        Map<Long,Long> ultimaAvalDimensionalMap = ultimaAvalDimensionalPorCidadaoId(cidadaoIds);
        // One tuple per citizen in the page with the largest home-care time key; the flag is not
        // checked again here because the ids already come from pages.
        List<Tuple> consolidadoCidadaoList = sqlContext.newQuery()
                .from(QTbFatAtendimentoDomiciliar.tbFatAtendimentoDomiciliar)
                .where(QTbFatAtendimentoDomiciliar.tbFatAtendimentoDomiciliar.coFatCidadaoPec.in(cidadaoIds))
                .groupBy(QTbFatAtendimentoDomiciliar.tbFatAtendimentoDomiciliar.coFatCidadaoPec)
                .orderBy(QTbFatAtendimentoDomiciliar.tbFatAtendimentoDomiciliar.coFatCidadaoPec.asc())
                .list(
                        QTbFatAtendimentoDomiciliar.tbFatAtendimentoDomiciliar.coFatCidadaoPec,
                        QTbFatAtendimentoDomiciliar.tbFatAtendimentoDomiciliar.coDimTempo.max()
                );

        // Per-page batch context; rows queued on it are written by the flush after the loop.
        ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, null);

        for (Tuple tuple: consolidadoCidadaoList) {
            Long cidadaoPecId = tuple.get(QTbFatAtendimentoDomiciliar.tbFatAtendimentoDomiciliar.coFatCidadaoPec);
            Record insert = new Record(QTbFatConsolidadoCidadaoFad.tbFatConsolidadoCidadaoFad);
            // The key comes from the column's sequence via nextval, evaluated by the database on
            // insert.
            insert.set(
                    QTbFatConsolidadoCidadaoFad.tbFatConsolidadoCidadaoFad.coSeqFatConslddoCiddoFad,
                    SQLExpressions.nextval(TableColumnSequences.sequenceOfColumn(QTbFatConsolidadoCidadaoFad.tbFatConsolidadoCidadaoFad.coSeqFatConslddoCiddoFad))
            );
            insert.set(QTbFatConsolidadoCidadaoFad.tbFatConsolidadoCidadaoFad.coFatCidadaoPec, cidadaoPecId);
            insert.set(
                    QTbFatConsolidadoCidadaoFad.tbFatConsolidadoCidadaoFad.coDimTempoUltimaFicha,
                    tuple.get(QTbFatAtendimentoDomiciliar.tbFatAtendimentoDomiciliar.coDimTempo.max())
            );

            // map.get returns null for citizens without the procedure, leaving this column null.
            // Example: citizen 7 with visits at time keys 10 and 15, the procedure only at 10,
            // gets 15 as last record and 10 here.
            insert.set(
                    QTbFatConsolidadoCidadaoFad.tbFatConsolidadoCidadaoFad.coDimTempoUltAvalMulti,
                    ultimaAvalDimensionalMap.get(cidadaoPecId)
            );
            // Queued rather than executed so a page of up to 1000 citizens is written in batches.
            reportEtlContext.insertBatch(insert);
        }
        // Without this flush, rows still queued in the batch would not be written before process
        // returns.
        reportEtlContext.flush();

        return true;
    }

    @Override
    public Long pageWeight(ReportEtlChannelContext context, List<Long> page) {
        return new Long(page.size());
    }


    /**
     * Joins citizen, home-care visit, visit procedure and procedure dimension, keeps the given
     * code and citizens, and takes the largest procedure time key per citizen. Grouping by citizen
     * gives unique keys, so toMap sees no duplicates.
     */
    private Map<Long,Long> ultimaAvalDimensionalPorCidadaoId(List<Long> cidadaosId) {

        return
                   sqlContext.newQuery()
                            .from(QTbFatCidadaoPec.tbFatCidadaoPec)
                            .join(QTbFatAtendimentoDomiciliar.tbFatAtendimentoDomiciliar)
                            .on(QTbFatAtendimentoDomiciliar.tbFatAtendimentoDomiciliar.coFatCidadaoPec.eq(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec))
                            .join(QTbFatAtendDomProced.tbFatAtendDomProced)
                            .on(QTbFatAtendDomProced.tbFatAtendDomProced.coFatAtendDomiciliar.eq(QTbFatAtendimentoDomiciliar.tbFatAtendimentoDomiciliar.coSeqFatAtendDomiciliar))
                            .join(QTbDimProcedimento.tbDimProcedimento)
                            .on(QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedimento.eq(QTbFatAtendDomProced.tbFatAtendDomProced.coDimProcedimento))
                            .where(QTbDimProcedimento.tbDimProcedimento.coProced.eq("0301090033"))
                            .where(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.in(cidadaosId))
                            .groupBy(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec)
                            .list(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec,
                                    QTbFatAtendDomProced.tbFatAtendDomProced.coDimTempo.max()
                            ).stream()
                            .collect(Collectors.toMap(
                                    tuple -> tuple.get(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec),
                                    tuple -> tuple.get(QTbFatAtendDomProced.tbFatAtendDomProced.coDimTempo.max())
                            ));
    }

    /**
     * Constructor injection; the component has no other way to receive its SQLContext.
     */
    public ExtractConsolidadoCidadaoFatoAtendimentoDomiciliarService(final SQLContext sqlContext) {
        this.sqlContext = sqlContext;
    }
}
