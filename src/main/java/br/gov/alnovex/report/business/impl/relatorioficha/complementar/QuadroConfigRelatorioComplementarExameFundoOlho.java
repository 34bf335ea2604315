/*
 * Builds the box of fundus eye exam results. Each loadData call creates a new anonymous
 * QueryCaseTransposedBuilder that aims the query at a VirtualFactFichaComplementarZika aliased as
 * "fact". It declares one column per exam outcome, all read from stExameFundoOlho, and then passes
 * the caller's selectors to getQuery. The injected SQLContext is the only state kept between
 * calls.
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
public class QuadroConfigRelatorioComplementarExameFundoOlho extends QuadroConfigTemplateQuadroListReportDTO {

	@Inject
	private SQLContext sqlContext;
	
	@Override
	public Collection<QuadroListReportDTO> loadData(
			RelatorioFichaSeletor selectors) {
		QueryCaseTransposedBuilder<VirtualFactSelector> vt = 
				new QueryCaseTransposedBuilder<VirtualFactSelector>(sqlContext) {
			
			// This is declared before virtualFact because field initialisers run in the order
			// written; swapping them would give the fact a null path. The fact and
			// pathVirtualTable must share this same "fact" alias.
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
				// Each column pairs a label with the stExameFundoOlho field and the enum id
				// narrowed to int. The columns are added Normal first, then Alterado.
				columns.add(new ColumnsCaseTransposed("Normal", 
						virtualFact.stExameFundoOlho, 
						FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.FUNDO_OLHO_NORMAL.getId().intValue()));
				columns.add(new ColumnsCaseTransposed("Alterado", 
						virtualFact.stExameFundoOlho, 
						FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.FUNDO_OLHO_ALTERADO.getId().intValue()));
			}
		};

		return vt.getQuery(selectors);
	}

	@Override
	public String getTitle() {
		return "Resultado de exame de fundo de olho (02.11.06.010-0 - Fundoscopia)";
	}

}
