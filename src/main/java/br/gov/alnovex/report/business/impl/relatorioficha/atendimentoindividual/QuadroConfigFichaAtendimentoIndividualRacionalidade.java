/*
 * Builds the health-rationality panel: one row per entry in the rationality dimension table, with
 * the number of selected individual-care records in that entry. loadData first groups the
 * selector-filtered virtual fact by rationality key inside a subquery. It then left-joins the
 * whole dimension table to that subquery, so categories with no records still appear. Rows follow
 * the dimension's coOrdem and are copied one by one into QuadroListReportDTO objects.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimRacionalidadeSaude;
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
public class QuadroConfigFichaAtendimentoIndividualRacionalidade extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Racionalidade em saúde";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(final RelatorioFichaSeletor selectors) {

        ListSubQuery<Tuple> subQueryGrouped = null;
        {
            // The alias "fato" is shared by the virtual fact and the from clause below, so both
            // must use the same path object.
            SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
            VirtualFactFichaAtendimentoIndividual virtual = new VirtualFactFichaAtendimentoIndividual(PATH_FATO);

            // Counts nuUuidFicha per rationality key. The column aliases coDimRacionalidadeSaude
            // and quantidade are read again below through string paths, so renaming one here means
            // changing the matching path as well.
            subQueryGrouped = new SQLSubQuery()
                    .from(virtual.getQuery(selectors), PATH_FATO)
                    .groupBy(virtual.coDimRacionalidadeSaude)
                    .list(
                            virtual.coDimRacionalidadeSaude.as("coDimRacionalidadeSaude"),
                            virtual.nuUuidFicha.count().as("quantidade")
                    )
            ;
        }

        SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
        // A category with no grouped row gets NULL from the left join. The coalesce turns that
        // into 0, so a rationality with no records is shown as 0 rather than null.
        Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);

        // The dimension table drives the query, so the result has exactly one tuple per dimension
        // row, whether or not any record matched it.
        List<Tuple> list = sqlContext.newQuery()
                .from(QTbDimRacionalidadeSaude.tbDimRacionalidadeSaude)
                .leftJoin(subQueryGrouped, P_SUB_GROUP)
                .on(QTbDimRacionalidadeSaude.tbDimRacionalidadeSaude.coSeqDimRacionalidadeSaude.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimRacionalidadeSaude")))
                .orderBy(QTbDimRacionalidadeSaude.tbDimRacionalidadeSaude.coOrdem.asc())
                .list(
                        QTbDimRacionalidadeSaude.tbDimRacionalidadeSaude.noRacionalidadeSaude,
                        P_SUB_GROUP_QUANTIDADE
                );

        List<QuadroListReportDTO> result = new LinkedList<>();
        // Keeps the query's order; each tuple gives the rationality name and its count, which is
        // never null because of the coalesce.
        for (Tuple tuple : list) {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            dto.setDescricao(tuple.get(QTbDimRacionalidadeSaude.tbDimRacionalidadeSaude.noRacionalidadeSaude));
            dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
            result.add(dto);
        }

        return result;
    }

}
