/*
 * Paginated ETL stage that creates one control row in the report-processing table for each
 * transport-data row that has none yet. pages finds the smallest and largest key among these
 * unregistered rows and hands them to MinMaxPagination along with the page size. process is then
 * called with a key range; it lists the unregistered rows in that range and batches inserts that
 * copy each row's key and type and set its status to 0. Both methods apply the same not-exists
 * filter, so rows registered on an earlier page or in an earlier run are skipped.
 */
package br.gov.alnovex.report.business.impl.etl.stages;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDadoTransp.tbDadoTransp;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbRelatorioProcessamento.tbRelatorioProcessamento;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.pagination.PaginationProcessor;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.gov.bradebex.esus.sql.util.Record;
import br.gov.bradebex.esus.util.MinMaxPagination;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.types.expr.BooleanExpression;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.expr.SimpleExpression;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class AtualizarControleRelatorioProcessamento implements PaginationProcessor {
	
	/**
	 * Default page size, passed to the context lookup together with this processor.
	 */
	private static final Integer PROCESSAMENTO_PAGE_SIZE = 10000;
	
	@Inject
	ReportEtlCachContext reportEtlCachContext;
	
	@Inject
	private SQLContext sqlContext;
	
	@Override
	public MinMaxPagination pages(final ReportEtlChannelContext context) throws ETLException {
		
		// Correlated subquery that is true for a transport row when no report-processing row
		// points to its key.
		final BooleanExpression expressionNotExists = new SQLSubQuery().from(tbRelatorioProcessamento).where(tbRelatorioProcessamento.coDadoTransp.eq(tbDadoTransp.coSeqDadoTransp)).notExists();
		
		// Min and max are taken only over unregistered rows; if every row already has a control
		// row, both are null in the result.
		final NumberExpression<Long> min = tbDadoTransp.coSeqDadoTransp.min();
		final NumberExpression<Long> max = tbDadoTransp.coSeqDadoTransp.max();
		
		//@formatter:off
		final Tuple singleResult = sqlContext.newQuery().from(tbDadoTransp)
					                         .where(expressionNotExists)
					                         .singleResult(min, max);
		//@formatter:on
		return new MinMaxPagination(singleResult.get(min), singleResult.get(max), context.getProcessorPageSize(this, PROCESSAMENTO_PAGE_SIZE));
	}
	
	@Override
	public boolean process(final ReportEtlChannelContext context, final Long idMin, final Long idMax) throws ETLException {
		
		// The filter is applied again here because the range only bounds keys: registered rows
		// between idMin and idMax, and rows registered after pages ran, are left out.
		final BooleanExpression expressionNotExists = new SQLSubQuery().from(tbRelatorioProcessamento).where(tbRelatorioProcessamento.coDadoTransp.eq(tbDadoTransp.coSeqDadoTransp)).notExists();
		//@formatter:off
		final List<Tuple> tuples = sqlContext.newQuery().from(tbDadoTransp).where(tbDadoTransp.coSeqDadoTransp.between(idMin, idMax).and(expressionNotExists))
                       				         .list(tbDadoTransp.coSeqDadoTransp, tbDadoTransp.tpDadoTransp);
		//@formatter:on
		final ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);
		// The sequence expression is built once and placed in every record; the database evaluates
		// it for each inserted row, so each control row gets its own key.
		final String sequenceName = TableColumnSequences.sequenceOfColumn(tbRelatorioProcessamento.coSeqRelatorioProcessamento);
		final SimpleExpression<Long> nextValueExpression = QueryDslSqlHelper.nextValue(sequenceName);
		
		for (final Tuple tuple : tuples) {
			final Long coSeqDadoTransp = tuple.get(tbDadoTransp.coSeqDadoTransp);
			final Long tpDadoTransp = tuple.get(tbDadoTransp.tpDadoTransp);
			
			final Record record = new Record(tbRelatorioProcessamento);
			record.set(tbRelatorioProcessamento.coSeqRelatorioProcessamento, nextValueExpression);
			record.set(tbRelatorioProcessamento.coDadoTransp, coSeqDadoTransp);
			// Every control row created here starts with status 0.
			record.set(tbRelatorioProcessamento.stProcessamento, 0);
			record.set(tbRelatorioProcessamento.tpDadoTransp, tpDadoTransp);
			
			// Records are queued through insertBatch; the flush after the loop writes whatever is
			// still queued before the stage returns true.
			reportEtlContext.insertBatch(record);
		}
		reportEtlContext.flush();
		return true;
	}
	
}
