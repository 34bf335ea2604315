/*
 * Reports how many filtered individual registration records mark each food origin.
 * QueryTransposedBuilder turns five summed flag columns into five labelled rows. loadData adds the
 * default selectors, builds the anonymous builder over a "fato" virtual fact, and returns
 * getQuery's result unchanged.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.QueryTransposedBuilder;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportSemTotalDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.support.Expressions;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * One row per food origin. A citizen may mark several origins, so the rows have no total.
 */
@Component
public class QuadroConfigRelatorioCadastroIndividualOrigemAlimentacao extends QuadroConfigTemplateQuadroListReportSemTotalDTO {

	@Inject
	private SQLContext sqlContext;

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		RelatorioFichaCadastroIndividualSeletores.defineDefaultSelectors(selectors);
		QueryTransposedBuilder<RelatorioFichaSeletor> vt = new QueryTransposedBuilder<RelatorioFichaSeletor>(sqlContext) {
			// The alias and the virtual fact are instance fields of the anonymous class, so
			// pathVirtualTable, virtualFact and columns all hand back the same objects.
			SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
			VirtualFactFichaCadastroIndividual virtual = new VirtualFactFichaCadastroIndividual(PATH_FATO);

			@Override
			public SimplePath<Void> pathVirtualTable() {
				return PATH_FATO;
			}

			@Override
			public VirtualFact<RelatorioFichaSeletor> virtualFact() {
				return virtual;
			}

			@Override
			public void columns(List<ColumnsTransposed> columns) {
				// Each column sums a flag and coalesces the null of an empty selection to 0; the
				// label given here becomes the row's description, and the rows follow the order of
				// these calls.
				columns.add(new ColumnsTransposed("Restaurante popular", virtual.stOrigAlimenRestaurantePop.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Doação restaurante", virtual.stOrigAlimenDoacaoRest.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Doação grupo religioso", virtual.stOrigAlimenDoacaoReli.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Doação de popular", virtual.stOrigAlimenDoacaoPopular.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Outras", virtual.stOrigAlimenOutros.sum().coalesce(0)));
			}
		};
		return vt.getQuery(selectors);
	}

	@Override
	public String getTitle() {
		return "Cidadão em situação de rua - Origem da alimentação";
	}
}
