/*
 * Reports two production figures for the selected vaccination records: how many records there are
 * and how many vaccines were applied in them. Both come from one aggregate query over the filtered
 * fact, aliased fato and left-joined to its vaccine rows.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.vacinacao;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatVacinacaoVacina.tbFatVacinacaoVacina;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportSemTotalDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.SimplePath;

import java.util.Arrays;
import java.util.Collection;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * The number of vaccination records and of vaccines applied in them (vaccine rows with
 * stRegistroAnterior 0). Different units, so no total.
 */
@Component
public class QuadroConfigRelatorioVacinacaoResumoProducao extends QuadroConfigTemplateQuadroListReportSemTotalDTO {

	@Inject
	private SQLContext sqlContext;

	@Override
	public String getTitle() {
		return "Resumo de produção";
	}

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		VirtualFactFatVacinacao virtual = new VirtualFactFatVacinacao(PATH_FATO);
		// The left join repeats a record once per matching vaccine, so only a distinct count gives
		// the number of records.
		NumberExpression<Long> atendimentos = virtual.coSeqFatVacinacao.countDistinct();
		// COUNT skips the nulls that a record without vaccines leaves in this column. Example:
		// record A with two vaccines and record B with none give Atendimentos 2, Vacinas 2. The
		// stRegistroAnterior test sits in the join condition, not in a WHERE. A record whose
		// vaccine rows all fail it therefore stays in Atendimentos; in a WHERE it would vanish.
		NumberExpression<Long> vacinas = tbFatVacinacaoVacina.coSeqFatVacinacaoVacina.count();

		// The left join keeps records without applied vaccines in the first count.
		Tuple tuple = sqlContext.newQuery()
			.from(virtual.getQuery(selectors), PATH_FATO)
			.leftJoin(tbFatVacinacaoVacina)
			.on(virtual.coSeqFatVacinacao.eq(tbFatVacinacaoVacina.coFatVacinacao)
					.and(tbFatVacinacaoVacina.stRegistroAnterior.eq(0)))
			.uniqueResult(atendimentos, vacinas);

		return Arrays.asList(
				new QuadroListReportDTO("Atendimentos", tuple.get(atendimentos)),
				new QuadroListReportDTO("Vacinas aplicadas", tuple.get(vacinas)));
	}
}
