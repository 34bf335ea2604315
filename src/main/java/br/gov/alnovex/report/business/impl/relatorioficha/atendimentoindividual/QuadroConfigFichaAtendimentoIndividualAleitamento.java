/*
 * Board that lists each breastfeeding category with the number of individual-care records in it. A
 * subquery groups the selector-filtered fact by breastfeeding key and counts record numbers. The
 * outer query left-joins that subquery onto the whole breastfeeding dimension, ordered by coOrdem,
 * so every category appears, with zero when nothing matched.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimAleitamento;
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

@Component
public class QuadroConfigFichaAtendimentoIndividualAleitamento extends QuadroConfigTemplateQuadroListReportDTO {

	/**
	 * Injected by the container and used by loadData; it is null until injection has run.
	 */
	@Inject
	private SQLContext sqlContext;

	@Override
	public String getTitle() {
        return "Crian\u00e7a - Aleitamento materno";
	}

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

		ListSubQuery<Tuple> subQueryGrouped = null;
		final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
		final SimplePath<Void> PATH_FATO =Expressions.path(Void.class, "fato");
		final VirtualFactFichaAtendimentoIndividual virtual = new VirtualFactFichaAtendimentoIndividual(PATH_FATO);

		// COUNT on nuAtendimento counts non-null values per group; fact rows with a null
		// breastfeeding key form their own group, which matches no dimension key and so never
		// reaches the result.
		subQueryGrouped = new SQLSubQuery()
			.from(virtual.getQuery(selectors), PATH_FATO)
			.groupBy(virtual.coDimAleitamento)
			.list(
				virtual.coDimAleitamento.as("coDimAleitamento")
				, virtual.nuAtendimento.count().as("quantidade")
				);

		// A category with no records gets a null count from the left join, and coalescing turns it
		// into 0.
		final Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);


		// No where clause is applied to the dimension, so every category is listed, not only those
		// present in the filtered facts.
		final List<Tuple> list = sqlContext.newQuery()
			.from(QTbDimAleitamento.tbDimAleitamento)
			.leftJoin(subQueryGrouped, P_SUB_GROUP)
				.on(QTbDimAleitamento.tbDimAleitamento.coSeqDimAleitamento.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimAleitamento")))
			.orderBy(QTbDimAleitamento.tbDimAleitamento.coOrdem.asc())
			.list(
				QTbDimAleitamento.tbDimAleitamento.dsAleitamento
				, P_SUB_GROUP_QUANTIDADE
				);

		final List<QuadroListReportDTO> result = new LinkedList<>();
		// One DTO per dimension row, keeping the coOrdem order of the query.
		for (Tuple tuple : list) {
			final QuadroListReportDTO dto = new QuadroListReportDTO();
			dto.setDescricao(tuple.get(QTbDimAleitamento.tbDimAleitamento.dsAleitamento));
			dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
			result.add(dto);
		}
		return result;
	}
}
