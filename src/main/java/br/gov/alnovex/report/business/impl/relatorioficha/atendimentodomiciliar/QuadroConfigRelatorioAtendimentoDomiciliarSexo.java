/*
 * Builds the "Turno" panel of the home-care report. It counts forms per shift code from the fact
 * query built for the given selectors. Those counts are then left-joined onto the shift dimension
 * table, so every shift row is listed even when no form uses it. Each resulting row becomes a
 * QuadroListReportDTO holding the shift description and its count, in the dimension's coOrdem
 * order.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar;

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

@Component
public class QuadroConfigRelatorioAtendimentoDomiciliarSexo extends QuadroConfigTemplateQuadroListReportDTO {
	
	@Inject
	private SQLContext sqlContext;

	@Override
	public String getTitle() {
		return "Sexo";
	}

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		
		ListSubQuery<Tuple> subQueryGrouped = null;
		
		// The alias "fato" names the derived table in the FROM clause and is also given to the
		// virtual fact, so its column paths are qualified by that same alias; the two must stay
		// equal.
		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		VirtualFactFichaAtendimentoDomiciliar virtual = new VirtualFactFichaAtendimentoDomiciliar(PATH_FATO);

		// Counts non-null nuUuidFicha values per coDimSexo. The aliases "coDimSexo" and
		// "quantidade" are read back by name through f_grouped below, so renaming one here breaks
		// the join and the count column.
		subQueryGrouped = new SQLSubQuery()
				.from(virtual.getQuery(selectors), PATH_FATO)
				.groupBy(virtual.coDimSexo)
				.list(virtual.coDimSexo.as("coDimSexo"), virtual.nuUuidFicha.count().as("quantidade"));
		
		{ /* Agora que temos a query agrupada, junta com a tabela de dimensão sexo */
			
			SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
			// A sex code that no form uses has no grouped row, so the left join gives null for
			// quantidade; coalescing turns that into 0, and such a row is listed with 0 rather
			// than left out or shown empty.
			Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP,"quantidade").coalesce(0L);
			
			List<Tuple> list = sqlContext.newQuery()
					.from(QTbDimSexo.tbDimSexo)
					.leftJoin(subQueryGrouped, P_SUB_GROUP)
						.on(QTbDimSexo.tbDimSexo.coSeqDimSexo.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimSexo")))
					.orderBy(QTbDimSexo.tbDimSexo.coOrdem.asc())
					.list(QTbDimSexo.tbDimSexo.dsSexo, P_SUB_GROUP_QUANTIDADE);
			
			List<QuadroListReportDTO> result = new LinkedList<>();
			
			for (Tuple tuple : list) {
				QuadroListReportDTO dto = new QuadroListReportDTO();
				dto.setDescricao(tuple.get(QTbDimSexo.tbDimSexo.dsSexo));
				// The tuple is read with the same Coalesce object passed to list(), which is how
				// the column is looked up, so it must be reused rather than rebuilt.
				dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
				result.add(dto);
			}
			
			return result;
		}
	}
	
}
