/*
 * Counts vaccine rows per vaccination strategy for the report selectors and names each strategy. A
 * grouped subquery over the filtered fact and its vaccine rows yields a key and a count. An outer
 * query then joins that subquery to the strategy dimension under the alias f_grouped, reading its
 * columns back by the alias strings set in the subquery.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.vacinacao;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimEstrategiaVacinacao.tbDimEstrategiaVacinacao;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatVacinacaoVacina.tbFatVacinacaoVacina;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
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

/**
 * Vaccines applied per vaccination strategy. Like the dose quadro, it counts the vaccine rows with stRegistroAnterior 0, and lists only
 * the entries that have any.
 */
@Component
public class QuadroConfigRelatorioVacinacaoEstrategiaVacinacao extends QuadroConfigTemplateQuadroListReportDTO {

	@Inject
	private SQLContext sqlContext;

	@Override
	public String getTitle() {
		return "Estratégia";
	}

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		// Alias for the filtered fact subquery; the same path must be handed to
		// VirtualFactFatVacinacao so its columns resolve against this alias.
		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
		VirtualFactFatVacinacao virtual = new VirtualFactFatVacinacao(PATH_FATO);

		// The join gives one row per vaccine, so a form with two vaccines of the same strategy
		// adds 2 to that strategy's quantidade.
		ListSubQuery<Tuple> subQueryGrouped = new SQLSubQuery()
			.from(virtual.getQuery(selectors), PATH_FATO)
			.join(tbFatVacinacaoVacina)
			.on(virtual.coSeqFatVacinacao.eq(tbFatVacinacaoVacina.coFatVacinacao))
			.where(tbFatVacinacaoVacina.stRegistroAnterior.eq(0))
			.groupBy(tbFatVacinacaoVacina.coDimEstrategiaVacinacao)
			.list(
				tbFatVacinacaoVacina.coDimEstrategiaVacinacao.as("coDimEstrategiaVacinacao"),
				virtual.nuUuidFicha.count().as("quantidade"));

		// Reads the subquery's quantidade column by name, so the string must match the alias
		// above. This same instance is reused in tuple.get below, because the tuple is looked up
		// by the projected expression.
		Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);

		// An inner join, so strategies absent from the subquery give no row; results are ordered
		// by the dimension key, not by name.
		List<Tuple> list = sqlContext.newQuery()
			.from(tbDimEstrategiaVacinacao)
			.join(subQueryGrouped, P_SUB_GROUP)
			.on(tbDimEstrategiaVacinacao.coSeqDimEstrategiaVacnacao.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimEstrategiaVacinacao")))
			.orderBy(tbDimEstrategiaVacinacao.coSeqDimEstrategiaVacnacao.asc())
			.list(tbDimEstrategiaVacinacao.noEstrategiaVacinacao, P_SUB_GROUP_QUANTIDADE);

		List<QuadroListReportDTO> result = new LinkedList<>();
		for (Tuple tuple : list) {
			result.add(new QuadroListReportDTO(tuple.get(tbDimEstrategiaVacinacao.noEstrategiaVacinacao), tuple.get(P_SUB_GROUP_QUANTIDADE)));
		}
		return result;
	}
}
