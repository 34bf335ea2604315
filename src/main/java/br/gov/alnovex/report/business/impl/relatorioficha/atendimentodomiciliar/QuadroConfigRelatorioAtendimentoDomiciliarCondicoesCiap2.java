/*
 * Lists the CIAP2 codes recorded on the filtered home-care records, each with how often it occurs.
 * A grouped subquery joins the filtered virtual fact to the problem/condition fact table and
 * counts rows per coDimCiap. The outer query inner-joins the CIAP dimension to those counts and
 * drops codes whose nuCiap is "-". It then sorts by code and then name, and turns each row into a
 * "code - name" DTO.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCiap;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendDomProbCond;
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
public class QuadroConfigRelatorioAtendimentoDomiciliarCondicoesCiap2 extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    public QuadroConfigRelatorioAtendimentoDomiciliarCondicoesCiap2() {
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

        ListSubQuery<Tuple> subQueryGrouped = null;

        SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");

        VirtualFactFichaAtendimentoDomiciliar virtual = new VirtualFactFichaAtendimentoDomiciliar(PATH_FATO);

        // A record with several conditions yields one joined row per condition. The count is not
        // distinct, so a record listing the same CIAP twice adds 2 to it. Rows whose nuUuidFicha
        // is null are not counted.
        subQueryGrouped = new SQLSubQuery()
                .from(virtual.getQuery(selectors), PATH_FATO)
                .join(QTbFatAtendDomProbCond.tbFatAtendDomProbCond)
                .on(QTbFatAtendDomProbCond.tbFatAtendDomProbCond.coFatAtendDomiciliar.eq(virtual.coSeqFatAtendDomiciliar))
                .groupBy(QTbFatAtendDomProbCond.tbFatAtendDomProbCond.coDimCiap)
                .list(
                        QTbFatAtendDomProbCond.tbFatAtendDomProbCond.coDimCiap.as("coDimCiap"),
                        virtual.nuUuidFicha.count().as("quantidade")
                );

        // "f_grouped" must be the same alias in the join and in both numberPath calls. "coDimCiap"
        // and "quantidade" must match the as() labels given in the subquery.
        SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");

        // Kept in one variable so the same expression serves as the projected column and as the
        // key for tuple.get below.
        Coalesce<Long> P_SUB_GROUP_QUANTIDADE =
                Expressions
                        .numberPath(Long.class, P_SUB_GROUP, "quantidade")
                        .coalesce(0l);

        // With an inner join, codes with no occurrences are left out entirely. The count in each
        // surviving row is at least 1.
        List<Tuple> list = sqlContext.newQuery()
                .from(QTbDimCiap.tbDimCiap)
                .join(subQueryGrouped, P_SUB_GROUP)
                .on(QTbDimCiap.tbDimCiap.coSeqDimCiap.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimCiap")))
                .where(QTbDimCiap.tbDimCiap.nuCiap.ne("-"))
                .orderBy(
                        QTbDimCiap.tbDimCiap.nuCiap.asc(),
                        QTbDimCiap.tbDimCiap.noCiap.asc()
                )
                .list(
                        QTbDimCiap.tbDimCiap.nuCiap,
                        QTbDimCiap.tbDimCiap.noCiap,
                        P_SUB_GROUP_QUANTIDADE
                );

        // Keeps the query's sort order. With no matching rows the result is an empty list, not
        // null.
        List<QuadroListReportDTO> result = new LinkedList<>();

        for (Tuple tuple : list) {

            QuadroListReportDTO dto = new QuadroListReportDTO();

            String nuCiap = tuple.get(QTbDimCiap.tbDimCiap.nuCiap);
            String noCiap = tuple.get(QTbDimCiap.tbDimCiap.noCiap);

            // For a code K with name N the text is "K - N". A null part prints as "null".
            dto.setDescricao(nuCiap + " - " + noCiap);
            dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));

            result.add(dto);
        }

        return result;

    }

    @Override
    public String getTitle() {
        return "Condições avaliadas (CIAP2)";
    }

}
