/*
 * Builds the box of transfontanelle ultrasound results. loadData creates a fresh anonymous
 * QueryCaseTransposedBuilder that returns the "fact" alias path, a
 * VirtualFactFichaComplementarZika bound to it, and four columns all based on stTransfontanela. It
 * then delegates to getQuery with the given selectors. Apart from the injected SQLContext, nothing
 * is kept across calls.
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
public class QuadroConfigRelatorioComplementarExamesImagemTransforntanela extends QuadroConfigTemplateQuadroListReportDTO {

	@Inject
	private SQLContext sqlContext;
	
	@Override
	public Collection<QuadroListReportDTO> loadData(
			RelatorioFichaSeletor selectors) {
		QueryCaseTransposedBuilder<VirtualFactSelector> vt = 
				new QueryCaseTransposedBuilder<VirtualFactSelector>(sqlContext) {
			
			// This comes ahead of virtualFact because initialisers run in order; the fact must be
			// built on this same path object for its fields to match the alias that
			// pathVirtualTable returns.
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
				// The four columns differ only in label and in the enum id, narrowed to int. They
				// all read stTransfontanela and are added Normal, congenital infection, other
				// changes, Indeterminado.
				columns.add(new ColumnsCaseTransposed("Normal", 
						virtualFact.stTransfontanela, 
						FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.TRANSFONTANELA_NORMAL.getId().intValue()));
				columns.add(new ColumnsCaseTransposed("Sugestivo de infecção congênita", 
						virtualFact.stTransfontanela, 
						FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.TRANSFONTANELA_SUGESTIVO_INFECCAO_CONGENITA.getId().intValue()));
				columns.add(new ColumnsCaseTransposed("Outras alterações", 
						virtualFact.stTransfontanela, 
						FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.TRANSFONTANELA_OUTRAS_ALTERACOES.getId().intValue()));
				columns.add(new ColumnsCaseTransposed("Indeterminado", 
						virtualFact.stTransfontanela, 
						FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.TRANSFONTANELA_INDETERMINADO.getId().intValue()));

			}
		};

		return vt.getQuery(selectors);
	}

	/**
	 * The title is fixed and independent of the selectors.
	 */
	@Override
	public String getTitle() {
		return "Resultado de US transfontanela (02.05.02.017-8 - Ultrassonografia transfontanela)";
	}

}
