/*
 * Builds the race/colour panel of the individual registration report. It counts records per
 * race/colour code in a subquery over the virtual fact and left-joins that onto the race/colour
 * dimension, so every dimension row appears with its count. Results are ordered by coOrdem and
 * returned as description and count DTOs.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimRacaCor.tbDimRacaCor;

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
public class QuadroConfigRelatorioCadastroIndividualRacaCor extends QuadroConfigTemplateQuadroListReportDTO {

    /**
     * Executes the outer join query, which carries the grouped subquery embedded inside it.
     */
    @Inject
    private SQLContext sqlContext;

    @Override
    public Collection<QuadroListReportDTO> loadData(final RelatorioFichaSeletor selectors) {
        // Must run before getQuery so the filter sees the adjusted selectors.
        RelatorioFichaCadastroIndividualSeletores.defineDefaultSelectors(selectors);

        ListSubQuery<Tuple> subQueryGrouped = null;

        final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
        final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
        // Shares the fato alias with the from clause below, which is what lets its paths such as
        // coDimRacaCor resolve.
        final VirtualFactFichaCadastroIndividual virtual = new VirtualFactFichaCadastroIndividual(PATH_FATO);

        // The aliases coDimRacaCor and quantidade are referenced by name in the join condition and
        // the coalesce below. Renaming one side without the other breaks the join.
        subQueryGrouped = new SQLSubQuery()
            .from(virtual.getQuery(selectors), PATH_FATO)
            .groupBy(virtual.coDimRacaCor)
            .list(
                  virtual.coDimRacaCor.as("coDimRacaCor"),
                  virtual.nuUuidFicha.count().as("quantidade"));

        // Maps the null that the left join produces for unmatched race codes to 0.
        final Coalesce<Long> P_SUB_GROUP_QUANTIDADE =
            Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);

        // Each tbDimRacaCor row is kept even without matching records, and the join compares the
        // dimension's sequence key with the grouped code.
        final List<Tuple> list = sqlContext.newQuery()
            .from(tbDimRacaCor)
            .leftJoin(subQueryGrouped, P_SUB_GROUP)
            .on(
                    tbDimRacaCor.coSeqDimRacaCor
                    .eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimRacaCor"))
                )
            .orderBy(tbDimRacaCor.coOrdem.asc())
            .list(
                    tbDimRacaCor.dsRacaCor,
                    P_SUB_GROUP_QUANTIDADE);

        // Keeps the query's coOrdem order, with one DTO per dimension row.
        final List<QuadroListReportDTO> result = new LinkedList<>();
        for (final Tuple tuple : list) {
            final QuadroListReportDTO dto = new QuadroListReportDTO();

            dto.setDescricao(tuple.get(tbDimRacaCor.dsRacaCor));
            dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));

            result.add(dto);
        }

        return result;
    }

    @Override
    public String getTitle() {
        return "Identificação do usuário / cidadão - Raça / Cor";
    }
}
