/*
 * Builds the "Procedimentos / Pequenas cirurgias" table. For each procedure code in
 * procedimentosPeguenasCirurgias(), it reports how many records matching the selectors contain
 * that code, including codes with none. A subquery joins the virtual fact to the
 * procedure-per-attendance fact. It then applies the selector filters and the in-list filter via
 * QuadroConfigFichaProcedimentoHelper, and counts per procedure key. The outer query starts from
 * the procedure dimension restricted to the same codes, left-joins the counts, and merges rows per
 * code. Descriptions may be replaced from RelatorioProcedimentosMapping, and the list is sorted by
 * description in Java.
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
import com.mysema.query.types.expr.StringExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.stereotype.Component;

@Component
public class QuadroConfigFichaProcedimentoPequenasCirurgias extends QuadroConfigTemplateQuadroListReportDTO {

	/** Metodos de acesso a base de dados via querys **/
	@Inject private SQLContext sqlContext;

	@Override
	public String getTitle() {
		return "Procedimentos / Pequenas cirurgias";
	}

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		// Raw cast of the mapping's list; the same codes filter both the subquery and the outer
		// where clause.
		final List<String> codigos = (List) RelatorioProcedimentosMapping.getInstance().procedimentosPeguenasCirurgias();
		final QTbDimProcedimento tbDimProcedimento2 = new QTbDimProcedimento("p2");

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
			// Keeps only records whose procedure code is in the list, the opposite of the not-in
			// filter used for the other-procedures table.
			QuadroConfigFichaProcedimentoHelper.codigosIn(subQuery, sqlContext.subQuery(), codigos);
			subQueryGrouped = subQuery.groupBy(QTbFatProcedAtendProced.tbFatProcedAtendProced.coDimProcedimento).
					list(QTbFatProcedAtendProced.tbFatProcedAtendProced.coDimProcedimento.as("coDimProcedimento"), virtual.nuUuidFicha.count().as("quantidade"));
		}

		/** Fato agrupado **/
		final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
		final NumberPath<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade");

		/** Header **/
		final StringExpression descricao = QTbDimProcedimento.tbDimProcedimento.dsProced.min();
		// A dimension row that points to another procedure through coSeqDimProcedRefAb takes that
		// procedure's code, so several dimension rows can share one group. The description is read
		// as min(dsProced) because dsProced itself is not grouped.
		final Coalesce<String> coProceed = tbDimProcedimento2.coProced.coalesce(QTbDimProcedimento.tbDimProcedimento.coProced);
		// Counts of all rows in a code group are summed. A code with no matching records sums to
		// null, which is turned into 0.
		final Coalesce<Long> P_SUB_GROUP_QUANTIDADE_SOMA = P_SUB_GROUP_QUANTIDADE.sum().coalesce(0l);

		/** Preparando a lista **/
		List<Tuple> list = sqlContext.newQuery()
			.from(QTbDimProcedimento.tbDimProcedimento)
			.leftJoin(tbDimProcedimento2)
			.on(QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedRefAb.eq(tbDimProcedimento2.coSeqDimProcedimento))
			.leftJoin(subQueryGrouped, P_SUB_GROUP)
			.on(QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedimento.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimProcedimento")))
			.where(QTbDimProcedimento.tbDimProcedimento.coProced.in(codigos))
			.groupBy(coProceed)
			.list(coProceed, descricao, P_SUB_GROUP_QUANTIDADE_SOMA);

		/**
		 * realizando o casting e adicionando valores nao informados
		 */
		List<QuadroListReportDTO> result = new LinkedList<>();
		for (final Tuple tuple : list) {
			final QuadroListReportDTO dto = new QuadroListReportDTO();
			final String codigoMS = tuple.get(coProceed);
			// A code known to the mapping takes its description from the mapping; otherwise the
			// minimum dimension description is kept.
			final RelatorioProcedimentosMapping.RelatorioProcedimento proceedByCodigo = RelatorioProcedimentosMapping.getInstance().findByCodigo(codigoMS);
			String dsProced = proceedByCodigo != null ? proceedByCodigo.getDescricao() : tuple.get(descricao);
			dto.setDescricao(dsProced);
			dto.setQuantidade((Long) tuple.get(P_SUB_GROUP_QUANTIDADE_SOMA));
			result.add(dto);
		}

		// The query has no order by, so rows are sorted here by description. Null DTOs go last,
		// and ObjectUtils.compare with nullGreater false puts null descriptions before all others.
		Collections.sort(result, new Comparator<QuadroListReportDTO>() {
			@Override
			public int compare(QuadroListReportDTO o1, QuadroListReportDTO o2) {
				if (o1 == o2) return 0;
				if (o1 == null) return 1;
				if (o2 == null) return -1;
				return ObjectUtils.compare(o1.getDescricao(), o2.getDescricao(), false);
			}
		});
		return result;
	}
}
