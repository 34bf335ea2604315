/*
 * Produces the "Turno" panel, which lists the number of collective activity records per shift for
 * every shift in the shift dimension table. An inner subquery groups the filtered fact rows by
 * coDimTurno and counts them. The outer query left-joins that result onto the shift table and
 * orders it by coOrdem. Each row becomes one DTO that holds the shift description and its count.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atividadecoletiva;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTurno;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.expr.Wildcard;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioAtividadeColetivaTurno extends QuadroConfigTemplateQuadroListReportDTO {

	@Inject
	private SQLContext sqlContext;

	@Override
	public String getTitle() {
		return "Turno";
	}

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		List<QuadroListReportDTO> result = new ArrayList<>();
		
		ListSubQuery<Tuple> listSubQuery = null;

		final SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
		VirtualFactFichaAtividadeColetiva virtualTable = new VirtualFactFichaAtividadeColetiva(PATH_FATO);
		// The aliases "coDim" and "c" must match the names in the paths built below, which read
		// them through PATH_SUB_SELECT. Records whose coDimTurno matches no shift row are counted
		// here but drop out of the left join.
		listSubQuery = new SQLSubQuery()
				.from(virtualTable.getQuery(selectors), PATH_FATO)
				.groupBy(virtualTable.coDimTurno)
				.list(virtualTable.coDimTurno.as("coDim"), Wildcard.count.as("c"));

		final SimplePath<Void> PATH_SUB_SELECT = Expressions.path(void.class, "subSelect");
		NumberPath<Long> coDimPath = Expressions.numberPath(Long.class, PATH_SUB_SELECT, "coDim");
		// If the subquery yields only coDim 2 with c 5, the shift with key 2 reports 5 and every
		// other shift reports 0 through this coalesce.
		Coalesce<Long> countPath = Expressions.numberPath(Long.class, PATH_SUB_SELECT, "c").coalesce(0L);

		// left join keeps every turno, those without records counted as 0
		List<Tuple> list = sqlContext.newQuery().from(QTbDimTurno.tbDimTurno)
				.leftJoin(listSubQuery, PATH_SUB_SELECT)
				.on(QTbDimTurno.tbDimTurno.coSeqDimTurno.eq(coDimPath))
				.orderBy(QTbDimTurno.tbDimTurno.coOrdem.asc())
				.list(QTbDimTurno.tbDimTurno.coOrdem, QTbDimTurno.tbDimTurno.dsTurno, countPath);

		for (Tuple tuple : list) {
			QuadroListReportDTO dto = new QuadroListReportDTO();
			dto.setDescricao(tuple.get(QTbDimTurno.tbDimTurno.dsTurno));
			dto.setQuantidade(tuple.get(countPath));
			result.add(dto);
		}
		
		return result;
	}
}
