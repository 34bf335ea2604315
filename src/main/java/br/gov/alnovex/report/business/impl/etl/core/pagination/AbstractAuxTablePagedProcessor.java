/*
 * Base for processors that page over the auxiliary number table. pages reads the smallest and
 * largest stored sequence value and builds a min-max pagination using the page size the context
 * gives for this processor, with the subclass default as fallback. Subclasses handle each from-to
 * range, and afterProcess empties the table once the whole pagination is over, which the
 * after-pagination runner triggers.
 */
package br.gov.alnovex.report.business.impl.etl.core.pagination;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.stages.TruncateTableService;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbEtlAuxiliarNumber;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.util.MinMaxPagination;

import com.mysema.query.Tuple;
import com.mysema.query.types.Expression;
import com.mysema.query.types.expr.NumberExpression;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Abstract class to be extended to implement paginated processors that must select values by an
 * auxiliary table
 */
public abstract class AbstractAuxTablePagedProcessor implements AfterPaginationProcessor {

  @Autowired private TruncateTableService truncateTableService;
  @Autowired protected SQLContext sqlContext;

  /**
   * Passed as the fallback to the context's page size lookup for this processor.
   */
  protected abstract Integer getDefaultProcessamentoPageSize();

  @Override
  public MinMaxPagination pages(final ReportEtlChannelContext context) throws ETLException {
    // Select the min and max column values
    final NumberExpression<Long> min = QTbEtlAuxiliarNumber.tbEtlAuxiliarNumber.coSeqEtlAuxiliarNumber.min();
    final NumberExpression<Long> max = QTbEtlAuxiliarNumber.tbEtlAuxiliarNumber.coSeqEtlAuxiliarNumber.max();

    // Both aggregates come back in one row from a single query over the whole table.
    final Tuple singleResult =
        sqlContext
            .newQuery()
            .from(QTbEtlAuxiliarNumber.tbEtlAuxiliarNumber)
            .singleResult(new Expression[] {min, max});

    return new MinMaxPagination(
        singleResult.get(min),
        singleResult.get(max),
        context.getProcessorPageSize(this, getDefaultProcessamentoPageSize()));
  }

  /**
   * Redeclared abstract so each subclass must handle a range whose bounds are sequence values
   * taken from pages.
   */
  @Override
  public abstract boolean process(
      ReportEtlChannelContext context, Long from, Long to) throws ETLException;

  @Override
  @Transactional
  public void afterProcess(){
    // Clears the rows loaded for this pagination so they do not leak into the next run.
    truncateTableService.truncateTable(QTbEtlAuxiliarNumber.tbEtlAuxiliarNumber.getTableName());
  }
}
