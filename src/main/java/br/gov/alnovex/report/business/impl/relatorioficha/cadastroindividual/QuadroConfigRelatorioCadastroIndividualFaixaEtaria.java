/*
 * Delegates the age-band-by-sex table to QuadroConfigFaixaEtariaUtils, handing it the individual
 * registration virtual fact and the two columns to group by: sex and age band. The default
 * selectors are added first. The title reuses the helper's age-band title after a fixed section
 * prefix.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual;

import br.gov.alnovex.report.business.impl.relatorioficha.commons.FaixaEtariaReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.QuadroConfigFaixaEtariaUtils;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateFaixaEtariaReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;

import com.mysema.query.support.Expressions;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered citizens by age band and sex.
 */
@Component
public class QuadroConfigRelatorioCadastroIndividualFaixaEtaria extends QuadroConfigTemplateFaixaEtariaReportDTO {

	@Autowired
	private QuadroConfigFaixaEtariaUtils quadroConfigFaixaEtariaUtils;

	@Override
	public Collection<FaixaEtariaReportDTO> loadData(RelatorioFichaSeletor selectors) {
		RelatorioFichaCadastroIndividualSeletores.defineDefaultSelectors(selectors);
		final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		VirtualFactFichaCadastroIndividual virtualTable = new VirtualFactFichaCadastroIndividual(PATH_FATO);
		// The same PATH_FATO object goes both to the virtual fact constructor and to the helper,
		// and coDimSexo and coDimFaixaEtaria are read from that virtual fact.
		return quadroConfigFaixaEtariaUtils.getFaixaEtariaCountingSexo(virtualTable, selectors, PATH_FATO, virtualTable.coDimSexo,
				virtualTable.coDimFaixaEtaria);
	}

	@Override
	public String getTitle() {
		return "Identificação do usuário / cidadão - " + quadroConfigFaixaEtariaUtils.faixaEtariaTitle();
	}
}
