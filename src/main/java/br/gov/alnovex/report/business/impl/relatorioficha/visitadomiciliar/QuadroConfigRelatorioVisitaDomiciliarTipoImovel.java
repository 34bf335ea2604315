/*
 * Lists every property type in the dimension table with the number of home-visit records of that
 * type picked by the selectors. A subquery over the visit fact groups the records by type and
 * counts them. The outer query left-joins that result to the dimension table, so types without
 * records still appear, and orders rows by the dimension's ordering column. Each returned tuple
 * becomes one description/quantity entry.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.visitadomiciliar;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoImovel;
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
 * Quadro: Tipo de imóvel.
 *
 */
@Component
public class QuadroConfigRelatorioVisitaDomiciliarTipoImovel extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
        List<Tuple> list;
        Coalesce<Long> P_SUB_GROUP_QUANTIDADE;
        ListSubQuery<Tuple> subQueryGrouped = null;
        {
            SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
            VirtualFactFichaVisitaDomiciliar virtual = new VirtualFactFichaVisitaDomiciliar(PATH_FATO);

            // Groups the filtered facts by type, and counting nuUuidFicha skips rows whose
            // identifier is null. The aliases coDimTipoImovel and quantidade must match the path
            // names the outer query reads through f_grouped.
            subQueryGrouped = new SQLSubQuery()
                    .from(virtual.getQuery(selectors), PATH_FATO)
                    .groupBy(virtual.coDimTipoImovel)
                    .list(virtual.coDimTipoImovel.as("coDimTipoImovel"),
                            virtual.nuUuidFicha.count().as("quantidade"));
        }
        {
            SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
            // The left join leaves quantidade NULL for types with no records, and COALESCE reports
            // them as 0. This same instance is the tuple key in the loop below, so it is built
            // only once.
            P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);

            // Facts with a null type form a group that no dimension row equals, so they are left
            // out. Example: five records of one type and none of another give 5 and 0.
            list = sqlContext.newQuery()
                    .from(QTbDimTipoImovel.tbDimTipoImovel)
                    .leftJoin(subQueryGrouped, P_SUB_GROUP)
                    .on(QTbDimTipoImovel.tbDimTipoImovel.coSeqDimTipoImovel.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimTipoImovel")))
                    .orderBy(QTbDimTipoImovel.tbDimTipoImovel.coOrdem.asc())
                    .list(QTbDimTipoImovel.tbDimTipoImovel.dsTipoImovel, P_SUB_GROUP_QUANTIDADE);
        }
        List<QuadroListReportDTO> result = new LinkedList<>();
        for (Tuple tuple : list) {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            dto.setDescricao(tuple.get(QTbDimTipoImovel.tbDimTipoImovel.dsTipoImovel));
            dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
            result.add(dto);
        }
        return result;
    }

    @Override
    public String getTitle() {
        return "Tipo de imóvel";
    }

}
