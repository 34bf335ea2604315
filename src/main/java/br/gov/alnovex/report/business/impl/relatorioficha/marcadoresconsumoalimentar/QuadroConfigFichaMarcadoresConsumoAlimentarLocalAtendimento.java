/*
 * Counts the food-consumption-markers facts per place of care for a quadro list. loadData groups
 * the filtered facts by local de atendimento in a subquery, then left-joins that subquery onto the
 * local-de-atendimento dimension. Each place in the report's list therefore appears in coOrdem
 * order and becomes one QuadroListReportDTO with its description and count.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.marcadoresconsumoalimentar;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.enums.LocalAtendimentoRelatorio;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimLocalAtendimento.tbDimLocalAtendimento;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.expr.Wildcard;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigFichaMarcadoresConsumoAlimentarLocalAtendimento extends QuadroConfigTemplateQuadroListReportDTO {
	
	@Inject
	private SQLContext sqlcontext;

	@Override
	public String getTitle() {
		return "Local de atendimento";
	}

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		ListSubQuery<Tuple> listSubQuery = null;
		final SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
		final VirtualFactRelatorioFichaMarcadoresConsumoAlimentar virtualTable = new VirtualFactRelatorioFichaMarcadoresConsumoAlimentar(PATH_FATO);
		
		// Wildcard.count counts every fact row in each group, whatever its columns hold. The
		// aliases coDim and c are the names the paths on PATH_SUB_SELECT read back.
		listSubQuery = new SQLSubQuery()
			.from(virtualTable.getQuery(selectors), PATH_FATO)
			.groupBy(virtualTable.coDimLocalAtendimento)
			.list(
				virtualTable.coDimLocalAtendimento.as("coDim"),
				Wildcard.count.as("c")
			);

		final SimplePath<Void> PATH_SUB_SELECT = Expressions.path(void.class, "subSelect");
		final NumberPath<Long> coDimPath = Expressions.numberPath(Long.class, PATH_SUB_SELECT, "coDim");
		// The left join leaves c null for a place with no facts, and coalesce turns that into 0.
		// With facts only for place A (3 rows), place A gets 3 and every other listed place gets
		// 0.
		final Coalesce<Long> countPath = Expressions.numberPath(Long.class, PATH_SUB_SELECT, "c").coalesce(0L);
		
		List<Tuple> list = sqlcontext.newQuery()
				.from(tbDimLocalAtendimento)
				.leftJoin(listSubQuery, PATH_SUB_SELECT)
				.on(tbDimLocalAtendimento.coSeqDimLocalAtendimento.eq(coDimPath))
				.where(tbDimLocalAtendimento.nuIdentificador.in(LocalAtendimentoRelatorio.localAtendimento()))
				.orderBy(tbDimLocalAtendimento.coOrdem.asc())
				.list(
						tbDimLocalAtendimento.dsLocalAtendimento,
						countPath
						);
		
		final List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();
		for(Tuple tuple : list){
			final QuadroListReportDTO dto = new QuadroListReportDTO();
			dto.setDescricao(tuple.get(tbDimLocalAtendimento.dsLocalAtendimento));
			// The count is read back with the same coalesce expression used in the projection,
			// which is the key the tuple value was stored under.
			dto.setQuantidade(tuple.get(countPath));
			result.add(dto);
		}
		
		return result;
	}

}
