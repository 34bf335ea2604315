/*
 * Builds the "Fornecimento" panel for dental care forms, with one entry each for toothbrush,
 * toothpaste and dental floss. A final "Não informado" entry counts forms where none of the three
 * was supplied. An anonymous QueryTransposedBuilder supplies the labelled aggregate columns, the
 * "fato" alias and the virtual fact that filters forms by the selectors. Its getQuery(selectors)
 * returns the entries that loadData passes back.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoodontologico;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.QueryTransposedBuilder;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigFichaAtendimentoOdontologicoFornecimento extends QuadroConfigTemplateQuadroListReportDTO {

    /**
     * Handed to the builder's constructor, which uses it to run the query.
     */
    @Inject
    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Fornecimento";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

        // Fields of the anonymous subclass are set at construction, before getQuery asks for
        // columns, alias and virtual fact.
        final QueryTransposedBuilder<VirtualFactSelector> vt = new QueryTransposedBuilder<VirtualFactSelector>(sqlContext) {
            // pathVirtualTable returns this exact instance, and the virtual fact's columns are
            // built on it, so the two stay in step.
            final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
            final VirtualFactFichaAtendimentoOdontologica virtual = new VirtualFactFichaAtendimentoOdontologica(PATH_FATO);

            @Override
            public void columns(List<QueryTransposedBuilder.ColumnsTransposed> columns) {

                // col1 to col3 are per-row flags, summed only when passed to ColumnsTransposed.
                NumberExpression<Integer> col1 = virtual.stFornecimentoEscovaDental;
                NumberExpression<Integer> col2 = virtual.stFornecimentoCremeDental;
                NumberExpression<Integer> col3 = virtual.stFornecimentoFioDental;
                // Row-level CASE: 1 when the three flags of a form add to 0, else 0. A form with
                // only toothbrush set adds to 1 and gives 0; a form with all three at 0 gives 1. A
                // NULL flag makes the sum NULL, so that row gives 0.
                @SuppressWarnings("unchecked")
                final NumberExpression<Integer> colNaoInformado =
                        (NumberExpression<Integer>) new CaseBuilder()
                                .when(col1.add(col2).add(col3).eq(0)).then(1).otherwise(0);

                // Each item's flags are summed over the filtered forms; coalesce(0) covers the
                // case of no matching rows.
                columns.add(new ColumnsTransposed("Escova dental", col1.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Creme dental", col2.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Fio dental", col3.sum().coalesce(0)));
                // Counts forms that supplied none of the three items. One form may supply several
                // items, so the item totals can exceed the form count.
                columns.add(new ColumnsTransposed("Não informado", colNaoInformado.sum().coalesce(0)));
            }

            @Override
            public SimplePath<Void> pathVirtualTable() {
                return PATH_FATO;
            }

            @Override
            public VirtualFact<VirtualFactSelector> virtualFact() {
                return virtual;
            }
        };

        // All query construction and execution happen inside the builder.
        return vt.getQuery(selectors);
    }
}
