/*
 * Removes duplicate household registration facts that share nuUuidFichaOrigem and coDimTempo,
 * keeping only the row with the highest coSeqFatCadDomiciliar in each group, and deletes the
 * family rows tied to the removed ones. pages finds the duplicate groups and turns their
 * coDimTempo values into bucket keys (coDimTempo divided by 100), giving one page per distinct key
 * in ascending order. process then recomputes the duplicate groups inside one bucket and cleans
 * each group. Every bucket weighs 1, however many rows it holds.
 */
package br.gov.alnovex.report.business.impl.etl.transform;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomFamilia.tbFatCadDomFamilia;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomiciliar.tbFatCadDomiciliar;

import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Processador que evita que cadastros em duplicidade possam ser contados.
 * Controla a procedencia de registros de mesma ficha de cadastro
 */
@Component
public class CalculaFichasValidasCadastrosDomiciliar implements
CollectionPagedProcessor<Long> {

	@Inject
	private SQLContext sqlContext;
	
	@Override
	public List<Long> pages(final ReportEtlChannelContext context){
		
		// Somente duplicadas
		ListSubQuery<Tuple> subQuery = new SQLSubQuery()
				.from(tbFatCadDomiciliar)
				.groupBy(
					tbFatCadDomiciliar.nuUuidFichaOrigem,
					tbFatCadDomiciliar.coDimTempo
				)
				.having(tbFatCadDomiciliar.count().gt(1))
				.list(
					tbFatCadDomiciliar.nuUuidFichaOrigem,
					tbFatCadDomiciliar.coDimTempo.as("mes")
				);

		// The alias sub names the subquery so that its column mes, the aliased coDimTempo, can be
		// referenced from the outer query.
		SimplePath<Void> P_SUB = Expressions.path(Void.class, "sub");
		NumberExpression<Long> P_SUB_MES = Expressions.numberPath(Long.class, P_SUB, "mes");

		// The same divide expression is used in groupBy, orderBy and the select, so the grouped,
		// sorted and returned values match.
		NumberExpression<Integer> number100Template = Expressions.numberTemplate(Integer.class, "100");
		
		List<Long> list = sqlContext.newQuery()
				.from(subQuery, P_SUB)
				.groupBy(P_SUB_MES.divide(number100Template))
				.orderBy(P_SUB_MES.divide(number100Template).asc())
				.list(P_SUB_MES.divide(number100Template).longValue());
		return list;
	}
	
	@Override
	public boolean process(final ReportEtlChannelContext context, final Long value) {
		
		// The bucket key maps back to a half-open coDimTempo range: a key of 5 selects coDimTempo
		// from 500 up to but not including 600. Grouping again here keeps only the groups that are
		// still duplicated.
		List<Tuple> tuples = sqlContext.newQuery()
				.from(tbFatCadDomiciliar)
				.where(
					tbFatCadDomiciliar.coDimTempo.goe(value * 100L),
					tbFatCadDomiciliar.coDimTempo.lt((value+1) * 100L)
				)
				.groupBy(
						tbFatCadDomiciliar.nuUuidFichaOrigem,
						tbFatCadDomiciliar.coDimTempo
					)
					.having(tbFatCadDomiciliar.count().gt(1))
					.list(
						tbFatCadDomiciliar.nuUuidFichaOrigem,
						tbFatCadDomiciliar.coDimTempo,
						tbFatCadDomiciliar.coSeqFatCadDomiciliar.max()
					);

		// Processa as fichas duplicadas
		for (Tuple tuple : tuples) {
			// The highest sequence id in the group is the row kept; every other row with the same
			// uuid and coDimTempo is removed.
			Long coSeq = tuple.get(tbFatCadDomiciliar.coSeqFatCadDomiciliar.max());
			String uuIdOrigem = tuple.get(tbFatCadDomiciliar.nuUuidFichaOrigem);
			Long coDimTempo = tuple.get(tbFatCadDomiciliar.coDimTempo);

			// The ids are read before deleting, so the same list drives both deletes below.
			List<Long> coSeqFatCadDomiciliars = sqlContext.newQuery()
					.from(tbFatCadDomiciliar)
					.where(
						tbFatCadDomiciliar.nuUuidFichaOrigem.eq(uuIdOrigem),
						tbFatCadDomiciliar.coDimTempo.eq(coDimTempo),
						tbFatCadDomiciliar.coSeqFatCadDomiciliar.ne(coSeq)
					)
					.list(tbFatCadDomiciliar.coSeqFatCadDomiciliar);

			// Apaga cadastros antigos
			sqlContext.delete(tbFatCadDomiciliar)
					.where(tbFatCadDomiciliar.coSeqFatCadDomiciliar.in(coSeqFatCadDomiciliars))
					.execute();

			// Apaga familiares antigos
			sqlContext.delete(tbFatCadDomFamilia)
					.where(tbFatCadDomFamilia.coFatCadDomiciliar.in(coSeqFatCadDomiciliars))
					.execute();
		}

		return true;
	}

	@Override
	public Long pageWeight(final ReportEtlChannelContext context, final Long page) {
		// A page is one bucket key, so each counts as one unit of work.
		return (long) 1;
	}
	
}
