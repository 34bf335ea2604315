/*
 * Builds a subquery over tbFatIvcf for a set of citizens and exposes typed paths to its columns
 * under one alias, so an outer query can read the subquery's results by name. The constructor
 * fixes the alias, and subQuery selects columns whose aliases match those paths.
 */
package br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao.query;

import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatIvcf;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLExpressions;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.SimpleExpression;
import com.mysema.query.types.path.DatePath;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.SimpleSubQuery;

import java.sql.Timestamp;
import java.util.List;

public class UltimoFatoIvcfQuery {
	private final SQLContext sqlContext;

	/**
	 * Root path named by the pathName given to the constructor; each column path below hangs off
	 * it.
	 */
	public final SimplePath<Void> path;
	public final NumberPath<Long> coFatCidadaoPec;
	/**
	 * Points at the alias "coFatIvcf", which subQuery gives to coSeqFatIvcf. The two names must
	 * stay in step or this path does not match the column.
	 */
	public final NumberPath<Long> coSeqFatIvcf;
	public final DatePath<Timestamp> dtResultado;
	public final NumberPath<Integer> rowNumber;

	public UltimoFatoIvcfQuery(String pathName, SQLContext sqlContext) {
		this.sqlContext = sqlContext;
		this.path = Expressions.path(Void.class, pathName);
		this.coFatCidadaoPec = Expressions.numberPath(Long.class, path, "coFatCidadaoPec");
		this.coSeqFatIvcf = Expressions.numberPath(Long.class, path, "coFatIvcf");
		this.dtResultado = Expressions.datePath(Timestamp.class, path, "dtResultado");
		// Matches the "rn" alias of the row-number column.
		this.rowNumber = Expressions.numberPath(Integer.class, path, "rn");
	}

	public SimpleSubQuery<Tuple> subQuery(List<Long> cidadaoIds) {
		QTbFatIvcf qTbFatIvcf = new QTbFatIvcf("tbFatIvcf");
		// Numbers each citizen's rows from 1 in descending dtResultado order. For a citizen with
		// results on three dates, the most recent gets rn 1 and the oldest gets 3.
		SimpleExpression<Long> colRowNumber = SQLExpressions.rowNumber().over()
				.partitionBy(qTbFatIvcf.coFatCidadaoPec)
				.orderBy(qTbFatIvcf.dtResultado.desc())
				.getValue()
				.as("rn");

		// Only rows of the given citizen ids are numbered, since SQL applies the where filter
		// before the window function.
		return sqlContext.subQuery()
				.from(qTbFatIvcf)
				.where(qTbFatIvcf.coFatCidadaoPec.in(cidadaoIds))
				.orderBy(qTbFatIvcf.dtResultado.desc())
				.unique(
						qTbFatIvcf.coFatCidadaoPec.as("coFatCidadaoPec"),
						qTbFatIvcf.coSeqFatIvcf.as("coFatIvcf"),
						qTbFatIvcf.dtResultado.as("dtResultado"),
						colRowNumber
				);

	}
}
