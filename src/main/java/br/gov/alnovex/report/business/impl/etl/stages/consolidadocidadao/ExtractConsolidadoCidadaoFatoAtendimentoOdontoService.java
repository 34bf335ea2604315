/*
 * Builds one consolidated odontological row per citizen who has odontological attendances and
 * whose tbFatCidadaoPec row has stLookupEtl equal to 1. pages lists those citizen ids ascending
 * and splits them into pages. For each page, process first asks ultimaAvalDimensionalPorCidadaoId
 * for each citizen's latest coDimTempo on procedures with one fixed procedure code. It then reads
 * each citizen's latest coDimTempo over all odontological attendances and merges both values into
 * a tbFatConsolidadoCidadaoFao row. The row's key comes from the column's sequence.
 */
package br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProcedimento.tbDimProcedimento;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendOdontoProced.tbFatAtendOdontoProced;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec.tbFatCidadaoPec;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFao.tbFatConsolidadoCidadaoFao;
import static com.mysema.query.sql.SQLExpressions.nextval;
import static java.util.stream.Collectors.toMap;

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
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Classe que extrai os dados da Ficha de Atendimento odontológico para a Ficha de Consolidado do Cidadão.
 */
@Component
public class ExtractConsolidadoCidadaoFatoAtendimentoOdontoService implements CollectionPagedProcessor<List<Long>>{
	
	/**
	 * Passed in by the constructor and shared by the three queries of this class.
	 */
	private final SQLContext sqlContext;
	
	/**
	 * Second argument to getProcessorPageSize when the context is asked for the page size.
	 */
	private static final int BATCH_SIZE = 1000;

	public ExtractConsolidadoCidadaoFatoAtendimentoOdontoService(final SQLContext sqlContext) {
		this.sqlContext = sqlContext;
	}

	@Override
	public Collection<List<Long>> pages(ReportEtlChannelContext context) throws ETLException {

		List<Long> cidadaoPecIds = sqlContext.newQuery()
				 .from(tbFatAtendimentoOdonto)
				 .join(tbFatCidadaoPec).on(tbFatCidadaoPec.coSeqFatCidadaoPec.eq(tbFatAtendimentoOdonto.coFatCidadaoPec)
													.and(tbFatCidadaoPec.stLookupEtl.eq(1)))
				 .groupBy(tbFatAtendimentoOdonto.coFatCidadaoPec)
				 .orderBy(tbFatAtendimentoOdonto.coFatCidadaoPec.asc())
				 .list(tbFatAtendimentoOdonto.coFatCidadaoPec);

		// Example: 2500 ids with a page size of 1000 give pages of 1000, 1000 and 500 ids.
		return Lists.partition(cidadaoPecIds, context.getProcessorPageSize(this, BATCH_SIZE));
	}

	@Override
	public boolean process(ReportEtlChannelContext context, List<Long> cidadaoIds) throws ETLException {
		
		// Built before the main query so each citizen's value is a map lookup inside the loop.
		Map<Long, Long> ultimaAvalDimensionalMap = ultimaAvalDimensionalPorCidadaoId(cidadaoIds);
		
		// Yields one tuple per citizen of the page, holding that citizen's greatest coDimTempo. A
		// citizen with attendances at time keys 10 and 25 yields 25. The stLookupEtl test is not
		// repeated here, since the ids were already filtered by pages.
		List<Tuple> list = sqlContext.newQuery()
				.from(tbFatAtendimentoOdonto)
				.where(tbFatAtendimentoOdonto.coFatCidadaoPec.in(cidadaoIds))
				.groupBy(tbFatAtendimentoOdonto.coFatCidadaoPec)
				.orderBy(tbFatAtendimentoOdonto.coFatCidadaoPec.asc())
				.list(tbFatAtendimentoOdonto.coFatCidadaoPec, tbFatAtendimentoOdonto.coDimTempo.max());
		
		ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, null);
		
		for(Tuple tuple : list){
			Long cidadaoPecId = tuple.get(tbFatAtendimentoOdonto.coFatCidadaoPec);
			
			Record record = new Record(tbFatConsolidadoCidadaoFao);
			
			// The database assigns the key at insert time from the column's sequence.
			record.set(tbFatConsolidadoCidadaoFao.coSeqFatConslddoCiddoFao, nextval(TableColumnSequences.sequenceOfColumn(tbFatConsolidadoCidadaoFao.coSeqFatConslddoCiddoFao)));
			record.set(tbFatConsolidadoCidadaoFao.coFatCidadaoPec, cidadaoPecId);
			record.set(tbFatConsolidadoCidadaoFao.coDimTempoUltimaFicha, tuple.get(tbFatAtendimentoOdonto.coDimTempo.max()));
			// Null when the citizen has no procedure with the fixed code, because the map then has
			// no entry for that id.
			record.set(tbFatConsolidadoCidadaoFao.coDimTempoUltAvalMulti, ultimaAvalDimensionalMap.get(cidadaoPecId));
			
			reportEtlContext.insertBatch(record);	
		}
		
		// Called once, after every citizen of the page has been queued by insertBatch.
		reportEtlContext.flush();
		
		return true;
	}


	@Override
	public Long pageWeight(ReportEtlChannelContext context, List<Long> page) {
		// A page's weight is its id count.
		return new Long(page.size());
	}
	
	/**
	 * Returns citizen id mapped to the greatest coDimTempo among that citizen's odontological
	 * procedures whose tbDimProcedimento coProced matches the fixed code. Grouping by citizen
	 * gives each key once, so toMap never meets a duplicate key. Citizens in the list with no such
	 * procedure get no entry.
	 */
	private Map<Long, Long> ultimaAvalDimensionalPorCidadaoId(List<Long> cidadaosId) {
		return sqlContext.newQuery()
				.from(tbFatAtendOdontoProced)
				.join(tbDimProcedimento).on(tbDimProcedimento.coSeqDimProcedimento.eq(tbFatAtendOdontoProced.coDimProcedimento))
				.where(tbDimProcedimento.coProced.eq("0301090033")) //Avaliação Odontológica Multidimensional.
				.where(tbFatAtendOdontoProced.coFatCidadaoPec.in(cidadaosId))
				.groupBy(tbFatAtendOdontoProced.coFatCidadaoPec)
				.list(tbFatAtendOdontoProced.coFatCidadaoPec, tbFatAtendOdontoProced.coDimTempo.max())
					.stream()
					.collect(toMap(tupla -> tupla.get(tbFatAtendOdontoProced.coFatCidadaoPec), tupla -> tupla.get(tbFatAtendOdontoProced.coDimTempo.max())));
	}
}
