/*
 * Points each household member at one family row of its responsible and recomputes the member's
 * consistency flag. pages groups family rows that have stProcessoAttCidadao = 1 and a non-null
 * responsible. For each responsible it picks the highest coSeqFatFamiliaTerritorio among
 * consistent rows, or among inconsistent rows when none is consistent, and then pages the results.
 * process issues one update per result on tbFatCidadaoTerritorio, matching citizens by
 * coFatCiddoTerrtrioResp.
 */
package br.gov.alnovex.report.business.impl.etl.stages.territorio.familia;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoTerritorio.tbFatCidadaoTerritorio;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatFamiliaTerritorio.tbFatFamiliaTerritorio;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.context.UpdateRecord;
import br.gov.alnovex.report.business.impl.etl.context.EtlSequenceManager;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.BooleanExpression;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.expr.NumberExpression;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Atualiza a referencia da familia para todos os cidadaos de um ciddo_territorio
 */
@Component
public class ExtracConsolidadoFamiliaTerritorioReferenciaCidadaoService implements CollectionPagedProcessor<List<ExtracConsolidadoFamiliaTerritorioReferenciaCidadaoService.DTOPage>> {

	/**
	 * The default page size passed to the context in pages.
	 */
	private static final int BATCH_SIZE = 100;

	@Inject
	SQLContext sqlContext;
	
	@Inject
	ReportEtlCachContext reportEtlCachContext;
	
	@Inject
	private EtlSequenceManager etlSequenceManager;
	
	/**
	 * Runs in a new transaction of its own and returns consecutive sublist views of one result
	 * list.
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public Collection<List<DTOPage>> pages(ReportEtlChannelContext context)
			throws ETLException {
		
		final NumberExpression<Long> stFamiliaConsistenteTrue =
				new CaseBuilder()
					.when(
							tbFatFamiliaTerritorio.stFamiliaConsistente.eq(1)
						)
						.then(tbFatFamiliaTerritorio.coSeqFatFamiliaTerritorio)
					.otherwise((Long) null)
					.max();
		
		final NumberExpression<Long> stFamiliaConsistenteFalse =
				new CaseBuilder()
					.when(
							tbFatFamiliaTerritorio.stFamiliaConsistente.eq(0)
						)
						.then(tbFatFamiliaTerritorio.coSeqFatFamiliaTerritorio)
					.otherwise((Long) null)
					.max();
		
		// Consistent rows win over newer inconsistent ones. Example: rows 5 and 9 with flag 0 and
		// row 8 with flag 1 give 8; with only 5 and 9 the result is 9. Rows whose flag is neither
		// 0 nor 1 feed neither maximum, so coSeq can be null.
		final Coalesce<Long> coCoSeq = stFamiliaConsistenteTrue.coalesce(stFamiliaConsistenteFalse);
		
		List<Tuple> result = sqlContext.newQuery()
				.from(tbFatFamiliaTerritorio)
				.where(tbFatFamiliaTerritorio.stProcessoAttCidadao.eq(1)
						.and(tbFatFamiliaTerritorio.coFatCidadaoTerritorio.isNotNull())
				)
				.groupBy(tbFatFamiliaTerritorio.coFatCidadaoTerritorio)
				.list(
						tbFatFamiliaTerritorio.coFatCidadaoTerritorio,
						coCoSeq
				);
		
		List<DTOPage> dtopages = new LinkedList<DTOPage>();
		
		for (Tuple tuple : result) {
			DTOPage dtoPage = new DTOPage();
			dtoPage.coFatCidadaoTerritorio = tuple.get(tbFatFamiliaTerritorio.coFatCidadaoTerritorio);
			dtoPage.coSeq = tuple.get(coCoSeq);
			dtopages.add(dtoPage);
		}
		
		return Lists.partition(dtopages, context.getProcessorPageSize(this, BATCH_SIZE));
	}

	@Override
	public boolean process(ReportEtlChannelContext context,	List<DTOPage> dTOPages) throws ETLException {

		ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, null);
		
		for (DTOPage dtoPage : dTOPages) {
			UpdateRecord updateRecord = new UpdateRecord(tbFatCidadaoTerritorio);
			// Matches every citizen whose responsible column holds this key, so one update covers
			// the whole household.
			updateRecord.addCondition(tbFatCidadaoTerritorio.coFatCiddoTerrtrioResp.eq(dtoPage.coFatCidadaoTerritorio));
			
			// coSeq is already known in Java, so this becomes a constant true or false in the SQL.
			// Without a family reference, no member is consistent.
			final BooleanExpression coSeqIsNotNull = Expressions.booleanTemplate(dtoPage.coSeq != null ? "true" : "false");
			
			// All five conditions must hold for a 1; a null in any column makes the condition not
			// true, which yields 0.
			final NumberExpression<Integer> stCidadaoConsistente = 
					new CaseBuilder()
						.when(
								tbFatCidadaoTerritorio.stVivo.eq(1)
									.and(tbFatCidadaoTerritorio.stMudouSe.eq(0))
									.and(tbFatCidadaoTerritorio.stResponsavelComFci.eq(1))
									.and(tbFatCidadaoTerritorio.stResponsavelInformado.eq(1))
									.and(coSeqIsNotNull)
							)
						.then(1)
						.otherwise(0);
			
			// coSeq may be null here, in which case null is passed as the family reference.
			updateRecord.set(tbFatCidadaoTerritorio.coFatFamiliaTerritorio, dtoPage.coSeq);
			updateRecord.set(tbFatCidadaoTerritorio.stCidadaoConsistente, stCidadaoConsistente);
			
			reportEtlContext.updateBatch(updateRecord);
		}
		
		// Flushed once per page after all updates are queued.
		reportEtlContext.flush();
		
		return true;
	}

	@Override
	public Long pageWeight(ReportEtlChannelContext context, List<DTOPage> page) {
		// The weight equals the number of responsibles in the page.
		return new Long(page.size());
	}
	
	/**
	 * Class auxiliar pata passar por parametro
	 */
	public static class DTOPage{
		Long coFatCidadaoTerritorio;
		/**
		 * The chosen family row key for the responsible, or null when no row qualifies.
		 */
		Long coSeq;
	}

}
