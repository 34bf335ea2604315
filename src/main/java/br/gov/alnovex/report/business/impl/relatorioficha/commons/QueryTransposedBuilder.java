/*
 * Performs the same transposition as the CASE variant, but each column is an expression the
 * subclass supplies whole. The expressions must reduce the fact subquery to at most one row, since
 * uniqueResult is used. The result is one description and quantity row per column.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.commons;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.VirtualFactSelector;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.types.Expression;
import com.mysema.query.types.path.SimplePath;

import java.util.LinkedList;
import java.util.List;

public abstract class QueryTransposedBuilder<T extends VirtualFactSelector> {
    private SQLContext sqlContext;

    public QueryTransposedBuilder(SQLContext sqlContext) {
        this.sqlContext = sqlContext;
    }

    public abstract void columns(List<ColumnsTransposed> paths);
    public abstract SimplePath<Void> pathVirtualTable();
    public abstract VirtualFact<T> virtualFact();

    /**
     * Output order follows the order in which columns() adds entries, giving one
     * QuadroListReportDTO per column.
     */
    public List<QuadroListReportDTO> getQuery(T selectors) {
        SimplePath<Void> PATH_FATO = pathVirtualTable();
        LinkedList<ColumnsTransposed> paths = new LinkedList<ColumnsTransposed>();
        columns(paths);
        VirtualFact<T> vt = virtualFact();

        Expression[] pathsAdd = new Expression[paths.size()];
        int i = 0;
        for (ColumnsTransposed dto : paths) {
            pathsAdd[i++] = dto.path;
        }
        Tuple uniqueResult = sqlContext.newQuery()
                .from(vt.getQuery(selectors), PATH_FATO)
                .uniqueResult(pathsAdd);

        List<QuadroListReportDTO> result = new LinkedList<>();

        for (ColumnsTransposed columns : paths) {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            dto.setDescricao(columns.descricao);
            // The value is looked up by the same expression instance that was passed to the
            // select, and it is widened through Number, so any numeric column type works.
            dto.setQuantidade(((Number)uniqueResult.get(columns.path)).longValue());
            result.add(dto);
        }
        return result;
    }


    public static class ColumnsTransposed {
        String descricao;
        Expression<? extends Number> path;

        public ColumnsTransposed(String descricao, Expression<? extends Number> path) {
            super();
            this.descricao = descricao;
            this.path = path;
        }
    }
}
