/*
 * Builds the general-data vaccination table, where each labelled column is one aggregate over the
 * selector-filtered vaccination facts. An anonymous QueryTransposedBuilder supplies the virtual
 * table alias, the virtual fact bound to that alias and the column expressions. getQuery then runs
 * it with the caller's selectors.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.vacinacao;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.QueryTransposedBuilder;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportSemTotalDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioVacinacaoDadosGerais extends QuadroConfigTemplateQuadroListReportSemTotalDTO  {
	
	/**
	 * Values of coDimCondicaoMaternal that the maternal-condition columns count.
	 */
	final Long ID_GESTANTE = 2L;
	final Long ID_PUERPERA = 3L;
	final Long ID_NENHUMA = 4L;
	
	@Inject
	private SQLContext sqlContext;
	
	@Override
	public String getTitle() {
		return  "Dados gerais";
	}

	@Override
	public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
		
		QueryTransposedBuilder<VirtualFactSelector> vt = new QueryTransposedBuilder<VirtualFactSelector>(sqlContext) {
			
			// pathVirtualTable returns this same alias object, and it is also bound into the
			// virtual fact, so column expressions built from the fact's fields refer to that
			// alias.
			SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
			
			VirtualFactFatVacinacao virtual = new VirtualFactFatVacinacao(PATH_FATO);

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
				
				// Sums the flag column over all filtered rows. coalesce(0) turns the NULL that SUM
				// gives when there are no rows into 0.
				columns.add(new ColumnsTransposed("Comunicante de hanseníase", virtual.stComunicanteHanseniase.sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Viajante", virtual.stViajante.sum().coalesce(0)));
				
				// The CASE maps each row to 1 when its maternal condition matches and to 0
				// otherwise, so the sum is a row count. For example, conditions 2, 2 and 4 give
				// Gestante 2, Puérpera 0 and Nenhuma 1. Rows with any other condition, or a null
				// one, fall into none of the three columns.
				columns.add(new ColumnsTransposed("Gestante", new CaseBuilder().when(virtual.coDimCondicaoMaternal.eq(ID_GESTANTE)).then(1).otherwise(0).sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Puérpera", new CaseBuilder().when(virtual.coDimCondicaoMaternal.eq(ID_PUERPERA)).then(1).otherwise(0).sum().coalesce(0)));
				columns.add(new ColumnsTransposed("Nenhuma condição maternal", new CaseBuilder().when(virtual.coDimCondicaoMaternal.eq(ID_NENHUMA)).then(1).otherwise(0).sum().coalesce(0)));
			}
			
		};
		return vt.getQuery(selectors);
		
	}

}
