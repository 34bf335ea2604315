/*
 * Counts eligibility fichas per race/color for the "Raça / Cor" panel. loadData groups the
 * selector-filtered virtual fact by race/color key in a subquery, left-joins it to the race/color
 * dimension ordered by coOrdem, and maps each row into a description and quantity DTO.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.avaliacaoelegibilidade;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimRacaCor;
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
public class QuadroConfigRelatorioAvaliacaoElegibilidadeRacaCor extends QuadroConfigTemplateQuadroListReportDTO{
	
	@Inject
	private SQLContext sqlContext;

	@Override
	public String getTitle() {
		return "Raça / Cor";
	}

	@Override
	@SuppressWarnings("unchecked")
	public Collection<QuadroListReportDTO> loadData(
			RelatorioFichaSeletor selectors) {
		
		ListSubQuery<Tuple> subQueryGrouped = null;
		final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class,"f_grouped"); 
		final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		
		VirtualFactAvaliacaoElegibilidade virtual = new VirtualFactAvaliacaoElegibilidade(PATH_FATO);
		// One row per race/color key found in the filtered facts, holding the number of fichas
		// with that key.
		subQueryGrouped = 
				new SQLSubQuery()
					.from(virtual.getQuery(selectors),PATH_FATO)
						.groupBy(virtual.coDimRacaCor)
						.list(
								virtual.coDimRacaCor.as("coDimRacaCor"),
								virtual.nuUuidFicha.count().as("quantidade")
						);
		
		// Turns the NULL count of an unmatched dimension row into 0; the same instance is used
		// again when reading the tuple.
		final Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class,P_SUB_GROUP, "quantidade").coalesce(0L);
		
		// The left join lists every race/color, so a category with no fichas still shows with
		// quantity 0.
		List<Tuple> list = sqlContext
				.newQuery()
					.from(QTbDimRacaCor.tbDimRacaCor)
						.leftJoin(subQueryGrouped, P_SUB_GROUP)
						.on(QTbDimRacaCor.tbDimRacaCor.coSeqDimRacaCor.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimRacaCor")))
						.orderBy(QTbDimRacaCor.tbDimRacaCor.coOrdem.asc())
				.list(
						QTbDimRacaCor.tbDimRacaCor.dsRacaCor,P_SUB_GROUP_QUANTIDADE);
		
		
		// The result keeps the coOrdem order produced by the query.
		List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();
		for(Tuple tuple: list){
			QuadroListReportDTO dto = new QuadroListReportDTO();
			dto.setDescricao(tuple.get(QTbDimRacaCor.tbDimRacaCor.dsRacaCor));
			dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
			result.add(dto);
		}
		
		
		return result;
	}

}
