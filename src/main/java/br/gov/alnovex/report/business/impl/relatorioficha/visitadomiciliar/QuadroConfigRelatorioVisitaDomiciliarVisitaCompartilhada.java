/*
 * Counts the home-visit records picked by the selectors by their shared-visit flag, split into
 * value 1, value 0 and everything else. loadData builds an anonymous QueryTransposedBuilder with
 * the fact alias, the virtual fact bound to it and three labelled aggregate columns. It returns
 * what the builder's getQuery produces for the selectors.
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
import com.mysema.query.types.expr.Wildcard;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

/**
 * Quadro: Visitas compartilhadas
 *
 */
@Component
public class QuadroConfigRelatorioVisitaDomiciliarVisitaCompartilhada extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Visitas compartilhadas";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
        QueryTransposedBuilder<VirtualFactSelector> vt = new QueryTransposedBuilder<VirtualFactSelector>(sqlContext) {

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
                // Sums 1 for each record whose flag is 1. COALESCE gives 0 instead of the NULL
                // that SUM returns over no records.
                Coalesce<Integer> sim = new CaseBuilder()
                        .when(virtual.stVisitaCompartilhada.eq(1)).then(1).otherwise(0).sum()
                        .coalesce(0);

                // Same pattern for flag 0.
                Coalesce<Integer> nao = new CaseBuilder()
                        .when(virtual.stVisitaCompartilhada.eq(0)).then(1).otherwise(0).sum()
                        .coalesce(0);

                // What count(*) leaves after both sums covers NULL and any value other than 0 or
                // 1. Example: ten records, six with 1, three with 0 and one NULL, give 6, 3 and 1.
                Coalesce<Long> naoInformado = Wildcard.count.subtract(sim).subtract(nao).coalesce(0L);

                // Columns are added in the order Sim, Não, Não informado.
                columns.add(new ColumnsTransposed("Sim", sim));

                columns.add(new ColumnsTransposed("Não", nao));

                columns.add(new ColumnsTransposed("Não informado", naoInformado));
            }
        };
        return vt.getQuery(selectors);
    }
}
