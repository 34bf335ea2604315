/*
 * Counts individual registration records per daily-meal-frequency category for one report panel.
 * loadData builds a grouped subquery over the virtual fact query that counts ficha UUIDs per
 * frequency code. It left-joins that subquery onto the whole frequency dimension table and maps
 * each joined row to a description and count pair, ordered by the dimension's coOrdem column.
 * getTitle supplies the panel heading.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimFrequenciaAlimentacao.tbDimFrequenciaAlimentacao;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioCadastroIndividualQuantasVezesAlimentaDia extends QuadroConfigTemplateQuadroListReportDTO {

    /**
     * Runs the outer query, and the grouped subquery is executed only as part of it.
     */
    @Inject
    private SQLContext sqlContext;

    @Override
    public Collection<QuadroListReportDTO> loadData(final RelatorioFichaSeletor selectors) {
        // Called on the same selectors object before virtual.getQuery reads it, so anything it
        // sets becomes part of the fact filter.
        RelatorioFichaCadastroIndividualSeletores.defineDefaultSelectors(selectors);

        ListSubQuery<Tuple> subQueryGrouped = null;

        // f_grouped is the alias of the subquery inside the outer query. Paths built on it resolve
        // only because their names match the aliases in the subquery's list.
        final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
        final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
        // Built on the same fato alias that is passed to from below, so the fact's column paths
        // point into that derived table.
        final VirtualFactFichaCadastroIndividual virtual = new VirtualFactFichaCadastroIndividual(PATH_FATO);

        // Gives one row per frequency code with the count of non-null ficha UUIDs. A code that no
        // selected record uses yields no row here.
        subQueryGrouped = new SQLSubQuery()
            .from(virtual.getQuery(selectors), PATH_FATO)
            .distinct()
            .groupBy(virtual.coDimFrequenciaAlimentacao)
            .list(
                  virtual.coDimFrequenciaAlimentacao.as("coDimFrequenciaAlimentacao"),
                  virtual.nuUuidFicha.count().as("quantidade"));

        // The left join leaves quantidade null for a category missing from the subquery, and this
        // turns it into 0. For example, a category no selected record uses is listed with 0, not
        // null.
        final Coalesce<Long> P_SUB_GROUP_QUANTIDADE =
            Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);

        // Starting from the dimension table rather than the subquery keeps every category in the
        // output, including those with zero records.
        final List<Tuple> list = sqlContext.newQuery()
            .from(tbDimFrequenciaAlimentacao)
            .leftJoin(subQueryGrouped, P_SUB_GROUP)
            .on(
                    tbDimFrequenciaAlimentacao.coSeqDimFrequenciaAliment
                    .eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimFrequenciaAlimentacao"))
                )
            .orderBy(tbDimFrequenciaAlimentacao.coOrdem.asc())
            .list(
                    tbDimFrequenciaAlimentacao.dsDimFrequenciaAlimentacao,
                    P_SUB_GROUP_QUANTIDADE);

        final List<QuadroListReportDTO> result = new LinkedList<>();
        for (final Tuple tuple : list) {
            final QuadroListReportDTO dto = new QuadroListReportDTO();

            dto.setDescricao(tuple.get(tbDimFrequenciaAlimentacao.dsDimFrequenciaAlimentacao));
            dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));

            result.add(dto);
        }

        return result;
    }

    @Override
    public String getTitle() {
        return "Cidadão em situação de rua - Quantas vezes se alimenta ao dia";
    }
}
