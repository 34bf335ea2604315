/*
 * Counts, for the vaccination records the selectors pick, how many applied vaccines were or were
 * not part of a clinical trial. loadData wraps the filtered fact query under the alias fato and
 * joins each record to its vaccine rows. It then sums two CASE expressions in one aggregate query,
 * so the single returned row feeds both list entries.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.vacinacao;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatVacinacaoVacina.tbFatVacinacaoVacina;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.SimplePath;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Vaccines applied within a clinical trial or not. Counts the vaccine rows with
 * stRegistroAnterior 0; a null flag is counted in neither row.
 */
@Component
public class QuadroConfigRelatorioVacinacaoPesquisaClinica extends QuadroConfigTemplateQuadroListReportDTO {

	@Inject
	private SQLContext sqlContext;

	@Override
	public String getTitle() {
		return "Pesquisa clínica";
	}

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		VirtualFactFatVacinacao virtual = new VirtualFactFatVacinacao(PATH_FATO);
		// SUM over no rows yields null, so coalesce(0) makes an empty selection read as 0 instead
		// of failing at longValue. Example: flags 1, 0, 1 give Sim 2, Não 1.
		Coalesce<Integer> colSim = new CaseBuilder().when(tbFatVacinacaoVacina.stPesquisaClinica.eq(1)).then(1).otherwise(0).sum().coalesce(0);
		Coalesce<Integer> colNao = new CaseBuilder().when(tbFatVacinacaoVacina.stPesquisaClinica.eq(0)).then(1).otherwise(0).sum().coalesce(0);

		// With only aggregates selected the query returns exactly one row, which uniqueResult
		// expects; the inner join drops records that have no vaccine rows.
		Tuple tuple = sqlContext.newQuery()
			.from(virtual.getQuery(selectors), PATH_FATO)
			.join(tbFatVacinacaoVacina)
			.on(virtual.coSeqFatVacinacao.eq(tbFatVacinacaoVacina.coFatVacinacao))
			.where(tbFatVacinacaoVacina.stRegistroAnterior.eq(0))
			.uniqueResult(colSim, colNao);

		return Arrays.asList(
				new QuadroListReportDTO("Sim", tuple.get(colSim).longValue()),
				new QuadroListReportDTO("Não", tuple.get(colNao).longValue()));
	}
}
