package br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTurno;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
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
public class QuadroConfigRelatorioAtendimentoDomiciliarTurno extends QuadroConfigTemplateQuadroListReportDTO {
	
	@Inject
	private SQLContext sqlContext;
	
	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		
		ListSubQuery<Tuple> subQueryGrouped = null;
		
		// The alias "fato" is both the derived-table alias in FROM and the qualifier the virtual
		// fact uses for its columns, so the two must stay equal.
		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		VirtualFactFichaAtendimentoDomiciliar virtual = new VirtualFactFichaAtendimentoDomiciliar(PATH_FATO);

		// Counts non-null nuUuidFicha values per coDimTurno. The aliases "coDimTurno" and
		// "quantidade" are referenced by name through f_grouped below and must match.
		subQueryGrouped = new SQLSubQuery()
				.from(virtual.getQuery(selectors), PATH_FATO)
				.groupBy(virtual.coDimTurno)
				.list(virtual.coDimTurno.as("coDimTurno"), virtual.nuUuidFicha.count().as("quantidade"));
		
		{ /* Agora que temos a query agrupada, junta com a tabela de dimensão turno */
			
			SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
			// A shift no form uses has no grouped row and the left join yields null; coalescing to
			// 0 lists that shift with a zero count.
			Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP,"quantidade").coalesce(0L);
			
			List<Tuple> list = sqlContext.newQuery()
					.from(QTbDimTurno.tbDimTurno)
					.leftJoin(subQueryGrouped, P_SUB_GROUP)
						.on(QTbDimTurno.tbDimTurno.coSeqDimTurno.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimTurno")))
					.orderBy(QTbDimTurno.tbDimTurno.coOrdem.asc())
					.list(QTbDimTurno.tbDimTurno.dsTurno, P_SUB_GROUP_QUANTIDADE);
			
			List<QuadroListReportDTO> result = new ArrayList<>();
			
			for (Tuple tuple : list) {
				QuadroListReportDTO dto = new QuadroListReportDTO();
				dto.setDescricao(tuple.get(QTbDimTurno.tbDimTurno.dsTurno));
				// Read with the same Coalesce object passed to list(), since the tuple looks the
				// column up by that expression.
				dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
				result.add(dto);
			}
			
			return result;
		}
	}

	@Override
	public String getTitle() {
		return "Turno";
	}
	
}
