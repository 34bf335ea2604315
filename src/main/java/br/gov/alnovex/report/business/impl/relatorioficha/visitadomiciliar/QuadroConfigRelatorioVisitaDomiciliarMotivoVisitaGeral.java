/*
 * Builds the general "Motivo de visita" panel. It has one column per visit-reason flag, summed
 * over the selected home-visit records, plus a Não informado column counting records with no
 * reason marked. loadData creates a fresh anonymous QueryTransposedBuilder per call. It hands the
 * builder the "fato" alias, a VirtualFactFichaVisitaDomiciliar bound to that alias, and the column
 * list built in columns(). The nine flags are read once into locals, so the same expressions feed
 * both their own columns and the Não informado test.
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
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioVisitaDomiciliarMotivoVisitaGeral extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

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
                // col1 to col9 must cover every reason flag shown as a column. A flag left out of
                // the Não informado sum would let records marked only with that flag also count as
                // Não informado.
                NumberExpression<Integer> col1 = virtual.stMotVisAcompanhamento;
                NumberExpression<Integer> col2 = virtual.stMotVisBuscaAtiva;
                NumberExpression<Integer> col3 = virtual.stMotVisCadAtt;
                NumberExpression<Integer> col4 = virtual.stMotVisCtrlAmbnteVetor;
                NumberExpression<Integer> col5 = virtual.stMotVisConvteAtviddCltva;
                NumberExpression<Integer> col6 = virtual.stMotVisEngressoInternacao;
                NumberExpression<Integer> col7 = virtual.stMotVisOrintacaoPrevncao;
                NumberExpression<Integer> col8 = virtual.stMotVisOutros;
                NumberExpression<Integer> col9 = virtual.stMotVisVisitaPeriodica;
                
                // 1 when no visit reason is marked, otherwise 0
                NumberExpression<Integer> colNaoInformado =
                        new CaseBuilder().when(
                                col1.add(col2).add(col3).add(col4).add(col5)
                                     .add(col6).add(col7).add(col8).add(col9)
                                     .eq(0))
                                .then(1).otherwise(0);
                
                // The Não informado test is evaluated per record before these sums. A record with
                // all nine flags 0 adds 1 there. A record with Acompanhamento 1 and Outros 1 sums
                // to 2, adds 0 there and adds 1 to each of those two columns, so column totals can
                // exceed the record count. In SQL a NULL flag makes the whole addition NULL. The
                // equality is then not true and the CASE falls to otherwise 0.
                columns.add(new ColumnsTransposed("Acompanhamento",
                        col1.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Busca ativa",
                        col2.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Cadastramento / Atualização",
                        col3.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Controle ambiental / vetorial",
                        col4.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Convite para atividades coletivas / campanha de saúde",
                        col5.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Egresso de internação",
                        col6.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Orientação / Prevenção",
                        col7.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Outros",
                        col8.sum().coalesce(0)));
                columns.add(new ColumnsTransposed("Visita periódica",
                        col9.sum().coalesce(0)));
                // coalesce(0) keeps this column at 0 when no records match, as for the reason
                // columns.
                columns.add(new ColumnsTransposed("Não informado",
                        colNaoInformado.sum().coalesce(0)));
            }
        };

        // Returns the builder's result for these selectors.
        return vt.getQuery(selectors);
    }

    @Override
    public String getTitle() {
        return "Motivo de visita - Geral";
    }
}
