/*
 * Builds the "Encaminhamento" panel: one entry per referral specialty plus a "Não informado" entry
 * for forms with no referral flagged. An anonymous QueryTransposedBuilder supplies three things:
 * the labelled aggregate columns, the "fato" alias and the virtual fact that filters forms by the
 * selectors. getQuery(selectors) on that builder produces the entries, and loadData returns them
 * directly.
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
public class QuadroConfigFichaAtendimentoOdontologicoEncaminhamento extends QuadroConfigTemplateQuadroListReportDTO {

    /**
     * Passed to the builder's constructor; this class runs no query itself.
     */
    @Inject
    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Encaminhamento";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

        // The anonymous subclass's fields are initialised when it is constructed, so they are
        // ready before getQuery calls columns, pathVirtualTable and virtualFact.
        final QueryTransposedBuilder<VirtualFactSelector> vt = new QueryTransposedBuilder<VirtualFactSelector>(sqlContext) {
            // pathVirtualTable returns this same instance, and the virtual fact's columns are
            // built on it, so both must stay the same object.
            final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
            final VirtualFactFichaAtendimentoOdontologica virtual = new VirtualFactFichaAtendimentoOdontologica(PATH_FATO);

            @Override
            public void columns(List<QueryTransposedBuilder.ColumnsTransposed> columns) {

                // col1 to col11 are per-row flags; they are aggregated only when handed to
                // ColumnsTransposed below.
                NumberExpression<Integer> col1 = virtual.stEncaminhamentoNecessEspec;
                NumberExpression<Integer> col2 = virtual.stEncaminhamentoCirurgiaBmf;
                NumberExpression<Integer> col3 = virtual.stEncaminhamentoEndodontia;
                NumberExpression<Integer> col4 = virtual.stEncaminhamentoEstomatologi;
                NumberExpression<Integer> col5 = virtual.stEncaminhamentoImplantodont;
                NumberExpression<Integer> col6 = virtual.stEncaminhamentoOdontopediat;
                NumberExpression<Integer> col7 = virtual.stEncaminhamentoOrtodOrtop;
                NumberExpression<Integer> col8 = virtual.stEncaminhamentoPeriodontia;
                NumberExpression<Integer> col9 = virtual.stEncaminhamentoProteseDent;
                NumberExpression<Integer> col10 = virtual.stEncaminhamentoRadiologia;
                NumberExpression<Integer> col11 = virtual.stEncaminhamentoOutros;
                // Row-level CASE: it yields 1 when all eleven flags of a form add up to 0, and 0
                // otherwise. A form with only Endodontia set adds to 1 and gives 0; a form with
                // nothing set gives 1. If any flag is NULL, the SQL addition is NULL, eq(0) is not
                // true, and the row takes otherwise(0). The cast is needed because CaseBuilder
                // returns a generic expression type.
                @SuppressWarnings("unchecked")
                final NumberExpression<Integer> colNaoInformado =
                        (NumberExpression<Integer>) new CaseBuilder()
                                .when(col1.add(col2).add(col3).add(col4).add(col5).add(col6).add(col7).add(col8).add(col9)
                                                .add(col10).add(col11).eq(0)).then(1).otherwise(0);
                
                // Each label is paired with the summed flag for that specialty. coalesce(0) gives
                // 0 when no forms match the selectors.
                columns.add(new ColumnsTransposed("Atendimento a pacientes com necessidades especiais", col1.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Cirurgia BMF", col2.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Endodontia", col3.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Estomatologia", col4.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Implantodontia", col5.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Odontopediatria", col6.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Ortodontia / Ortopedia", col7.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Periodontia", col8.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Prótese dentária", col9.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Radiologia", col10.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Outros", col11.sum().coalesce(0)));
                // Summing the CASE counts forms with no referral at all. A form may flag several
                // specialties, so the specialty totals can add up to more than the number of
                // forms.
                columns.add(new ColumnsTransposed("Não informado", colNaoInformado.sum().coalesce(0)));
            }

            // Returns the alias the builder selects from, which is the one the virtual fact was
            // built with.
            @Override
            public SimplePath<Void> pathVirtualTable() {
                return PATH_FATO;
            }

            // Returns the virtual fact whose getQuery(selectors) supplies the filtered rows.
            @Override
            public VirtualFact<VirtualFactSelector> virtualFact() {
                return virtual;
            }
        };

        // The builder creates and runs the query from the three overrides above.
        return vt.getQuery(selectors);
    }
}
