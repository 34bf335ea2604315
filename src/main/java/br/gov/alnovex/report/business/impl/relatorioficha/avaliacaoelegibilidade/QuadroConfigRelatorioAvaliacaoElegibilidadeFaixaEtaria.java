/*
 * Builds the age-band panel for the eligibility report by handing the virtual eligibility fact,
 * its sex and age-band key columns, and the selectors to the shared age-band helper, which also
 * supplies the title.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.avaliacaoelegibilidade;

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
public class QuadroConfigRelatorioAvaliacaoElegibilidadeFaixaEtaria extends QuadroConfigTemplateFaixaEtariaReportDTO{
	
	@Autowired
	private QuadroConfigFaixaEtariaUtils quadroConfigFaixaEtariaUtils;

	@Override
	public String getTitle() {
		return quadroConfigFaixaEtariaUtils.faixaEtariaTitle();
	}

	@Override
	public Collection<FaixaEtariaReportDTO> loadData(RelatorioFichaSeletor selectors) {
		final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
		// The virtual fact is bound to the alias "fato", and the same path is passed to the helper
		// so its queries read the fact under that alias.
		VirtualFactAvaliacaoElegibilidade virtualTable = new VirtualFactAvaliacaoElegibilidade(PATH_FATO);
		NumberPath<Long> coDimSexo = virtualTable.coDimSexo;
		NumberPath<Long> coDimFaixaEtaria = virtualTable.coDimFaixaEtaria;
		
		// The helper does all querying and counting; this class only chooses which fact and which
		// key columns are used.
		return quadroConfigFaixaEtariaUtils.getFaixaEtariaCountingSexo(virtualTable, selectors, PATH_FATO, coDimSexo, coDimFaixaEtaria);
	}

}
