/*
 * Builds the oral-health surveillance board from seven flag columns of the dental-care virtual
 * fact. Each flag is summed under its label. An extra "Não informado" entry counts rows where all
 * seven flags add up to zero. An anonymous QueryTransposedBuilder is given the labeled aggregate
 * columns, the "fato" alias and the virtual fact built on that alias. getQuery(selectors) then
 * produces the DTO collection.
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
public class QuadroConfigFichaAtendimentoOdontologicoVigilanciaSaudeBucal extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Vigilância em saúde bucal";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
        
        QueryTransposedBuilder<VirtualFactSelector> vt = new QueryTransposedBuilder<VirtualFactSelector>(sqlContext) {

            // Instance fields of the anonymous builder are set when it is constructed, before
            // getQuery runs. pathVirtualTable and virtualFact return these same objects, so the
            // alias and the virtual fact's columns match.
            SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
            VirtualFactFichaAtendimentoOdontologica virtual = new VirtualFactFichaAtendimentoOdontologica(PATH_FATO);

            @Override
            public void columns(List<ColumnsTransposed> columns) {

                NumberExpression<Integer> col1 = virtual.stVigilAbscessoDentoalveola;
                NumberExpression<Integer> col2 = virtual.stVigilAlteracTecidosMoles;
                NumberExpression<Integer> col3 = virtual.stVigilDorDente;
                NumberExpression<Integer> col4 = virtual.stVigilFendasFissurasLabio;
                NumberExpression<Integer> col5 = virtual.stVigilFluoroseDentaria;
                NumberExpression<Integer> col6 = virtual.stVigilTraumatDentoalveolar;
                NumberExpression<Integer> col7 = virtual.stVigilNaoIdentificado;

                // Per row, the seven flags are added and compared to 0. Flags 0,0,1,0,0,0,0 give a
                // sum of 1, so the result is 0; all zeros give 1. If any flag is null, the SQL sum
                // is null, the WHEN is not true, and the row yields 0.
                NumberExpression<Integer> colNaoInformado = new CaseBuilder()
                        .when(col1.add(col2).add(col3).add(col4).add(col5).add(col6).add(col7).eq(0)).then(1).otherwise(0);

                // SUM over no matching rows is null in SQL, so each aggregate is coalesced to 0.
                // The eight labels are the same texts as the options of the
                // VIGILANCIA_EM_SAUDE_BUCAL selector.
                columns.add(new ColumnsTransposed("Abscesso dentoalveolar", col1.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Alteração em tecidos moles", col2.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Dor de dente", col3.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Fendas ou fissuras labiopalatais", col4.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Fluorose dentária moderada ou severa", col5.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Traumatismo dentoalveolar", col6.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Não identificado", col7.sum().coalesce(0)));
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

        return vt.getQuery(selectors);
    }
}
