/*
 * Builds the "Condições avaliadas" table of the eligibility-assessment report. For each of 24
 * condition flags on the assessment fact, it totals the flag over the selected records, and it
 * adds one more entry that counts records with no condition marked. An inline
 * QueryTransposedBuilder subclass supplies three things: the alias of the fact subquery, the
 * VirtualFactAvaliacaoElegibilidade bound to that alias, and the list of labelled aggregate
 * expressions. getQuery(selectors) then turns these into the DTO collection that loadData returns,
 * and getTitle supplies the table heading.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.avaliacaoelegibilidade;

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
public class QuadroConfigRelatorioAvaliacaoElegibilidadeCondicoesAvaliadas extends QuadroConfigTemplateQuadroListReportDTO {


	/**
	 * Injected by the container and passed to the builder's constructor.
	 */
	@Inject
	private SQLContext sqlContext;

	@Override
	public Collection<QuadroListReportDTO> loadData(final RelatorioFichaSeletor selectors) {
		// The anonymous subclass implements the hooks the builder calls. Its fields are created
		// anew on every loadData call, so nothing here is kept between requests.
		final QueryTransposedBuilder<VirtualFactSelector> vt = new QueryTransposedBuilder<VirtualFactSelector>(sqlContext) {

			// Alias under which the fact subquery is referenced. The virtual fact is built on this
			// same path, so its columns are qualified with "fato", and pathVirtualTable returns
			// the same object so that the alias and the qualifiers agree.
			SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
			VirtualFactAvaliacaoElegibilidade virtual = new VirtualFactAvaliacaoElegibilidade(PATH_FATO);

			@Override
			public SimplePath<Void> pathVirtualTable() {
				return PATH_FATO;
			}

			@Override
			public VirtualFact<VirtualFactSelector> virtualFact() {
				return virtual;
			}

			// Each ColumnsTransposed pairs a label with an aggregate over the selected fact rows.
			// Entries are appended in a fixed order that ends with "Não informado".
			@Override
			public void columns(final List<ColumnsTransposed> columns) {
				// The 24 flag paths are used in two places: each is summed on its own for its
				// entry, and all of them are added together per record for the "Não informado"
				// CASE. A new condition must be added in both places. In that CASE, a record whose
				// flags are all 0 scores 1 and a record with any flag at 1 scores 0. If any flag
				// is NULL, the SQL addition is NULL, the comparison is not true, and the record
				// scores 0.
				final NumberPath<Integer> col1 = virtual.stCondicAcamado;
				final NumberPath<Integer> col2 = virtual.stCondicDomiciliado;
				final NumberPath<Integer> col3 = virtual.stCondicUlcerasFeridas;
				final NumberPath<Integer> col4 = virtual.stCondicAcompanhamNutricion;
				final NumberPath<Integer> col5 = virtual.stCondicUsoSondaNasogastri;
				final NumberPath<Integer> col6 = virtual.stCondicUsoSondaNasoentera;
				final NumberPath<Integer> col7 = virtual.stCondicUsoGastrostomia;
				final NumberPath<Integer> col8 = virtual.stCondicUsoColostomia;
				final NumberPath<Integer> col9 = virtual.stCondicUsoCistostomia;
				final NumberPath<Integer> col10 = virtual.stCondicUsoSondVesicDemor;
				final NumberPath<Integer> col11 = virtual.stCondicAcompPreOperatorio;
				final NumberPath<Integer> col12 = virtual.stCondicAcompPosOperatorio;
				final NumberPath<Integer> col13 = virtual.stCondicAdaptUsoOrtesProt;
				final NumberPath<Integer> col14 = virtual.stCondicReabilitaDomiciliar;
				final NumberPath<Integer> col15 = virtual.stCondicCuiddPaliatOncolog;
				final NumberPath<Integer> col16 = virtual.stCondicCuiddPaliatNOncol;
				final NumberPath<Integer> col17 = virtual.stCondicOxigenoterapiaDomic;
				final NumberPath<Integer> col18 = virtual.stCondicUsoTraqueostomia;
				final NumberPath<Integer> col19 = virtual.stCondicUsoAspirViaAerea;
				final NumberPath<Integer> col20 = virtual.stCondicSuportVentilCpap;
				final NumberPath<Integer> col21 = virtual.stCondicSuportVentilBipap;
				final NumberPath<Integer> col22 = virtual.stCondicDialisePeritonial;
				final NumberPath<Integer> col23 = virtual.stCondicParacentese;
				final NumberPath<Integer> col24 = virtual.stCondicMedicacaoParenteral;

				// 1 for records where none of the conditions is marked
				@SuppressWarnings("unchecked")
				final NumberExpression<Integer> colNaoInformado = (NumberExpression<Integer>) new CaseBuilder()
						.when(col1.add(col2).add(col3).add(col4).add(col5).add(col6).add(col7)
								.add(col8).add(col9).add(col10).add(col11).add(col12).add(col13)
								.add(col14).add(col15).add(col16).add(col17).add(col18).add(col19)
								.add(col20).add(col21).add(col22).add(col23).add(col24).eq(0))
						.then(1).otherwise(0);

				// SUM over an empty selection is NULL in SQL, so coalesce(0) reports 0 instead,
				// and every entry repeats this guard. Example: three selected records with Acamado
				// flags 1, 0 and 1 give 2.
				columns.add(new ColumnsTransposed("Acamado", col1.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Domiciliado", col2.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Úlceras / Feridas (grau III ou IV)",
						col3.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Acompanhamento nutricional", col4.sum()
						.coalesce(0)));
				columns.add(
						new ColumnsTransposed("Uso de sonda nasogástrica - SNG", col5.sum()
								.coalesce(0)));
				columns.add(new ColumnsTransposed("Uso de sonda nasoenteral - SNE", col6.sum()
						.coalesce(0)));
				columns.add(new ColumnsTransposed("Uso de gastrostomia", col7.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Uso de colostomia", col8.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Uso de cistostomia", col9.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Uso de sonda vesical de demora - SVD", col10
						.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Acompanhamento pré-operatório", col11.sum()
						.coalesce(0)));
				columns.add(new ColumnsTransposed("Acompanhamento pós-operatório", col12.sum()
						.coalesce(0)));
				columns.add(new ColumnsTransposed("Adaptação ao uso de órtese / prótese", col13.sum()
						.coalesce(0)));
				columns.add(new ColumnsTransposed("Reabilitação domiciliar", col14.sum()
						.coalesce(0)));
				columns.add(new ColumnsTransposed("Cuidados paliativos oncológicos", col15.sum()
						.coalesce(0)));
				columns.add(new ColumnsTransposed("Cuidados paliativos não oncológicos", col16.sum()
						.coalesce(0)));
				columns.add(new ColumnsTransposed("Oxigenoterapia domiciliar", col17.sum()
						.coalesce(0)));
				columns.add(new ColumnsTransposed("Uso de traqueostomia", col18.sum().coalesce(0)));
				columns.add(new ColumnsTransposed(
						"Uso de aspirador de vias aéreas para higiene brônquica", col19.sum()
								.coalesce(0)));
				columns.add(new ColumnsTransposed(
						"Suporte ventilatório não invasivo - CPAP", col20.sum().coalesce(0)));
				columns.add(new ColumnsTransposed(
						"Suporte ventilatório não invasivo - BiPAP", col21.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Diálise peritonial", col22.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Paracentese", col23.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Medicação parenteral", col24.sum().coalesce(0)));
				columns.add(
						new ColumnsTransposed("Não informado", colNaoInformado.sum().coalesce(0)));
			}
		};
		// Passes the caller's selectors to the builder and returns its DTO collection unchanged.
		return vt.getQuery(selectors);
	}

	@Override
	public String getTitle() {
		return "Condições avaliadas";
	}
}
