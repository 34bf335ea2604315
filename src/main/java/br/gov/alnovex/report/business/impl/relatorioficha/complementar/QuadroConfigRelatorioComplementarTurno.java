/*
 * Builds the per-shift breakdown for the report. A subquery counts the virtual fact rows per shift
 * key. That subquery is then left-joined to the shift dimension table, so every shift appears, and
 * shifts with no records show zero. Rows whose identifier is "-" are dropped, and the rest come
 * out in the table's coOrdem order as description/quantity DTOs.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.complementar;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTurno;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.expr.Wildcard;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioComplementarTurno extends QuadroConfigTemplateQuadroListReportDTO {
    @Inject
    private SQLContext sqlContext;

    @Override
    public Collection<QuadroListReportDTO> loadData(final RelatorioFichaSeletor selectors) {
        ListSubQuery<Tuple> listSubQuery = null;
        final SimplePath<Void> PATH_FATO = Expressions.path(void.class, "fato");
        final VirtualFactFichaComplementarZika virtualTable = new VirtualFactFichaComplementarZika(PATH_FATO);

        // Grouping by coDimTurno gives one row per shift that has records. The aliases "coDim" and
        // "c" must match the column names read back through the "subSelect" paths below.
        listSubQuery = new SQLSubQuery().from(virtualTable.getQuery(selectors), PATH_FATO).groupBy(virtualTable.coDimTurno).list(virtualTable.coDimTurno.as("coDim"), Wildcard.count.as("c"));

        final SimplePath<Void> PATH_SUB_SELECT = Expressions.path(void.class, "subSelect");
        final NumberPath<Long> coDimPath = Expressions.numberPath(Long.class, PATH_SUB_SELECT, "coDim");
        // For a shift with no matching group, the left join gives a null count. Coalesce turns
        // that null into 0, so each listed shift has a numeric quantity.
        final Coalesce<Long> countPath = Expressions.numberPath(Long.class, PATH_SUB_SELECT, "c").coalesce(0L);


        // Starting from the dimension table with a left join keeps shifts that have no facts. For
        // example, if only morning records exist, the other shifts still return with 0 from the
        // coalesce.
        final List<Tuple> list = sqlContext.newQuery().from(QTbDimTurno.tbDimTurno)
                .leftJoin(listSubQuery, PATH_SUB_SELECT)
                .on(QTbDimTurno.tbDimTurno.coSeqDimTurno.eq(coDimPath))
                .where(QTbDimTurno.tbDimTurno.nuIdentificador.ne("-"))
                .orderBy(QTbDimTurno.tbDimTurno.coOrdem.asc())
                .list(QTbDimTurno.tbDimTurno.coOrdem, QTbDimTurno.tbDimTurno.dsTurno, countPath);
        final List<QuadroListReportDTO> result = new LinkedList<>();
        for (final Tuple tuple : list) {
            final QuadroListReportDTO dto = new QuadroListReportDTO();
            dto.setDescricao(tuple.get(QTbDimTurno.tbDimTurno.dsTurno));
            // The tuple is read with the same countPath object passed to list(), so the coalesced
            // value is the one returned.
            dto.setQuantidade(tuple.get(countPath));
            result.add(dto);
        }

        return result;
    }

    @Override
    public String getTitle() {
        return "Turno";
    }

}
