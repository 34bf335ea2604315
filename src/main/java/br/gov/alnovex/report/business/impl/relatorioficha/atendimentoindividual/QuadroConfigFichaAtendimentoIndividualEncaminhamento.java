/*
 * Produces the "Encaminhamento" box: seven totals, one for each referral flag of
 * VirtualFactFichaAtendimentoIndividual, plus a count of rows with none of them set. loadData
 * builds an anonymous QueryTransposedBuilder that supplies the alias, the virtual fact and the
 * labelled SUM columns, and returns the builder's result for the given selectors.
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
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigFichaAtendimentoIndividualEncaminhamento extends QuadroConfigTemplateQuadroListReportDTO {

	@Inject
	private SQLContext sqlContext;

	@Override
	public String getTitle() {
		return "Encaminhamento";
	}

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

		QueryTransposedBuilder<VirtualFactSelector> vt = new QueryTransposedBuilder<VirtualFactSelector>(sqlContext) {

			// Shared with the virtual fact and returned by pathVirtualTable, so both name the same
			// "fato" alias.
			SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
			VirtualFactFichaAtendimentoIndividual virtual = new VirtualFactFichaAtendimentoIndividual(PATH_FATO);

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

				// The flags are read per row. A record with both col1 and col3 set to 1 adds 1 to
				// each of those two totals, so the column totals together can exceed the number of
				// records.
				NumberExpression<Integer> col1 = virtual.stEncaminhamentoInternoDia;
				NumberExpression<Integer> col2 = virtual.stEncaminhamentoServSpecial;
				NumberExpression<Integer> col3 = virtual.stEncaminhamentoCaps;
				NumberExpression<Integer> col4 = virtual.stEncaminhamentoInternHospi;
				NumberExpression<Integer> col5 = virtual.stEncaminhamentoUrgencia;
				NumberExpression<Integer> col6 = virtual.stEncaminhamentoServicoAd;
				NumberExpression<Integer> col7 = virtual.stEncaminhamentoIntersetoria;

				// A row is counted as not informed when the seven flags add up to 0; flags 0, 1,
				// 0, 0, 0, 0, 0 sum to 1 and give 0 here. If any flag were NULL, the SQL addition
				// would be NULL and the comparison unknown. The CASE would then take otherwise(0),
				// so such a row is not counted as not informed.
				NumberExpression<Integer> colNaoInformado = new CaseBuilder()

						.when(
								col1.add(col2)
										.add(col3)
										.add(col4)
										.add(col5)
										.add(col6)
										.add(col7)
										.eq(0)
						).then(1)
						.otherwise(0);

				// adiciona colunas
				columns.add(new ColumnsTransposed(
						"Encaminhamento interno no dia", col1.sum().coalesce(0)));

				// coalesce(0) turns the NULL that SQL SUM returns over an empty selection into 0,
				// here and in every column below.
				columns.add(new ColumnsTransposed(
						"Encaminhamento para serviço especializado", col2.sum().coalesce(0)));

				columns.add(new ColumnsTransposed(
						"Encaminhamento para CAPS", col3.sum().coalesce(0)));

				columns.add(new ColumnsTransposed(
						"Encaminhamento para internação hospitalar", col4.sum().coalesce(0)));

				columns.add(new ColumnsTransposed(
						"Encaminhamento para urgência", col5.sum().coalesce(0)));

				columns.add(new ColumnsTransposed(
						"Encaminhamento para serviço de atenção domiciliar", col6.sum().coalesce(0)));

				columns.add(new ColumnsTransposed(
						"Encaminhamento intersetorial", col7.sum().coalesce(0)));

				// Not informed is added after the seven referral columns.
				columns.add(new ColumnsTransposed("Não informado", colNaoInformado.sum().coalesce(0)));
			}
		};

		// Each call builds its own anonymous builder, so no query state carries over between
		// calls.
		return vt.getQuery(selectors);
	}
}
