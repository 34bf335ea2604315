/*
 * Builds the "Outros procedimentos (SIGTAP)" table. It counts procedure records whose procedure
 * code is outside the list returned by fichaProcedimento(), grouped by procedure, and labels each
 * row with a code and a description. A subquery joins the virtual fact to the
 * procedure-per-attendance fact. It then applies the shared selector filters and the not-in-list
 * filter through QuadroConfigFichaProcedimentoHelper, and counts per procedure key. The outer
 * query attaches the procedure dimension and prefers the code and description of a procedure that
 * references it through coSeqDimProcedRefAb. It then sums the counts per resulting code and
 * description.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.procedimento;

import br.gov.alnovex.report.business.impl.etl.RelatorioProcedimentosMapping;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProcedimento;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatProcedAtendProced;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigFichaProcedimentoOutro extends QuadroConfigTemplateQuadroListReportDTO {

	/** Metodos de acesso a base de dados via querys **/
	@Inject private SQLContext sqlContext;

	@Override
	public String getTitle() {
		return "Outros procedimentos (SIGTAP)";
	}

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		final QTbDimProcedimento tbDimProcedimento2 = new QTbDimProcedimento("p2");
		// The mapping's list is cast raw to a List of String. The same list filters both the
		// subquery and the outer where clause, so the exclusion holds at both levels.
		final List<String> codigos = (List) RelatorioProcedimentosMapping.getInstance().fichaProcedimento();

		/** Agrupador **/
		ListSubQuery<Tuple> subQueryGrouped = null;
		{

			/** Fato **/
			final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
			final VirtualFactRelatorioFichaProcedimentos virtual = new VirtualFactRelatorioFichaProcedimentos(PATH_FATO);

			/** Preparando **/
			SQLSubQuery subQuery = new SQLSubQuery()
				.from(virtual.getQuery(selectors), PATH_FATO)
				.join(QTbFatProcedAtendProced.tbFatProcedAtendProced)
				.on(QTbFatProcedAtendProced.tbFatProcedAtendProced.coFatProcedimento.eq(virtual.coFatProcedimento).and(QTbFatProcedAtendProced.tbFatProcedAtendProced.nuAtendimento.eq(virtual.nuAtendimento)));
			QuadroConfigFichaProcedimentoHelper.applyWhere(subQuery, selectors);
			QuadroConfigFichaProcedimentoHelper.codigosNotIn(subQuery, sqlContext.subQuery(), codigos);
			subQueryGrouped = subQuery.groupBy(QTbFatProcedAtendProced.tbFatProcedAtendProced.coDimProcedimento).
					list(QTbFatProcedAtendProced.tbFatProcedAtendProced.coDimProcedimento.as("coDimProcedimento"), virtual.nuUuidFicha.count().as("quantidade"));
		}

		/** Fato agrupado **/
		final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
		// Counts come only from the grouped subquery, and the outer query right-joins it, so
		// procedures without records never reach the result.
		final NumberPath<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade");

		/** Header **/
		final Coalesce<String> coProceed = tbDimProcedimento2.coProced.coalesce(QTbDimProcedimento.tbDimProcedimento.coProced);
		final Coalesce<String> dsProceed = tbDimProcedimento2.dsProced.coalesce(QTbDimProcedimento.tbDimProcedimento.dsProced);
		// Several dimension rows can collapse into one code and description after the coalesce, so
		// their counts are summed. The sum is coalesced to 0.
		final Coalesce<Long> P_SUB_GROUP_QUANTIDADE_SOMA = P_SUB_GROUP_QUANTIDADE.sum().coalesce(0l);

		/** Preparando a lista **/
		List<Tuple> list = sqlContext.newQuery()
			.from(QTbDimProcedimento.tbDimProcedimento)
			.rightJoin(subQueryGrouped, P_SUB_GROUP)
				.on(QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedimento.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimProcedimento")))
			.leftJoin(tbDimProcedimento2)
				.on(QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedimento.eq(tbDimProcedimento2.coSeqDimProcedRefAb))
			.where(QTbDimProcedimento.tbDimProcedimento.coProced.notIn(codigos))
			.groupBy(coProceed, dsProceed)
			.orderBy(coProceed.asc(), dsProceed.asc())
			.list(coProceed, dsProceed, P_SUB_GROUP_QUANTIDADE_SOMA);

		/**
		 * realizando o casting e adicionando valores nao informados
		 */
		List<QuadroListReportDTO> result = new LinkedList<>();
		for (final Tuple tuple : list) {
			final QuadroListReportDTO dto = new QuadroListReportDTO();
			final String codigo = tuple.get(coProceed);
			// A code containing "AB" is shown as "CDS". For example, code "ABC1" with description
			// "X" becomes "CDS - X", while code "0101" gives "0101 - X".
			dto.setDescricao((codigo.contains("AB") ? "CDS" : codigo) + " - " + tuple.get(dsProceed));
			dto.setQuantidade((Long) tuple.get(P_SUB_GROUP_QUANTIDADE_SOMA));
			result.add(dto);
		}
		return result;
	}

}
