/*
 * Builds the box of red reflex eye test results. loadData makes a fresh anonymous
 * QueryCaseTransposedBuilder on every call. The builder ties the query to a
 * VirtualFactFichaComplementarZika over the "fact" alias and defines two outcome columns from
 * stTesteOlhinho, and the call then returns getQuery's result for the selectors. Only the injected
 * SQLContext persists between calls.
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
public class QuadroConfigRelatorioComplementarTesteOlhinho extends QuadroConfigTemplateQuadroListReportDTO {

	@Inject
	private SQLContext sqlContext;
	
	@Override
	public Collection<QuadroListReportDTO> loadData(
			RelatorioFichaSeletor selectors) {
		QueryCaseTransposedBuilder<VirtualFactSelector> vt = 
				new QueryCaseTransposedBuilder<VirtualFactSelector>(sqlContext) {
			
			// This must be declared above virtualFact: initialisers run in textual order, and the
			// fact needs this same path so that its fields and pathVirtualTable share one alias.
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
				// Both columns read stTesteOlhinho and differ in label and int-narrowed enum id.
				// Presente bilateral is added before Duvidoso ou ausente.
				columns.add(new ColumnsCaseTransposed("Presente bilateral", 
						virtualFact.stTesteOlhinho, 
						FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.PRESENTE_BILATERAL.getId().intValue()));
				columns.add(new ColumnsCaseTransposed("Duvidoso ou ausente", 
						virtualFact.stTesteOlhinho, 
						FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.DUVIDOSO_OU_AUSENTE.getId().intValue()));
			}
		};

		return vt.getQuery(selectors);
	}

	/**
	 * The title is constant and ignores the selectors.
	 */
	@Override
	public String getTitle() {
		return "Resultado de teste do olhinho (TRV)";
	}

}
