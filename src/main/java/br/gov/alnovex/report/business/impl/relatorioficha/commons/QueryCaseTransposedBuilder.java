/*
 * Turns a set of per-value counts into a list of description and quantity rows. A subclass names
 * the fact subquery, its alias and the columns. getQuery wraps each column in a CASE that counts
 * matching rows and fetches all the counts in one aggregate row. It then emits one
 * QuadroListReportDTO per column, in the order the subclass added them.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.commons;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.types.Expression;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.SimplePath;

import java.util.LinkedList;
import java.util.List;

public abstract class QueryCaseTransposedBuilder<T extends VirtualFactSelector> {
    private SQLContext sqlContext;

    public QueryCaseTransposedBuilder(SQLContext sqlContext) {
        this.sqlContext = sqlContext;
    }

    public abstract void columns(List<ColumnsCaseTransposed> paths);
    public abstract SimplePath<Void> pathVirtualTable();
    public abstract VirtualFact<T> virtualFact();

    public List<QuadroListReportDTO> getQuery(T selectors) {
        SimplePath<Void> PATH_FATO = pathVirtualTable();
        List<ColumnsCaseTransposed> paths = new LinkedList<>();
        columns(paths);
        VirtualFact<T> vt = virtualFact();

        // pathsAdd is filled in the same order as paths, so the second loop can pair the two by
        // position.
        Expression[] pathsAdd = new Expression[paths.size()];
        int i = 0;
        for (ColumnsCaseTransposed dto : paths) {
            // A null value counts rows where the column is NULL instead of rows equal to a value.
            // coalesce turns the SUM over an empty subquery, which SQL returns as NULL, into 0.
            pathsAdd[i++] = new CaseBuilder()
                    .when(dto.value != null ? dto.path.eq(dto.value) : dto.path.isNull()).then(1).otherwise(0)
                    .sum()
                    .coalesce(0)
            ;
        }
        Tuple uniqueResult = sqlContext.newQuery()
                .from(vt.getQuery(selectors), PATH_FATO)
                .uniqueResult(pathsAdd);

        List<QuadroListReportDTO> result = new LinkedList<>();

        int index = 0;
        for (ColumnsCaseTransposed columns : paths) {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            dto.setDescricao(columns.descricao);

            Expression expr = pathsAdd[index++];
            // With no result row, every column is reported as 0.
            if (uniqueResult != null) {
                // The sums are built from the integer literals 1 and 0, so the value is read as
                // Integer and then widened to long.
                dto.setQuantidade(((Integer) uniqueResult.get((Coalesce) expr)).longValue());
            } else {
                dto.setQuantidade(0L);
            }
            result.add(dto);
        }
        return result;
    }


    public static class ColumnsCaseTransposed {
        String descricao;
        NumberExpression<Integer> path;
        Integer value;

        public ColumnsCaseTransposed(String descricao, NumberExpression<Integer> path, Integer value) {
            super();
            this.descricao = descricao;
            this.path = path;
            this.value = value;
        }
    }
}
