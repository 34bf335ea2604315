/*
 * Board that counts conduct and outcome flags on individual-care records. It builds an anonymous
 * QueryTransposedBuilder over the selector-filtered fact and pairs each label with an aggregate
 * expression. Calling getQuery with the selectors produces the list rows. Each flag is summed on
 * its own, so a record with several flags counts toward each of them.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.QueryTransposedBuilder;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigFichaAtendimentoIndividualCondutaDesfecho extends QuadroConfigTemplateQuadroListReportDTO {

	@Inject
	private SQLContext sqlContext;

	@Override
	public String getTitle() {
		return "Conduta / Desfecho";
	}

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

		final QueryTransposedBuilder<VirtualFactSelector> vt = new QueryTransposedBuilder<VirtualFactSelector>(sqlContext) {

			// The alias returned by pathVirtualTable is the same path the virtual fact was built
			// on, so the column paths below resolve against the aliased subquery.
			final SimplePath<Void> PATH_FATO =Expressions.path(Void.class, "fato");
			final VirtualFactFichaAtendimentoIndividual virtual = new VirtualFactFichaAtendimentoIndividual(PATH_FATO);

			@Override
			public SimplePath<Void> pathVirtualTable() {
				return PATH_FATO;
			}

			@Override
			public VirtualFact<VirtualFactSelector> virtualFact() {
				return virtual;
			}

			@Override
			public void columns(List<ColumnsTransposed> columns) {

				final NumberPath<Integer> col1 = virtual.stCondutaConsultaAgendada;
				final NumberPath<Integer> col2 = virtual.stCondutaCuiddContiProgram;
				final NumberPath<Integer> col3 = virtual.stCondutaAgendamentoGrupos;
				final NumberPath<Integer> col4 = virtual.stCondutaAgendamentoNasf;
				final NumberPath<Integer> col5 = virtual.stCondutaAgendamentoEmulti;
				final NumberPath<Integer> col6 = virtual.stCondutaAltaEpisodio;
				// A record counts as not informed only when all six flags add up to 0, e.g.
				// 0+0+0+0+0+0 gives 1. If any flag is null the SQL sum is null, eq(0) is not true,
				// and the record adds 0 here.
				final NumberExpression<Integer> colNaoInformado = new CaseBuilder().when(col1.add(col2).add(col3).add(col4).add(col5).add(col6).eq(0)).then(1).otherwise(0);

				// SUM over no rows yields null, so each aggregate is coalesced to 0.
				columns.add(new ColumnsTransposed("Retorno para consulta agendada", col1.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Retorno para cuidado continuado / programado", col2.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Agendamento para grupos", col3.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Agendamento para NASF", col4.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Agendamento para eMulti", col5.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Alta do episódio", col6.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Não informado", colNaoInformado.sum().coalesce(0)));

			}

		};

		return vt.getQuery(selectors);
	}
}
