/*
 * Builds the "Local de atendimento" table of the procedure-record report. It counts records per
 * place of care, then lists every selected place with its count, including places with none. The
 * counts come from a grouped subquery over VirtualFactRelatorioFichaProcedimentos, filtered by the
 * selectors. The place dimension table is left-joined to that subquery, so the dimension decides
 * which rows appear and the subquery only supplies the numbers. Rows come back in a fixed order
 * set by a CASE expression and are copied into QuadroListReportDTO objects.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.procedimento;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.enums.LocalAtendimentoRelatorio;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimLocalAtendimento;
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
public class QuadroConfigFichaProcedimentoLocalAtendimento extends QuadroConfigTemplateQuadroListReportDTO {

	/** Metodos de acesso a base de dados via querys **/
	@Inject private SQLContext sqlContext;

	@Override
	public String getTitle() {
		return "Local de atendimento";
	}

	/**
	 * Runs one SQL query and returns a LinkedList in query order. Selectors that match no records
	 * still yield one row per listed place, each with quantity 0.
	 */
	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

		/** Agrupador **/
		ListSubQuery<Tuple> subQueryGrouped = null;
		{

			/** Fato **/
			final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
			// The virtual fact is aliased as "fato" so that its columns resolve against that alias
			// inside the grouped subquery.
			final VirtualFactRelatorioFichaProcedimentos virtual = new VirtualFactRelatorioFichaProcedimentos(PATH_FATO);

			/** Preparando **/
			subQueryGrouped = new SQLSubQuery()
				.from(virtual.getQuery(selectors), PATH_FATO)
				.groupBy(virtual.coDimLocalAtendimento)
				.list(virtual.coDimLocalAtendimento.as("coDimLocalAtendimento"), virtual.nuUuidFicha.count().as("quantidade"));
		}

		/** Fato agrupado **/
		final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
		// A place with no records has no matching grouped row, so the left join gives null here;
		// coalesce turns that into 0.
		final Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0l);

		// Maps each known identifier to a display position: the identifier of DOMICILIO sorts as 1
		// and OUTROS as 10. Any other identifier that passes the where filter gets 11 and sorts
		// last. Identifiers are compared as strings, which is why toString is called on each id.
		final NumberExpression<Integer> caseSorter = QTbDimLocalAtendimento.tbDimLocalAtendimento.nuIdentificador
				.when(Expressions.constant(LocalAtendimentoRelatorio.DOMICILIO.getId().toString())).then(1)
				.when(Expressions.constant(LocalAtendimentoRelatorio.ESCOLA_CRECHE.getId().toString())).then(2)
				.when(Expressions.constant(LocalAtendimentoRelatorio.INSTITUICAO_ABRIGO.getId().toString())).then(3)
				.when(Expressions.constant(LocalAtendimentoRelatorio.POLO.getId().toString())).then(4)
				.when(Expressions.constant(LocalAtendimentoRelatorio.RUA.getId().toString())).then(5)
				.when(Expressions.constant(LocalAtendimentoRelatorio.UBS.getId().toString())).then(6)
				.when(Expressions.constant(LocalAtendimentoRelatorio.UNIDADE_MOVEL.getId().toString())).then(7)
				.when(Expressions.constant(LocalAtendimentoRelatorio.UNIDADE_PRISIONAL_CONGENERES.getId().toString())).then(8)
				.when(Expressions.constant(LocalAtendimentoRelatorio.UNIDADE_SOCIOEDUCATIVA.getId().toString())).then(9)
				.when(Expressions.constant(LocalAtendimentoRelatorio.OUTROS.getId().toString())).then(10)
				.otherwise(11);

		/** Preparando a lista **/
		List<Tuple> list = sqlContext.newQuery()
			.from(QTbDimLocalAtendimento.tbDimLocalAtendimento)
			.leftJoin(subQueryGrouped, P_SUB_GROUP)
			.on(QTbDimLocalAtendimento.tbDimLocalAtendimento.coSeqDimLocalAtendimento.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimLocalAtendimento")))
			.where(QTbDimLocalAtendimento.tbDimLocalAtendimento.nuIdentificador.in(LocalAtendimentoRelatorio.localAtendimento()))
			.orderBy(caseSorter.asc())
			.list(QTbDimLocalAtendimento.tbDimLocalAtendimento.dsLocalAtendimento, caseSorter, P_SUB_GROUP_QUANTIDADE);

		/**
		 * realizando o casting e adicionando valores nao informados
		 */
		List<QuadroListReportDTO> result = new LinkedList<>();
		// Only the description and the coalesced count are read here; the sort key stays unused in
		// the tuple.
		for (final Tuple tuple : list) {
			final QuadroListReportDTO dto = new QuadroListReportDTO();
			dto.setDescricao((String) tuple.get(QTbDimLocalAtendimento.tbDimLocalAtendimento.dsLocalAtendimento));
			dto.setQuantidade((Long) tuple.get(P_SUB_GROUP_QUANTIDADE));
			result.add(dto);
		}
		return result;
	}

}
