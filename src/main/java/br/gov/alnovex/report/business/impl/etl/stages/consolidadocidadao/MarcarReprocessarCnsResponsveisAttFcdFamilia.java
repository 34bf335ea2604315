/*
 * Flags for reprocessing every citizen who shares a family registration form with a citizen
 * already flagged for lookup. pages finds the forms of flagged citizens through their origin form
 * UUID, gathers every citizen id linked to those forms and splits the ids into lists. process then
 * sets stLookupEtl to 1 on each list, and pageWeight reports the size of a list.
 */
package br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomFamilia.tbFatCadDomFamilia;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec.tbFatCidadaoPec;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.alnovex.report.business.impl.etl.dimensao.dinamica.DimensaoCidadaoGrupoServiceImpl;
import br.gov.bradebex.esus.sql.SQLContext;

import com.google.common.collect.Lists;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class MarcarReprocessarCnsResponsveisAttFcdFamilia implements CollectionPagedProcessor<List<Long>> {
	
	@Inject
	SQLContext sqlContext;
	
	@Inject 
	ReportEtlCachContext reportEtlCachContext;
	
	@Inject
	DimensaoCidadaoGrupoServiceImpl dimensaoCidadaoGrupoService;
	
	/**
	 * Default page size, used when the context sets none for this processor.
	 */
	private static final int BATCH_SIZE = 100;
	
	@Override
	public Collection<List<Long>> pages(ReportEtlChannelContext context) throws ETLException {
		//fichas de família cujo cidadão está marcado para lookup; todos os cidadãos
		//dessas fichas são marcados para reprocessar
		ListSubQuery<String> subQuery = new SQLSubQuery()
			.from(tbFatCadDomFamilia)
			.join(tbFatCidadaoPec)
			.on(tbFatCadDomFamilia.coFatCidadaoPec.eq(tbFatCidadaoPec.coSeqFatCidadaoPec))
			.where(tbFatCidadaoPec.stLookupEtl.eq(1))
			.list(tbFatCadDomFamilia.nuUuidFichaOrigem);

		// Grouping by coFatCidadaoPec makes each id appear once even when it sits on several
		// forms. The isNotNull filter keeps forms without a linked citizen out of the pages.
		// Citizens already flagged come back too, since their own forms match the subquery.
		List<Long> tuples = sqlContext.newQuery()
			.from(tbFatCadDomFamilia)
			.where(tbFatCadDomFamilia.nuUuidFichaOrigem.in(subQuery)
					.and(tbFatCadDomFamilia.coFatCidadaoPec.isNotNull()))
			.groupBy(tbFatCadDomFamilia.coFatCidadaoPec)
			.list(tbFatCadDomFamilia.coFatCidadaoPec);
		
		List<Long> pages = new LinkedList<Long>();
		for(Long coFatCidadaoPec : tuples){
			pages.add(coFatCidadaoPec);
		}
		
		// Lists.partition yields consecutive sublists of the given size, with a shorter last one.
		// For example, 250 ids with a page size of 100 give pages of 100, 100 and 50, and no ids
		// give no pages.
		return Lists.partition(pages, context.getProcessorPageSize(this, BATCH_SIZE));
	}

	@Override
	public boolean process(ReportEtlChannelContext context, List<Long> values) throws ETLException {
		// Only sets the flag. Citizens already at 1 are written with the same value, so running a
		// page twice leaves the same state.
		sqlContext.update(tbFatCidadaoPec)
			.set(tbFatCidadaoPec.stLookupEtl, 1)
			.where(tbFatCidadaoPec.coSeqFatCidadaoPec.in(values))
			.execute();

		return true;
	}

	@Override
	public Long pageWeight(ReportEtlChannelContext context, List<Long> page) {
		// Weight is the number of ids in the page, e.g. 50 for the last page in the example above.
		return new Long(page.size());
	}

}
