/*
 * Deletes the citizen group rows of every citizen marked with stDeletar 1. pages lists those
 * citizen ids in chunks of 1000, and process deletes the tbDimCidadaoPecGrupo rows pointing at
 * each chunk. It finds citizens by the same flag that ClearFatCidadaoPec uses to delete them, so
 * it only sees them while those citizen rows still exist.
 */
package br.gov.alnovex.report.business.impl.etl.stages.grupocidadao;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCidadaoPecGrupo.tbDimCidadaoPecGrupo;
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
public class ClearDimCidadaoPecGrupoPec implements CollectionPagedProcessor<List<Long>>{
	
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
		// Page size is fixed at 1000 and ignores the context's page size. For example, 2500 ids
		// give pages of 1000, 1000 and 500, and no flagged citizens give no pages.
		return Lists.partition(list, 1 * 1000);
	}

	@Override
	public boolean process(ReportEtlChannelContext context, List<Long> value) throws ETLException {
		sqlContext.delete(tbDimCidadaoPecGrupo)
			.where(tbDimCidadaoPecGrupo.coFatCidadaoPec.in(value))
			.execute();
		
		return true;
	}

	@Override
	public Long pageWeight(ReportEtlChannelContext context, List<Long> page) {
		// Weight is the number of citizen ids in the page.
		return new Long(page.size());
	}

}
