/*
 * Adds up participant counts over all selector-filtered collective activity facts in one aggregate
 * query. It returns two rows, identified participants and total participants, through the template
 * without a total line.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atividadecoletiva;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportSemTotalDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.SimplePath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Numero de participantes.
 */
@Component
public class QuadroConfigRelatorioAtividadeColetivaNumeroParticipantes
		extends QuadroConfigTemplateQuadroListReportSemTotalDTO {

	@Inject
	private SQLContext sqlContext;

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		List<QuadroListReportDTO> result = new ArrayList<QuadroListReportDTO>();

		final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		final VirtualFactFichaAtividadeColetiva virtual = new VirtualFactFichaAtividadeColetiva(PATH_FATO);

		// SUM over zero rows is null, so coalesce makes both figures 0 when the filters match
		// nothing.
		final Coalesce<Integer> nuParticipantes = virtual.nuParticipantes.sum().coalesce(0);
		final Coalesce<Integer> nuParticipantesRegistrados = virtual.nuParticipantesRegistrados.sum().coalesce(0);

		// An aggregate without GROUP BY always returns exactly one row, which is what uniqueResult
		// expects.
		Tuple uniqueResult = sqlContext
				.newQuery()
				.from(virtual.getQuery(selectors), PATH_FATO)
				.uniqueResult(nuParticipantes, nuParticipantesRegistrados);

		// The result is read as Integer and widened to long for the DTO. The identified line is
		// listed before the total, the reverse of the order in which they are selected.
		result.add(new QuadroListReportDTO("Participantes identificados",
				(long) ((Integer) uniqueResult.get(nuParticipantesRegistrados)).intValue()));
		result.add(new QuadroListReportDTO("Total de participantes",
				(long) ((Integer) uniqueResult.get(nuParticipantes)).intValue()));

		return result;
	}

	@Override
	public String getTitle() {
		return "Número de participantes";
	}

}
