/*
 * Builds the NASF / Polo board: four summed counts over individual-care fichas, one for each NASF
 * option and one for NASF records with none of them marked. loadData creates an anonymous
 * QueryTransposedBuilder that supplies the fact alias, the virtual fact bound to that alias and
 * the column expressions. It then returns what the builder's getQuery produces for the selectors.
 * Each option flag counts only on rows whose stNasf is 1.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.QueryTransposedBuilder;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListComComentarioReportDTO;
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
public class QuadroConfigFichaAtendimentoIndividualNasfPolo extends QuadroConfigTemplateQuadroListComComentarioReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "NASF / Polo";
    }

    /**
     * Returns the note text this board carries, which limits its rows to LEDI records older than
     * version 5.5.0.
     */
    @Override
    public String getNote() {
        return "A lista apresenta registros do LEDI anteriores à versão 5.5.0.";
    }

    @Override
    @SuppressWarnings("unchecked")
    public Collection<QuadroListReportDTO> loadData(final RelatorioFichaSeletor selectors) {
        final QueryTransposedBuilder<VirtualFactSelector> vt =
                new QueryTransposedBuilder<VirtualFactSelector>(this.sqlContext) {

                    // PATH_FATO and virtual are built once per builder instance, and
                    // pathVirtualTable and virtualFact return these same objects, so the alias and
                    // the fact's columns stay consistent.
                    final SimplePath<Void>                                            PATH_FATO = Expressions.path(Void.class, "fato");
                    final VirtualFactFichaAtendimentoIndividual                       virtual = new VirtualFactFichaAtendimentoIndividual(PATH_FATO);

                    @Override
                    public SimplePath<Void> pathVirtualTable() {
                        return PATH_FATO;
                    }

                    @Override
                    public VirtualFact<VirtualFactSelector> virtualFact() {
                        return virtual;
                    }

                    @SuppressWarnings("rawtypes")
                    @Override
                    public void columns(final List<ColumnsTransposed> columns) {

                        final NumberExpression<Integer> stNasf = virtual.stNasf;

                        // Each CASE yields the option's flag when stNasf is 1 and 0 otherwise, so
                        // flags on non-NASF rows never add to the sums.
                        final NumberExpression<Integer> stNasfAvaliacaoDiagnostico =
                                new CaseBuilder().when(stNasf.eq(1)).then(virtual.stNasfAvaliacaoDiagnostico).otherwise(0);

                        final NumberExpression<Integer> stNasfProceClinTerapeutico =
                                new CaseBuilder().when(stNasf.eq(1)).then(virtual.stNasfProceClinTerapeutico).otherwise(0);

                        final NumberExpression<Integer> stNasfPrescricaoTerapeutica =
                                new CaseBuilder().when(stNasf.eq(1)).then(virtual.stNasfPrescricaoTerapeutica).otherwise(0);

                        // NASF record with none of the three options marked
                        final NumberExpression<Integer> colNaoInformado =
                                new CaseBuilder()
                                        .when(
                                                stNasfAvaliacaoDiagnostico.add(stNasfProceClinTerapeutico).add(stNasfPrescricaoTerapeutica).eq(0).and(stNasf.eq(1))
                                        ).then(1).otherwise(0);
                        // Sums run over all rows of the fact query, and coalesce gives 0 when
                        // there are none. Example: rows (stNasf 1; flags 0,1,0), (1; 0,0,0) and
                        // (0; 1,0,0) give 0, 1, 0 and 1 for the four columns, in the order they
                        // are added here.
                        columns.add(new ColumnsTransposed("Avaliação / Diagnóstico", stNasfAvaliacaoDiagnostico.sum().coalesce(0)));
                        columns.add(new ColumnsTransposed("Procedimentos clínicos / Terapêutico", stNasfProceClinTerapeutico.sum().coalesce(0)));
                        columns.add(new ColumnsTransposed("Prescrição terapêutica", stNasfPrescricaoTerapeutica.sum().coalesce(0)));
                        columns.add(new ColumnsTransposed("Não informado", colNaoInformado.sum().coalesce(0)));
                    }
                };

        return vt.getQuery(selectors);

    }
}
