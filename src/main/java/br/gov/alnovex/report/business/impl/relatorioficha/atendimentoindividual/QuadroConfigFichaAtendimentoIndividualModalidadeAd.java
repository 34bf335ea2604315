/*
 * Counts individual-care fichas per home-care modality for one board. loadData first builds a
 * subquery over the virtual fact filtered by the selectors, grouping by modality key and counting
 * ficha UUIDs. It then left-joins that subquery to the modality dimension, so every modality whose
 * identifier is in the fixed set still yields a row. Rows come out in the dimension's coOrdem
 * order, and each becomes a description/quantity DTO.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimModalidadeAd;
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
public class QuadroConfigFichaAtendimentoIndividualModalidadeAd extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext                sqlContext;

    @Override
    public String getTitle() {
        return "Atenção domiciliar";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(final RelatorioFichaSeletor selectors) {

        // The block scopes PATH_FATO and virtual to building the subquery; only subQueryGrouped is
        // used after it.
        ListSubQuery<Tuple> subQueryGrouped = null;
        {

            final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
            final VirtualFactFichaAtendimentoIndividual virtual = new VirtualFactFichaAtendimentoIndividual(PATH_FATO);
            // The aliases coDimModalidadeAd and quantidade are the column names the outer query
            // reads back through P_SUB_GROUP, so renaming either here breaks the join or the
            // count.
            subQueryGrouped =
                    new SQLSubQuery()
                            .from(virtual.getQuery(selectors), PATH_FATO)
                            .groupBy(virtual.coDimModalidadeAd)
                            .list(virtual.coDimModalidadeAd.as("coDimModalidadeAd")
                                    , virtual.nuUuidFicha.count().as("quantidade"));

        }

        final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
        // A modality with no matching fichas gets null from the left join, and coalesce turns that
        // into 0. Example: fichas exist only for the modality keyed 2, five of them, so that
        // modality reports 5 and every other selected modality reports 0.
        final Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);

        final List<Tuple> list =
                sqlContext.newQuery()
                        .from(QTbDimModalidadeAd.tbDimModalidadeAd)
                        .leftJoin(subQueryGrouped, P_SUB_GROUP)
                        .on(QTbDimModalidadeAd.tbDimModalidadeAd.coSeqDimModalidadeAd.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimModalidadeAd")))
                        .where(QTbDimModalidadeAd.tbDimModalidadeAd.nuIdentificador.in("1", "2", "3", "-"))
                        .orderBy(QTbDimModalidadeAd.tbDimModalidadeAd.coOrdem.asc())
                        .list(QTbDimModalidadeAd.tbDimModalidadeAd.dsModalidadeAd, P_SUB_GROUP_QUANTIDADE);

        // Rows are appended in sequence, so the list keeps the query's coOrdem order.
        final List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();
        for (final Tuple tuple : list) {
            final QuadroListReportDTO dto = new QuadroListReportDTO();
            dto.setDescricao(tuple.get(QTbDimModalidadeAd.tbDimModalidadeAd.dsModalidadeAd));
            dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
            result.add(dto);
        }
        return result;

    }
}
