/*
 * Builds the rows of the cardiovascular-risk operational report from consolidated citizen facts.
 * pages loads the ids of citizens whose lookup flag is 1, sorts them ascending and splits them
 * into id lists. process takes one such list and left-joins the citizen table to five consolidated
 * fact tables. For each resulting tuple it derives a risk flag and a body-mass index, turns
 * time-dimension keys into SQL dates, and queues one insert into the report table. The injected
 * SQL context and cache context are shared by every page, while each process call gets its own
 * batch context.
 */
package br.gov.alnovex.report.business.impl.etl.stages.relatoriosoperacionais;

import br.gov.braretro.common.utils.EsusUtils;
import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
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
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatRelOpRiscoCardio;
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

/**
 * Registered as a Spring component, so both injected fields are filled by the container before
 * pages or process can run.
 */
@Component
public class ExtractRelatorioOperacionalRiscoCardioService implements CollectionPagedProcessor<List<Long>>  {

	/**
	 * Used both to run the select queries and to build the per-page ReportEtlContextImpl that
	 * performs the inserts.
	 */
	@Inject
	SQLContext sqlContext;
	
	/**
	 * Passed unchanged into every ReportEtlContextImpl that process creates.
	 */
	@Inject ReportEtlCachContext reportEtlCachContext;
	
	/**
	 * Returns Guava partition views backed by one id list, so every page is a consecutive slice;
	 * with 2500 ids and a page size of 1000 the pages hold 1000, 1000 and 500 ids, and no ids give
	 * no pages.
	 */
	@Override
	public Collection<List<Long>> pages(ReportEtlChannelContext etlContext) throws ETLException {

		// Ascending order on the sequence column makes each page a contiguous, non-overlapping run
		// of ids.
		List<Long> cidadaos = sqlContext.newQuery().from(QTbFatCidadaoPec.tbFatCidadaoPec)
			.where(QTbFatCidadaoPec.tbFatCidadaoPec.stLookupEtl.eq(1))
			.orderBy(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.asc())
			.list(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec);
		
		// The size comes from the channel context, which is given this processor and the value
		// 1000; Lists.partition rejects a size below 1 with an IllegalArgumentException.
		List<List<Long>> partition  = Lists.partition(cidadaos, etlContext.getProcessorPageSize(this,1000));
		return partition;
	}

	/**
	 * Reads the joined facts for one page of citizen ids and queues one report row per returned
	 * tuple, writing the batch before returning true.
	 */
	@Override
	public boolean process(ReportEtlChannelContext etlContext, List<Long> ids)
			throws ETLException { 

		// Left joins keep a citizen who has no row in some fact table, with nulls in that table's
		// columns; a citizen matching several rows in a joined table yields one tuple per
		// combination, and so one inserted row each. The flag filter is applied again here, so an
		// id whose flag changed after pages ran is skipped.
		List<Tuple> tuples = sqlContext
				.newQuery().from(QTbFatCidadaoPec.tbFatCidadaoPec)
				.leftJoin(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai).on(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.eq(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coFatCidadaoPec))
				.leftJoin(QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci).on(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.eq(QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coFatCidadaoPec))
				.leftJoin(QTbFatConsolidadoCidadaoFp.tbFatConsolidadoCidadaoFp).on(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.eq(QTbFatConsolidadoCidadaoFp.tbFatConsolidadoCidadaoFp.coFatCidadaoPec))
				.leftJoin(QTbFatConsolidadoCidadaoFao.tbFatConsolidadoCidadaoFao).on(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.eq(QTbFatConsolidadoCidadaoFao.tbFatConsolidadoCidadaoFao.coFatCidadaoPec))
				.leftJoin(QTbFatConsolidadoCidadaoFvd.tbFatConsolidadoCidadaoFvd).on(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.eq(QTbFatConsolidadoCidadaoFvd.tbFatConsolidadoCidadaoFvd.coFatCidadaoPec))
				.where(QTbFatCidadaoPec.tbFatCidadaoPec.stLookupEtl.eq(1).and(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.in(ids)))
				.orderBy(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.asc())
				.list(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoUltimaFicha,
						QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoHas,
						QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoDiabetes,
						QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoTabagismo,
						QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoObesidade,
						QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoRastrRscoCrdo,
						QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.nuAltura,
						QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.nuPeso,
						QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.stRiscoCardio,
						QTbFatConsolidadoCidadaoFao.tbFatConsolidadoCidadaoFao.coDimTempoUltimaFicha,
						QTbFatConsolidadoCidadaoFvd.tbFatConsolidadoCidadaoFvd.coDimTempoUltVisitaAcs,
						QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoUltimaFicha,
						QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoHasSim,
						QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoHasNao,
						QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoDiabeteSim,
						QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoFumanteSim,
						QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoAvcSim,
						QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoInfartoSim,
						QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoDoncaCrdacaSim,
						QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoProblemaRinsSim,
						QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoDiabeteNao,
						QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoFumanteNao,
						QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoAvcNao,
						QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoInfartoNao,
						QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoDoncaCrdacaNao,
						QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoProblemaRinsNao,
						QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec
				);
		 
		 // A fresh batch context per call keeps one page's queued inserts apart from other pages;
		 // it is only written by the flush at the end.
		 ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);
		 
		 for (Tuple tuple : tuples) {
			 
			 // Height and weight are null when the citizen has no FAI row or the row lacks them,
			 // which is handled when the index is computed.
			 Double altura = tuple.get(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.nuAltura);
			 Double peso = tuple.get(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.nuPeso);
			 
			 // True as soon as any of the seven FCI "Sim" time keys is non-null. The "Nao" keys
			 // are not read here, so a citizen with only "Nao" answers gets false from this part.
			 Boolean stRiscoCardioFci = tuple.get(QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoHasSim) != null ||
			 		 tuple.get(QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoDiabeteSim) != null ||
			 		 tuple.get(QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoFumanteSim) != null ||
			 		 tuple.get(QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoAvcSim) != null ||
			 		 tuple.get(QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoInfartoSim) != null ||
			 		 tuple.get(QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoDoncaCrdacaSim) != null || 
			 		 tuple.get(QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoProblemaRinsSim) != null;
			 
			 // A missing FAI risk value becomes 0 before isTrue is called. The final flag is the
			 // OR of the FAI value and the FCI flag, so a citizen with no FAI row but a non-null
			 // HasSim key is stored as true.
			 Boolean stRiscoCardio = QueryDslSqlHelper.isTrue(ObjectUtils.defaultIfNull(tuple.get(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.stRiscoCardio), 0))
					 	|| stRiscoCardioFci;
			 
			 // Each tuple becomes a new record for the report table, so the number of rows
			 // inserted equals the number of tuples returned by the join.
			 Record tbFatRelOpRiscoCardio = new Record(QTbFatRelOpRiscoCardio.tbFatRelOpRiscoCardio);
			 // The key is set to the nextval expression of the column's sequence, so the database
			 // assigns the id when the batch is written.
			 tbFatRelOpRiscoCardio.set(QTbFatRelOpRiscoCardio.tbFatRelOpRiscoCardio.coSeqFatRelOpRiscoCardio, SQLExpressions.nextval(TableColumnSequences.sequenceOfColumn(QTbFatRelOpRiscoCardio.tbFatRelOpRiscoCardio.coSeqFatRelOpRiscoCardio)));
			 // Links the report row to the citizen fact row whose id was in the page.
			 tbFatRelOpRiscoCardio.set(QTbFatRelOpRiscoCardio.tbFatRelOpRiscoCardio.coFatCidadaoPec, tuple.get(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec));
			 // Each date column follows the same path: a time-dimension key from the tuple goes
			 // through dimensaoTempoToDate, then utilDateToSqlDate, before it is stored.
			 tbFatRelOpRiscoCardio.set(QTbFatRelOpRiscoCardio.tbFatRelOpRiscoCardio.dtAtendIndividual, QueryDslSqlHelper.utilDateToSqlDate(EsusDataUtil.dimensaoTempoToDate(tuple.get(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoUltimaFicha))));
			 tbFatRelOpRiscoCardio.set(QTbFatRelOpRiscoCardio.tbFatRelOpRiscoCardio.dtAtendOdonto, QueryDslSqlHelper.utilDateToSqlDate(EsusDataUtil.dimensaoTempoToDate(tuple.get(QTbFatConsolidadoCidadaoFao.tbFatConsolidadoCidadaoFao.coDimTempoUltimaFicha))));
			 tbFatRelOpRiscoCardio.set(QTbFatRelOpRiscoCardio.tbFatRelOpRiscoCardio.dtRastreamentoRiscoCardio, QueryDslSqlHelper.utilDateToSqlDate(EsusDataUtil.dimensaoTempoToDate(tuple.get(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoRastrRscoCrdo))));
			 tbFatRelOpRiscoCardio.set(QTbFatRelOpRiscoCardio.tbFatRelOpRiscoCardio.dtUltimaVisitaDomiciliar, QueryDslSqlHelper.utilDateToSqlDate(EsusDataUtil.dimensaoTempoToDate(tuple.get(QTbFatConsolidadoCidadaoFvd.tbFatConsolidadoCidadaoFvd.coDimTempoUltVisitaAcs))));
			 // The index is computed only when both weight and height are present; if either is
			 // null, the column is stored as null instead of calling calculaIMC.
			 tbFatRelOpRiscoCardio.set(QTbFatRelOpRiscoCardio.tbFatRelOpRiscoCardio.nuImc, !(peso == null || altura == null) ? EsusUtils.calculaIMC(peso, altura) : null);
			 // FAI and FCI answers go to separate columns, and FCI keeps both its "Sim" and "Nao"
			 // dates, so the report can show each source.
			 tbFatRelOpRiscoCardio.set(QTbFatRelOpRiscoCardio.tbFatRelOpRiscoCardio.dtHipertensaoArterialFai,  QueryDslSqlHelper.utilDateToSqlDate(EsusDataUtil.dimensaoTempoToDate(tuple.get(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoHas))));
			 tbFatRelOpRiscoCardio.set(QTbFatRelOpRiscoCardio.tbFatRelOpRiscoCardio.dtHiprtnsaoArterialFciSim,  QueryDslSqlHelper.utilDateToSqlDate(EsusDataUtil.dimensaoTempoToDate(tuple.get(QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoHasSim))));
			 tbFatRelOpRiscoCardio.set(QTbFatRelOpRiscoCardio.tbFatRelOpRiscoCardio.dtHiprtnsaoArterialFciNao,  QueryDslSqlHelper.utilDateToSqlDate(EsusDataUtil.dimensaoTempoToDate(tuple.get(QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoHasNao))));
			 tbFatRelOpRiscoCardio.set(QTbFatRelOpRiscoCardio.tbFatRelOpRiscoCardio.dtDiabetesFai, QueryDslSqlHelper.utilDateToSqlDate(EsusDataUtil.dimensaoTempoToDate(tuple.get(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoDiabetes))));
			 tbFatRelOpRiscoCardio.set(QTbFatRelOpRiscoCardio.tbFatRelOpRiscoCardio.dtDiabetesFciSim, QueryDslSqlHelper.utilDateToSqlDate(EsusDataUtil.dimensaoTempoToDate(tuple.get(QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoDiabeteSim))));
			 tbFatRelOpRiscoCardio.set(QTbFatRelOpRiscoCardio.tbFatRelOpRiscoCardio.dtDiabetesFciNao, QueryDslSqlHelper.utilDateToSqlDate(EsusDataUtil.dimensaoTempoToDate(tuple.get(QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoDiabeteNao))));
			 tbFatRelOpRiscoCardio.set(QTbFatRelOpRiscoCardio.tbFatRelOpRiscoCardio.dtTabagismoFai, QueryDslSqlHelper.utilDateToSqlDate(EsusDataUtil.dimensaoTempoToDate(tuple.get(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoTabagismo))));
			 tbFatRelOpRiscoCardio.set(QTbFatRelOpRiscoCardio.tbFatRelOpRiscoCardio.dtTabagismoFciSim, QueryDslSqlHelper.utilDateToSqlDate(EsusDataUtil.dimensaoTempoToDate(tuple.get(QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoFumanteSim))));
			 tbFatRelOpRiscoCardio.set(QTbFatRelOpRiscoCardio.tbFatRelOpRiscoCardio.dtTabagismoFciNao, QueryDslSqlHelper.utilDateToSqlDate(EsusDataUtil.dimensaoTempoToDate(tuple.get(QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci.coDimTempoFumanteNao))));
			 tbFatRelOpRiscoCardio.set(QTbFatRelOpRiscoCardio.tbFatRelOpRiscoCardio.dtObesidadeFai, QueryDslSqlHelper.utilDateToSqlDate(EsusDataUtil.dimensaoTempoToDate(tuple.get(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai.coDimTempoObesidade))));
			 // The Java boolean is turned into a SQL expression by booleanExpression before it is
			 // stored in the risk column.
			 tbFatRelOpRiscoCardio.set(QTbFatRelOpRiscoCardio.tbFatRelOpRiscoCardio.stRiscoCardio, QueryDslSqlHelper.booleanExpression(stRiscoCardio));
			  
			 // Only queued; nothing reaches the report table until flush runs.
			 reportEtlContext.insertBatch(tbFatRelOpRiscoCardio);
		}
		
		// Writes whatever is still queued for this page. The method returns true on every path
		// that ends without an exception.
		reportEtlContext.flush();
		return true;
	}

	/**
	 * The weight of a page is its number of citizen ids, so a final page of 500 ids weighs 500,
	 * not the configured page size.
	 */
	@Override
	public Long pageWeight(ReportEtlChannelContext etlContext, List<Long> page) {
		return new Long(page.size());
	}
}
