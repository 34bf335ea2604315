/*
 * Builds a table of procedure codes with a count of evaluated and a count of requested procedures
 * from individual care records. It leaves out the code "-" and every code returned by
 * examesAtendimentos. Two grouped subqueries over the same virtual fact source count record UUIDs
 * per evaluated key and per requested key. The main query left-joins both counts onto the
 * procedure dimension, plus a second alias p2 whose reference column points back at it. It then
 * groups by the resolved code and description, keeps only rows with a nonzero total, and maps them
 * into DTOs in code order.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual;

import br.gov.alnovex.report.business.impl.etl.RelatorioProcedimentosMapping;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroConfigExamesReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroConfigExamesReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProcedimento;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigFichaAtendimentoIndividualExameOutro extends
		QuadroConfigTemplateQuadroConfigExamesReportDTO {
	/**
	 * Supplies the query factory for the outer query; the subqueries are built standalone and only
	 * run inside it.
	 */
	@Inject
	private SQLContext sqlContext;
	
	@Override
	public String getTitle() { 
		return "Outros exames solicitados e avaliados (código do SIGTAP)";
	}

	@Override
	public Collection<QuadroConfigExamesReportDTO> loadData(RelatorioFichaSeletor selectors) {
		ListSubQuery<Tuple> subQueryAvaliados = null;
		QTbDimProcedimento tbDimProcedimento2 = new QTbDimProcedimento("p2");
		
		// The virtual fact's query becomes a derived table under this alias, and the virtual
		// object's columns resolve against it, so both must use the same path.
		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		VirtualFactFatAtdIndProcedimentos virtualAvaliado = new VirtualFactFatAtdIndProcedimentos(PATH_FATO);

		// The aliases "coDimProcedimentoAvaliado" and "qtd" must match the names of the paths
		// built for "avaliado" below, because the outer query reads the derived columns only by
		// those names.
		subQueryAvaliados = new SQLSubQuery().from(virtualAvaliado.getQuery(selectors), PATH_FATO)
			.groupBy(virtualAvaliado.coDimProcedimentoAvaliado)
			.list(virtualAvaliado.coDimProcedimentoAvaliado.as("coDimProcedimentoAvaliado"),
					virtualAvaliado.nuUuidFicha.count().as("qtd"));

		ListSubQuery<Tuple> subQuerySolicitado = null;
		// Reusing the name "fato" is harmless, since each alias is scoped to its own subquery.
		SimplePath<Void> PATH_FATO_SOLICITADO = Expressions.path(Void.class, "fato");
		VirtualFactFatAtdIndProcedimentos virtualSolicitado = new VirtualFactFatAtdIndProcedimentos(PATH_FATO_SOLICITADO);
		subQuerySolicitado = new SQLSubQuery().from(virtualSolicitado.getQuery(selectors), PATH_FATO_SOLICITADO)
				.groupBy(virtualSolicitado.coDimProcedimentoSolicitado)
				.list(virtualSolicitado.coDimProcedimentoSolicitado.as("coDimProcedimentoSolicitado"),
						virtualSolicitado.nuUuidFicha.count().as("qtd"));
		
		// The outer aliases must differ from each other, because both subqueries join into the
		// same query.
		SimplePath<Void> PATH_SOLICITADO = Expressions.path(Void.class, "solicitado");
		NumberPath<Long> PATH_SOLICIDADO_ID = Expressions.numberPath(Long.class, PATH_SOLICITADO, "coDimProcedimentoSolicitado");
		NumberPath<Long> PATH_SOLICIDADO_QTD = Expressions.numberPath(Long.class, PATH_SOLICITADO, "qtd");

		SimplePath<Void> PATH_AVALIADO = Expressions.path(Void.class, "avaliado");
		NumberPath<Long> PATH_AVALIADO_ID = Expressions.numberPath(Long.class, PATH_AVALIADO, "coDimProcedimentoAvaliado");
		NumberPath<Long> PATH_AVALIADO_QTD = Expressions.numberPath(Long.class, PATH_AVALIADO, "qtd");
		
		// Coalescing before summing makes each unmatched joined row add 0. Example: a code with 3
		// evaluated and no requested gets avaliadoSum 3 and solicitadoSum 0, and the having check
		// 3 > 0 keeps it.
		NumberExpression<Long> avaliadoSum = ((NumberExpression<Long>) PATH_AVALIADO_QTD.coalesce(0L).asNumber()).sum();
		NumberExpression<Long> solicitadoSum =  ((NumberExpression<Long>) PATH_SOLICIDADO_QTD.coalesce(0L).asNumber()).sum();
		// When some p2 row's coSeqDimProcedRefAb equals this procedure's key, p2's code and
		// description are shown in place of the row's own; otherwise its own are used.
		Coalesce<String> coProceed = tbDimProcedimento2.coProced.coalesce(QTbDimProcedimento.tbDimProcedimento.coProced);
		Coalesce<String> dsProceed = tbDimProcedimento2.dsProced.coalesce(QTbDimProcedimento.tbDimProcedimento.dsProced);
		
		// Left joins keep every procedure row until the where and having filters apply, so a
		// missing count becomes 0 and not a dropped row.
		List<Tuple> list = sqlContext.newQuery().from(QTbDimProcedimento.tbDimProcedimento)
				.leftJoin(subQueryAvaliados, PATH_AVALIADO)
					.on(QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedimento.eq(PATH_AVALIADO_ID))
				.leftJoin(subQuerySolicitado, PATH_SOLICITADO)
					.on(QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedimento.eq(PATH_SOLICIDADO_ID))
				.leftJoin(tbDimProcedimento2)
					.on(QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedimento.eq(tbDimProcedimento2.coSeqDimProcedRefAb))
				.where(QTbDimProcedimento.tbDimProcedimento.coProced.ne("-")
						.and(QTbDimProcedimento.tbDimProcedimento.coProced.notIn(RelatorioProcedimentosMapping.getInstance().examesAtendimentos())))
				.groupBy(coProceed, dsProceed)
				.having(avaliadoSum.add(solicitadoSum).gt(0))
				.orderBy(coProceed.asc(), dsProceed.asc())
				.list(coProceed, dsProceed, avaliadoSum, solicitadoSum);
		
		List<QuadroConfigExamesReportDTO> result = new LinkedList<QuadroConfigExamesReportDTO>();
		for (Tuple tuple: list) {
			QuadroConfigExamesReportDTO dto = new QuadroConfigExamesReportDTO();
			String codigo = tuple.get(coProceed);
			
			// Any code containing "AB" is shown as "CDS" followed by " - " and the description, so
			// the code itself does not appear in the label.
			if (codigo.contains("AB")) {
				codigo = "CDS";
			}
			dto.setDescricao(codigo + " - " + tuple.get(dsProceed));
			dto.setQuantidadeAvaliada(tuple.get(avaliadoSum));
			dto.setQuantidadeSolicitada(tuple.get(solicitadoSum));
			result.add(dto);
		}
		
		// The LinkedList keeps the order from the query's orderBy.
		return result;
	}

}
