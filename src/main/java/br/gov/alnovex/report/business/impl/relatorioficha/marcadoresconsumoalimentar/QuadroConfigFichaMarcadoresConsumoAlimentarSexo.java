/*
 * Counts the food-consumption-markers facts per sex for a quadro list. The filtered facts are
 * grouped by coDimSexo in a subquery, and that subquery is left-joined onto the sex dimension
 * ordered by coOrdem. Each resulting row becomes a QuadroListReportDTO holding the sex description
 * and its count.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.marcadoresconsumoalimentar;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimSexo.tbDimSexo;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigFichaMarcadoresConsumoAlimentarSexo extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
	private SQLContext sqlContext; 
	
	@Override
	public String getTitle() {
		return "Sexo";
	}

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		ListSubQuery<Tuple> subQueryGrouped = null;
		final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		final VirtualFactRelatorioFichaMarcadoresConsumoAlimentar virtual = new VirtualFactRelatorioFichaMarcadoresConsumoAlimentar(PATH_FATO);
		// The count is taken over nuUuidFicha, so SQL counts only rows where that column is not
		// null, unlike a count of all rows.
		subQueryGrouped = new SQLSubQuery()
			.from(virtual.getQuery(selectors), PATH_FATO)
			.groupBy(virtual.coDimSexo)
			.list(
				virtual.coDimSexo.as("coDimSexo"),
				virtual.nuUuidFicha.count().as("quantidade")
			);
		
		final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
		// Sexes with no matching facts come out of the left join with a null quantidade, and
		// coalesce reports 0 for them instead.
		final Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);
		
		// No condition is put on the sex dimension, so every row of tbDimSexo yields one DTO, in
		// coOrdem order.
		final SQLQuery query = sqlContext.newQuery()
				.from(tbDimSexo)
				.leftJoin(subQueryGrouped, P_SUB_GROUP)
				.on(tbDimSexo.coSeqDimSexo.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimSexo")))
				.orderBy(tbDimSexo.coOrdem.asc());
		
		final List<Tuple> list = query.list(
					tbDimSexo.coOrdem, 
					tbDimSexo.dsSexo, 
					P_SUB_GROUP_QUANTIDADE
				);
		
		// convert for result
		final List<QuadroListReportDTO> result = new ArrayList<QuadroListReportDTO>();
		for(Tuple t : list){
			final QuadroListReportDTO dto = new QuadroListReportDTO();
			dto.setDescricao(t.get(tbDimSexo.dsSexo));
			// Reading with the same coalesce expression object as the projection returns the count
			// with its 0 default applied.
			dto.setQuantidade(t.get(P_SUB_GROUP_QUANTIDADE));
			result.add(dto);
		}
		
		return result;
	}

}
