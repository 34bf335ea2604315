/*
 * Builds the box of cranial computed tomography results. On each loadData call, a new anonymous
 * QueryCaseTransposedBuilder binds the query to a VirtualFactFichaComplementarZika over the "fact"
 * alias. It lists four outcome columns taken from stTomografia and hands the selectors to
 * getQuery, whose result is returned unchanged. No state is shared between calls except the
 * injected SQLContext.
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
public class QuadroConfigRelatorioComplementarExamesImagemTomografiaComputadorizada extends QuadroConfigTemplateQuadroListReportDTO {

	@Inject
	private SQLContext sqlContext;
	
	@Override
	public Collection<QuadroListReportDTO> loadData(
			RelatorioFichaSeletor selectors) {
		QueryCaseTransposedBuilder<VirtualFactSelector> vt = 
				new QueryCaseTransposedBuilder<VirtualFactSelector>(sqlContext) {
			
			// The path must exist before virtualFact is constructed, and Java runs field
			// initialisers in textual order. Keeping one instance means pathVirtualTable and the
			// fact's fields point at the same alias.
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
				// Every column reads stTomografia and is told apart by its label and the enum id
				// converted with intValue. They are added in the order Normal, congenital
				// infection, other changes, Indeterminado.
				columns.add(new ColumnsCaseTransposed("Normal", 
						virtualFact.stTomografia, 
						FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.TOMOGRAFIA_NORMAL.getId().intValue()));
				columns.add(new ColumnsCaseTransposed("Sugestivo de infecção congênita", 
						virtualFact.stTomografia, 
						FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.TOMOGRAFIA_SUGESTIVO_INFECCAO_CONGENITA.getId().intValue()));
				columns.add(new ColumnsCaseTransposed("Outras alterações", 
						virtualFact.stTomografia, 
						FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.TOMOGRAFIA_OUTRAS_ALTERACOES.getId().intValue()));
				columns.add(new ColumnsCaseTransposed("Indeterminado", 
						virtualFact.stTomografia, 
						FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.TOMOGRAFIA_INDETERMINADO.getId().intValue()));

			}
		};

		return vt.getQuery(selectors);
	}

	/**
	 * The title is a constant string that the selectors do not affect.
	 */
	@Override
	public String getTitle() {
		return "Resultado de tomografia computadorizada do crânio (02.06.01.007-9 - Tomografia computadorizada do crânio)";
	}

}
