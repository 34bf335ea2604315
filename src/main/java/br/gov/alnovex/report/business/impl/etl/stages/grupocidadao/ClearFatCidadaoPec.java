/*
 * Deletes from tbFatCidadaoPec every citizen row marked with stDeletar 1. pages lists the ids of
 * the marked rows in chunks of 1000, process deletes each chunk by id, and pageWeight counts the
 * ids in a chunk. Once this runs, queries that select those ids by the same flag no longer find
 * them.
 */
package br.gov.alnovex.report.business.impl.etl.stages.grupocidadao;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec.tbFatCidadaoPec;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class ClearFatCidadaoPec implements CollectionPagedProcessor<List<Long>>{
	
	@Inject
	SQLContext sqlContext;
	
	@Inject
	ReportEtlCachContext reportEtlCachContext;

	@Override
	public Collection<List<Long>> pages(ReportEtlChannelContext context) throws ETLException {
		List<Long> list = sqlContext.newQuery()
				.from(tbFatCidadaoPec)
				.where(tbFatCidadaoPec.stDeletar.eq(1))
				.list(tbFatCidadaoPec.coSeqFatCidadaoPec);
		// Chunks are fixed at 1000 regardless of the context page size, and an empty result gives
		// no chunks.
		return Lists.partition(list, 1 * 1000);
	}

	@Override
	public boolean process(ReportEtlChannelContext context, List<Long> value) throws ETLException {
		sqlContext.delete(tbFatCidadaoPec)
			.where(tbFatCidadaoPec.coSeqFatCidadaoPec.in(value))
			.execute();
		
		// Returns true after the delete, whatever number of rows it removed.
		return true;
	}

	@Override
	public Long pageWeight(ReportEtlChannelContext context, List<Long> page) {
		// Weight is the chunk size, e.g. 500 for a last chunk of 500 ids.
		return new Long(page.size());
	}

}
