/*
 * Produces the school health programme box: two labelled totals, education and health, summed over
 * the collective-activity records chosen by the selectors. An anonymous QueryTransposedBuilder is
 * given the virtual fact, its alias path and the labelled column expressions. Its getQuery then
 * builds and runs the query and returns the list entries.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atividadecoletiva;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.QueryTransposedBuilder;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.support.Expressions;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioAtividadeColetivaProgramaSaudeEscola extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public Collection<QuadroListReportDTO> loadData(final RelatorioFichaSeletor selectors) {

        QueryTransposedBuilder<VirtualFactSelector> vt = new QueryTransposedBuilder<VirtualFactSelector>(sqlContext) {

            // The alias path and the virtual fact built from it are fields of the builder, so
            // virtualFact() and pathVirtualTable() hand back the same matching pair, and the
            // columns use that fact's expressions.
            SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
            VirtualFactFichaAtividadeColetiva virtualFact = new VirtualFactFichaAtividadeColetiva(PATH_FATO);

            @Override
            public VirtualFact<VirtualFactSelector> virtualFact() {
                return virtualFact;
            }

            @Override
            public SimplePath<Void> pathVirtualTable() {
                return PATH_FATO;
            }

            @Override
            public void columns(List<ColumnsTransposed> columns) {
                // coalesce(0) turns the NULL that SUM yields over no rows into 0, so an empty
                // selection reads as 0 rather than null.
                columns.add(new ColumnsTransposed("Educação", virtualFact.stPseEducacao.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Saúde", virtualFact.stPseSaude.sum().coalesce(0)));
            }

        };

        return vt.getQuery(selectors);
    }

    @Override
    public String getTitle() {
        return "Programa saúde na escola";
    }

}
