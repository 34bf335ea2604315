/*
 * Builds the box of hearing screening results. Each loadData call creates a new anonymous
 * QueryCaseTransposedBuilder over a VirtualFactFichaComplementarZika aliased "fact" and declares
 * two outcome columns read from stTesteOrelhinha. The call then returns whatever getQuery yields
 * for the caller's selectors. The injected SQLContext is the only state kept between calls.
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
public class QuadroConfigRelatorioComplementarTesteDaOrelhinha extends QuadroConfigTemplateQuadroListReportDTO {

	@Inject
	private SQLContext sqlContext;
	
	@Override
	public Collection<QuadroListReportDTO> loadData(
			RelatorioFichaSeletor selectors) {
		QueryCaseTransposedBuilder<VirtualFactSelector> vt = 
				new QueryCaseTransposedBuilder<VirtualFactSelector>(sqlContext) {
			
			// This precedes virtualFact because field initialisers run in written order. Passing
			// this one instance keeps the fact's fields and pathVirtualTable on the same "fact"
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
				// Both columns use stTesteOrelhinha with the enum id narrowed to int; Passou is
				// added before Falhou.
				columns.add(new ColumnsCaseTransposed("Passou", 
						virtualFact.stTesteOrelhinha, 
						FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.ORELHINHA_PASSOU.getId().intValue()));
				columns.add(new ColumnsCaseTransposed("Falhou", 
						virtualFact.stTesteOrelhinha, 
						FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.ORELHINHA_FALHOU.getId().intValue()));
			}
		};

		return vt.getQuery(selectors);
	}

	/**
	 * The title is fixed text that the selectors do not change.
	 */
	@Override
	public String getTitle() {
		return "Resultado de teste da orelhinha - PEATE (02.11.07.027-0 - Potencial evocado auditivo para triagem auditiva)";
	}

}
