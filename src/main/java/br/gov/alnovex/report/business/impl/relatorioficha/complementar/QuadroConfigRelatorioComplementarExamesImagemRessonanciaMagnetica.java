/*
 * Builds the box of cranial magnetic resonance results. loadData makes a new anonymous
 * QueryCaseTransposedBuilder on every call. The builder supplies the "fact" alias path, a
 * VirtualFactFichaComplementarZika built on that alias, and four outcome columns that all read
 * stRessonancia. getQuery then runs with the caller's selectors. Only the injected SQLContext
 * survives between calls, and the container must set it before loadData runs.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.complementar;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.QueryCaseTransposedBuilder;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.model.res.enums.FichaComplementarZikaMicrocefaliaResultadoExameDbEnum;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.support.Expressions;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioComplementarExamesImagemRessonanciaMagnetica extends QuadroConfigTemplateQuadroListReportDTO {

	@Inject
	private SQLContext sqlContext;
	
	@Override
	public Collection<QuadroListReportDTO> loadData(
			RelatorioFichaSeletor selectors) {
		QueryCaseTransposedBuilder<VirtualFactSelector> vt = 
				new QueryCaseTransposedBuilder<VirtualFactSelector>(sqlContext) {
			
			// This is declared before virtualFact since field initialisers run top to bottom. The
			// fact needs this exact path so that its fields and pathVirtualTable name the same
			// alias.
			SimplePath<Void> PATH_FACT = Expressions.path(Void.class, "fact");
			VirtualFactFichaComplementarZika virtualFact = new VirtualFactFichaComplementarZika(PATH_FACT);
			
			@Override
			public SimplePath<Void> pathVirtualTable() {
				return PATH_FACT;
			}
			
			@Override
			public VirtualFact<VirtualFactSelector> virtualFact() {
				return virtualFact;
			}
			
			@Override
			public void columns(List<ColumnsCaseTransposed> columns) {
				// All four columns share the stRessonancia field and differ only by label and enum
				// id, narrowed to int. They are added in this order: Normal, congenital infection,
				// other changes, Indeterminado.
				columns.add(new ColumnsCaseTransposed("Normal", 
						virtualFact.stRessonancia, 
						FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.RESSONANCIA_NORMAL.getId().intValue()));
				columns.add(new ColumnsCaseTransposed("Sugestivo de infecção congênita", 
						virtualFact.stRessonancia, 
						FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.RESSONANCIA_SUGESTIVO_INFECCAO_CONGENITA.getId().intValue()));
				columns.add(new ColumnsCaseTransposed("Outras alterações", 
						virtualFact.stRessonancia, 
						FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.RESSONANCIA_OUTRAS_ALTERACOES.getId().intValue()));
				columns.add(new ColumnsCaseTransposed("Indeterminado", 
						virtualFact.stRessonancia, 
						FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.RESSONANCIA_INDETERMINADO.getId().intValue()));

			}
		};

		return vt.getQuery(selectors);
	}

	/**
	 * The title is fixed text and does not depend on the selectors.
	 */
	@Override
	public String getTitle() {
		return "Resultado de ressonância magnética (02.07.01.006-4 - Ressonância magnética de crânio)";
	}

}
