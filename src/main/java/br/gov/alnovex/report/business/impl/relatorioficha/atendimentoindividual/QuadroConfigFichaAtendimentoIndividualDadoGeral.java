/*
 * Board that gives yes, no and not-informed counts for three questions over the selector-filtered
 * individual-care records, using a single aggregate query. Each CASE expression adds 1 for rows
 * holding a given value and sums the result. The total is COUNT(*) over all rows. Not-informed is
 * not queried directly; it is derived as total minus yes minus no for each question.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.QuadroConfigOpcoesDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroConfigOpcoesSemTotalDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.CaseBuilder;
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
public class QuadroConfigFichaAtendimentoIndividualDadoGeral extends QuadroConfigTemplateQuadroConfigOpcoesSemTotalDTO {

	@Inject
	private SQLContext sqlContext;

	@Override
	public String getTitle() {
		return "Dados gerais";
	}

	@Override
	public Collection<QuadroConfigOpcoesDTO> loadData(RelatorioFichaSeletor selectors) {

		final SimplePath<Void> PATH_FATO =Expressions.path(void.class, "fato");
		final VirtualFactFichaAtendimentoIndividual virtualTable = new VirtualFactFichaAtendimentoIndividual(PATH_FATO);


		// Each expression sums 1 per matching row and coalesces to 0, because SUM over an empty
		// input is null.
		final Coalesce<Integer> caseSimVacinacao = new CaseBuilder().when(virtualTable.stVacinacaoEmDia.eq(1)).then(1).otherwise(0).sum().coalesce(0);
		final Coalesce<Integer> caseNaoVacinacao = new CaseBuilder().when(virtualTable.stVacinacaoEmDia.eq(0)).then(1).otherwise(0).sum().coalesce(0);
		final Coalesce<Integer> caseNaoInfoVacinacao = new CaseBuilder().when(virtualTable.stVacinacaoEmDia.isNull()).then(1).otherwise(0).sum().coalesce(0);

		final Coalesce<Integer> caseSimGravidezPlanejada = new CaseBuilder().when(virtualTable.stGravidezPlanejada.eq(1)).then(1).otherwise(0).sum().coalesce(0);
		final Coalesce<Integer> caseNaoGravidezPlanejada = new CaseBuilder().when(virtualTable.stGravidezPlanejada.eq(0)).then(1).otherwise(0).sum().coalesce(0);
		final Coalesce<Integer> caseNaoInfoGravidezPlanejada = new CaseBuilder().when(virtualTable.stGravidezPlanejada.isNull()).then(1).otherwise(0).sum().coalesce(0);

		final Coalesce<Integer> caseSimFicouEmObservacao = new CaseBuilder().when(virtualTable.stFicouEmObservacao.eq(1)).then(1).otherwise(0).sum().coalesce(0);
		final Coalesce<Integer> caseNaoFicouEmObservacao = new CaseBuilder().when(virtualTable.stFicouEmObservacao.eq(0)).then(1).otherwise(0).sum().coalesce(0);

		// COUNT(*) counts every row, including rows whose flags are null or hold values other than
		// 0 and 1.
		final NumberExpression<Integer> total = Wildcard.countAsInt;

		// An aggregate without GROUP BY returns exactly one row even when no facts match, and the
		// coalesces keep every value non-null, so the longValue calls below have a value to read.
		final Tuple uniqueResult = sqlContext.newQuery()
			.from(virtualTable.getQuery(selectors), PATH_FATO)
			.uniqueResult(
					caseSimVacinacao
					, caseNaoVacinacao

					, caseSimGravidezPlanejada
					, caseNaoGravidezPlanejada

					, caseSimFicouEmObservacao
					, caseNaoFicouEmObservacao

					, total

					);


		final List<QuadroConfigOpcoesDTO> result = new LinkedList<>();

		{
			final QuadroConfigOpcoesDTO dto = new QuadroConfigOpcoesDTO();
			dto.setDescricao("Ficou em observação");
			dto.setQuantidadeSim(uniqueResult.get(caseSimFicouEmObservacao).longValue());
			dto.setQuantidadeNao(uniqueResult.get(caseNaoFicouEmObservacao).longValue());
			// Not-informed takes up whatever is neither 1 nor 0, e.g. total 10, yes 4 and no 3
			// give 3, including nulls and any other values.
			dto.setQuantidadeNaoInformado(uniqueResult.get(total).longValue() - (uniqueResult.get(caseNaoFicouEmObservacao).longValue() + uniqueResult.get(caseSimFicouEmObservacao).longValue()));
			result.add(dto);
		}

		{
			final QuadroConfigOpcoesDTO dto = new QuadroConfigOpcoesDTO();
			dto.setDescricao("Gravidez planejada");
			dto.setQuantidadeSim(uniqueResult.get(caseSimGravidezPlanejada).longValue());
			dto.setQuantidadeNao(uniqueResult.get(caseNaoGravidezPlanejada).longValue());
			dto.setQuantidadeNaoInformado(uniqueResult.get(total).longValue() - (uniqueResult.get(caseNaoGravidezPlanejada).longValue() + uniqueResult.get(caseSimGravidezPlanejada).longValue()));
			result.add(dto);
		}

		{
			final QuadroConfigOpcoesDTO dto = new QuadroConfigOpcoesDTO();
			dto.setDescricao("Vacinação em dia");
			dto.setQuantidadeSim(uniqueResult.get(caseSimVacinacao).longValue());
			dto.setQuantidadeNao(uniqueResult.get(caseNaoVacinacao).longValue());
			dto.setQuantidadeNaoInformado(uniqueResult.get(total).longValue() - (uniqueResult.get(caseNaoVacinacao).longValue() + uniqueResult.get(caseSimVacinacao).longValue()));
			result.add(dto);
		}

		return result;
	}

}
