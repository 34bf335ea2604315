/*
 * Builds the "Sexo" table of the procedure-record report: it counts records per sex and lists
 * every row of the sex dimension with its count. A grouped subquery over
 * VirtualFactRelatorioFichaProcedimentos, filtered by the selectors, supplies the counts. The
 * dimension is left-joined to that subquery and ordered by coOrdem, so both the row set and the
 * row order come from the dimension.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.procedimento;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimSexo;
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
 * Spring component. loadData needs the injected sqlContext, so instances must come from the
 * container.
 */
@Component
public class QuadroConfigFichaProcedimentoSexo extends QuadroConfigTemplateQuadroListReportDTO {

	/** Metodos de acesso a base de dados via querys **/
	@Inject private SQLContext sqlContext;

	/**
	 * Returns one DTO per sex dimension row, in coOrdem order, even when no records match.
	 */
	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

		/** Agrupador **/
		ListSubQuery<Tuple> subQueryGrouped = null;
		{

			/** Fato **/
			final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
			final VirtualFactRelatorioFichaProcedimentos virtual = new VirtualFactRelatorioFichaProcedimentos(PATH_FATO);

			/** Preparando **/
			subQueryGrouped = new SQLSubQuery()
				.from(virtual.getQuery(selectors), PATH_FATO)
				.groupBy(virtual.coDimSexo)
				.list(virtual.coDimSexo.as("coDimSexo"), virtual.nuUuidFicha.count().as("quantidade"));
		}

		/** Fato agrupado **/
		final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
		// A sex with no records gets null from the left join, which is shown as 0.
		final Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0l);

		/** Preparando a lista **/
		List<Tuple> list = sqlContext.newQuery()
			.from(QTbDimSexo.tbDimSexo)
			.leftJoin(subQueryGrouped, P_SUB_GROUP)
			.on(QTbDimSexo.tbDimSexo.coSeqDimSexo.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimSexo")))
			.orderBy(QTbDimSexo.tbDimSexo.coOrdem.asc())
			.list(QTbDimSexo.tbDimSexo.dsSexo, P_SUB_GROUP_QUANTIDADE);

		/**
		 * realizando o casting e adicionando valores nao informados
		 */
		List<QuadroListReportDTO> result = new LinkedList<>();
		for (final Tuple tuple : list) {
			final QuadroListReportDTO dto = new QuadroListReportDTO();
			dto.setDescricao((String) tuple.get(QTbDimSexo.tbDimSexo.dsSexo));
			dto.setQuantidade((Long) tuple.get(P_SUB_GROUP_QUANTIDADE));
			result.add(dto);
		}
		return result;
	}

	@Override
	public String getTitle() {
		return "Sexo";
	}
}
