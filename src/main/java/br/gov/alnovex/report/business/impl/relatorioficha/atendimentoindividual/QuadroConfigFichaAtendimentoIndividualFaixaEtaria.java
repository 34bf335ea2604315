/*
 * Supplies the age-range table for individual care records. It hands the virtual fact, its alias
 * path, and its sex and age-range key columns to the shared utils, which run the counting query.
 * The title also comes from the utils.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual;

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
public class QuadroConfigFichaAtendimentoIndividualFaixaEtaria extends
		QuadroConfigTemplateFaixaEtariaReportDTO {
	@Autowired
	private QuadroConfigFaixaEtariaUtils quadroConfigFaixaEtariaUtils;

	@Override
	public Collection<FaixaEtariaReportDTO> loadData(RelatorioFichaSeletor selectors) {
		// The same PATH_FATO must go both to the virtual table and to the helper, since the
		// virtual's columns are bound to that alias.
		SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		VirtualFactFichaAtendimentoIndividual virtualTable = new VirtualFactFichaAtendimentoIndividual(PATH_FATO);
		
		NumberPath<Long> coDimSexo = virtualTable.coDimSexo;
		NumberPath<Long> coDimFaixaEtaria = virtualTable.coDimFaixaEtaria;
		
		return quadroConfigFaixaEtariaUtils.getFaixaEtariaCountingSexo(virtualTable, selectors, PATH_FATO, coDimSexo, coDimFaixaEtaria);
	}

	@Override
	public String getTitle() {
		return quadroConfigFaixaEtariaUtils.faixaEtariaTitle();
	}
}
