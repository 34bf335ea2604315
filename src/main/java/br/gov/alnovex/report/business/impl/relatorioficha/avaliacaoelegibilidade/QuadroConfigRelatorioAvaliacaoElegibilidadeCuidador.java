/*
 * Counts the selected eligibility-assessment records per caregiver option and lists every option
 * in the caregiver dimension table, including options that no record uses. A grouped subquery over
 * the filtered fact rows is left-joined to the dimension table. Each joined row then becomes a
 * QuadroListReportDTO holding the description and the count.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.avaliacaoelegibilidade;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCuidador.tbDimCuidador;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioAvaliacaoElegibilidadeCuidador extends QuadroConfigTemplateQuadroListReportDTO {

	@Inject
	private SQLContext sqlContext;

	@Override
	public Collection<QuadroListReportDTO> loadData(final RelatorioFichaSeletor selectors) {

		ListSubQuery<Tuple> subQueryGrouped = null;

		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		VirtualFactAvaliacaoElegibilidade virtual = new VirtualFactAvaliacaoElegibilidade(PATH_FATO);

		// COUNT on the record identifier skips NULL values, so only rows that have an identifier
		// are counted.
		final NumberExpression<Long> count = virtual.nuUuidFicha.count();

		// Groups the filtered fact rows by caregiver code. The outer query reads the aliases
		// "coDimCuidador" and "quantidade" back as string paths, so the names must match on both
		// sides. Rows with a NULL caregiver code form their own group, which matches no dimension
		// row below and is dropped.
		subQueryGrouped = new SQLSubQuery()
				.from(virtual.getQuery(selectors), PATH_FATO)
				.groupBy(virtual.coDimCuidador)
				.list(virtual.coDimCuidador.as("coDimCuidador"),
						count.as("quantidade"));

		final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
		// A caregiver missing from the subquery gets NULL from the left join, and coalesce turns
		// it into 0. Example: an option used by 3 records shows 3, and an unused option shows 0.
		final Coalesce<Long> count1 = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);

		// Rows are sorted by the dimension's coOrdem, with ties broken by description.
		final List<Tuple> list = sqlContext.newQuery()
				.from(tbDimCuidador)
				.leftJoin(subQueryGrouped, P_SUB_GROUP)
				.on(tbDimCuidador.coSeqDimCuidador.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimCuidador")))
				.orderBy(tbDimCuidador.coOrdem.asc(), tbDimCuidador.dsCuidador.asc())
				.list(tbDimCuidador.dsCuidador,
						count1
				);

		final List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();

		for (final Tuple tuple : list) {
			final QuadroListReportDTO dto = new QuadroListReportDTO();
			dto.setDescricao(tuple.get(tbDimCuidador.dsCuidador));
			dto.setQuantidade(tuple.get(count1));
			result.add(dto);
		}
		return result;
	}

	@Override
	public String getTitle() {
		return "Cuidador";
	}
}
