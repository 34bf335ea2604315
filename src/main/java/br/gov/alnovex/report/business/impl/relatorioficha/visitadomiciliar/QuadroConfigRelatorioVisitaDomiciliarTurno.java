/*
 * Lists every shift in the shift dimension with how many home-visit records picked by the
 * selectors fall in it. A grouped subquery over the visit fact counts records per shift. The outer
 * query left-joins it to the dimension table, so shifts with no records still appear, and returns
 * rows in the dimension's ordering. Each tuple becomes a description/quantity entry.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.visitadomiciliar;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTurno;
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

/**
 * 
 * Quadro: Turno.
 */
@Component
public class QuadroConfigRelatorioVisitaDomiciliarTurno extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Turno";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
        List<QuadroListReportDTO> result = new LinkedList<>();

        List<Tuple> list;
        Coalesce<Long> P_SUB_GROUP_QUANTIDADE;
        ListSubQuery<Tuple> subQueryGrouped = null;
        {
            SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
            VirtualFactFichaVisitaDomiciliar virtual = new VirtualFactFichaVisitaDomiciliar(PATH_FATO);
            // Counting nuUuidFicha ignores null identifiers. The aliases coDimTurno and quantidade
            // are the names the outer query reads through the f_grouped path, so renaming only one
            // side breaks the join or the count.
            subQueryGrouped = new SQLSubQuery()
                    .from(virtual.getQuery(selectors), PATH_FATO)
                    .groupBy(virtual.coDimTurno)
                    .list(virtual.coDimTurno.as("coDimTurno"),
                            virtual.nuUuidFicha.count().as("quantidade"));
        }
        {
            SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
            // Shifts absent from the subquery get NULL from the left join, which COALESCE turns
            // into 0. The instance is reused as the key when reading tuples.
            P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);

            // Records with a null shift form a group that no dimension row equals, so they are not
            // reported. Example: four records in one shift and none in another give 4 and 0.
            list = sqlContext.newQuery()
                    .from(QTbDimTurno.tbDimTurno)
                    .leftJoin(subQueryGrouped, P_SUB_GROUP)
                    .on(QTbDimTurno.tbDimTurno.coSeqDimTurno.eq(
                            Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimTurno")))
                    .orderBy(QTbDimTurno.tbDimTurno.coOrdem.asc())
                    .list(QTbDimTurno.tbDimTurno.dsTurno, P_SUB_GROUP_QUANTIDADE);
        }
        // One entry per dimension row, kept in the query's order.
        for (Tuple tuple : list) {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            dto.setDescricao(tuple.get(QTbDimTurno.tbDimTurno.dsTurno));
            dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
            result.add(dto);
        }

        return result;

    }
}
