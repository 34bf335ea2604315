/*
 * Lists every eligibility type from the type dimension table with the number of selected
 * eligibility-assessment records assigned to it, showing zero for unused types. The filtered fact
 * rows are grouped in a subquery, left-joined to the dimension by its sequence key, and sorted by
 * coOrdem and then by description. Each row is then copied into a QuadroListReportDTO.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.avaliacaoelegibilidade;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoElegibilidade.tbDimTipoElegibilidade;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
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
public class QuadroConfigRelatorioAvaliacaoElegibilidadeDestinoElegibilidade extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public Collection<QuadroListReportDTO> loadData(final RelatorioFichaSeletor selectors) {
	ListSubQuery<Tuple> subQueryGrouped = null;

	SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
	VirtualFactAvaliacaoElegibilidade virtual = new VirtualFactAvaliacaoElegibilidade(PATH_FATO);

	// Counts the non-NULL record identifiers in each group.
	final NumberExpression<Long> count = virtual.nuUuidFicha.count();

	// The outer query rebuilds the aliases given here as string paths on "f_grouped", so both
	// sides must use the same text. A NULL type code forms its own group, which matches no
	// dimension row.
	subQueryGrouped = new SQLSubQuery()
		.from(virtual.getQuery(selectors), PATH_FATO)
		.groupBy(virtual.coDimTipoElegibilidade)
		.list(virtual.coDimTipoElegibilidade.as("coDimTipoElegibilidade"), count.as("quantidade"));

	final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
	// The left join leaves NULL for types that have no records, and coalesce turns it into 0L. The
	// same expression object is selected and then used as the Tuple key, which is how the value is
	// read back.
	final Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);

	// Because the query starts from the dimension table and each type has at most one group, there
	// is exactly one output row per type. Example: type A with 2 records and type B with none give
	// A 2 and B 0.
	final List<Tuple> list = sqlContext.newQuery()
		.from(tbDimTipoElegibilidade)
		.leftJoin(subQueryGrouped, P_SUB_GROUP)
		.on(tbDimTipoElegibilidade.coSeqDimTipoElegibilidade.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimTipoElegibilidade")))
		.orderBy(tbDimTipoElegibilidade.coOrdem.asc(), tbDimTipoElegibilidade.dsTipoElegibilidade.asc())
		.list(tbDimTipoElegibilidade.dsTipoElegibilidade, P_SUB_GROUP_QUANTIDADE);

	final List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();

	for (final Tuple tuple : list) {
	    final QuadroListReportDTO dto = new QuadroListReportDTO();
	    dto.setDescricao(tuple.get(tbDimTipoElegibilidade.dsTipoElegibilidade));
	    dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
	    result.add(dto);
	}
	return result;
    }

    @Override
    public String getTitle() {
	return "Destino elegibilidade";
    }
}
