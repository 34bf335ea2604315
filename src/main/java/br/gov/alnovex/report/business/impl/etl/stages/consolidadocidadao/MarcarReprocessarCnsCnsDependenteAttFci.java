/*
 * Spreads the ETL re-lookup flag from responsibles to their dependents. pages finds the origin
 * ficha UUIDs of individual registrations whose responsible citizen already has stLookupEtl = 1,
 * then lists the citizen id of every registration sharing one of those UUIDs. process sets
 * stLookupEtl = 1 for one page of those citizens. The flags it reads are set by
 * MarcarReprocessarAttsFci and MarcarReprocessarAttsFcd and reset by
 * MarcarRelOpCidadaoProcessadoServiceImpl, so what it marks depends on which of them ran before.
 */
package br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.alnovex.report.business.impl.etl.dimensao.dinamica.DimensaoCidadaoGrupoServiceImpl;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadIndividual;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec;
import br.gov.bradebex.esus.sql.SQLContext;

import com.google.common.collect.Lists;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class MarcarReprocessarCnsCnsDependenteAttFci implements CollectionPagedProcessor<List<Long>> {

	@Inject SQLContext sqlContext;

	@Inject ReportEtlCachContext reportEtlCachContext;

	@Inject DimensaoCidadaoGrupoServiceImpl dimensaoCidadaoGrupoService;

	private static final int BATCH_SIZE = 100;

	@Override
	public Collection<List<Long>> pages(ReportEtlChannelContext context) throws ETLException {

		// The stLookupEtl condition sits in the ON clause of an inner join, so registrations whose
		// responsible is not flagged are dropped just as a WHERE would drop them.
		ListSubQuery<String> nuFichaOrigem = new SQLSubQuery()
				.from(QTbFatCadIndividual.tbFatCadIndividual)
				.join(QTbFatCidadaoPec.tbFatCidadaoPec)
				.on(QTbFatCadIndividual.tbFatCadIndividual.coFatCidadaoPecResponsvl
						.eq(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec)
						.and(QTbFatCidadaoPec.tbFatCidadaoPec.stLookupEtl.eq(1))
				).list(QTbFatCadIndividual.tbFatCadIndividual.nuUuidFichaOrigem);


		// Matching on nuUuidFichaOrigem links registrations from the same origin ficha; a citizen
		// reached through several of them is listed once per registration.
		List<Long> tuples = sqlContext.newQuery()
				.from(QTbFatCadIndividual.tbFatCadIndividual)
				.where(QTbFatCadIndividual.tbFatCadIndividual.nuUuidFichaOrigem.in(nuFichaOrigem).and(QTbFatCadIndividual.tbFatCadIndividual.coFatCidadaoPec.isNotNull()))
				.list(QTbFatCadIndividual.tbFatCadIndividual.coFatCidadaoPec);

		return  Lists.partition(tuples, context.getProcessorPageSize(this, BATCH_SIZE));
	}

	@Override
	public boolean process(ReportEtlChannelContext context, List<Long> value) throws ETLException {
		// Marks are written page by page after pages has built its list, so citizens flagged here
		// only affect queries run later, not the pages already returned.
		sqlContext.update(QTbFatCidadaoPec.tbFatCidadaoPec)
				.set(QTbFatCidadaoPec.tbFatCidadaoPec.stLookupEtl, 1)
				.where(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.in(value))
				.execute();
		return true;
	}

	@Override
	public Long pageWeight(ReportEtlChannelContext context, List<Long> page) {
		return new Long(page.size());
	}
}
