/*
 * Finds each responsible citizen with two or more family territory rows, leaves that citizen's
 * most recent row unchanged and updates the older ones. pages runs one grouped query that joins
 * every row to its responsible's latest row. It counts the rows, sums how many are not marked as
 * moved, and splits the results into pages. process turns each result into one update of the older
 * rows: it sets stRespOutroFcdMaisAtual, recomputes stFamiliaConsistente in SQL from six flags and
 * sets stProcessoAttCidadao to 1. pageWeight weighs a page by its number of results.
 */
package br.gov.alnovex.report.business.impl.etl.stages.territorio.familia;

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
import com.mysema.query.sql.SQLExpressions;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.expr.SimpleExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Verifica se o responsavel pela familia possui outra familia. 
 * Caso possua, marca todas as outras familias com esse status.
 * Se o responsavel possuir muis de uma familia ativa, marca o st_familia_consistente com false.
 */
@Component
public class ExtracConsolidadoFamiliaTerritorioMesmoResponsavelService implements CollectionPagedProcessor<List<ExtracConsolidadoFamiliaTerritorioMesmoResponsavelService.DTOPage>> {

	/**
	 * Runs the query in pages and backs the ReportEtlContextImpl that process creates for each
	 * page.
	 */
	@Inject
	SQLContext sqlContext;
	
	@Inject
	ReportEtlCachContext reportEtlCachContext;
	
	@Inject
	private EtlSequenceManager etlSequenceManager;
	
	/**
	 * Runs in a new transaction of its own; the returned pages are consecutive sublist views of
	 * one result list, and the last page may be shorter.
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public Collection<List<DTOPage>> pages(ReportEtlChannelContext context)
			throws ETLException {
		
		// Scores a row 1 when it still counts as residing: a moved flag of 1 gives 0, while 0 or
		// null gives 1, so its sum counts the rows not marked as moved.
		final NumberExpression<Integer> stFamiliaReside = 
				new CaseBuilder()
					.when(
						tbFatFamiliaTerritorio.stFamiliaFcdMudouse.eq(1)
					)
					.then(0)
					.otherwise(1);
		
		// Numbers each responsible's rows from newest: highest coDimTempoFcd first, with ties
		// broken by the higher coFatCadDomiciliar, so rn = 1 marks one latest row.
		final SimpleExpression<Long> colRowNumber = SQLExpressions.rowNumber().over()
				.partitionBy(tbFatFamiliaTerritorio.coFatCidadaoTerritorio)
				.orderBy(
						tbFatFamiliaTerritorio.coDimTempoFcd.desc(),
						tbFatFamiliaTerritorio.coFatCadDomiciliar.desc())
				.getValue().as("rn");
		
		// sub query para ficar facil de pegar o primeiro registro para esse responsavel
		final ListSubQuery<Tuple> subQuery = new SQLSubQuery()
				.from(tbFatFamiliaTerritorio)
				.list(
					tbFatFamiliaTerritorio.coFatCidadaoTerritorio.as("coFatCidadaoTerritorio"),
					tbFatFamiliaTerritorio.coFatCadDomiciliar.as("coFatCadDomiciliar"),
					colRowNumber);
		
		// mapeia as colunas do sub query.
		final SimplePath<Void> subQueryPath = Expressions.path(Void.class, "subQuery"); 
		final NumberPath<Long> subQueryCoFatCidadaoTerritorio = Expressions.numberPath(Long.class, subQueryPath, "coFatCidadaoTerritorio");
		final NumberPath<Long> subQueryCoFatCadDomiciliar = Expressions.numberPath(Long.class, subQueryPath, "coFatCadDomiciliar");
		final NumberPath<Long> subQueryRn = Expressions.numberPath(Long.class, subQueryPath, "rn");
		
		// Joining on rn = 1 pairs every row with its responsible's latest row, so grouping by
		// responsible and that latest coFatCadDomiciliar gives one group per responsible. Rows
		// with a null responsible never satisfy the join equality. HAVING keeps responsibles with
		// at least two rows. Example: three rows, one with a moved flag of 1, give count 3 and sum
		// 2.
		List<Tuple> result = sqlContext.newQuery()
				.from(tbFatFamiliaTerritorio)
				.join(subQuery, subQueryPath)
					.on(
							subQueryCoFatCidadaoTerritorio.eq(tbFatFamiliaTerritorio.coFatCidadaoTerritorio)
							.and(subQueryRn.eq(1L))
						)
				.groupBy(
					tbFatFamiliaTerritorio.coFatCidadaoTerritorio,
					subQueryCoFatCadDomiciliar)
				.having(tbFatFamiliaTerritorio.coFatCidadaoTerritorio.count().goe(2))
				.list(
					tbFatFamiliaTerritorio.coFatCidadaoTerritorio,
					subQueryCoFatCadDomiciliar,
					stFamiliaReside.sum()
				);
		
		List<DTOPage> dtopages = new LinkedList<DTOPage>();
		
		for (Tuple tuple : result) {
			DTOPage dtoPage = new DTOPage();
			dtoPage.coFatCidadaoTerritorio = tuple.get(tbFatFamiliaTerritorio.coFatCidadaoTerritorio);
			dtoPage.coFatCadDomiciliarIgnore = tuple.get(subQueryCoFatCadDomiciliar);
			dtoPage.stFamiliaResideSum = tuple.get(stFamiliaReside.sum());
			dtopages.add(dtoPage);
		}
		
		// The page size comes from the context for this processor, with 10 passed as the default
		// argument.
		return Lists.partition(dtopages, context.getProcessorPageSize(this, 10));
	}

	@Override
	public boolean process(ReportEtlChannelContext context,	List<DTOPage> dTOPages) throws ETLException {
		
		// A fresh context for each page collects the updates queued below and is flushed once at
		// the end.
		ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, null);
		
		for (DTOPage dtoPage : dTOPages) {

			UpdateRecord updateRecord = new UpdateRecord(tbFatFamiliaTerritorio);
			updateRecord.addCondition(tbFatFamiliaTerritorio.coFatCidadaoTerritorio.eq(dtoPage.coFatCidadaoTerritorio));
			
			// Leaves the responsible's latest row out of the update; in SQL the inequality also
			// leaves out rows whose coFatCadDomiciliar is null.
			if (dtoPage.coFatCadDomiciliarIgnore != null) {
				updateRecord.addCondition(tbFatFamiliaTerritorio.coFatCadDomiciliar.ne(dtoPage.coFatCadDomiciliarIgnore));
			}
			
			// setando valores padrao
			int stRespOutroFcdMaisAtual = 0;
			// A sum of 2 or more means at least two rows are not marked as moved, so the older
			// rows get stRespOutroFcdMaisAtual 1 and the consistency sum below loses one point. A
			// sum of 0 or 1 writes 0 and adds 1.
			int stRespOutroFcdMaisAtualForStFamiliaConsistente = 1;
			
			// marcando que existe outro cadastro mais atual
			if (dtoPage.stFamiliaResideSum.intValue() > 1) {
				stRespOutroFcdMaisAtual = 1;
				// como existe mais de 1 registro em que ele reside, entao marca o st_familia_consistente com false
				stRespOutroFcdMaisAtualForStFamiliaConsistente = 0; 
			}
			
			// Inverts the moved flag for the consistency sum; unlike stFamiliaReside, a null moved
			// flag scores 0 here.
			final NumberExpression<Integer> stFamiliaFcdMudouse =
					new CaseBuilder()
						.when(
							tbFatFamiliaTerritorio.stFamiliaFcdMudouse.eq(0)
						)
						.then(1)
						.otherwise(0);
			
			// Evaluated per row in SQL: the Java constant is added to five row columns, and with
			// each term 0 or 1 only all six set reach 6. A null column makes the sum null, so the
			// CASE gives 0. Example: a constant of 0 caps the sum at 5, so the result is 0.
			final NumberExpression<Integer> stFamiliaConsistente =
					new CaseBuilder()
						.when(
								tbFatFamiliaTerritorio.stRespComFciNoTerritorio
									.add(tbFatFamiliaTerritorio.stRespDeclaradoNoFci)
									.add(stRespOutroFcdMaisAtualForStFamiliaConsistente)
									.add(stFamiliaFcdMudouse)
									.add(tbFatFamiliaTerritorio.stResponsavelAindaReside)
									.add(tbFatFamiliaTerritorio.stResponsavelVivo)
									.goe(6)
							)
						.then(1)
						.otherwise(0);
			
			updateRecord.set(tbFatFamiliaTerritorio.stRespOutroFcdMaisAtual, stRespOutroFcdMaisAtual);
			updateRecord.set(tbFatFamiliaTerritorio.stFamiliaConsistente, stFamiliaConsistente);
			// The ReferenciaCidadao service selects family rows with stProcessoAttCidadao = 1.
			updateRecord.set(tbFatFamiliaTerritorio.stProcessoAttCidadao, 1);
			
			reportEtlContext.updateBatch(updateRecord);	
		}
		
		// Called once after the loop, so all records of the page are sent before returning true.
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
	public static class DTOPage {
		Long coFatCidadaoTerritorio;
		/**
		 * The latest row's coFatCadDomiciliar for this responsible, the one row process leaves out
		 * of the update.
		 */
		Long coFatCadDomiciliarIgnore;
		/**
		 * The number of the responsible's rows not marked as moved.
		 */
		Integer stFamiliaResideSum;
	}
}
