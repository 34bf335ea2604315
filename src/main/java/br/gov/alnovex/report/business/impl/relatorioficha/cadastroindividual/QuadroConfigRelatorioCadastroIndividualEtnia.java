/*
 * Counts the filtered individual registration records per ethnicity and returns name/count rows
 * sorted by ethnicity name. A subquery over the virtual fact groups records by ethnicity key and
 * counts record ids. The outer query then joins that result to the ethnicity dimension to get the
 * names.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimEtnia.tbDimEtnia;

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
 * Registered citizens per ethnicity. The dimension holds many ethnicities, so only those with records are listed.
 */
@Component
public class QuadroConfigRelatorioCadastroIndividualEtnia extends QuadroConfigTemplateQuadroListReportDTO {

	@Inject
	private SQLContext sqlContext;

	@Override
	public Collection<QuadroListReportDTO> loadData(final RelatorioFichaSeletor selectors) {
		RelatorioFichaCadastroIndividualSeletores.defineDefaultSelectors(selectors);

		final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
		final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		final VirtualFactFichaCadastroIndividual virtual = new VirtualFactFichaCadastroIndividual(PATH_FATO);

		// Records with a null ethnicity key form a group of their own here, but the inner join
		// below drops that group, because a null key never equals a dimension id.
		final ListSubQuery<Tuple> subQueryGrouped = new SQLSubQuery()
			.from(virtual.getQuery(selectors), PATH_FATO)
			.groupBy(virtual.coDimEtnia)
			.list(
					virtual.coDimEtnia.as("coDimEtnia"),
					virtual.nuUuidFicha.count().as("quantidade"));

		// Refers to the subquery's quantidade column through the f_grouped alias; the same
		// expression object is used in list() and as the key for tuple.get, so the two must stay
		// one instance.
		final Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);

		// An inner join, unlike the left join in the nationality table, so ethnicities without any
		// grouped records produce no row at all.
		final List<Tuple> list = sqlContext.newQuery()
			.from(tbDimEtnia)
			.join(subQueryGrouped, P_SUB_GROUP)
			.on(tbDimEtnia.coSeqDimEtnia.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimEtnia")))
			.orderBy(tbDimEtnia.noEtnia.asc())
			.list(tbDimEtnia.noEtnia, P_SUB_GROUP_QUANTIDADE);

		final List<QuadroListReportDTO> result = new LinkedList<>();
		for (final Tuple tuple : list) {
			result.add(new QuadroListReportDTO(tuple.get(tbDimEtnia.noEtnia), tuple.get(P_SUB_GROUP_QUANTIDADE)));
		}
		return result;
	}

	@Override
	public String getTitle() {
		return "Identificação do usuário / cidadão - Etnia";
	}
}
