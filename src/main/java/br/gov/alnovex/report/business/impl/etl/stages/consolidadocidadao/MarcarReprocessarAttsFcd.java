/*
 * Flags for ETL re-lookup the citizens named in family entries of household registrations that are
 * marked for operational processing. pages runs one query with a subquery: it resolves the
 * household UUIDs whose stProcOperacionais is 1, then collects coFatCidadaoPec of every family row
 * carrying one of those UUIDs. process sets stLookupEtl = 1 on the citizens of one page. The Cns
 * processors in this package select by that flag, so they only see these marks if this processor
 * has run before them.
 */
package br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.alnovex.report.business.impl.etl.dimensao.dinamica.DimensaoCidadaoGrupoServiceImpl;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomFamilia;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomiciliar;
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
public class MarcarReprocessarAttsFcd implements CollectionPagedProcessor<List<Long>> {

	@Inject SQLContext sqlContext;

	@Inject ReportEtlCachContext reportEtlCachContext;

	@Inject DimensaoCidadaoGrupoServiceImpl dimensaoCidadaoGrupoService;

	private static final int BATCH_SIZE = 100;

	@Override
	public Collection<List<Long>> pages(ReportEtlChannelContext context) throws ETLException {

		// The subquery is not executed on its own; it is embedded as an IN clause, so family rows
		// are matched to households by nuUuidFichaOrigem rather than by a key.
		ListSubQuery<String> nuDomicilio = new SQLSubQuery()
				.from(QTbFatCadDomiciliar.tbFatCadDomiciliar)
				.where(QTbFatCadDomiciliar.tbFatCadDomiciliar.stProcOperacionais.eq(1))
				.list(QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFichaOrigem);

		// isNotNull keeps family entries without a linked citizen out of the list; a citizen found
		// in several matching family rows appears once per row.
		List<Long> tuples = sqlContext.newQuery()
				.from(QTbFatCadDomFamilia.tbFatCadDomFamilia)
				.where(QTbFatCadDomFamilia.tbFatCadDomFamilia.nuUuidFichaOrigem.in(nuDomicilio).and(QTbFatCadDomFamilia.tbFatCadDomFamilia.coFatCidadaoPec.isNotNull()))
				.list(QTbFatCadDomFamilia.tbFatCadDomFamilia.coFatCidadaoPec);

		return Lists.partition(tuples, context.getProcessorPageSize(this, BATCH_SIZE));
	}

	@Override
	public boolean process(ReportEtlChannelContext context, List<Long> value) throws ETLException {
		// Setting 1 again on a repeated id leaves the same state, so overlapping pages or reruns
		// give the same result.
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
