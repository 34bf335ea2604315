/*
 * Counts eligibility evaluation fichas per ethnicity for the "Etnia" panel. loadData builds a
 * subquery that groups the selector-filtered virtual eligibility fact by ethnicity key, joins it
 * to the ethnicity dimension to get names, and copies each resulting row into a
 * QuadroListReportDTO. The virtual fact and the subquery are read through the aliases "fato" and
 * "f_grouped", which must match the names used in the column path expressions.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.avaliacaoelegibilidade;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimEtnia;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.expr.StringExpression;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioAvaliacaoElegibilidadeEtnia extends QuadroConfigTemplateQuadroListReportDTO {

    /**
     * Supplies the outer query that joins the grouped counts to the ethnicity dimension.
     */
    @Inject
    private SQLContext sqlContext;

	@Override
	public String getTitle() {
		return "Etnia";
	}

	@Override
	public Collection<QuadroListReportDTO> loadData(
			RelatorioFichaSeletor selectors) {
		
		ListSubQuery<Tuple> subQueryGrouped = null;
		final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class,"f_grouped"); 
		final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");

		VirtualFactAvaliacaoElegibilidade virtual = new VirtualFactAvaliacaoElegibilidade(PATH_FATO);
        // Groups the filtered facts by ethnicity key and counts fichas per key, with COUNT
        // skipping null UUIDs; for example, facts with keys 3, 3 and 5 give the rows (3, 2) and
        // (5, 1).
        subQueryGrouped = 
				new SQLSubQuery()
					.from(virtual.getQuery(selectors),PATH_FATO)
						.groupBy(virtual.coDimEtnia)
						.list(
								virtual.coDimEtnia.as("coDimEtnia"),
								virtual.nuUuidFicha.count().as("quantidade")
						);
		
		// This same expression object is selected in the query and then used as the key when
		// reading each tuple, so both uses must stay the same instance.
		final Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class,P_SUB_GROUP, "quantidade").coalesce(0L);
		
		// Entries identified by "-" are sorted last
		CaseBuilder caseBuilder = new CaseBuilder();
        StringExpression caseOrderbyBy = (StringExpression)caseBuilder
        		.when(QTbDimEtnia.tbDimEtnia.nuIdentificador.eq("-"))
        			.then("ZZZ").otherwise(QTbDimEtnia.tbDimEtnia.noEtnia);
		
		// An inner join, so only ethnicities with at least one counted ficha appear; the
		// nationality, origin and race panels use left joins instead.
		List<Tuple> list = sqlContext
				.newQuery()
					.from(QTbDimEtnia.tbDimEtnia)
						.join(subQueryGrouped, P_SUB_GROUP)
							.on(QTbDimEtnia.tbDimEtnia.coSeqDimEtnia.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimEtnia")))
						.orderBy(caseOrderbyBy.asc())
					.list(QTbDimEtnia.tbDimEtnia.noEtnia,P_SUB_GROUP_QUANTIDADE);
		
		List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();
		// Rows arrive already sorted, and the LinkedList keeps that order for the panel.
		for(Tuple tuple : list){
			QuadroListReportDTO dto = new QuadroListReportDTO();
			dto.setDescricao(tuple.get(QTbDimEtnia.tbDimEtnia.noEtnia));
			dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
			result.add(dto);
		}
	
		return result;
	}	

}
