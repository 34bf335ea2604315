/*
 * Fills in coUuidOrigemFcd, the source household registration uuid, on home visit fact rows not
 * yet processed, then marks those rows processed. pages finds the lowest and highest visit id
 * whose stProcessadoOrigemFcd is 0 and hands that range and a page size to MinMaxPagination.
 * process is then called with an idMin and idMax pair, queues the uuid updates and the flag update
 * on a fresh ReportEtlContextImpl, and flushes them together. The flag is the state carried
 * between runs: only rows at 0 are read, and process sets them to 1.
 */
package br.gov.alnovex.report.business.impl.etl.stages.territorio.visita;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomiciliar.tbFatCadDomiciliar;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec.tbFatCidadaoPec;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoTerritorio.tbFatCidadaoTerritorio;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatFamiliaTerritorio.tbFatFamiliaTerritorio;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatVisitaDomiciliar.tbFatVisitaDomiciliar;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.api.etl.context.UpdateRecord;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.pagination.PaginationProcessor;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.util.MinMaxPagination;

import com.mysema.query.Tuple;
import com.mysema.query.types.expr.NumberExpression;

import java.util.List;

import javax.inject.Inject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ProcessarOrigemFcdVisitaDomiciliar implements PaginationProcessor {

	@Inject
	private SQLContext sqlContext;
	
	@Autowired
	private ReportEtlCachContext reportEtlCachContext;
	
    private static final int BATCH_SIZE = 100;

	@Override
	public MinMaxPagination pages(ReportEtlChannelContext context) throws ETLException {


		// Min and max come from one query and are then read from the same tuple using these
		// expressions as keys, so the same instances must be used for the select and for each get.
		NumberExpression<Long> colMin = tbFatVisitaDomiciliar.coSeqFatVisitaDomiciliar.min();
		NumberExpression<Long> colMax = tbFatVisitaDomiciliar.coSeqFatVisitaDomiciliar.max();
		
		Tuple tuple = sqlContext.newQuery()
				.from(tbFatVisitaDomiciliar)
				.where(tbFatVisitaDomiciliar.stProcessadoOrigemFcd.eq(0))
				.uniqueResult(colMin, colMax);
		return new MinMaxPagination(tuple.get(colMin), tuple.get(colMax), context.getProcessorPageSize(this, BATCH_SIZE));
	}

	@Override
	public boolean process(ReportEtlChannelContext context, Long idMin, Long idMax)
			throws ETLException {
		// Each call builds its own context, so the records queued by the two steps below belong
		// only to this id range; flush applies them once both steps have queued theirs.
		ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);
		processOrigemFcdVisitaDomiciliar(reportEtlContext, idMin, idMax);
		// Runs after the uuid step and without its joins, so every unprocessed visit in the range
		// is flagged, including visits that matched no household and got no uuid.
		setStProcessadoOrigemFcd(reportEtlContext, idMin, idMax);
		reportEtlContext.flush();
		return true;
	}

	/**
	 * Links each visit to a household registration through its citizen, then that citizen's
	 * territory row for the same health unit and team, then that row's family. Inner joins drop
	 * any visit with no such chain.
	 */
	private void processOrigemFcdVisitaDomiciliar(ReportEtlContext reportEtlContext, Long idMin, Long idMax) {
		List<Tuple> resultList = sqlContext.newQuery().from(tbFatVisitaDomiciliar)
				.join(tbFatCidadaoPec).on(tbFatCidadaoPec.coSeqFatCidadaoPec.eq(tbFatVisitaDomiciliar.coFatCidadaoPec))
				.join(tbFatCidadaoTerritorio).on(
						tbFatCidadaoTerritorio.coFatCidadaoPec.eq(tbFatCidadaoPec.coSeqFatCidadaoPec)
								.and(tbFatVisitaDomiciliar.coDimUnidadeSaude
										.eq(tbFatCidadaoTerritorio.coDimUnidadeSaude))
								.and(tbFatVisitaDomiciliar.coDimEquipe.eq(tbFatCidadaoTerritorio.coDimEquipe)))
				.join(tbFatFamiliaTerritorio)
				.on(tbFatFamiliaTerritorio.coSeqFatFamiliaTerritorio
						.eq(tbFatCidadaoTerritorio.coFatFamiliaTerritorio))
				.join(tbFatCadDomiciliar)
				.on(tbFatCadDomiciliar.coSeqFatCadDomiciliar
						.eq(tbFatFamiliaTerritorio.coFatCadDomiciliar)).where(
								tbFatVisitaDomiciliar.coSeqFatVisitaDomiciliar.between(idMin, idMax).and(tbFatVisitaDomiciliar.stProcessadoOrigemFcd.eq(0)))
				.list(tbFatVisitaDomiciliar.coSeqFatVisitaDomiciliar, tbFatCadDomiciliar.nuUuidFichaOrigem);
		// One update is queued per result row, so a visit that reaches several households yields
		// several updates for the same visit id.
		for (Tuple tuple : resultList) {
			UpdateRecord record = new UpdateRecord(tbFatVisitaDomiciliar);
			record.set(tbFatVisitaDomiciliar.coUuidOrigemFcd, tuple.get(tbFatCadDomiciliar.nuUuidFichaOrigem));
			record.addCondition(tbFatVisitaDomiciliar.coSeqFatVisitaDomiciliar
					.eq(tuple.get(tbFatVisitaDomiciliar.coSeqFatVisitaDomiciliar)));
			reportEtlContext.update(record);
		}
	}
	
	/**
	 * Collects the ids still flagged 0 within idMin..idMax, with between inclusive at both ends,
	 * and queues one update that sets the flag to 1 for all of them.
	 */
	private void setStProcessadoOrigemFcd(ReportEtlContext reportEtlContext, Long idMin, Long idMax) {
		List<Long> resultList = sqlContext.newQuery().from(tbFatVisitaDomiciliar)
				.where(tbFatVisitaDomiciliar.coSeqFatVisitaDomiciliar.between(idMin, idMax)
						.and(tbFatVisitaDomiciliar.stProcessadoOrigemFcd.eq(0)))
				.list(tbFatVisitaDomiciliar.coSeqFatVisitaDomiciliar);
		UpdateRecord record = new UpdateRecord(tbFatVisitaDomiciliar);
		record.set(tbFatVisitaDomiciliar.stProcessadoOrigemFcd, 1);
		record.addCondition(tbFatVisitaDomiciliar.coSeqFatVisitaDomiciliar.in(resultList));
		reportEtlContext.update(record);
	}
	
}
