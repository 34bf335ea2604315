/*
 * Builds the age-range box of the home-visit report. It creates the virtual fact aliased "fato"
 * and hands it, together with its sex and age-range columns, to the shared
 * QuadroConfigFaixaEtariaUtils, which runs the counting. The title comes from that same helper.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.visitadomiciliar;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.FaixaEtariaReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.QuadroConfigFaixaEtariaUtils;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateFaixaEtariaReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;

import com.mysema.query.support.Expressions;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioVisitaDomiciliarFaixaEtaria
		extends
		QuadroConfigTemplateFaixaEtariaReportDTO {

	@Autowired
	private QuadroConfigFaixaEtariaUtils quadroConfigFaixaEtariaUtils;

	@Override
	public Collection<FaixaEtariaReportDTO> loadData(RelatorioFichaSeletor selectors) {
		final SimplePath<Void> PATH_FATO = 
				Expressions.path(void.class, "fato");
		final VirtualFactFichaVisitaDomiciliar virtualTable = new VirtualFactFichaVisitaDomiciliar(PATH_FATO);
		final NumberPath<Long> coDimSexo = virtualTable.coDimSexo;
		final NumberPath<Long> coDimFaixaEtaria = virtualTable.coDimFaixaEtaria;
		// The same PATH_FATO that built the virtual table is passed along, so the helper's table
		// alias matches the column paths it receives.
		return quadroConfigFaixaEtariaUtils.getFaixaEtariaCountingSexo(virtualTable, selectors, PATH_FATO, coDimSexo,
				coDimFaixaEtaria);
	}

	@Override
	public String getTitle() {
		return quadroConfigFaixaEtariaUtils.faixaEtariaTitle();
	}

}
