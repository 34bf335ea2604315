/*
 * Produces the general-data table. Over the selected eligibility-assessment records, one aggregate
 * query totals two flags: unknown mother's name and unknown father's name. It returns them as two
 * labelled DTO rows.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.avaliacaoelegibilidade;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportSemTotalDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioAvaliacaoElegibilidadeDadoGeral extends QuadroConfigTemplateQuadroListReportSemTotalDTO {

	@Inject
	private SQLContext sqlContext;

	@Override
	public String getTitle() {
		return "Dados gerais";
	}

	@Override
	public Collection<QuadroListReportDTO> loadData(final RelatorioFichaSeletor selectors) {

		final List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();

		SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
		VirtualFactAvaliacaoElegibilidade virtualTable = new VirtualFactAvaliacaoElegibilidade(PATH_FATO);

		// SUM is NULL when no record is selected, so coalesce(0) keeps the longValue calls below
		// from receiving null. Example: flags 1, 0 and 1 give 2.
		final Coalesce<Integer> countMae = virtualTable.stDesconheceNomeMae.sum().coalesce(0);
		final Coalesce<Integer> countPai = virtualTable.stDesconheceNomePai.sum().coalesce(0);

		// An aggregate query without GROUP BY returns exactly one row. The loop therefore runs
		// once, and the result holds the mother entry followed by the father entry.
		final List<Tuple> list = sqlContext.newQuery()
				.from(virtualTable.getQuery(selectors), PATH_FATO)
				.list(countMae, countPai);

		for (final Tuple tuple : list) {

			final QuadroListReportDTO dto = new QuadroListReportDTO();
			dto.setDescricao("Desconhece nome da mãe");
			dto.setQuantidade(tuple.get(countMae).longValue());
			result.add(dto);

			final QuadroListReportDTO dto1 = new QuadroListReportDTO();
			dto1.setDescricao("Desconhece nome da pai");
			dto1.setQuantidade(tuple.get(countPai).longValue());
			result.add(dto1);

		}
		return result;
	}

}
