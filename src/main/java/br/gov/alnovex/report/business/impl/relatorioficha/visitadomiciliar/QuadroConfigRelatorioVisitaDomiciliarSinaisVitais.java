/*
 * Counts, among the home-visit records picked by the report selectors, how many have a
 * blood-pressure reading and how many have a temperature reading. loadData sets up an anonymous
 * QueryTransposedBuilder with the fact alias, a VirtualFactFichaVisitaDomiciliar bound to that
 * alias and two labelled aggregate columns. It then returns what the builder's getQuery gives for
 * the selectors.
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
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Quadro: Sinais vitais (Pressão arterial e Temperatura)
 *
 */
@Component
public class QuadroConfigRelatorioVisitaDomiciliarSinaisVitais extends QuadroConfigTemplateQuadroListReportDTO {

    /**
     * Injected SQL context, passed to the builder's constructor.
     */
    @Inject
    private SQLContext sqlContext;

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
        QueryTransposedBuilder<VirtualFactSelector> vt = new QueryTransposedBuilder<VirtualFactSelector>(sqlContext) {

            // The alias and the virtual fact share this path, since the fact's columns are
            // expressed against it.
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
                // CASE WHEN gives 1 for a record with a pressure reading and 0 otherwise, and SUM
                // totals them. SUM over no rows gives NULL, which COALESCE turns into 0. Example:
                // three records, two with pressure, give 2.
                Coalesce<Long> colPressaoArterial = new CaseBuilder()
                        .when(virtual.nuMedicaoPressaoArterial.isNotNull()).then(1L).otherwise(0L).sum()
                        .coalesce(0L);
                
                // Counted independently of pressure, so a record with both readings adds 1 to each
                // column. With one of three records holding a temperature, the value is 1.
                Coalesce<Long> colTemperatura = new CaseBuilder()
                        .when(virtual.nuMedicaoTemperatura.isNotNull()).then(1L).otherwise(0L).sum()
                        .coalesce(0L);

                columns.add(new ColumnsTransposed("Pressão arterial", colPressaoArterial));
                columns.add(new ColumnsTransposed("Temperatura", colTemperatura));
            }

        };

        return vt.getQuery(selectors);
    }

    @Override
    public String getTitle() {
        return "Sinais vitais";
    }

}
