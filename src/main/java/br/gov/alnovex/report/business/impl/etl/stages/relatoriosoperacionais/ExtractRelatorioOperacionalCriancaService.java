/*
 * Builds child operational report rows in the QTbFatRelOpCrianca table from citizen facts whose
 * stLookupEtl flag is 1. pages reads every matching citizen key in ascending order and splits the
 * list into pages. process then runs once per page: it joins each citizen to five consolidated
 * fact tables, merges and converts their values, and batch-inserts one record per joined row.
 * pageWeight reports each page's size. Each process call builds its own ReportEtlContext and
 * flushes it before returning, so batched inserts are not shared between pages.
 */
package br.gov.alnovex.report.business.impl.etl.stages.relatoriosoperacionais;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.dimensao.estatica.DimensaoAleitamentoService;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFai;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFao;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFci;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFp;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFvd;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatRelOpCrianca;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLExpressions;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.stereotype.Component;

@Component
public class ExtractRelatorioOperacionalCriancaService implements
	CollectionPagedProcessor<List<Long>> {

    @Inject
    SQLContext sqlContext;
    @Inject
    ReportEtlCachContext reportEtlCachContext;
    @Inject
    DimensaoAleitamentoService dimensaoAleitamentoService;

    /**
     * Loads the whole key list in one query before any page is processed; an empty result gives an
     * empty list of pages.
     */
    @Override
    public Collection<List<Long>> pages(final ReportEtlChannelContext context) throws ETLException {

	final List<Long> list = sqlContext.newQuery()
		.from(QTbFatCidadaoPec.tbFatCidadaoPec).where(QTbFatCidadaoPec.tbFatCidadaoPec.stLookupEtl.eq(1))
		.orderBy(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.asc())
		.list(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec);

	// Lists.partition returns consecutive views of the sorted list, each of the page size except
	// possibly the last: 2500 keys with a size of 1000 become pages of 1000, 1000 and 500 keys.
	// The value 1000 is handed to getProcessorPageSize together with this processor.
	final List<List<Long>> pages = Lists.partition(list, context.getProcessorPageSize(this, 1000));
	return pages;
    }

    /**
     * Handles one page of citizen keys and returns true once the loop and flush finish; any
     * exception from the queries or inserts propagates instead.
     */
    @Override
    public boolean process(final ReportEtlChannelContext context, final List<Long> value) throws ETLException {

	// Left joins keep every citizen of the page even when a consolidated table has no row, leaving
	// those columns null. A citizen with several rows in one joined table yields several tuples
	// and therefore several inserted records. The where clause repeats stLookupEtl = 1, so a key
	// whose flag changed after pages ran is skipped.
	final List<Tuple> tuples = sqlContext.newQuery().from(QTbFatCidadaoPec.tbFatCidadaoPec)
		.leftJoin(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai)
		.on(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.eq(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coFatCidadaoPec))
		.leftJoin(QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci)
		.on(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.eq(QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coFatCidadaoPec))
		.leftJoin(QTbFatConsolidadoCidadaoFp.tbFatConsolidadoCidadaoFp)
		.on(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.eq(QTbFatConsolidadoCidadaoFp.tbFatConsolidadoCidadaoFp.coFatCidadaoPec))
		.leftJoin(QTbFatConsolidadoCidadaoFao.tbFatConsolidadoCidadaoFao)
		.on(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.eq(QTbFatConsolidadoCidadaoFao.tbFatConsolidadoCidadaoFao.coFatCidadaoPec))
		.leftJoin(QTbFatConsolidadoCidadaoFvd.tbFatConsolidadoCidadaoFvd)
		.on(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.eq(QTbFatConsolidadoCidadaoFvd.tbFatConsolidadoCidadaoFvd.coFatCidadaoPec))
		.where(QTbFatCidadaoPec.tbFatCidadaoPec.stLookupEtl.eq(1).and(
			QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.in(value)))
		.orderBy(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.asc()).list(
				QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.stTestePezinho,
				QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.stTesteOrelhinha,
				QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.stTesteOlhinho, QTbFatConsolidadoCidadaoFp.tbFatConsolidadoCidadaoFp.stTesteOrelhinha,
				QTbFatConsolidadoCidadaoFp.tbFatConsolidadoCidadaoFp.stTesteOlhinho,
				QTbFatConsolidadoCidadaoFao.tbFatConsolidadoCidadaoFao.coDimTempoUltimaFicha, QTbFatConsolidadoCidadaoFvd.tbFatConsolidadoCidadaoFvd.coDimTempoUltVisitaAcs,
				QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoConsultaPrcltra,
				QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimAleitamentoPrcltra,
				QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.stVacinacaoEmDiaPrcltra,
				QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.nuPerimetroCefalicoPrcltra,
				QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.nuPesoPrcltra,
				QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.nuAlturaPrcltra,
				QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoCnslta1Prcltra,
				QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec);

	// A fresh context per call holds this page's insert batch and is also passed to the
	// aleitamento lookup.
	final ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);
	for (final Tuple tuple : tuples) {
	    // The Fai value wins and the Fp value is only a fallback: Fai null and Fp 1 gives 1, Fai 0
	    // and Fp 1 gives 0, and both null gives null.
	    final Integer stTesteOrelhinha = (Integer) ObjectUtils.defaultIfNull(
	    		                                        tuple.get(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.stTesteOrelhinha), 
	    		                                        tuple.get(QTbFatConsolidadoCidadaoFp.tbFatConsolidadoCidadaoFp.stTesteOrelhinha));
	    final Integer stTesteOlhinho = (Integer) ObjectUtils.defaultIfNull(
	    		 									tuple.get(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.stTesteOlhinho), 
	    		 									tuple.get(QTbFatConsolidadoCidadaoFp.tbFatConsolidadoCidadaoFp.stTesteOlhinho));
	    // The query selects no Fp column for the pezinho test, so it comes from Fai alone and may
	    // stay null.
	    final Integer stTestePezinho = tuple.get(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.stTestePezinho);

	    Long coDimAleitamentoMaterno = tuple.get(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimAleitamentoPrcltra);
	    // When Fai has no aleitamento key, the key is taken from the dimension service's lookup
	    // for a null value instead of being left null here.
	    if(coDimAleitamentoMaterno == null) {
	    	coDimAleitamentoMaterno = dimensaoAleitamentoService.lookup(reportEtlContext, null);
	    }
	    
	    final Record record = new Record(QTbFatRelOpCrianca.tbFatRelOpCrianca);
	    // The primary key is set to the sequence's nextval expression, so the database draws the
	    // number at insert time rather than the code supplying one.
	    record.set(QTbFatRelOpCrianca.tbFatRelOpCrianca.coSeqFatRelOpCrianca, SQLExpressions.nextval(TableColumnSequences.sequenceOfColumn(QTbFatRelOpCrianca.tbFatRelOpCrianca.coSeqFatRelOpCrianca)));
	    record.set(QTbFatRelOpCrianca.tbFatRelOpCrianca.coFatCidadaoPec, tuple.get(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec));
	    record.set(QTbFatRelOpCrianca.tbFatRelOpCrianca.coDimAleitamentoMaterno, coDimAleitamentoMaterno);
	    // Each dimension-time key from the joined tables is turned into a java.util.Date by
	    // EsusDataUtil and then into a java.sql.Date for the SQL column; the same conversion is
	    // applied to the three dates below.
	    record.set(QTbFatRelOpCrianca.tbFatRelOpCrianca.dtAtendOdonto, QueryDslSqlHelper.utilDateToSqlDate(EsusDataUtil.dimensaoTempoToDate(tuple.get(QTbFatConsolidadoCidadaoFao.tbFatConsolidadoCidadaoFao.coDimTempoUltimaFicha))));
	    record.set(QTbFatRelOpCrianca.tbFatRelOpCrianca.dtAtendPuericultura,
		    QueryDslSqlHelper.utilDateToSqlDate(EsusDataUtil.dimensaoTempoToDate(tuple.get(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoConsultaPrcltra))));
	    record.set(QTbFatRelOpCrianca.tbFatRelOpCrianca.dt1ConsultaPuericultura,
		    QueryDslSqlHelper.utilDateToSqlDate(EsusDataUtil.dimensaoTempoToDate(tuple.get(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoCnslta1Prcltra))));
	    record.set(QTbFatRelOpCrianca.tbFatRelOpCrianca.dtUltimaVisitaDomiciliar, QueryDslSqlHelper.utilDateToSqlDate(EsusDataUtil.dimensaoTempoToDate(tuple.get(QTbFatConsolidadoCidadaoFvd.tbFatConsolidadoCidadaoFvd.coDimTempoUltVisitaAcs))));
	    // Height, head circumference, weight and the vaccination flag are copied unchanged from
	    // Fai.
	    record.set(QTbFatRelOpCrianca.tbFatRelOpCrianca.nuAltura, tuple.get(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.nuAlturaPrcltra));
	    record.set(QTbFatRelOpCrianca.tbFatRelOpCrianca.nuPerimetroCefalico, tuple.get(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.nuPerimetroCefalicoPrcltra));
	    record.set(QTbFatRelOpCrianca.tbFatRelOpCrianca.nuPeso, tuple.get(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.nuPesoPrcltra));
	    record.set(QTbFatRelOpCrianca.tbFatRelOpCrianca.stTesteOlhinho, stTesteOlhinho);
	    record.set(QTbFatRelOpCrianca.tbFatRelOpCrianca.stTesteOrelhinha, stTesteOrelhinha);
	    record.set(QTbFatRelOpCrianca.tbFatRelOpCrianca.stTestePezinho, stTestePezinho);
	    record.set(QTbFatRelOpCrianca.tbFatRelOpCrianca.stVacinaEmDia, tuple.get(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.stVacinacaoEmDiaPrcltra));

	    // Queues the record in the context's batch; rows are written no later than the flush after
	    // the loop.
	    reportEtlContext.insertBatch(record);
	}

	// Without this flush, records still queued when the loop ends would not be written; an empty
	// page reaches here with nothing queued.
	reportEtlContext.flush();
	return true;
    }

    /**
     * The weight equals the number of keys in the page, so a full page of 1000 keys weighs 1000
     * and a shorter last page weighs less.
     */
    @Override
    public Long pageWeight(final ReportEtlChannelContext context, final List<Long> page) {
	return new Long(page.size());
    }
}
