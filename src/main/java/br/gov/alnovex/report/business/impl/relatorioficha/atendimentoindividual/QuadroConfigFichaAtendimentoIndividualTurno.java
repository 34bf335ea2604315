/*
 * Builds the shift panel, listing every row of the shift dimension table with the number of
 * selected individual-care records in each. A subquery over the selector-filtered virtual fact
 * counts nuUuidFicha per coDimTurno. The shift dimension table is then left-joined to those
 * counts, so shifts without records remain, and the rows are ordered by coOrdem. Each tuple is
 * copied into a QuadroListReportDTO holding dsTurno and the count.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual;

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
public class QuadroConfigFichaAtendimentoIndividualTurno extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Turno";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(final RelatorioFichaSeletor selectors) {

        ListSubQuery<Tuple> subQueryGrouped = null;
        {
            SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
            VirtualFactFichaAtendimentoIndividual virtual = new VirtualFactFichaAtendimentoIndividual(PATH_FATO);

            // The aliases coDimTurno and quantidade form the contract between this subquery and
            // the f_grouped paths in the outer query.
            subQueryGrouped = new SQLSubQuery()
                    .from(virtual.getQuery(selectors), PATH_FATO)
                    .groupBy(virtual.coDimTurno)
                    .list(
                            virtual.coDimTurno.as("coDimTurno"),
                            virtual.nuUuidFicha.count().as("quantidade")
                    )
            ;
        }

        SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
        // A shift with no grouped row would otherwise yield NULL; it is reported as 0.
        Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);

        // Matches the shift sequence key to the grouped key, with no filter, so the result holds
        // one row per shift.
        List<Tuple> list = sqlContext.newQuery()
                .from(QTbDimTurno.tbDimTurno)
                .leftJoin(subQueryGrouped, P_SUB_GROUP)
                .on(QTbDimTurno.tbDimTurno.coSeqDimTurno.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimTurno")))
                .orderBy(QTbDimTurno.tbDimTurno.coOrdem.asc())
                .list(
                        QTbDimTurno.tbDimTurno.dsTurno,
                        P_SUB_GROUP_QUANTIDADE
                );

        List<QuadroListReportDTO> result = new ArrayList<>();
        for (Tuple tuple : list) {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            dto.setDescricao(tuple.get(QTbDimTurno.tbDimTurno.dsTurno));
            dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
            result.add(dto);
        }

        return result;
    }

}
