/*
 * Builds the age-range panel of the home-care report. It points a virtual fact table at the alias
 * "fato" and passes that table's sex and age-range columns, with the selectors, to the shared
 * age-range helper, which does the counting and also supplies the panel title.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar;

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
public class QuadroConfigRelatorioAtendimentoDomiciliarFaixaEtaria extends
		QuadroConfigTemplateFaixaEtariaReportDTO {

	@Autowired
	private QuadroConfigFaixaEtariaUtils quadroConfigFaixaEtariaUtils;
	
	@Override
	public Collection<FaixaEtariaReportDTO> loadData(
			RelatorioFichaSeletor selectors) {
		
		// The same path object goes to the virtual table and to the helper, so the column paths
		// handed over resolve against the alias the helper receives.
		SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
		VirtualFactFichaAtendimentoDomiciliar virtualTable = new VirtualFactFichaAtendimentoDomiciliar(PATH_FATO);
		
		
		NumberPath<Long> coDimSexo = virtualTable.coDimSexo;
		NumberPath<Long> coDimFaixaEtaria = virtualTable.coDimFaixaEtaria;
		
		return quadroConfigFaixaEtariaUtils.getFaixaEtariaCountingSexo(virtualTable, selectors, PATH_FATO, coDimSexo, coDimFaixaEtaria);
	}

	@Override
	public String getTitle() {
		return quadroConfigFaixaEtariaUtils.faixaEtariaTitle();
	}

}
