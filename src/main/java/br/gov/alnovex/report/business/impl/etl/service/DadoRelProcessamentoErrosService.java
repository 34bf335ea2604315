/*
 * Keeps a bounded log of stack traces in the processing-error table. Before each insert it counts
 * the stored rows and, once the count reaches the cap, deletes the row with the oldest error date,
 * so a single call does not grow a table that already holds 20 or more rows. Each new row takes
 * its key from the sequence of the key column and the current time as its error date.
 */
package br.gov.alnovex.report.business.impl.etl.service;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDadoRelProcErros.tbDadoRelProcErros;

import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.SQLInsertWrapper;
import br.gov.bradebex.esus.sql.TableColumnSequences;

import com.mysema.query.types.expr.SimpleExpression;

import java.sql.Timestamp;

import javax.inject.Inject;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class DadoRelProcessamentoErrosService {
	
	/**
	 * Cap on stored rows, compared with >=, so with exactly 20 rows a new trace first removes one
	 * and the table holds 20 again after the insert.
	 */
	private final int COUNTSIZE = 20;
	
	@Inject
	private SQLContext sqlContext;
	
	protected SQLInsertWrapper createSqlInsertDadoRelProcessamentoErros() {
		// The key is set to the next value of the sequence bound to the key column, so callers
		// only add the data columns before executing.
		final SimpleExpression<Long> nextValue = QueryDslSqlHelper.nextValue(TableColumnSequences.sequenceOfColumn(tbDadoRelProcErros.coSeqDadoRelProcErros));
		final SQLInsertWrapper sqlInsert = sqlContext.insert(tbDadoRelProcErros) //
			.set(tbDadoRelProcErros.coSeqDadoRelProcErros, nextValue); //
		return sqlInsert;
	}
	
	@Transactional
	public void registrarStackTrace(final String stacktrace) {
		
		// Padrão de tamanho é 20.
		
		long count = sqlContext.query().from(tbDadoRelProcErros).count();
		
		if (count >= COUNTSIZE) {
			
			// Pega o id do mais antigo, que será apagado.
			Long idMaisAntigo = sqlContext.query().from(tbDadoRelProcErros)
										  .orderBy(tbDadoRelProcErros.dtErro.asc()).limit(1)
										  .singleResult(tbDadoRelProcErros.coSeqDadoRelProcErros);
			
			// Null when no row is found, for example if the table was emptied after the count; in
			// that case nothing is deleted and the insert below still runs.
			if (idMaisAntigo != null) {
				sqlContext.delete(tbDadoRelProcErros).where(tbDadoRelProcErros.coSeqDadoRelProcErros.eq(idMaisAntigo)).execute();
			}
		}
		
		// The error date is taken when the row is written, and that date is what the next pruning
		// step sorts on to find the oldest row.
		createSqlInsertDadoRelProcessamentoErros() //
			.set(tbDadoRelProcErros.dtErro, new Timestamp(System.currentTimeMillis())) //
			.set(tbDadoRelProcErros.dsStacktrace, stacktrace) //
			.execute();
	}
}
