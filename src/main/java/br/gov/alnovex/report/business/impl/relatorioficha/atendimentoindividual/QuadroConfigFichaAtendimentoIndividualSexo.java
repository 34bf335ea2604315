/*
 * Builds the sex panel, listing every row of the sex dimension table with the number of selected
 * individual-care records for each. A subquery over the selector-filtered virtual fact counts
 * records per coDimSexo. The dimension table is then left-joined to those counts and ordered by
 * coOrdem. Each resulting tuple becomes a QuadroListReportDTO holding the dsSexo text and the
 * count.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimSexo;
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
public class QuadroConfigFichaAtendimentoIndividualSexo extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Sexo";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(final RelatorioFichaSeletor selectors) {

        ListSubQuery<Tuple> subQueryGrouped = null;
        {
            SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
            VirtualFactFichaAtendimentoIndividual virtual = new VirtualFactFichaAtendimentoIndividual(PATH_FATO);

            // Grouped counts per sex key, aliased coDimSexo and quantidade. The outer query refers
            // to these aliases by name through the f_grouped path.
            subQueryGrouped = new SQLSubQuery()
                    .from(virtual.getQuery(selectors), PATH_FATO)
                    .groupBy(virtual.coDimSexo)
                    .list(
                            virtual.coDimSexo.as("coDimSexo"),
                            virtual.nuUuidFicha.count().as("quantidade")
                    )
            ;
        }

        SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
        // Turns the NULL left by an unmatched left join into 0. For example, a sex value with no
        // records still appears, with quantity 0.
        Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);

        // Joins the dimension's sequence key to the grouped key. No where clause is applied here,
        // so every dimension row is returned.
        List<Tuple> list = sqlContext.newQuery()
                .from(QTbDimSexo.tbDimSexo)
                .leftJoin(subQueryGrouped, P_SUB_GROUP)
                .on(QTbDimSexo.tbDimSexo.coSeqDimSexo.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimSexo")))
                .orderBy(QTbDimSexo.tbDimSexo.coOrdem.asc())
                .list(
                        QTbDimSexo.tbDimSexo.dsSexo,
                        P_SUB_GROUP_QUANTIDADE
                );

        List<QuadroListReportDTO> result = new LinkedList<>();
        // One DTO per dimension row, kept in the coOrdem order produced by the query.
        for (Tuple tuple : list) {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            dto.setDescricao(tuple.get(QTbDimSexo.tbDimSexo.dsSexo));
            dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
            result.add(dto);
        }

        return result;
    }

}
