/*
 * Lists counts of assessed problems per CID10 code from individual-care fichas. loadData groups
 * the problems virtual fact by CID key and counts ficha UUIDs. It then inner-joins those groups to
 * the CID dimension, drops the row whose code is "-" and orders by code and name. Each row becomes
 * a DTO described as code - name with its count, and CIDs with no fichas are absent because the
 * join is inner.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoindividual;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCid;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigFichaAtendimentoIndividualProblemaCondicaoAvaliadaOutrosCid extends QuadroConfigTemplateQuadroListReportDTO {

    /**
     * Field-injected rather than constructor-injected; loadData uses it to open the outer query.
     */
    @Inject
    private SQLContext                sqlContext;

    @Override
    public String getTitle() {
        return "Problemas / Condições avaliadas - Outros CID10";
    }

    @Override
    @SuppressWarnings("unchecked")
    public Collection<QuadroListReportDTO> loadData(final RelatorioFichaSeletor selectors) {

        ListSubQuery<Tuple> subQueryGrouped = null;

        {
            final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
            final VirtualFactFatAtdIndProblemas virtual = new VirtualFactFatAtdIndProblemas(PATH_FATO);
            final NumberExpression<Long> count = virtual.nuUuidFicha.count();
            // The subquery already holds one row per CID key, so the outer query needs no further
            // grouping. The aliases coDimCid and quantidade must match the names read through
            // P_SUB_GROUP.
            subQueryGrouped = new SQLSubQuery()
                    .from(virtual.getQuery(selectors), PATH_FATO)
                    .groupBy(virtual.coDimCid)
                    .list(
                            virtual.coDimCid.as("coDimCid")
                            , count.as("quantidade"));

        }
        final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
        final Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);

        // Example: fichas counted 4 under one CID key and 1 under another give two DTOs, with 4
        // and 1, sorted by their nuCid values.
        final List<Tuple> list = this.sqlContext
                .newQuery()
                .from(QTbDimCid.tbDimCid)
                .join(subQueryGrouped, P_SUB_GROUP)
                .on(QTbDimCid.tbDimCid.coSeqDimCid.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimCid")))
                .where(QTbDimCid.tbDimCid.nuCid.ne("-"))
                .orderBy(QTbDimCid.tbDimCid.nuCid.asc(), QTbDimCid.tbDimCid.noCid.asc())
                .list(QTbDimCid.tbDimCid.nuCid, QTbDimCid.tbDimCid.noCid, P_SUB_GROUP_QUANTIDADE);

        // Rows are appended in sequence, so the query's order is kept.
        final List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();
        for (final Tuple tuple : list) {
            final QuadroListReportDTO dto = new QuadroListReportDTO();
            String nuCiap = tuple.get(QTbDimCid.tbDimCid.nuCid);
            String noCiap = tuple.get(QTbDimCid.tbDimCid.noCid);
            dto.setDescricao(nuCiap + " - " + noCiap);
            dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
            result.add(dto);
        }
        return result;
    }

}
