/*
 * Produces the production summary panel: a single row labelled "Total de registros" that holds the
 * number of collective activity records passing the selectors. The count runs directly over the
 * filtered VirtualFactFichaAtividadeColetiva subquery aliased as "fato", with no further joins.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atividadecoletiva;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportSemTotalDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioAtividadeColetivaTotalizador extends QuadroConfigTemplateQuadroListReportSemTotalDTO {

	@Inject
	private SQLContext sqlContext;

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

        final SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
		VirtualFactFichaAtividadeColetiva virtualTable = new VirtualFactFichaAtividadeColetiva(PATH_FATO);

	    // COUNT over nuUuidFicha counts only rows where that column is non-null. It returns 0
	    // rather than null when the filter matches nothing, so quantidade is 0 for an empty
	    // selection.
	    NumberExpression<Long> count = virtualTable.nuUuidFicha.count();
	    Long quantidade = sqlContext.newQuery().from(virtualTable.getQuery(selectors), PATH_FATO).uniqueResult(count);

		List<QuadroListReportDTO> result = new LinkedList<>();

		QuadroListReportDTO dto = new QuadroListReportDTO();
		dto.setDescricao("Total de registros");
		dto.setQuantidade(quantidade);
		result.add(dto);

		return result;
	}

	@Override
	public String getTitle() {
		return "Resumo de produção";
	}
}
