/*
 * Fills the consolidated citizen–CID table from individual attendance facts. pages reads each
 * distinct coFatCidadaoPec that has an individual attendance and whose tbFatCidadaoPec row has
 * stLookupEtl equal to 1, sorts the ids ascending and splits them into pages. process takes one of
 * those pages, reads every distinct pair of citizen id and coDimCid from the attendance problems,
 * and inserts one tbFatCnslddoCiddoFaiCid row per pair. pageWeight measures a page by its id
 * count, and the injected sqlContext serves both queries.
 */
package br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtdIndProblemas.tbFatAtdIndProblemas;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec.tbFatCidadaoPec;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCnslddoCiddoFaiCid.tbFatCnslddoCiddoFaiCid;
import static com.mysema.query.sql.SQLExpressions.nextval;

import br.gov.alnovex.report.business.api.etl.ETLConstants;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class ExtractConsolidadoCidadaoFatoAtendimentoIndividualCid10Service implements CollectionPagedProcessor<List<Long>> {
	
	/**
	 * Injected into the field rather than through the constructor, so it is set only after the
	 * no-argument constructor has run.
	 */
	@Inject
	SQLContext sqlContext;
	
	public ExtractConsolidadoCidadaoFatoAtendimentoIndividualCid10Service(){
	}

	@Override
	public Collection<List<Long>> pages(ReportEtlChannelContext context) throws ETLException {
				
		// Grouping by the citizen id yields each id once, even when the citizen has many
		// attendances.
		List<Long> list =  sqlContext.newQuery()
									 .from(tbFatAtendimentoIndividual)
									 .join(tbFatCidadaoPec).on(tbFatCidadaoPec.coSeqFatCidadaoPec.eq(tbFatAtendimentoIndividual.coFatCidadaoPec)
												 									 .and(tbFatCidadaoPec.stLookupEtl.eq(1)))
									 .groupBy(tbFatAtendimentoIndividual.coFatCidadaoPec)
									 .orderBy(tbFatAtendimentoIndividual.coFatCidadaoPec.asc())
									 .list(tbFatAtendimentoIndividual.coFatCidadaoPec);
				
		// Lists.partition gives consecutive sublists: with 2500 ids and a page size of 1000 the
		// pages hold 1000, 1000 and 500 ids.
		List<List<Long>> pages = Lists.partition(list, context.getProcessorPageSize(this, 1000));
		
		return pages;
	}

	@Override
	public boolean process(ReportEtlChannelContext context, List<Long> value) throws ETLException {

		// A citizen whose attendances have no problem rows yields no tuple, because the null
		// coDimCid from the left join fails the ne test; grouping by both columns collapses
		// repeated CIDs into one pair.
		List<Tuple> list = sqlContext.newQuery()
				 .from(tbFatAtendimentoIndividual)
				 .leftJoin(tbFatAtdIndProblemas).on(tbFatAtdIndProblemas.coFatAtdInd.eq(tbFatAtendimentoIndividual.coSeqFatAtdInd))
				 .where(tbFatAtendimentoIndividual.coFatCidadaoPec.in(value).and(tbFatAtdIndProblemas.coDimCid.ne(ETLConstants.ID_DIM_NAO_INFORMADO)))
				 .groupBy(tbFatAtendimentoIndividual.coFatCidadaoPec, tbFatAtdIndProblemas.coDimCid)
				 .orderBy(tbFatAtendimentoIndividual.coFatCidadaoPec.asc())
				 .list(tbFatAtendimentoIndividual.coFatCidadaoPec, tbFatAtdIndProblemas.coDimCid);
		
		ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, null);
		
		for(Tuple tuple : list){
			Record record = new Record(tbFatCnslddoCiddoFaiCid);
			
			// The key is a nextval expression on the column's sequence, so the database assigns it
			// when the row is inserted.
			record.set(tbFatCnslddoCiddoFaiCid.coSeqFatCnsldoCidoFaiCid, nextval(TableColumnSequences.sequenceOfColumn(tbFatCnslddoCiddoFaiCid.coSeqFatCnsldoCidoFaiCid)));
			record.set(tbFatCnslddoCiddoFaiCid.coFatCidadaoPec, tuple.get(tbFatAtendimentoIndividual.coFatCidadaoPec));
			record.set(tbFatCnslddoCiddoFaiCid.coDimCid, tuple.get(tbFatAtdIndProblemas.coDimCid));
			
			reportEtlContext.insertBatch(record);
		}
	
		// Called once, after every pair of the page has been queued by insertBatch.
		reportEtlContext.flush();
		
		return true;
	}

	@Override
	public Long pageWeight(ReportEtlChannelContext context, List<Long> page) {
		
		// A page's weight is its id count, so a last page of 500 ids weighs 500.
		return new Long(page.size());
	}
}
