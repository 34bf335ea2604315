/*
 * Builds the "Resumo de produção" panel. One aggregate query over the home-care fact query for the
 * given selectors splits its rows into two groups: those that carry a CNS or CPF, and those that
 * carry neither. Both counts come back in a single tuple. They are turned into exactly two
 * QuadroListReportDTO entries, with the identified entry first.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar;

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
public class QuadroConfigRelatorioAtendimentoDomiciliarTotalizador extends QuadroConfigTemplateQuadroListReportDTO {

	@Inject
	private SQLContext sqlContext;
	
	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		
		SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
		VirtualFactFichaAtendimentoDomiciliar virtualTable = new VirtualFactFichaAtendimentoDomiciliar(PATH_FATO);
		
		// nullif maps empty strings to null, so COALESCE(cns, cpf) is null only when both are null
		// or empty. COUNT of that expression therefore counts rows with at least one usable
		// identifier.
		NumberExpression<Long> colIdentificado = (NumberExpression<Long>) new Coalesce<>(String.class)
				.add(virtualTable.nuCns.nullif(""))
				.add(virtualTable.nuCpfCidadao.nullif(""))
				.getValue().count();
		
		// Total rows minus identified rows, e.g. 10 rows of which 7 have a CNS or CPF give 7
		// identified and 3 not identified.
		Coalesce<Long> colNaoIdentificado = Wildcard.count
				.subtract(colIdentificado).coalesce(0L);
		
		// With no GROUP BY the aggregate query returns one row even when the fact query has no
		// rows, and the two counts then come back as 0 and 0.
		Tuple uniqueResult = sqlContext.newQuery()
				.from(virtualTable.getQuery(selectors), PATH_FATO)
				.uniqueResult(colIdentificado, colNaoIdentificado);
		
		List<QuadroListReportDTO> result = new LinkedList<>();
		
		{
			QuadroListReportDTO dtoIdentificado = new QuadroListReportDTO();
			dtoIdentificado.setDescricao("Registros identificados");
			// The tuple is read with the same expression objects passed to uniqueResult, which is
			// how each column is found.
			dtoIdentificado.setQuantidade(uniqueResult.get(colIdentificado).longValue());
			result.add(dtoIdentificado);
		}
		
		{
			QuadroListReportDTO dtoNaoIdentificado = new QuadroListReportDTO();
			dtoNaoIdentificado.setDescricao("Registros não identificados");
			dtoNaoIdentificado.setQuantidade(uniqueResult.get(colNaoIdentificado).longValue());
			result.add(dtoNaoIdentificado);
		}
		
		return result;
	}
	
	@Override
	public String getTitle() {
		return "Resumo de produção";
	}

}
