/*
 * Clears the operational-processing flag on individual registrations. pages collects the id of
 * every fact row with stProcOperacionais = 1 and splits the ids into lists, process sets the flag
 * to 0 for the ids of one list, and pageWeight reports a list's size. MarcarReprocessarAttsFci
 * selects individual registrations by this same flag being 1, so rows cleared here drop out of its
 * ranges.
 */
package br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.alnovex.report.business.impl.etl.dimensao.dinamica.DimensaoCidadaoGrupoServiceImpl;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadIndividual;
import br.gov.bradebex.esus.sql.SQLContext;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class MarcarControleProcOperacioanaisFci implements CollectionPagedProcessor<List<Long>> {

	@Inject SQLContext sqlContext;

	@Inject ReportEtlCachContext reportEtlCachContext;

	@Inject DimensaoCidadaoGrupoServiceImpl dimensaoCidadaoGrupoService;

	private static final int BATCH_SIZE = 100;

	@Override
	public Collection<List<Long>> pages(ReportEtlChannelContext context) throws ETLException {

		// Every matching id is loaded into memory at once; the partition below only splits this
		// list and does not page the query.
		List<Long> tuples = sqlContext.newQuery()
				.from(QTbFatCadIndividual.tbFatCadIndividual)
				.where(QTbFatCadIndividual.tbFatCadIndividual.stProcOperacionais.eq(1))
				.list(QTbFatCadIndividual.tbFatCadIndividual.coSeqFatCadIndividual);

		// Lists.partition returns consecutive views of tuples: with a page size of 100, 250 ids
		// give pages of 100, 100 and 50, and no ids give no pages.
		return Lists.partition(tuples, context.getProcessorPageSize(this, BATCH_SIZE));
	}

	@Override
	public boolean process(ReportEtlChannelContext context, List<Long> value) throws ETLException {
		// The IN clause holds only this page's ids, so a row flagged after pages ran keeps its 1
		// unless its id is in the list.
		sqlContext.update(QTbFatCadIndividual.tbFatCadIndividual)
				.set(QTbFatCadIndividual.tbFatCadIndividual.stProcOperacionais, 0)
				.where(QTbFatCadIndividual.tbFatCadIndividual.coSeqFatCadIndividual.in(value))
				.execute();
		return true;
	}

	@Override
	public Long pageWeight(ReportEtlChannelContext context, List<Long> page) {
		// The weight is the id count, so the shorter last page weighs less.
		return new Long(page.size());
	}

}
