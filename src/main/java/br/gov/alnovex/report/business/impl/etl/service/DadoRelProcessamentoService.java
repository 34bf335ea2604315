/*
 * Reads and writes the processing-run table. It builds inserts keyed by the column's sequence,
 * reads the start date of the most recently concluded run, and tags the newest run with a step
 * name. The newest run is the row with the highest key, found through the shared max-key subquery,
 * which other stages reuse so that their updates target the same row.
 */
package br.gov.alnovex.report.business.impl.etl.service;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDadoRelProcessamento.tbDadoRelProcessamento;

import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.SQLInsertWrapper;
import br.gov.bradebex.esus.sql.TableColumnSequences;

import com.mysema.query.sql.SQLQuery;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.types.expr.SimpleExpression;
import com.mysema.query.types.query.NumberSubQuery;

import java.sql.Timestamp;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class DadoRelProcessamentoService {
	
	/**
	 * Largest key in the table, used as the target of updates meant for the current run, which is
	 * the last row inserted as long as sequence values rise; on an empty table it is null and such
	 * updates change no row.
	 */
	public static final NumberSubQuery<Long> SUB_QUERY_MAX_CO_SEQ = new SQLSubQuery()//
		.from(tbDadoRelProcessamento).unique(tbDadoRelProcessamento.coSeqDadoRelProcessamento.max());
	
	@Inject
	private SQLContext sqlContext;
	
	/**
	 * Returns an insert with only the key set; the caller adds the other columns and calls
	 * execute.
	 */
	public SQLInsertWrapper createSqlInsertDadoRelProcessamento() {
		final SimpleExpression<Long> nextValue = QueryDslSqlHelper.nextValue(TableColumnSequences.sequenceOfColumn(tbDadoRelProcessamento.coSeqDadoRelProcessamento));
		final SQLInsertWrapper sqlInsert = sqlContext.insert(tbDadoRelProcessamento) //
			.set(tbDadoRelProcessamento.coSeqDadoRelProcessamento, nextValue); //
		return sqlInsert;
	}

	/**
	 * Reads the start date from the first row of the ordering below, which is the run with the
	 * latest conclusion date; it is null when no run has both dates.
	 */
	public Timestamp getDataInicioUltimoProcessamentoConcluido() {
		return getQueryUltimoProcessamentoConcluido().singleResult(tbDadoRelProcessamento.dtProcessamentoInicio);
	}

	/**
	 * A run counts as concluded only when both its start and its conclusion dates are filled.
	 */
	private SQLQuery getQueryUltimoProcessamentoConcluido() {
		return sqlContext.query().from(tbDadoRelProcessamento)
				.where(tbDadoRelProcessamento.dtProcessamentoInicio.isNotNull())
				.where(tbDadoRelProcessamento.dtProcessamentoConclusao.isNotNull())
				.orderBy(tbDadoRelProcessamento.dtProcessamentoConclusao.desc());
	}
	
	/**
	 * Stores the step name on the newest run row, the same row that other stages update through
	 * SUB_QUERY_MAX_CO_SEQ.
	 */
	public void saveCurrentStep(String stepName){		
		sqlContext.update(tbDadoRelProcessamento).set(tbDadoRelProcessamento.noEtapaInterrompida, stepName).where(
				tbDadoRelProcessamento.coSeqDadoRelProcessamento.eq(SUB_QUERY_MAX_CO_SEQ)).execute();
	}

}
