/*
 * Builds the "eMulti / Polo" box of the individual attendance report as four totals computed in
 * SQL over the records of VirtualFactFichaAtendimentoIndividual. loadData creates a fresh
 * QueryTransposedBuilder and overrides three of its methods to give it the alias, the virtual fact
 * and the labelled column expressions. It then returns the builder's result for the caller's
 * selectors. Each column is a SUM over a per-row CASE expression, so every figure is an aggregate
 * over the rows the builder selects.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.QueryTransposedBuilder;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListComComentarioReportDTO;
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
public class QuadroConfigFichaAtendimentoIndividualEmultiPolo extends QuadroConfigTemplateQuadroListComComentarioReportDTO {

	/**
	 * Passed to each builder's constructor, which is the only place this class uses it.
	 */
	@Inject
	private SQLContext sqlContext;

	@Override
	public String getTitle() {
		return "eMulti / Polo";
	}
	
	@Override
	public String getNote() {
		return "A lista apresenta registros do LEDI versão 5.5.0 ou superior.";
	}

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

		QueryTransposedBuilder<VirtualFactSelector> vt = new QueryTransposedBuilder<VirtualFactSelector>(sqlContext) {

			// The same path object goes to the virtual fact and is returned from pathVirtualTable,
			// so the fact's columns and the table the builder queries share the alias "fato".
			final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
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

				NumberExpression<Integer> stNasf = virtual.stNasf;

				// O campo NASF deve estar preenchido como NÃO para que os dados de avaliação/diagnóstico,
				// procedimentos clínicos/terapêutico e Prescrição terapêutica tenham valor.
				NumberExpression<Integer> stEmultiAvaliacaoDiagnostico = new CaseBuilder()
						.when(stNasf.eq(0))
						.then(virtual.stNasfAvaliacaoDiagnostico)
						.otherwise(0);

				NumberExpression<Integer> stEmultiProceClinTerapeutico = new CaseBuilder()
						.when(stNasf.eq(0))
						.then(virtual.stNasfProceClinTerapeutico)
						.otherwise(0);

				NumberExpression<Integer> stEmultiPrescricaoTerapeutica = new CaseBuilder()
						.when(stNasf.eq(0))
						.then(virtual.stNasfPrescricaoTerapeutica)
						.otherwise(0);

				// A row counts as not informed only when stNasf is 0 and the three gated flags add
				// up to 0. With stNasf 0 and flags 0, 0, 0 it yields 1. With stNasf 1 it yields 0
				// here, and the gating above also makes it 0 in every other column, so that row is
				// counted nowhere.
				NumberExpression<Integer> colNaoInformado = new CaseBuilder()
						.when(
								stEmultiAvaliacaoDiagnostico
										.add(stEmultiProceClinTerapeutico)
										.add(stEmultiPrescricaoTerapeutica)
										.eq(0)
										.and(stNasf.eq(0))
						).then(1)
						.otherwise(0);

				// adiciona colunas
				columns.add(new ColumnsTransposed(
						"Avaliação / Diagnóstico", stEmultiAvaliacaoDiagnostico.sum().coalesce(0)));

				// SQL SUM over no rows is NULL, so coalesce(0) shows 0 for an empty selection. The
				// same holds in every column.
				columns.add(new ColumnsTransposed(
						"Procedimentos clínicos / Terapêutico", stEmultiProceClinTerapeutico.sum().coalesce(0)));

				columns.add(new ColumnsTransposed(
						"Prescrição terapêutica", stEmultiPrescricaoTerapeutica.sum().coalesce(0)));

				columns.add(new ColumnsTransposed("Não informado", colNaoInformado.sum().coalesce(0)));
			}
		};

		// vt is created inside loadData, so each call gets its own paths and virtual fact.
		return vt.getQuery(selectors);
	}
}
