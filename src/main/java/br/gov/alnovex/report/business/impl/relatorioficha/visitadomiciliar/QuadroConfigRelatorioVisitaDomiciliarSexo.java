/*
 * Counts selected home-visit records per sex and lists every row of the sex dimension, even when
 * that row has no records. A subquery over the virtual fact groups by coDimSexo and counts
 * nuUuidFicha. The outer query left-joins that subquery to tbDimSexo and orders by coOrdem, then
 * dsSexo. Each resulting tuple becomes a QuadroListReportDTO.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.visitadomiciliar;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimSexo;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.Expression;
import com.mysema.query.types.OrderSpecifier;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioVisitaDomiciliarSexo extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

        ListSubQuery<Tuple> subQueryGrouped = null;

        SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
        VirtualFactFichaVisitaDomiciliar virtual = new VirtualFactFichaVisitaDomiciliar(PATH_FATO);

        // The outer query refers to the aliases coDimSexo and quantidade by name through
        // P_SUB_GROUP. Renaming one here without the other breaks the join or the count. COUNT of
        // nuUuidFicha skips records where that column is NULL.
        subQueryGrouped = new SQLSubQuery().from(virtual.getQuery(selectors), PATH_FATO)
                .groupBy(virtual.coDimSexo)
                .list(
                        virtual.coDimSexo.as("coDimSexo"),
                        virtual.nuUuidFicha.count().as("quantidade")
                );

        SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
        // This one Coalesce instance is both projected in the query and used as the key in
        // tuple.get below. A sex with no grouped row gets NULL from the left join, which shows as
        // 0. For example, with counts only for coDimSexo 1, dimension row 2 yields quantidade 0.
        Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(Long.valueOf(0));

        List<Tuple> list = sqlContext.newQuery()
                .from(QTbDimSexo.tbDimSexo)
                .leftJoin(subQueryGrouped, P_SUB_GROUP)
                .on(QTbDimSexo.tbDimSexo.coSeqDimSexo
                        .eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimSexo")))
                .orderBy(QTbDimSexo.tbDimSexo.coOrdem.asc(), QTbDimSexo.tbDimSexo.dsSexo.asc())
                .list(QTbDimSexo.tbDimSexo.dsSexo, P_SUB_GROUP_QUANTIDADE);

        // The query's row order is kept, one DTO per dimension row.
        List<QuadroListReportDTO> result = new LinkedList<>();
        for (Tuple tuple : list) {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            dto.setDescricao(tuple.get(QTbDimSexo.tbDimSexo.dsSexo));
            dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
            result.add(dto);
        }

        return result;

    }

    @Override
    public String getTitle() {
        return "Sexo";
    }
}
