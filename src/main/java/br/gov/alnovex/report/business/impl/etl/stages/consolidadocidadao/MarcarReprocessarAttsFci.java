/*
 * Marks citizens for ETL re-lookup from flagged individual registrations, scanning by id range
 * instead of loading every id. pages asks the database only for the smallest and largest
 * registration id among rows with stProcOperacionais = 1 that reference a citizen or a
 * responsible, and hands those bounds with a page size to MinMaxPagination. process receives one
 * idMin..idMax range, reads both citizen references of the matching rows and sets stLookupEtl = 1
 * on them. MarcarControleProcOperacioanaisFci clears the same stProcOperacionais flag, so
 * registrations it has reset are no longer picked up here.
 */
package br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.pagination.PaginationProcessor;
import br.gov.alnovex.report.business.impl.etl.dimensao.dinamica.DimensaoCidadaoGrupoServiceImpl;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadIndividual;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.util.MinMaxPagination;

import com.mysema.query.Tuple;
import com.mysema.query.types.expr.NumberExpression;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Marks stLookupEtl = 1 on each citizen, and on its responsible, referenced by a flagged individual
 * registration, walking registration ids in min-max ranges.
 */
@Component
public class MarcarReprocessarAttsFci implements PaginationProcessor {

	@Inject SQLContext sqlContext;

	@Inject ReportEtlCachContext reportEtlCachContext;

	@Inject DimensaoCidadaoGrupoServiceImpl dimensaoCidadaoGrupoService;

	/**
	 * A page here is an id range, not a list of ids, and a range may hold far fewer matching rows
	 * than its width.
	 */
	private static final int BATCH_SIZE = 10000;

	@Override
	public MinMaxPagination pages(ReportEtlChannelContext context) throws ETLException {

		NumberExpression<Long> colMin = QTbFatCadIndividual.tbFatCadIndividual.coSeqFatCadIndividual.min();
		NumberExpression<Long> colMax = QTbFatCadIndividual.tbFatCadIndividual.coSeqFatCadIndividual.max();

		// SQL MIN and MAX over no matching rows return NULL, so both bounds read from this tuple
		// can be null.
		Tuple tuple = sqlContext.newQuery()
 				.from(QTbFatCadIndividual.tbFatCadIndividual)
 				.where(
 						QTbFatCadIndividual.tbFatCadIndividual.stProcOperacionais.eq(1)
 						.and(
 								QTbFatCadIndividual.tbFatCadIndividual.coFatCidadaoPec.isNotNull()
 								.or(QTbFatCadIndividual.tbFatCadIndividual.coFatCidadaoPecResponsvl.isNotNull())
 						)
 				).uniqueResult(colMin, colMax);

		// The casts only type the tuple values; the bounds are passed on as found, null included.
		return new MinMaxPagination((Long) tuple.get(colMin), (Long) tuple.get(colMax), context.getProcessorPageSize(this, BATCH_SIZE));
 	}

	@Override
	public boolean  process(ReportEtlChannelContext context, Long idMin, Long idMax) throws ETLException {

		// A range gives only bounds, so the flag and reference filters are repeated here; without
		// them every registration with an id in the range would be read. between is inclusive, so
		// rows at idMin and idMax are included.
		List<Tuple> tuples = sqlContext.newQuery()
				.from(QTbFatCadIndividual.tbFatCadIndividual)
				.where(
						QTbFatCadIndividual.tbFatCadIndividual.coSeqFatCadIndividual.between(idMin, idMax)
						.and(QTbFatCadIndividual.tbFatCadIndividual.stProcOperacionais.eq(1))
						.and(QTbFatCadIndividual.tbFatCadIndividual.coFatCidadaoPec.isNotNull().or(QTbFatCadIndividual.tbFatCadIndividual.coFatCidadaoPecResponsvl.isNotNull()))
				)
				.list(QTbFatCadIndividual.tbFatCadIndividual.coFatCidadaoPec, QTbFatCadIndividual.tbFatCadIndividual.coFatCidadaoPecResponsvl);

		List<Long> coSeqFatCidadaoPecs = new ArrayList<>();

		for (Tuple tuple : tuples) {

			Long coFatCidadaoPec = tuple.get(QTbFatCadIndividual.tbFatCadIndividual.coFatCidadaoPec);
			Long coFatCidadaoPecResponsvl = tuple.get(QTbFatCadIndividual.tbFatCadIndividual.coFatCidadaoPecResponsvl);

			// The OR in the query lets one of the two references be null, so each is checked on
			// its own: a row (5, null) adds 5, a row (5, 7) adds 5 and 7.
			if (coFatCidadaoPec != null) {
				coSeqFatCidadaoPecs.add(coFatCidadaoPec);
			}

			if (coFatCidadaoPecResponsvl != null) {
				coSeqFatCidadaoPecs.add(coFatCidadaoPecResponsvl);
			}
		}

		// The list may hold one id several times, from one row or from several; IN matches each
		// citizen once whatever the repeats.
		sqlContext.update(QTbFatCidadaoPec.tbFatCidadaoPec)
				.set(QTbFatCidadaoPec.tbFatCidadaoPec.stLookupEtl, 1)
				.where(QTbFatCidadaoPec.tbFatCidadaoPec.coSeqFatCidadaoPec.in(coSeqFatCidadaoPecs))
				.execute();

		return true;
	}

}
