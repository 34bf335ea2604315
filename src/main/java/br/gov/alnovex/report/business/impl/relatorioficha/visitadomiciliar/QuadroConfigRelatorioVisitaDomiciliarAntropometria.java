/*
 * Builds the anthropometry box of the home-visit report by counting how many of the selected
 * records have a weight and how many have a height. An anonymous QueryTransposedBuilder supplies
 * three things: the virtual fact table aliased "fato", the virtual fact built on that alias, and
 * two aggregate columns. getQuery then runs them against the selectors and returns the
 * QuadroListReportDTO collection.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.visitadomiciliar;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.QueryTransposedBuilder;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioVisitaDomiciliarAntropometria
			extends QuadroConfigTemplateQuadroListReportDTO {
	
	@Inject
	private SQLContext sqlContext;

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		
		QueryTransposedBuilder<VirtualFactSelector> vt = new QueryTransposedBuilder<VirtualFactSelector>(sqlContext) {

			// One path object serves both as the table alias returned by pathVirtualTable and as
			// the base of the virtual fact's column paths, so the two always agree.
			SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
			
			VirtualFactFichaVisitaDomiciliar virtual = new VirtualFactFichaVisitaDomiciliar(PATH_FATO);

			@Override
			public com.mysema.query.types.path.SimplePath<Void> pathVirtualTable() {
				return PATH_FATO;
			}

			@Override
			public VirtualFact<VirtualFactSelector> virtualFact() {
				return virtual;
			}
			
			// Each column counts through a CASE that yields 1 when the value is present and 0
			// otherwise, then sums it. For example, weights 70, null and 65 give 1+0+1 = 2.
			// coalesce(0L) turns the NULL that SUM returns over zero rows into 0.
			@Override
			public void columns(List<ColumnsTransposed> columns) {
				/*
				 *  Peso
				 */
				Coalesce<Long> colPeso = new CaseBuilder()
							.when(virtual.nuPeso.isNotNull()).then(1L).otherwise(0L)
							.sum().coalesce(0L);
				
				/*
				 *  Altura
				 */
				Coalesce<Long> colAltura = new CaseBuilder()
							.when(virtual.nuAltura.isNotNull()).then(1L).otherwise(0L)
							.sum().coalesce(0L);
				
				/*
				 * Add subquery columns
				 */
				columns.add(new ColumnsTransposed("Peso",colPeso));
				// The labels "Peso" and "Altura" are added in that order.
				columns.add(new ColumnsTransposed("Altura",colAltura));
				
			}
			
		};

		return vt.getQuery(selectors);
	}

	@Override
	public String getTitle() {
		return "Antropometria";
	}

}
