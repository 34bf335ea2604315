/*
 * Clears a processing flag on household registration rows. pages reads the id of every row whose
 * stProcessaFamilitaTerrtro is 1 and splits the ids into consecutive pages. process sets that flag
 * to 0 for one page's ids in a single update, and each page weighs as many ids as it holds.
 */
package br.gov.alnovex.report.business.impl.etl.stages.territorio.familia;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomiciliar.tbFatCadDomiciliar;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.alnovex.report.business.impl.etl.dimensao.dinamica.DimensaoCidadaoGrupoServiceImpl;
import br.gov.bradebex.esus.sql.SQLContext;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class MarcarControleProcTerritorioFcd implements CollectionPagedProcessor<List<Long>> {
	
	@Inject
	SQLContext sqlContext;
	
	@Inject
	ReportEtlCachContext reportEtlCachContext;
	
	@Inject
	DimensaoCidadaoGrupoServiceImpl dimensaoCidadaoGrupoService;

	/**
	 * Passed as the default page size to getProcessorPageSize.
	 */
	private static final int BATCH_SIZE = 100;
	

	@Override
	public Collection<List<Long>> pages(final ReportEtlChannelContext context)
			throws ETLException {
		List<Long> tuples = sqlContext.newQuery()
				.from(tbFatCadDomiciliar)
				.where(tbFatCadDomiciliar.stProcessaFamilitaTerrtro.eq(1))
				.list(tbFatCadDomiciliar.coSeqFatCadDomiciliar);
		
		// Lists.partition returns consecutive sublists of the given size, with the last one
		// shorter: 250 ids with a size of 100 give pages of 100, 100 and 50.
		return Lists.partition(tuples, context.getProcessorPageSize(this, BATCH_SIZE));
	}

	@Override
	public boolean process(final ReportEtlChannelContext context, final List<Long> value) throws ETLException {
		sqlContext.update(tbFatCadDomiciliar)
			.set(tbFatCadDomiciliar.stProcessaFamilitaTerrtro, 0)
			.where(tbFatCadDomiciliar.coSeqFatCadDomiciliar.in(value))
			.execute();
		
		return true;
	}
	
	@Override
	public Long pageWeight(ReportEtlChannelContext context,
			List<Long> page) {
		// Weight equals the number of ids in the page, so a short last page weighs less than a
		// full one.
		return new Long(page.size());
	}

}
