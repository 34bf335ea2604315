/*
 * Lists, for the selected vaccination records, how many fall under each sex of the sex dimension,
 * in the dimension's coOrdem order. A subquery groups the filtered fact by coDimSexo under the
 * alias f_grouped. The outer query starts from tbDimSexo and left-joins those groups, so sexes
 * without records still appear.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.vacinacao;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimSexo.tbDimSexo;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Vaccination records per sex; every sex is listed, with 0 when it has no records.
 */
@Component
public class QuadroConfigRelatorioVacinacaoSexo extends QuadroConfigTemplateQuadroListReportDTO {

	@Inject
	private SQLContext sqlContext;

	@Override
	public String getTitle() {
		return "Sexo";
	}

	@Override
	public Collection<QuadroListReportDTO> loadData(final RelatorioFichaSeletor selectors) {
		final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
		final VirtualFactFatVacinacao virtual = new VirtualFactFatVacinacao(PATH_FATO);

		// The aliases coDimSexo and quantidade are what the outer query reads through numberPath
		// on f_grouped, so renaming one side alone breaks the join or the count.
		final ListSubQuery<Tuple> subQueryGrouped = new SQLSubQuery()
			.from(virtual.getQuery(selectors), PATH_FATO)
			.groupBy(virtual.coDimSexo)
			.list(
					virtual.coDimSexo.as("coDimSexo"),
					virtual.nuUuidFicha.count().as("quantidade"));

		// A sex with no group has null quantidade after the left join; coalesce turns it into 0.
		// Records whose coDimSexo matches no dimension row are counted in the subquery but never
		// listed.
		final Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);

		final List<Tuple> list = sqlContext.newQuery()
			.from(tbDimSexo)
			.leftJoin(subQueryGrouped, P_SUB_GROUP)
			.on(tbDimSexo.coSeqDimSexo.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimSexo")))
			.orderBy(tbDimSexo.coOrdem.asc())
			.list(tbDimSexo.dsSexo, P_SUB_GROUP_QUANTIDADE);

		final List<QuadroListReportDTO> result = new LinkedList<>();
		for (final Tuple tuple : list) {
			result.add(new QuadroListReportDTO(tuple.get(tbDimSexo.dsSexo), tuple.get(P_SUB_GROUP_QUANTIDADE)));
		}
		return result;
	}
}
