/*
 * Counts the filtered home-care records per conduta/outcome and lists every conduta from the
 * dimension table. A subquery groups the virtual fact directly by its coDimCondutaAd, so no extra
 * join is needed. The dimension is then left-joined to those counts and ordered by its key, and
 * each row maps to a description and quantity.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentodomiciliar;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCondutaAd;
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
public class QuadroConfigRelatorioAtendimentoDomiciliarConduta extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    public QuadroConfigRelatorioAtendimentoDomiciliarConduta() {
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

        ListSubQuery<Tuple> subQueryGrouped = null;

        SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");

        VirtualFactFichaAtendimentoDomiciliar virtualTable = new VirtualFactFichaAtendimentoDomiciliar(PATH_FATO);

        // Grouping by coDimCondutaAd gives one count per conduta value among the filtered records.
        // The count covers only records whose nuUuidFicha is not null.
        subQueryGrouped = new SQLSubQuery()
                .from(
                        virtualTable.getQuery(selectors),
                        PATH_FATO
                )
                .groupBy(virtualTable.coDimCondutaAd)
                .list(
                        virtualTable.coDimCondutaAd.as("coDimCondutaAd"),
                        virtualTable.nuUuidFicha.count().as("quantidade")
                );

        SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");

        // A conduta with no matching records comes back from the left join with a NULL quantidade,
        // and this turns it into 0.
        Coalesce<Long> P_SUB_GROUP_QUANTIDADE =
                Expressions
                        .numberPath(Long.class, P_SUB_GROUP, "quantidade")
                        .coalesce(0l);

        // The left join keeps every dimension row, so the board always lists every conduta even
        // when the selection is empty. Grouped keys that match no dimension row, including a null
        // key, are dropped.
        List<Tuple> list = sqlContext.newQuery()
                .from(QTbDimCondutaAd.tbDimCondutaAd)
                .leftJoin(subQueryGrouped, P_SUB_GROUP)
                .on(QTbDimCondutaAd.tbDimCondutaAd.coSeqDimCondutaAd.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimCondutaAd")))
                .orderBy(
                        QTbDimCondutaAd.tbDimCondutaAd.coSeqDimCondutaAd.asc()
                )
                .list(
                        QTbDimCondutaAd.tbDimCondutaAd.dsCondutaAd,
                        P_SUB_GROUP_QUANTIDADE
                );

        List<QuadroListReportDTO> result = new LinkedList<>();

        for (Tuple tuple : list) {

            QuadroListReportDTO dto = new QuadroListReportDTO();

            // The description is the dimension's text as stored, without a code prefix.
            dto.setDescricao(tuple.get(QTbDimCondutaAd.tbDimCondutaAd.dsCondutaAd));
            dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));

            result.add(dto);
        }

        return result;

    }

    @Override
    public String getTitle() {
        return "Conduta / Desfecho";
    }

}
