/*
 * Fills the auxiliary number table for a later paged pass. process first empties the table, then
 * copies in the rows picked by the subclass's subquery, giving each row a fresh value from the
 * table's own column sequence next to the subclass's id column. Subclasses supply only that
 * subquery and the id column. The stored sequence values are the keys whose smallest and largest
 * values the auxiliary-table paged processor reads to build its ranges.
 */
package br.gov.alnovex.report.business.impl.etl.core.pagination;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.SingleProcessor;
import br.gov.alnovex.report.business.impl.etl.stages.TruncateTableService;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbEtlAuxiliarNumber;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.TableColumnSequences;

import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.types.expr.SimpleExpression;
import com.mysema.query.types.path.NumberPath;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * An abstract process that will load into auxiliary table some sequence related to a table to be
 * iterated on pagination
 */
public abstract class AbstractAuxTableInsertProcessor implements SingleProcessor {
  /**
   * Protected so subclasses can build their selection subquery with it.
   */
  @Autowired protected SQLContext sqlContext;

  @Autowired private TruncateTableService truncateTablesService;

  /**
   * Source rows for the insert; it is listed with two expressions, the new sequence value first
   * and the id column second.
   */
  protected abstract SQLSubQuery insertSelectionQuery();

  protected abstract NumberPath<Long> getIdColumn();

  @Override
  public final boolean process(ReportEtlChannelContext context) throws ETLException {

    // Emptying first leaves only this run's rows in the table, so a later min and max over its
    // sequence cover just them.
    truncateTablesService.truncateTable(
        QTbEtlAuxiliarNumber.tbEtlAuxiliarNumber.getTableName()); // truncate the table

    // select sequences
    SimpleExpression<Long> nextValue =
        QueryDslSqlHelper.nextValue(
            TableColumnSequences.sequenceOfColumn(
                QTbEtlAuxiliarNumber.tbEtlAuxiliarNumber.coSeqEtlAuxiliarNumber));
    sqlContext
        .insert(QTbEtlAuxiliarNumber.tbEtlAuxiliarNumber)
        .select(insertSelectionQuery().list(nextValue, getIdColumn()))
        .execute();

    // Always reports success; failures surface only as exceptions.
    return true;
  }
}
