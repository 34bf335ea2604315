/*
 * Sets the responsible link on unprocessed territory rows using one correlated UPDATE per row, and
 * inserts no rows. pages lists the unprocessed keys in ascending order and partitions them. For
 * each key, process builds a subquery that goes through the row's individual record to the
 * responsible citizen's territory row in the same municipality, unit and team. The UPDATE stores
 * that key as the link and sets the processed flag to 1 only when a row is found, and to null
 * otherwise, so the row is returned again by later calls to pages.
 */
package br.gov.alnovex.report.business.impl.etl.stages.territorio.cidadao;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadIndividual;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoTerritorio;
import br.gov.bradebex.esus.sql.SQLContext;

import com.google.common.collect.Lists;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.query.NumberSubQuery;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class ExtractConsolidadoCidadaoResponsavelTerritorioService implements
		CollectionPagedProcessor<List<Long>> {
	
	@Inject
	SQLContext sqlContext;
	
	@Override
	public Collection<List<Long>> pages(ReportEtlChannelContext context)
			throws ETLException {
		
		QTbFatCidadaoTerritorio tbFatCidadaoTerritorio = QTbFatCidadaoTerritorio.tbFatCidadaoTerritorio;
		
		List<Long> list = sqlContext.newQuery()
				.from(tbFatCidadaoTerritorio)
				.where(tbFatCidadaoTerritorio.stProcessadoCidadaoRespnsvl.isNull())
				.orderBy(tbFatCidadaoTerritorio.coSeqFatCidadaoTerritorio.asc())
				.list(tbFatCidadaoTerritorio.coSeqFatCidadaoTerritorio);
		
		// Default of 100 keys per page, e.g. 250 keys give pages of 100, 100 and 50.
		int processorPageSize = context.getProcessorPageSize(this, 100);
		List<List<Long>> pages = Lists.partition(list, processorPageSize);
		
		return pages;
	}

	@Override
	public boolean process(ReportEtlChannelContext context,
			List<Long> coSeqFatCidadaoTerritorios) throws ETLException {
		
		ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext,null);
		
		
		for (Long coSeqFatCidadaoTerritorio : coSeqFatCidadaoTerritorios) {
			
			// A separate alias lets the subquery compare the responsible's row with the outer row
			// being updated; with the default alias both would be the same row.
			QTbFatCidadaoTerritorio tbFatCidadaoTerritorioResp = new QTbFatCidadaoTerritorio("tbFatCidadaoTerritorioResp");
			
			// Correlated subquery that reads the outer row's individual record and dimensions; it
			// yields null when there is no individual record or no responsible row, and a scalar
			// subquery that returns more than one row is an SQL error.
			NumberSubQuery<Long> coSeqFatCidadaoTerritorioResponsavel = new SQLSubQuery()
					.from(QTbFatCadIndividual.tbFatCadIndividual)
					.join(tbFatCidadaoTerritorioResp)
						.on(tbFatCidadaoTerritorioResp.coFatCidadaoPec.eq(QTbFatCadIndividual.tbFatCadIndividual.coFatCidadaoPecResponsvl))
					.where(QTbFatCidadaoTerritorio.tbFatCidadaoTerritorio.coFatCadIndividual.eq(QTbFatCadIndividual.tbFatCadIndividual.coSeqFatCadIndividual)
							.and(tbFatCidadaoTerritorioResp.coDimMunicipio.eq(QTbFatCidadaoTerritorio.tbFatCidadaoTerritorio.coDimMunicipio))
							.and(tbFatCidadaoTerritorioResp.coDimUnidadeSaude.eq(QTbFatCidadaoTerritorio.tbFatCidadaoTerritorio.coDimUnidadeSaude))
							.and(tbFatCidadaoTerritorioResp.coDimEquipe.eq(QTbFatCidadaoTerritorio.tbFatCidadaoTerritorio.coDimEquipe)))
					.unique(tbFatCidadaoTerritorioResp.coSeqFatCidadaoTerritorio);
			
			// The subquery is used twice, as the new link and inside the CASE, so when no match is
			// found both the link and the processed flag become null.
			sqlContext.update(QTbFatCidadaoTerritorio.tbFatCidadaoTerritorio)
				.set(QTbFatCidadaoTerritorio.tbFatCidadaoTerritorio.coFatCiddoTerrtrioResp, coSeqFatCidadaoTerritorioResponsavel)
				.set(QTbFatCidadaoTerritorio.tbFatCidadaoTerritorio.stProcessadoCidadaoRespnsvl
						, new CaseBuilder().when(coSeqFatCidadaoTerritorioResponsavel.isNotNull())
						.then(1)
						.otherwise((Integer) null))
				.where(QTbFatCidadaoTerritorio.tbFatCidadaoTerritorio.coSeqFatCidadaoTerritorio.eq(coSeqFatCidadaoTerritorio))
				.execute();
		}
		
		reportEtlContext.flush();
		
		return true;
	}

	@Override
	public Long pageWeight(ReportEtlChannelContext context, List<Long> page) {
		// Weight is the number of keys in the page.
		return new Long(page.size());
	}
	
}
