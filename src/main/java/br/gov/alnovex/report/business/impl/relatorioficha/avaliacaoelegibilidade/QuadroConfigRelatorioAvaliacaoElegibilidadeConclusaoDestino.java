/*
 * Builds the "Conclusão / Destino" board, with one row per modality of the AD dimension and the
 * number of filtered forms whose conclusion points at it. A subquery groups the filtered fact rows
 * by conclusion code and counts their form identifiers. The outer query starts from the dimension
 * table and left joins that grouped result, so the dimension decides which rows appear.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.avaliacaoelegibilidade;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimModalidadeAd;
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
public class QuadroConfigRelatorioAvaliacaoElegibilidadeConclusaoDestino 
	extends QuadroConfigTemplateQuadroListReportDTO {

	@Inject
	private SQLContext sqlContext;
	
	@Override
	public Collection<QuadroListReportDTO> loadData(
			RelatorioFichaSeletor selectors) {
		
		ListSubQuery<Tuple> subQueryGrouped = null;
		
		{
			final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
			
			final VirtualFactAvaliacaoElegibilidade virtual = 
					new VirtualFactAvaliacaoElegibilidade(PATH_FATO);
			
			// Counts the non-null form identifiers for each conclusion code. Fact rows whose code
			// is null form a group of their own that no dimension row can match in the join, so
			// they are not shown.
			final NumberExpression<Long> count = virtual.nuUuidFicha.count();
			
			subQueryGrouped = new SQLSubQuery()
				.from(virtual.getQuery(selectors), PATH_FATO)
				.groupBy(virtual.coDimConclusaoModalidadeAd)
				.list(
					virtual.coDimConclusaoModalidadeAd.as("coDimConclusaoModalidadeAd"), count.as("quantidade"));			
		}
		
		final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
		
		final Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions
				.numberPath(Long.class, P_SUB_GROUP, "quantidade")
				.coalesce(0L);
		
		// Starting from the dimension with a left join lists every modality, including those no
		// form uses, and the coalesce turns their missing count into 0. Entries whose identifier
		// is "-" are excluded, and rows are ordered by coOrdem, then by description.
		final List<Tuple> list = 
				sqlContext.newQuery()
					.from(QTbDimModalidadeAd.tbDimModalidadeAd)
					.leftJoin(subQueryGrouped, P_SUB_GROUP)
					.on(QTbDimModalidadeAd.tbDimModalidadeAd.coSeqDimModalidadeAd
							.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimConclusaoModalidadeAd")))
					.where(QTbDimModalidadeAd.tbDimModalidadeAd.nuIdentificador.ne("-"))						
					.orderBy(QTbDimModalidadeAd.tbDimModalidadeAd.coOrdem.asc(), 
							QTbDimModalidadeAd.tbDimModalidadeAd.dsModalidadeAd.asc())
					.list(QTbDimModalidadeAd.tbDimModalidadeAd.dsModalidadeAd, P_SUB_GROUP_QUANTIDADE);
		
		// The DTO list keeps the query's order, since no sorting happens in Java.
		final List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();
		
		for (Tuple tuple : list) {
			final QuadroListReportDTO dto = new QuadroListReportDTO();
			
			dto.setDescricao(tuple.get(QTbDimModalidadeAd.tbDimModalidadeAd.dsModalidadeAd));
			dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
			
			result.add(dto);
		}
		
		return result;
	}

	@Override
	public String getTitle() {
		return "Conclusão / Destino";
	}
	
}
