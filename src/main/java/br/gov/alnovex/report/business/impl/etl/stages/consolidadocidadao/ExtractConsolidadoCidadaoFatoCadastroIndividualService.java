/*
 * Builds one consolidated row per citizen from the individual-registration facts. pages() finds
 * the citizen ids in tbFatCadIndividual whose joined tbFatCidadaoPec row has stLookupEtl equal to
 * 1, sorts them and splits them into pages. process() runs one grouped query per page that yields,
 * per citizen: the latest coDimTempo overall, the birth date from the latest record that has one
 * (through the SubSelectAltura window subquery), and for each of seven flags the latest coDimTempo
 * where the flag was 1 and where it was 0. Each result row becomes a new
 * tbFatConsolidadoCidadaoFci record, queued for batch insert and flushed once the page is done.
 */
package br.gov.alnovex.report.business.impl.etl.stages.consolidadocidadao;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadIndividual.tbFatCadIndividual;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec.tbFatCidadaoPec;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci;
import static br.gov.bradebex.esus.sql.TableColumnSequences.sequenceOfColumn;
import static com.mysema.query.sql.SQLExpressions.nextval;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadIndividual;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.util.Record;

import com.google.common.collect.Lists;
import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLExpressions;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.NullExpression;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.expr.SimpleExpression;
import com.mysema.query.types.path.DatePath;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.SimpleSubQuery;

import java.sql.Date;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class ExtractConsolidadoCidadaoFatoCadastroIndividualService implements CollectionPagedProcessor<List<Long>>{

	/**
	 * Injected query factory shared by both phases; it builds the id listing and the aggregate
	 * query, and it backs the context that performs the inserts.
	 */
	@Inject SQLContext sqlContext;


	
	/**
	 * Grouping by coFatCidadaoPec acts as a distinct, because a citizen can have several
	 * registration rows. The inner join drops citizens whose tbFatCidadaoPec row has any
	 * stLookupEtl other than 1.
	 */
	@Override
	public Collection<List<Long>> pages(ReportEtlChannelContext context)
			throws ETLException {
		
		List<Long> list= sqlContext.newQuery().from(tbFatCadIndividual).join(tbFatCidadaoPec)
				.on(tbFatCidadaoPec.coSeqFatCidadaoPec.eq(tbFatCadIndividual.coFatCidadaoPec)
						.and(tbFatCidadaoPec.stLookupEtl.eq(1))).groupBy(tbFatCadIndividual.coFatCidadaoPec)
						.orderBy(tbFatCadIndividual.coFatCidadaoPec.asc())
						.list(tbFatCadIndividual.coFatCidadaoPec);
		
		// The page size comes from the context, with 100 passed as the second argument.
		// Lists.partition cuts consecutive sublists, so 250 ids at size 100 become pages of 100,
		// 100 and 50. An empty id list yields no pages.
		List<List<Long>> pages = Lists.partition(list, context.getProcessorPageSize(this, 100));
		
		return pages;
		
	}
	
	/**
	 * Typed handles on the columns of a derived table aliased pathName. The column names given
	 * here must match the aliases in subQuery ("coFatCidadaoPec", "dtNascimento", "rn"), or the
	 * outer query will refer to columns the derived table does not have.
	 */
	class SubSelectAltura {
		public final SimplePath<Void> path;
		public final NumberPath<Long> coFatCidadaoPec;
		public final DatePath<Date> dtNascimento;
		public final NumberPath<Integer> rowNumber;
		public SubSelectAltura(String pathName ) {
			path = Expressions.path(Void.class, pathName);
			coFatCidadaoPec = Expressions.numberPath(Long.class, path, "coFatCidadaoPec");
			dtNascimento = Expressions.datePath(Date.class, path, "dtNascimento");
			rowNumber = Expressions.numberPath(Integer.class, path, "rn");
		}
		
		/**
		 * Numbers each citizen's records that have a birth date by coDimTempo descending, so rn 1
		 * is the latest record with a birth date. Example: citizen 7 has records at 20200101 and
		 * 20210101, both with dtNascimento, so the 20210101 row gets rn 1. Rows with a null birth
		 * date are filtered out before numbering, so a newer record without a birth date cannot
		 * hide an older one that has it. The alias differs from the outer "fatFCI", so the same
		 * table can appear twice in one statement.
		 */
		public SimpleSubQuery<Tuple> subQuery(List<Long> value) {
			QTbFatCadIndividual tbFatCadIndividualUltimaFicha = new QTbFatCadIndividual("fatFciUltimaFichadtNascimento");

			SimpleExpression<Long> colRowNumber = SQLExpressions.rowNumber()
					.over()
					.partitionBy(tbFatCadIndividualUltimaFicha.coFatCidadaoPec)
					.orderBy(tbFatCadIndividualUltimaFicha.coDimTempo.desc())
					.getValue().as("rn");

			return new SQLSubQuery()
			.from(tbFatCadIndividualUltimaFicha)
			.where(
					tbFatCadIndividualUltimaFicha.coFatCidadaoPec.in(value)
					.and(tbFatCadIndividualUltimaFicha.dtNascimento.isNotNull()))
					.orderBy(tbFatCadIndividualUltimaFicha.coDimTempo.desc()).unique(

							tbFatCadIndividualUltimaFicha.coFatCidadaoPec.as("coFatCidadaoPec"),
							tbFatCadIndividualUltimaFicha.dtNascimento.as("dtNascimento"),
							colRowNumber);			
		}
	}

	@Override
	public boolean process(ReportEtlChannelContext context, List<Long> value)
			throws ETLException {

		// Alias for the outer grouped query. The CASE columns below and the later tuple lookups
		// are built on this same instance, so they resolve against this alias.
		QTbFatCadIndividual tbFatCadIndividual = new QTbFatCadIndividual("fatFCI");

		NumberExpression<Long> colCoDimTempoStDiabeteSim = null;
		NumberExpression<Long> colCoDimTempoStFumanteSim = null;
		NumberExpression<Long> colCoDimTempoStHipertensaoArterialSim = null;
		NumberExpression<Long> colCoDimTempoStTeveAvcSim = null;
		NumberExpression<Long> colCoDimTempoStTeveInfartoSim = null;
		NumberExpression<Long> colCoDimTempoStTeveDoencaCardiacaSim = null;
		NumberExpression<Long> colCoDimTempoStProblemaRinsSim = null;
		
		NumberExpression<Long> colCoDimTempoStDiabeteNao = null;
		NumberExpression<Long> colCoDimTempoStFumanteNao = null;
		NumberExpression<Long> colCoDimTempoStHipertensaoArterialNao = null;
		NumberExpression<Long> colCoDimTempoStTeveAvcNao = null;
		NumberExpression<Long> colCoDimTempoStTeveInfartoNao = null;
		NumberExpression<Long> colCoDimTempoStTeveDoencaCardiacaNao = null;
		NumberExpression<Long> colCoDimTempoStProblemaRinsNao = null;
		
		
		QTbFatCadIndividual tbFatCadIndividualUltimaFicha = new QTbFatCadIndividual("fatFciUltimaFichadtStFumante");

		SimpleExpression<Long> colRowNumber = SQLExpressions
				.rowNumber()
				.over()
				.partitionBy(tbFatCadIndividualUltimaFicha.coFatCidadaoPec)
				.orderBy(tbFatCadIndividualUltimaFicha.coDimTempo.desc())
				.getValue().as("rn");

		new SQLSubQuery()
		.from(tbFatCadIndividualUltimaFicha)
		.where(
				tbFatCadIndividualUltimaFicha.stFumante.isNotNull())
				.orderBy(tbFatCadIndividualUltimaFicha.coDimTempo.desc()).unique(

						tbFatCadIndividualUltimaFicha.coFatCidadaoPec.as("coFatCidadaoPec"),
						tbFatCadIndividualUltimaFicha.stFumante.as("stFumante"),
						colRowNumber);			
		
		QTbFatCadIndividual tbFatCadIndividualUltimaFicha1 = new QTbFatCadIndividual("fatFciUltimaFichadtStHA");

		SimpleExpression<Long> colRowNumber1 = SQLExpressions
				.rowNumber()
				.over()
				.partitionBy(tbFatCadIndividualUltimaFicha1.coFatCidadaoPec)
				.orderBy(tbFatCadIndividualUltimaFicha1.coDimTempo.desc())
				.getValue().as("rn");

		new SQLSubQuery()
		.from(tbFatCadIndividualUltimaFicha1)
		.where(
				tbFatCadIndividualUltimaFicha1.stHipertensaoArterial.isNotNull())
				.orderBy(tbFatCadIndividualUltimaFicha1.coDimTempo.desc()).unique(

						tbFatCadIndividualUltimaFicha1.coFatCidadaoPec.as("coFatCidadaoPec"),
						tbFatCadIndividualUltimaFicha1.stHipertensaoArterial.as("stHipertensaoArterial"),
						colRowNumber1);			
				
		// Each CASE returns coDimTempo only on rows where the flag equals 1, and NULL otherwise.
		// MAX ignores NULLs, so the result is the latest time the flag was recorded as 1, or null
		// if it never was. Example: stDiabete is 1 at 20190101, 0 at 20200101 and 1 at 20210101,
		// which gives Sim = 20210101.
		colCoDimTempoStDiabeteSim = new CaseBuilder()
		.when(tbFatCadIndividual.stDiabete.eq(1))
		.then(tbFatCadIndividual.coDimTempo)
		.otherwise(
				new NullExpression<Long>(Long.class)).max();
		
		colCoDimTempoStFumanteSim = new CaseBuilder()
		.when(tbFatCadIndividual.stFumante.eq(1))
		.then(tbFatCadIndividual.coDimTempo)
		.otherwise(
				new NullExpression<Long>(Long.class)).max();
		
		colCoDimTempoStHipertensaoArterialSim = new CaseBuilder()
		.when(tbFatCadIndividual.stHipertensaoArterial.eq(1))
		.then(tbFatCadIndividual.coDimTempo)
		.otherwise(
				new NullExpression<Long>(Long.class)).max();
		
		colCoDimTempoStTeveAvcSim = new CaseBuilder()
		.when(tbFatCadIndividual.stAvc.eq(1))
		.then(tbFatCadIndividual.coDimTempo)
		.otherwise(
				new NullExpression<Long>(Long.class)).max();
		
		colCoDimTempoStTeveInfartoSim = new CaseBuilder()
		.when(tbFatCadIndividual.stInfarto.eq(1))
		.then(tbFatCadIndividual.coDimTempo)
		.otherwise(
				new NullExpression<Long>(Long.class)).max();
		
		colCoDimTempoStTeveDoencaCardiacaSim = new CaseBuilder()
		.when(tbFatCadIndividual.stDoencaCardiaca.eq(1))
		.then(tbFatCadIndividual.coDimTempo)
		.otherwise(
				new NullExpression<Long>(Long.class)).max();
		
		colCoDimTempoStProblemaRinsSim = new CaseBuilder()
		.when(tbFatCadIndividual.stProblemaRins.eq(1))
		.then(tbFatCadIndividual.coDimTempo)
		.otherwise(
				new NullExpression<Long>(Long.class)).max();
		
		
		// The same pattern for flag value 0; in the example above, Nao = 20200101. Rows where the
		// flag is null, or is anything other than 0 or 1, add to neither column.
		colCoDimTempoStDiabeteNao = new CaseBuilder()
		.when(tbFatCadIndividual.stDiabete.eq(0))
		.then(tbFatCadIndividual.coDimTempo)
		.otherwise(
				new NullExpression<Long>(Long.class)).max();
		
		colCoDimTempoStFumanteNao = new CaseBuilder()
		.when(tbFatCadIndividual.stFumante.eq(0))
		.then(tbFatCadIndividual.coDimTempo)
		.otherwise(
				new NullExpression<Long>(Long.class)).max();
		
		colCoDimTempoStHipertensaoArterialNao = new CaseBuilder()
		.when(tbFatCadIndividual.stHipertensaoArterial.eq(0))
		.then(tbFatCadIndividual.coDimTempo)
		.otherwise(
				new NullExpression<Long>(Long.class)).max();
		
		colCoDimTempoStTeveAvcNao = new CaseBuilder()
		.when(tbFatCadIndividual.stAvc.eq(0))
		.then(tbFatCadIndividual.coDimTempo)
		.otherwise(
				new NullExpression<Long>(Long.class)).max();
		
		colCoDimTempoStTeveInfartoNao = new CaseBuilder()
		.when(tbFatCadIndividual.stInfarto.eq(0))
		.then(tbFatCadIndividual.coDimTempo)
		.otherwise(
				new NullExpression<Long>(Long.class)).max();
		
		colCoDimTempoStTeveDoencaCardiacaNao = new CaseBuilder()
		.when(tbFatCadIndividual.stDoencaCardiaca.eq(0))
		.then(tbFatCadIndividual.coDimTempo)
		.otherwise(
				new NullExpression<Long>(Long.class)).max();
		
		colCoDimTempoStProblemaRinsNao = new CaseBuilder()
		.when(tbFatCadIndividual.stProblemaRins.eq(0))
		.then(tbFatCadIndividual.coDimTempo)
		.otherwise(
				new NullExpression<Long>(Long.class)).max();

		// "sub1" names the derived table; its column paths hang off this alias.
		SubSelectAltura subQueryDtNascimento = new SubSelectAltura("sub1");

		// The left join keeps citizens with no birth-date record; their dtNascimento comes back
		// null. Requiring rn = 1 lets at most one subquery row match each citizen. dtNascimento is
		// wrapped in max() only because it is not in the GROUP BY; with a single match it is that
		// row's value. The page's ids limit both the outer query and the subquery.
		List<Tuple> list =  sqlContext.newQuery()
				.from(tbFatCadIndividual)
				.leftJoin(subQueryDtNascimento.subQuery(value), subQueryDtNascimento.path)
				.on(tbFatCadIndividual.coFatCidadaoPec.eq(subQueryDtNascimento.coFatCidadaoPec)
						.and(subQueryDtNascimento.rowNumber.eq(1)))
						.where(tbFatCadIndividual.coFatCidadaoPec.in(value))
						.groupBy(tbFatCadIndividual.coFatCidadaoPec)
						.orderBy(tbFatCadIndividual.coFatCidadaoPec.asc())
						.list(tbFatCadIndividual.coFatCidadaoPec,
								tbFatCadIndividual.coDimTempo.max(),
								subQueryDtNascimento.dtNascimento.max(), 
								colCoDimTempoStDiabeteSim,
								colCoDimTempoStFumanteSim,
								colCoDimTempoStHipertensaoArterialSim,
								colCoDimTempoStTeveAvcSim,
								colCoDimTempoStTeveInfartoSim,
								colCoDimTempoStTeveDoencaCardiacaSim,
								colCoDimTempoStProblemaRinsSim,
								colCoDimTempoStDiabeteNao,
								colCoDimTempoStFumanteNao,
								colCoDimTempoStHipertensaoArterialNao,
								colCoDimTempoStTeveAvcNao,
								colCoDimTempoStTeveInfartoNao,
								colCoDimTempoStTeveDoencaCardiacaNao,
								colCoDimTempoStProblemaRinsNao);

		

		// A context built per page over the same sqlContext gathers this page's inserts.
		ReportEtlContext reportEtlContext = new ReportEtlContextImpl(sqlContext, null);
		for (Tuple tuple : list) {
			Record record = new Record(tbFatConsolidadoCidadaoFci);
			// The key is set to a nextval expression on the column's sequence rather than to a
			// Java value, so the database sequence supplies it.
			record.set(tbFatConsolidadoCidadaoFci.coSeqFatConslddoCiddoFci, nextval(sequenceOfColumn(tbFatConsolidadoCidadaoFci.coSeqFatConslddoCiddoFci)));
			record.set(tbFatConsolidadoCidadaoFci.coFatCidadaoPec, tuple.get(tbFatCadIndividual.coFatCidadaoPec));
			// Tuple lookup matches by expression equality, so a freshly built max() expression
			// finds the column selected above.
			record.set(tbFatConsolidadoCidadaoFci.coDimTempoUltimaFicha, tuple.get(tbFatCadIndividual.coDimTempo.max()));
			record.set(tbFatConsolidadoCidadaoFci.dtNascimento, tuple.get(subQueryDtNascimento.dtNascimento.max()));
			
			// The Has columns take the hypertension values. The order of these assignments does
			// not matter, since each value is fetched by its expression, not by position.
			record.set(tbFatConsolidadoCidadaoFci.coDimTempoHasSim, tuple.get(colCoDimTempoStHipertensaoArterialSim));
			record.set(tbFatConsolidadoCidadaoFci.coDimTempoDiabeteSim, tuple.get(colCoDimTempoStDiabeteSim));
			record.set(tbFatConsolidadoCidadaoFci.coDimTempoFumanteSim, tuple.get(colCoDimTempoStFumanteSim));
			record.set(tbFatConsolidadoCidadaoFci.coDimTempoAvcSim, tuple.get(colCoDimTempoStTeveAvcSim));
			record.set(tbFatConsolidadoCidadaoFci.coDimTempoInfartoSim, tuple.get(colCoDimTempoStTeveInfartoSim));
			
			record.set(tbFatConsolidadoCidadaoFci.coDimTempoDoncaCrdacaSim, tuple.get(colCoDimTempoStTeveDoencaCardiacaSim));
			record.set(tbFatConsolidadoCidadaoFci.coDimTempoProblemaRinsSim, tuple.get(colCoDimTempoStProblemaRinsSim));
			
			record.set(tbFatConsolidadoCidadaoFci.coDimTempoHasNao, tuple.get(colCoDimTempoStHipertensaoArterialNao));
			record.set(tbFatConsolidadoCidadaoFci.coDimTempoDiabeteNao, tuple.get(colCoDimTempoStDiabeteNao));
			record.set(tbFatConsolidadoCidadaoFci.coDimTempoFumanteNao, tuple.get(colCoDimTempoStFumanteNao));
			record.set(tbFatConsolidadoCidadaoFci.coDimTempoAvcNao, tuple.get(colCoDimTempoStTeveAvcNao));
			record.set(tbFatConsolidadoCidadaoFci.coDimTempoInfartoNao, tuple.get(colCoDimTempoStTeveInfartoNao));
			
			record.set(tbFatConsolidadoCidadaoFci.coDimTempoDoncaCrdacaNao, tuple.get(colCoDimTempoStTeveDoencaCardiacaNao));
			record.set(tbFatConsolidadoCidadaoFci.coDimTempoProblemaRinsNao, tuple.get(colCoDimTempoStProblemaRinsNao));
			
			// Queues the record instead of writing it at once.
			reportEtlContext.insertBatch(record);
		}

		// Runs after the loop so every record queued for this page is sent before process returns.
		reportEtlContext.flush();

		// Always reports success; failures surface only as exceptions thrown above.
		return true;
	}

	@Override
	public Long pageWeight(ReportEtlChannelContext context, List<Long> page) {
		// The weight is the number of citizen ids in the page, e.g. 50 for the last page of 250
		// ids at size 100.
		return new Long(page.size());
	}
}
