/*
 * Builds the "Motivo de visita - Busca ativa" panel: four columns, each the sum of one
 * active-search reason flag over the home-visit records the selectors pick. As in the other motive
 * panels, loadData builds a fresh anonymous QueryTransposedBuilder per call. It supplies the
 * alias, a VirtualFactFichaVisitaDomiciliar bound to that alias and the column list, then returns
 * getQuery(selectors).
 */
package br.gov.alnovex.report.business.impl.relatorioficha.visitadomiciliar;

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
public class QuadroConfigRelatorioVisitaDomiciliarMotivoVisitaBuscaAtiva extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
        QueryTransposedBuilder<VirtualFactSelector> vt = new QueryTransposedBuilder<VirtualFactSelector>(sqlContext) {

            // One path instance serves both the virtual fact and pathVirtualTable, keeping the
            // virtual table and its columns on the same alias.
            SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");

            VirtualFactFichaVisitaDomiciliar virtual = new VirtualFactFichaVisitaDomiciliar(PATH_FATO);

            @Override
            public SimplePath<Void> pathVirtualTable() {
                return PATH_FATO;
            }

            @Override
            public VirtualFact<VirtualFactSelector> virtualFact() {
                return virtual;
            }

            @Override
            public void columns(List<ColumnsTransposed> columns) {
                // Labels are in alphabetical order, not field order: Condicionalidades do Bolsa
                // Família reads stMotVisBuscaAtiva4 and Consulta reads stMotVisBuscaAtiva1.
                // coalesce(0) turns a NULL sum over no records into 0.
                columns.add(new ColumnsTransposed("Condicionalidades do Bolsa Família",
                        virtual.stMotVisBuscaAtiva4.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Consulta",
                        virtual.stMotVisBuscaAtiva1.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Exame",
                        virtual.stMotVisBuscaAtiva2.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Vacina",
                        virtual.stMotVisBuscaAtiva3.sum().coalesce(0)));
            }
        };

        // Returns the collection the builder produces for these selectors.
        return vt.getQuery(selectors);
    }

    @Override
    public String getTitle() {
        return "Motivo de visita - Busca ativa";
    }
}
