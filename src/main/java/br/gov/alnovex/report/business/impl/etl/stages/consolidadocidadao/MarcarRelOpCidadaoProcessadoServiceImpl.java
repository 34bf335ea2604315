/*
 * Resets the ETL lookup flag on citizen fact rows. pages reads the id of every row with
 * stLookupEtl = 1 and splits the ids into lists, and process sets stLookupEtl to 0 for the ids of
 * one list. The MarcarReprocessar processors in this package set that flag to 1, and the Cns ones
 * also select by it, so rows reset here leave their queries.
 */
package br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec;
import br.gov.bradebex.esus.sql.SQLContext;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class MarcarRelOpCidadaoProcessadoServiceImpl implements  CollectionPagedProcessor<List<Long>> {
	
	@Inject SQLContext sqlContext;
	
	@Override
	public Collection<List<Long>> pages(ReportEtlChannelContext context) throws ETLException {
		List<Long> list = sqlContext.newQuery()
				.from(QTbFatCidadaoPec.tbFatCidadaoPec)
				.where(QTbFatCidadaoPec.tbFatCidadaoPec.stLookupEtl.eq(1))
				.list(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec);
		
		// 1000 is passed inline where sibling processors use a BATCH_SIZE constant; the last page
		// holds the remainder, so 2500 ids give pages of 1000, 1000 and 500.
		List<List<Long> > pages = Lists.partition(list, context.getProcessorPageSize(this, 1000));
		
		return pages;
	}

	@Override
	public boolean process(ReportEtlChannelContext context, List<Long> value) throws ETLException {
		// Only this page's ids are reset; a citizen flagged again after pages ran stays at 1
		// unless its id is in the list.
		sqlContext.update(QTbFatCidadaoPec.tbFatCidadaoPec)
			.set(QTbFatCidadaoPec.tbFatCidadaoPec.stLookupEtl, 0)
			.where(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.in(value)).
			execute();
		return true;
	}

	@Override
	public Long pageWeight(ReportEtlChannelContext context, List<Long> page) {
		return new Long(page.size());
	}

}
