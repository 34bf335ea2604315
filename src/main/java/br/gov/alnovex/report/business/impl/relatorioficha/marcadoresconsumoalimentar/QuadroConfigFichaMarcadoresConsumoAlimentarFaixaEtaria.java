/*
 * Age-range quadro for the food-consumption-markers form. loadData wraps the form's virtual fact
 * on a path named fato and hands that path, the fact, and its sex and age-range columns to
 * QuadroConfigFaixaEtariaUtils, which builds the counts; the title also comes from that shared
 * helper.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.marcadoresconsumoalimentar;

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
public class QuadroConfigFichaMarcadoresConsumoAlimentarFaixaEtaria extends QuadroConfigTemplateFaixaEtariaReportDTO {
	
	@Autowired
	private QuadroConfigFaixaEtariaUtils quadroConfigFaixaEtariaUtils;

	@Override
	public Collection<FaixaEtariaReportDTO> loadData(RelatorioFichaSeletor selectors) {
	    // The same path object is used to build virtualTable and is passed to the helper, since
	    // every column path of virtualTable is rooted at it.
	    final SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
        final VirtualFactRelatorioFichaMarcadoresConsumoAlimentar virtualTable = new VirtualFactRelatorioFichaMarcadoresConsumoAlimentar(PATH_FATO);
        final NumberPath<Long> coDimSexo = virtualTable.coDimSexo;
        final NumberPath<Long> coDimFaixaEtaria = virtualTable.coDimFaixaEtaria;
        return quadroConfigFaixaEtariaUtils.getFaixaEtariaCountingSexo(virtualTable, selectors, PATH_FATO, coDimSexo, coDimFaixaEtaria);
	}
	
	@Override
	public String getTitle() {
		return quadroConfigFaixaEtariaUtils.faixaEtariaTitle();
	}

}
