/*
 * Lists the CID10 codes recorded on the filtered home-care records, each with how often it occurs.
 * A grouped subquery joins the filtered virtual fact to the problem/condition fact table and
 * counts rows per coDimCid. The outer query inner-joins the CID dimension, excludes codes whose
 * nuCid is "-", and orders by code and then name. Each row becomes a "code - name" DTO.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCid;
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
public class QuadroConfigRelatorioAtendimentoDomiciliarCondicoesCid10 extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    public QuadroConfigRelatorioAtendimentoDomiciliarCondicoesCid10() {
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

        ListSubQuery<Tuple> subQueryGrouped = null;

        SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");

        VirtualFactFichaAtendimentoDomiciliar virtual = new VirtualFactFichaAtendimentoDomiciliar(PATH_FATO);

        // Each condition row of a record counts once, with no distinct. Records that have no
        // condition rows do not reach the count at all.
        subQueryGrouped = new SQLSubQuery()
                .from(virtual.getQuery(selectors), PATH_FATO)
                .join(QTbFatAtendDomProbCond.tbFatAtendDomProbCond)
                .on(QTbFatAtendDomProbCond.tbFatAtendDomProbCond.coFatAtendDomiciliar.eq(virtual.coSeqFatAtendDomiciliar))
                .groupBy(QTbFatAtendDomProbCond.tbFatAtendDomProbCond.coDimCid)
                .list(
                        QTbFatAtendDomProbCond.tbFatAtendDomProbCond.coDimCid.as("coDimCid"),
                        virtual.nuUuidFicha.count().as("quantidade")
                );

        // The alias and the column names "coDimCid" and "quantidade" must match the labels in the
        // subquery's list().
        SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");

        // The same expression object is both projected and used as the tuple key.
        Coalesce<Long> count =
                Expressions
                        .numberPath(Long.class, P_SUB_GROUP, "quantidade")
                        .coalesce(0l);

        // The inner join drops CID codes that never occur, so every row returned has a count of at
        // least 1.
        List<Tuple> list = sqlContext.newQuery()
                .from(QTbDimCid.tbDimCid)
                .join(subQueryGrouped, P_SUB_GROUP)
                .on(QTbDimCid.tbDimCid.coSeqDimCid.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimCid")))
                .where(QTbDimCid.tbDimCid.nuCid.ne("-"))
                .orderBy(
                        QTbDimCid.tbDimCid.nuCid.asc(),
                        QTbDimCid.tbDimCid.noCid.asc()
                )
                .list(
                        QTbDimCid.tbDimCid.nuCid,
                        QTbDimCid.tbDimCid.noCid,
                        count
                );

        List<QuadroListReportDTO> result = new LinkedList<>();

        for (Tuple tuple : list) {

            QuadroListReportDTO dto = new QuadroListReportDTO();

            // Despite their names, nuCiap and noCiap here hold the CID code and name.
            String nuCiap = tuple.get(QTbDimCid.tbDimCid.nuCid);
            String noCiap = tuple.get(QTbDimCid.tbDimCid.noCid);

            // A code C with name N gives "C - N".
            dto.setDescricao(nuCiap + " - " + noCiap);
            dto.setQuantidade(tuple.get(count));

            result.add(dto);
        }

        return result;

    }

    @Override
    public String getTitle() {
        return "Condições avaliadas (CID10)";
    }

}
