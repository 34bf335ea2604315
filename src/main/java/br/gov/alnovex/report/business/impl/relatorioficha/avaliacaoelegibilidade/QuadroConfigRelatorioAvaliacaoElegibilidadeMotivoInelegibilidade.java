/*
 * Shows how many evaluations were marked with each ineligibility reason. loadData defines an
 * anonymous QueryTransposedBuilder that supplies the virtual eligibility fact, its alias, and a
 * list of label/aggregate pairs, and then returns whatever the builder's getQuery produces for the
 * selectors.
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
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioAvaliacaoElegibilidadeMotivoInelegibilidade extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

	@Override
	public String getTitle() {
		return "Motivo inelegibilidade";
	}

	@Override
	public Collection<QuadroListReportDTO> loadData(
			RelatorioFichaSeletor selectors) {

		// These fields are set when the anonymous builder is created, so pathVirtualTable and
		// virtualFact return the alias and the fact bound to that same alias.
		QueryTransposedBuilder<VirtualFactSelector> vt = new QueryTransposedBuilder<VirtualFactSelector>(sqlContext) {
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
			
			@Override
			public void columns(List<ColumnsTransposed> columns) {
				// Each column sums one reason column over the filtered facts, and coalesce(0)
				// yields 0 instead of NULL when no fact matches; for example, values 1, 0, 1 sum
				// to 2.
				columns.add(new ColumnsTransposed("Instabilidade clínica com necessidade de monitorização contínua", virtual.stInelegivelInstabilClinica.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Necessidade de propedêutica complementar, com demanda potencial para a realização de vários procedimentos diagnósticos, com urgência", 
						virtual.stInelegivelNecessidPropede.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Outro motivo clínico", virtual.stInelegivelOutroMotivoCli.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Ausência de cuidador (em casos com necessidade)", virtual.stInelegivelAusenciaCuidad.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Outras condições sociais e / ou familiares impeditivas do cuidado domiciliar", 
						virtual.stInelegivelOutraCondiSoci.sum().coalesce(0)));
			}
		};
		// Runs the builder with these columns and selectors and returns its list directly.
		return vt.getQuery(selectors);
	}

}
