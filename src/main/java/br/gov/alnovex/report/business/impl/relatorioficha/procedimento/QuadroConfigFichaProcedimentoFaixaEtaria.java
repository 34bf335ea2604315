/*
 * Builds the procedures board broken down by age range and sex. It wraps the selector-filtered
 * procedure virtual fact and passes its sex and age range columns to the shared age range utility.
 * That utility does the counting and also supplies the title, so this board stays consistent with
 * the other age range boards.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.procedimento;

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
public class QuadroConfigFichaProcedimentoFaixaEtaria extends QuadroConfigTemplateFaixaEtariaReportDTO {

    @Autowired
    private QuadroConfigFaixaEtariaUtils quadroConfigFaixaEtariaUtils;

    @Override
    public Collection<FaixaEtariaReportDTO> loadData(RelatorioFichaSeletor selectors) {
        // The same "fato" path is given both to the virtual table and to the utility, so the
        // utility's column references resolve against this derived table.
        SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
        VirtualFactRelatorioFichaProcedimentos virtualTable = new VirtualFactRelatorioFichaProcedimentos(PATH_FATO);

        NumberPath<Long> coDimSexo = virtualTable.coDimSexo;
        NumberPath<Long> coDimFaixaEtaria = virtualTable.coDimFaixaEtaria;
        return quadroConfigFaixaEtariaUtils.getFaixaEtariaCountingSexo(virtualTable, selectors, PATH_FATO, coDimSexo, coDimFaixaEtaria);
    }

    @Override
    public String getTitle() {
        return quadroConfigFaixaEtariaUtils.faixaEtariaTitle();
    }
}
