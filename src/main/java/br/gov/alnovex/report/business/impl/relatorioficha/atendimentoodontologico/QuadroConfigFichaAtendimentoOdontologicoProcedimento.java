/*
 * Builds the dental procedures panel from a single SQL query. The query starts from the procedure
 * dimension, limited to the dental codes listed in RelatorioProcedimentosMapping. A self-join can
 * swap each code for a linked reference procedure, and a left join adds the procedure fact
 * filtered by the selectors. Rows are grouped by the resulting code. Each row becomes a
 * QuadroListReportDTO that takes its description from the mapping when it has one and from the
 * database otherwise. The list is sorted by description before it is returned.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoodontologico;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProcedimento.tbDimProcedimento;

import br.gov.alnovex.report.business.impl.etl.RelatorioProcedimentosMapping;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProcedimento;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.expr.StringExpression;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.stereotype.Component;

/**
 * <strong>PROCEDIMENTOS - ODONTO</strong>
 * <p>
 * Neste quadro deve constar o resumo da quantidade de procedimentos realizados.
 * A atribuição da descrição será baseada no mapa de conversão. A quantidade é apresentada por procedimento registrado no banco.
 *
 *
 */
@Component
public class QuadroConfigFichaAtendimentoOdontologicoProcedimento extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Procedimentos";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(
            RelatorioFichaSeletor selectors) {

        // Alias for the fact subquery's derived table. The same path is passed to the virtual fact
        // so that its columns resolve against this alias in the join below.
        final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
        final VirtualFactFatAtendOdontoProced virtual = new VirtualFactFatAtendOdontoProced(PATH_FATO);

        // Second alias of the procedure dimension, used to reach the row pointed to by
        // coSeqDimProcedRefAb. A distinct alias name keeps this self-join from clashing with the
        // default tbDimProcedimento alias.
        final QTbDimProcedimento tbDimProcedimento2 = new QTbDimProcedimento("tb_dim_proced_ref_ab");

        // Effective code: the linked procedure's code when the self-join finds one, otherwise the
        // row's own code. Grouping by it merges dimension rows that point to the same linked
        // procedure into one output row.
        final Coalesce<String> coProced = tbDimProcedimento2.coProced.coalesce(
                tbDimProcedimento.coProced
        );

        // Taken as min() because the description is not in the GROUP BY. When several rows merge
        // under one code, the smallest description is the one shown.
        final StringExpression descricao = tbDimProcedimento.dsProced.min();
        // Procedures with no fact rows get null from the left join. Coalescing each value to 0
        // before summing makes them report 0 instead of null.
        final NumberExpression<?> quantidade = virtual.qtProcedimentos.coalesce(0).asNumber().sum();

        // The IN filter tests each row's own code, not the effective code. A procedure is
        // therefore counted whenever its own code is in the dental list, even if the code it maps
        // to is not.
        final List<Tuple> list = sqlContext.newQuery()
                .from(tbDimProcedimento)
                .leftJoin(
                        tbDimProcedimento2
                )
                .on(

                        tbDimProcedimento.coSeqDimProcedRefAb.eq(
                                tbDimProcedimento2.coSeqDimProcedimento
                        )

                )
                .leftJoin(virtual.getQuery(selectors), PATH_FATO).on(
                        tbDimProcedimento.coSeqDimProcedimento.eq(virtual.coDimProcedimento)
                )
                .where(
                        tbDimProcedimento.coProced.in(

                                RelatorioProcedimentosMapping.getInstance().procedimentosOdonto()

                        )

                )
                .groupBy(coProced)
                .list(
                        coProced,
                        descricao,
                        quantidade
                )
                ;

        final List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();

        for (Tuple tuple : list) {

            final QuadroListReportDTO dto = new QuadroListReportDTO();

            String codigoMS = tuple.get(coProced);

            // The lookup uses the effective code. When the mapping has no entry, the result is
            // null and the description from the query is used instead.
            RelatorioProcedimentosMapping.RelatorioProcedimento proceedByCodigo = RelatorioProcedimentosMapping.getInstance().findByCodigo(codigoMS);

            String dsProced = proceedByCodigo != null ? proceedByCodigo.getDescricao() : tuple.get(descricao);

            dto.setDescricao(dsProced);

            // The sum expression has an unbound numeric type, so the value is read as a Number and
            // converted with longValue.
            dto.setQuantidade(
                    ((Number) tuple.get(quantidade)).longValue()
            );

            result.add(dto);

        }

        Collections.sort(result, new Comparator<QuadroListReportDTO>() {
            @Override
            public int compare(QuadroListReportDTO o1, QuadroListReportDTO o2) {
                // With nullGreater set to true, a null description sorts after every non-null one,
                // so such rows come last.
                return ObjectUtils.compare(o1.getDescricao(), o2.getDescricao(), true);
            }
        });


        return result;
    }
}
