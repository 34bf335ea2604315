/*
 * Counts Sim, Não and not-informed answers for three identification questions in a single
 * aggregate query over the filtered records. A LinkedHashMap pairs each question text with its
 * fact column, and nine CASE sums are built from it. One tuple is fetched, and its sums are read
 * back three per question into QuadroConfigOpcoesDTO rows.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.QuadroConfigOpcoesDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroConfigOpcoesSemTotalDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * One Sim / Não / not-informed row for each identification question of the citizen.
 */
@Component
public class QuadroConfigRelatorioCadastroIndividualIdentificacaoUsuarioCidadao extends QuadroConfigTemplateQuadroConfigOpcoesSemTotalDTO {

	@Inject
	private SQLContext sqlContext;

	@Override
	public Collection<QuadroConfigOpcoesDTO> loadData(RelatorioFichaSeletor selectors) {
		RelatorioFichaCadastroIndividualSeletores.defineDefaultSelectors(selectors);

		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		VirtualFactFichaCadastroIndividual virtual = new VirtualFactFichaCadastroIndividual(PATH_FATO);

		// LinkedHashMap keeps insertion order, which both loops rely on: values() builds the
		// columns and keySet() reads them back in the same sequence.
		Map<String, NumberPath<Integer>> perguntas = new LinkedHashMap<>();
		perguntas.put("Cidadão é o responsável familiar?", virtual.stResponsavelFamiliar);
		perguntas.put("Desconhece o nome da mãe", virtual.stDesconheceMae);
		perguntas.put("Desconhece o nome do pai", virtual.stDesconhecePai);

		// Three sums per question (1, 0, null), read back in the same order.
		List<Coalesce<Integer>> columns = new LinkedList<>();
		for (NumberPath<Integer> path : perguntas.values()) {
			columns.add(new CaseBuilder().when(path.eq(1)).then(1).otherwise(0).sum().coalesce(0));
			columns.add(new CaseBuilder().when(path.eq(0)).then(1).otherwise(0).sum().coalesce(0));
			columns.add(new CaseBuilder().when(path.isNull()).then(1).otherwise(0).sum().coalesce(0));
		}
		// Aggregates with no group by yield exactly one row even when no record matches, and the
		// coalesce then makes every sum 0, so the longValue calls never meet null.
		Tuple tuple = sqlContext.newQuery()
				.from(virtual.getQuery(selectors), PATH_FATO)
				.uniqueResult(columns.toArray(new Coalesce[0]));

		List<QuadroConfigOpcoesDTO> result = new LinkedList<>();
		// i walks the nine columns: the first question reads indices 0 to 2, the second reads 3 to
		// 5, and the third reads 6 to 8.
		int i = 0;
		for (String pergunta : perguntas.keySet()) {
			QuadroConfigOpcoesDTO dto = new QuadroConfigOpcoesDTO();
			dto.setDescricao(pergunta);
			dto.setQuantidadeSim(tuple.get(columns.get(i++)).longValue());
			dto.setQuantidadeNao(tuple.get(columns.get(i++)).longValue());
			dto.setQuantidadeNaoInformado(tuple.get(columns.get(i++)).longValue());
			result.add(dto);
		}
		return result;
	}

	@Override
	public String getTitle() {
		return "Identificação do usuário / cidadão";
	}
}
