/*
 * Counts home visits per visit outcome. An inner subquery groups the selector-filtered virtual
 * fact rows by outcome code and counts form UUIDs. The outer query starts from the outcome
 * dimension table and left-joins that grouped result, so every outcome in the dimension is listed,
 * ordered by coOrdem, with 0 when no visit has it. Each result row becomes a QuadroListReportDTO
 * holding the description and the count.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.visitadomiciliar;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimDesfechoVisita.tbDimDesfechoVisita;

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
public class QuadroConfigRelatorioVisitaDomiciliarDesfecho extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public Collection<QuadroListReportDTO> loadData(final RelatorioFichaSeletor selectors) {

        ListSubQuery<Tuple> subQueryGrouped = null;

        SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
        VirtualFactFichaVisitaDomiciliar virtual =
                new VirtualFactFichaVisitaDomiciliar(PATH_FATO);

        // The aliases "coDimDesfechoVisita" and "quantidade" are the names the outer query reads
        // back through the "f_grouped" alias, so renaming either side means renaming both. count()
        // on nuUuidFicha counts only non-null UUIDs in each group.
        subQueryGrouped = (ListSubQuery<Tuple>) new SQLSubQuery()
                .from(virtual.getQuery(selectors), PATH_FATO)
                .groupBy(virtual.coDimDesfechoVisita)
                .list(virtual.coDimDesfechoVisita.as("coDimDesfechoVisita"),
                        virtual.nuUuidFicha.count().as("quantidade"));

        SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
        Coalesce<Long> P_SUB_GROUP_QUANTIDADE =
                Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);


        // With the left join, an outcome with no visits gets a NULL quantidade, which the coalesce
        // turns into 0. For example, 4 visits all with outcome A still list outcome B with 0. Fact
        // rows whose outcome code matches no dimension key do not appear.
        List<Tuple> list = sqlContext.newQuery().from(tbDimDesfechoVisita)
                .leftJoin(subQueryGrouped, P_SUB_GROUP)
                .on(tbDimDesfechoVisita.coSeqDimDesfechoVisita.eq(
                        Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimDesfechoVisita")))
                .orderBy(tbDimDesfechoVisita.coOrdem.asc())
                .list(tbDimDesfechoVisita.dsDesfechoVisita,
                        P_SUB_GROUP_QUANTIDADE);

        List<QuadroListReportDTO> result = new LinkedList<>();

        for (Tuple tuple : list) {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            dto.setDescricao(tuple.get(tbDimDesfechoVisita.dsDesfechoVisita));
            // The count is read with the same Coalesce object passed to list(), which is how the
            // tuple finds that column.
            dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
            result.add(dto);
        }
        return result;
    }

    @Override
    public String getTitle() {
        return "Desfecho";
    }

}
