/*
 * Builds the age-group panel for dental care forms by handing all the work to
 * QuadroConfigFaixaEtariaUtils. The virtual fact, its "fato" alias and its sex and age-group key
 * columns go to getFaixaEtariaCountingSexo, which returns the rows. The same utility also supplies
 * the panel title.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoodontologico;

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
public class QuadroConfigFichaAtendimentoOdontologicoFaixaEtaria extends QuadroConfigTemplateFaixaEtariaReportDTO {

    @Autowired
    private QuadroConfigFaixaEtariaUtils quadroConfigFaixaEtariaUtils;

    @Override
    public Collection<FaixaEtariaReportDTO> loadData(RelatorioFichaSeletor selectors) {
        // A single alias instance is shared by the virtual table and the utility call, so the key
        // columns below refer to the derived table the utility selects from.
        SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
        VirtualFactFichaAtendimentoOdontologica virtualTable = new VirtualFactFichaAtendimentoOdontologica(PATH_FATO);

        // Both key paths come from virtualTable, so they carry the "fato" alias the utility uses.
        NumberPath<Long> coDimSexo = virtualTable.coDimSexo;
        NumberPath<Long> coDimFaixaEtaria = virtualTable.coDimFaixaEtaria;

        // No query is built here; the utility receives every piece it needs and returns the
        // entries as is.
        return quadroConfigFaixaEtariaUtils.getFaixaEtariaCountingSexo(virtualTable, selectors, PATH_FATO, coDimSexo, coDimFaixaEtaria);
    }

    @Override
    public String getTitle() {
        // The title is not a literal here but comes from the same utility that builds the data.
        return quadroConfigFaixaEtariaUtils.faixaEtariaTitle();
    }
}
