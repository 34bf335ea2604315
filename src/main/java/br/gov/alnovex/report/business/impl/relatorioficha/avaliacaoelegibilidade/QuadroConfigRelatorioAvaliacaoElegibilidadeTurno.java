/*
 * Counts evaluation records per shift for a report panel. loadData groups the filtered query of
 * VirtualFactAvaliacaoElegibilidade, aliased "fato", by shift code. It then left joins the shift
 * dimension to those groups, so rows come out in the dimension's coOrdem order. Each tuple becomes
 * a QuadroListReportDTO with the shift description and its count, and getTitle gives the panel
 * heading.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.avaliacaoelegibilidade;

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

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioAvaliacaoElegibilidadeTurno extends QuadroConfigTemplateQuadroListReportDTO {
    
    @Inject
    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Turno";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
        ListSubQuery<Tuple> subQueryGrouped = null;
        SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
        // The virtual fact's columns are built under PATH_FATO, so the same path must alias its
        // query in from.
        VirtualFactAvaliacaoElegibilidade virtual = new VirtualFactAvaliacaoElegibilidade(PATH_FATO);
        // COUNT on nuUuidFicha skips rows where it is null. The aliases coDimTurno and quantidade
        // are the names the outer query reads through the f_grouped paths, so both sides must
        // change together.
        subQueryGrouped = ((SQLSubQuery) new SQLSubQuery().from(virtual.getQuery(selectors), PATH_FATO)).groupBy(virtual.coDimTurno)
                .list(virtual.coDimTurno.as("coDimTurno"), virtual.nuUuidFicha.count().as("quantidade"));
        SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
        // A shift with no grouped row gets a null quantidade from the left join, and coalesce
        // reports it as 0.
        Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions
                .numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);
        // left join keeps every shift in the dimension, with zero when there are no records
        List<Tuple> list = sqlContext.newQuery()
                .from(QTbDimTurno.tbDimTurno)
                .leftJoin(subQueryGrouped, P_SUB_GROUP)
                .on(QTbDimTurno.tbDimTurno.coSeqDimTurno.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimTurno")))
                .orderBy(QTbDimTurno.tbDimTurno.coOrdem.asc())
                .list(QTbDimTurno.tbDimTurno.dsTurno, P_SUB_GROUP_QUANTIDADE);
        List<QuadroListReportDTO> result = new ArrayList<QuadroListReportDTO>();
        for (Tuple tuple : list) {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            // Tuple looks up each column by the same expression instance that was passed to list.
            dto.setDescricao(tuple.get(QTbDimTurno.tbDimTurno.dsTurno));
            dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
            result.add(dto);
        }
        return result;
    }

}
