/*
 * Builds the "Resumo de produção" summary box, which counts how many food-consumption marker
 * records are identified and how many are not. It wraps the rows of
 * VirtualFactRelatorioFichaMarcadoresConsumoAlimentar, filtered by the given selectors, in an
 * outer query aliased "fato". That outer query returns both counts in a single row, and the method
 * turns them into a two-item list.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.marcadoresconsumoalimentar;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.expr.Wildcard;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigFichaMarcadoresConsumoAlimentarTotalizador extends QuadroConfigTemplateQuadroListReportDTO {

	@Inject
	private SQLContext sqlContext;

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
		VirtualFactRelatorioFichaMarcadoresConsumoAlimentar virtualTable = new VirtualFactRelatorioFichaMarcadoresConsumoAlimentar(PATH_FATO);

		// Counts rows whose CNS, or failing that CPF, is present: nullif turns empty strings into
		// NULL, coalesce picks the first non-null, and COUNT(expr) skips NULLs.
		NumberExpression<Long> colIdentificado = new Coalesce<String>(String.class)
		.add(virtualTable.nuCns.nullif(""))
		.add(virtualTable.nuCpfCidadao.nullif("")).getValue().count();

		// COUNT(*) minus the identified count, so 10 rows with 7 identified gives 3 not
		// identified.
		Coalesce<Long> colNaoIdentificado =  Wildcard.count
				.subtract(colIdentificado)
				.coalesce(0L);

		Tuple uniqueResult = sqlContext.newQuery()
				.from(virtualTable.getQuery(selectors), PATH_FATO)
				.uniqueResult(colIdentificado,colNaoIdentificado);

		// The order is fixed: identified first, then not identified.
		List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();
		QuadroListReportDTO dto = new QuadroListReportDTO();
		dto.setDescricao("Registros identificados");
		dto.setQuantidade(uniqueResult.get(colIdentificado));
		result.add(dto);

		QuadroListReportDTO dto1 = new QuadroListReportDTO();
		dto1.setDescricao("Registros n\u00e3o identificados");
		dto1.setQuantidade(uniqueResult.get(colNaoIdentificado));
		result.add(dto1);
		return result;
	}

	@Override
	public String getTitle() {
		return "Resumo de produ\u00e7\u00e3o";
	}
}
