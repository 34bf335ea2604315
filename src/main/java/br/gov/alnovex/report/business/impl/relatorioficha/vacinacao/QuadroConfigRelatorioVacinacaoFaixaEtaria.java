/*
 * Builds the age-band quadro of the vaccination report by handing the selector-filtered
 * vaccination fact to QuadroConfigFaixaEtariaUtils, which does the counting by sex and age band
 * and also supplies the title.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.vacinacao;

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
 * Vaccination records by age band and sex.
 */
@Component
public class QuadroConfigRelatorioVacinacaoFaixaEtaria extends QuadroConfigTemplateFaixaEtariaReportDTO {

	@Autowired
	private QuadroConfigFaixaEtariaUtils quadroConfigFaixaEtariaUtils;

	@Override
	public Collection<FaixaEtariaReportDTO> loadData(RelatorioFichaSeletor selectors) {
		// Alias for the fact subquery; it is given both to VirtualFactFatVacinacao and to the
		// utility so that the sex and age-band columns passed along resolve against the same
		// alias.
		final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		VirtualFactFatVacinacao virtualTable = new VirtualFactFatVacinacao(PATH_FATO);
		return quadroConfigFaixaEtariaUtils.getFaixaEtariaCountingSexo(virtualTable, selectors, PATH_FATO, virtualTable.coDimSexo,
				virtualTable.coDimFaixaEtaria);
	}

	@Override
	public String getTitle() {
		return quadroConfigFaixaEtariaUtils.faixaEtariaTitle();
	}
}
