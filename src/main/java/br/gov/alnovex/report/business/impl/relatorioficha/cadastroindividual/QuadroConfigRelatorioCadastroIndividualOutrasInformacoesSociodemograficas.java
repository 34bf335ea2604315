/*
 * Builds the other sociodemographic information panel for individual registration forms. Default
 * selectors are applied, then one aggregate query runs over the virtual fact subquery aliased
 * fato. That query holds a yes sum and a no sum for each of four 0/1 flags, plus a row count. Its
 * single row becomes four DTOs with yes, no and not-informed counts. A public helper builds a
 * similar labelled subquery per flag, returned in a map keyed by the matching column of the
 * physical fact table.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.QuadroConfigOpcoesDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroConfigOpcoesSemTotalDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadIndividual;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.expr.SimpleExpression;
import com.mysema.query.types.expr.Wildcard;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioCadastroIndividualOutrasInformacoesSociodemograficas extends QuadroConfigTemplateQuadroConfigOpcoesSemTotalDTO {

	@Inject
	private SQLContext sqlContext;

	@Override
	public Collection<QuadroConfigOpcoesDTO> loadData(RelatorioFichaSeletor selectors) {

		// Fills in default selector values before any query is built, since the same selectors
		// object is then passed to getQuery.
		RelatorioFichaCadastroIndividualSeletores.defineDefaultSelectors(selectors);
		
		// virtualTable is built on this alias and the same alias is passed to from() below, so the
		// two stay paired.
		SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
		VirtualFactFichaCadastroIndividual virtualTable = new VirtualFactFichaCadastroIndividual(PATH_FATO);
		
		/* Query Principal */
		Coalesce<Integer> caseSimstFrequentaCuidador = ((NumberExpression<Integer>) new CaseBuilder()
				.when(virtualTable.stFrequentaCuidador.eq(1))
				.then(1)
				.otherwise(0)).sum().coalesce(0);
		
		// Each flag gets a pair of conditional sums: 1 counts as yes and 0 as no, while NULL or
		// any other value matches neither WHEN and adds 0 to both. coalesce(0) turns the NULL that
		// SUM yields over zero rows into 0, which the longValue() calls below rely on.
		Coalesce<Integer> caseNaostFrequentaCuidador = ((NumberExpression<Integer>) new CaseBuilder()
				.when(virtualTable.stFrequentaCuidador.eq(0))
				.then(1)
				.otherwise(0)).sum().coalesce(0);
		
		Coalesce<Integer> caseSimstParticipaGrupoComuni = ((NumberExpression<Integer>) new CaseBuilder()
				.when(virtualTable.stParticipaGrupoComunitario.eq(1))
				.then(1)
				.otherwise(0)).sum().coalesce(0);
		
		Coalesce<Integer> caseNaostParticipaGrupoComuni = ((NumberExpression<Integer>) new CaseBuilder()
				.when(virtualTable.stParticipaGrupoComunitario.eq(0))
				.then(1)
				.otherwise(0)).sum().coalesce(0);
		
		Coalesce<Integer> caseSimstPlanoSaudePrivado = ((NumberExpression<Integer>) new CaseBuilder()
				.when(virtualTable.stPlanoSaudePrivado.eq(1))
				.then(1)
				.otherwise(0)).sum().coalesce(0);
		
		Coalesce<Integer> caseNaostPlanoSaudePrivado = ((NumberExpression<Integer>) new CaseBuilder()
				.when(virtualTable.stPlanoSaudePrivado.eq(0))
				.then(1)
				.otherwise(0)).sum().coalesce(0);
		
		Coalesce<Integer> caseSimstFrequentaCreche = ((NumberExpression<Integer>) new CaseBuilder()
				.when(virtualTable.stFrequentaCreche.eq(1))
				.then(1)
				.otherwise(0)).sum().coalesce(0);
		
		Coalesce<Integer> caseNaostFrequentaCreche = ((NumberExpression<Integer>) new CaseBuilder()
				.when(virtualTable.stFrequentaCreche.eq(0))
				.then(1)
				.otherwise(0)).sum().coalesce(0);
		
			
		// Counts every row of the fact subquery, including rows whose flags are NULL, and is the
		// base for each not-informed figure.
		NumberExpression<Long> total = Wildcard.count;
		
		// With aggregates and no GROUP BY the query returns exactly one row, even over an empty
		// fact subquery, so the loop below runs once and yields four DTOs.
		List<Tuple> list = sqlContext.newQuery()
				.from(virtualTable.getQuery(selectors), PATH_FATO)
				.list(
						caseSimstFrequentaCuidador,
						caseNaostFrequentaCuidador,
						caseSimstParticipaGrupoComuni,
						caseNaostParticipaGrupoComuni,
						caseSimstPlanoSaudePrivado,
						caseNaostPlanoSaudePrivado,
						caseSimstFrequentaCreche,
						caseNaostFrequentaCreche,
						total);

		List<QuadroConfigOpcoesDTO> result = new LinkedList<QuadroConfigOpcoesDTO>();
		// The order of these blocks (cuidador, creche, grupo, plano) sets the result order, not
		// the order of the select list.
		for (Tuple tuple : list) {

			QuadroConfigOpcoesDTO dto = new QuadroConfigOpcoesDTO();
			dto.setDescricao("Frequenta cuidador tradicional?");
			dto.setQuantidadeSim(tuple.get(caseSimstFrequentaCuidador).longValue());
			dto.setQuantidadeNao(tuple.get(caseNaostFrequentaCuidador).longValue());
			// Not informed is derived rather than counted: total 10, sim 6 and não 3 give 10 - (6
			// + 3) = 1, which covers NULLs and any value other than 0 or 1.
			dto.setQuantidadeNaoInformado(tuple.get(total) - (tuple.get(caseSimstFrequentaCuidador).longValue() + tuple.get(caseNaostFrequentaCuidador).longValue()));
			result.add(dto);
			
			dto = new QuadroConfigOpcoesDTO();
			dto.setDescricao("Frequenta escola ou creche");
			dto.setQuantidadeSim(tuple.get(caseSimstFrequentaCreche).longValue());
			dto.setQuantidadeNao(tuple.get(caseNaostFrequentaCreche).longValue());
			dto.setQuantidadeNaoInformado(tuple.get(total) - (tuple.get(caseSimstFrequentaCreche).longValue() + tuple.get(caseNaostFrequentaCreche).longValue()));
			result.add(dto);
			
			dto = new QuadroConfigOpcoesDTO();
			dto.setDescricao("Participa de algum grupo comunitário?");
			dto.setQuantidadeSim(tuple.get(caseSimstParticipaGrupoComuni).longValue());
			dto.setQuantidadeNao(tuple.get(caseNaostParticipaGrupoComuni).longValue());
			dto.setQuantidadeNaoInformado(tuple.get(total) - (tuple.get(caseSimstParticipaGrupoComuni).longValue() + tuple.get(caseNaostParticipaGrupoComuni).longValue()));
			result.add(dto);
			
			dto = new QuadroConfigOpcoesDTO();
			dto.setDescricao("Possui plano de saúde privado?");
			dto.setQuantidadeSim(tuple.get(caseSimstPlanoSaudePrivado).longValue());
			dto.setQuantidadeNao(tuple.get(caseNaostPlanoSaudePrivado).longValue());
			dto.setQuantidadeNaoInformado(tuple.get(total) - (tuple.get(caseSimstPlanoSaudePrivado).longValue() + tuple.get(caseNaostPlanoSaudePrivado).longValue()));
			result.add(dto);

		}

		return result;

	}

	/* Subqueries */
	public Map<NumberPath<Integer>, ListSubQuery<Tuple>> createSubQuerysOcoes(RelatorioFichaSeletor selectors, VirtualFactFichaCadastroIndividual virtualTable) {
	
		// One subquery per flag, keyed by the column of the physical table QTbFatCadIndividual;
		// being a HashMap, it keeps no insertion order.
		Map<NumberPath<Integer>, ListSubQuery<Tuple>> opcoes = new HashMap<NumberPath<Integer>, ListSubQuery<Tuple>>();
		opcoes.put(QTbFatCadIndividual.tbFatCadIndividual.stFrequentaCuidador, createSubQueryOpcoes(selectors, "Frequenta cuidador tradicional?", virtualTable.stFrequentaCuidador));
		opcoes.put(QTbFatCadIndividual.tbFatCadIndividual.stParticipaGrupoComunitario, createSubQueryOpcoes(selectors, "Participa de algum grupo comunitário?", virtualTable.stParticipaGrupoComunitario));
		opcoes.put(QTbFatCadIndividual.tbFatCadIndividual.stPlanoSaudePrivado, createSubQueryOpcoes(selectors, "Possui plano de saúde privado?", virtualTable.stPlanoSaudePrivado));
		opcoes.put(QTbFatCadIndividual.tbFatCadIndividual.stFrequentaCreche, createSubQueryOpcoes(selectors, "Frequenta escola ou creche", virtualTable.stFrequentaCreche));
		
		return opcoes;
	}
	
	/**
	 * Builds a one-row subquery for a single flag: a constant descricao plus sim, nao and
	 * nao_informado sums. Unlike loadData, it counts NULLs directly instead of subtracting from a
	 * total. columnFlag comes from the caller, while FROM uses its own virtual fact under the
	 * alias fact.
	 */
	private ListSubQuery<Tuple> createSubQueryOpcoes(RelatorioFichaSeletor selectors, String title, NumberPath<Integer> columnFlag) {
		
		SimplePath<Void> PATH_FACT = Expressions.path(void.class, "fact");
		VirtualFactFichaCadastroIndividual virtualFact = new VirtualFactFichaCadastroIndividual(PATH_FACT);
		
		NumberExpression<Integer> caseSim= (NumberExpression<Integer>) new CaseBuilder()
		.when(columnFlag.eq(1))
		.then(1)
		.otherwise(0);
		
		NumberExpression<Integer> caseNao= (NumberExpression<Integer>) new CaseBuilder()
				.when(columnFlag.eq(0))
				.then(1)
				.otherwise(0);
		
		NumberExpression<Integer> caseNaoInformado = (NumberExpression<Integer>) new CaseBuilder()
				.when(columnFlag.isNull())
				.then(1)
				.otherwise(0);
		
		// The title travels as a constant column aliased descricao, so each subquery row carries
		// its own label.
		SimpleExpression<String> descricao = Expressions.constantAs(title, Expressions.stringPath("descricao"));
		
		// The aliases sim, nao and nao_informado are the names under which these sums are exposed;
		// coalesce keeps each at 0 when no rows match.
		ListSubQuery<Tuple> subquery =  new SQLSubQuery()
		.from(virtualFact.getQuery(selectors), PATH_FACT)
			.list(descricao,
							  caseSim.sum().coalesce(0).as("sim"), 
							  caseNao.sum().coalesce(0).as("nao"),
							  caseNaoInformado.sum().coalesce(0).as("nao_informado"));
		return subquery;

	}
	

	@Override
	public String getTitle() {
		return "Outras informações sociodemográficas";
	}

}
