/*
 * Spreads the ETL re-lookup flag from citizens to the responsibles on related registrations,
 * mirroring MarcarReprocessarCnsCnsDependenteAttFci. pages takes the origin ficha UUIDs of
 * individual registrations whose own citizen has stLookupEtl = 1, then lists
 * coFatCidadaoPecResponsvl of every registration with one of those UUIDs. process sets stLookupEtl
 * = 1 on one page of those responsibles. Each of the two processors reads the flag the other sets,
 * so running them in one order or the other can mark different sets of citizens.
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
public class MarcarReprocessarCnsCnsResponsavelAttFci implements CollectionPagedProcessor<List<Long>> {

	@Inject SQLContext sqlContext;

	@Inject ReportEtlCachContext reportEtlCachContext;

	@Inject DimensaoCidadaoGrupoServiceImpl dimensaoCidadaoGrupoService;

	private static final int BATCH_SIZE = 100;

	@Override
	public Collection<List<Long>> pages(ReportEtlChannelContext context) throws ETLException {

		// The inner join with the flag in ON keeps only registrations whose citizen is already
		// flagged; their UUIDs feed the IN clause below within the same statement.
		ListSubQuery<String> nuFichaOrigem = new SQLSubQuery()
				.from(QTbFatCadIndividual.tbFatCadIndividual)
				.join(QTbFatCidadaoPec.tbFatCidadaoPec)
				.on(QTbFatCadIndividual.tbFatCadIndividual.coFatCidadaoPec
						.eq(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec)
						.and(QTbFatCidadaoPec.tbFatCidadaoPec.stLookupEtl.eq(1))
				).list(QTbFatCadIndividual.tbFatCadIndividual.nuUuidFichaOrigem);


		// isNotNull skips registrations without a responsible; a responsible shared by several
		// registrations appears once per registration, so three dependents give the same id three
		// times.
		List<Long> coFatCidadaoPecResponsvls = sqlContext.newQuery()
				.from(QTbFatCadIndividual.tbFatCadIndividual)
				.where(QTbFatCadIndividual.tbFatCadIndividual.nuUuidFichaOrigem.in(nuFichaOrigem).and(QTbFatCadIndividual.tbFatCadIndividual.coFatCidadaoPecResponsvl.isNotNull()))
				.list(QTbFatCadIndividual.tbFatCadIndividual.coFatCidadaoPecResponsvl);

		return  Lists.partition(coFatCidadaoPecResponsvls, context.getProcessorPageSize(this, BATCH_SIZE));
	}

	@Override
	public boolean process(ReportEtlChannelContext context, List<Long> value) throws ETLException {
		// Repeated ids and repeated runs only set 1 again, so duplicates across pages leave the
		// same state.
		sqlContext.update(QTbFatCidadaoPec.tbFatCidadaoPec)
				.set(QTbFatCidadaoPec.tbFatCidadaoPec.stLookupEtl, 1)
				.where(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.in(value))
				.execute();
		return true;
	}

	@Override
	public Long pageWeight(ReportEtlChannelContext context, List<Long> page) {
		// The weight counts ids with their repeats, not distinct citizens.
		return new Long(page.size());
	}
}
