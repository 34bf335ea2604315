/*
 * Counts dental-care forms for each CIAP2 problem code and returns one labelled row per code. The
 * first stage is a grouped subquery over the filtered dental form fact joined to the problems
 * table, which counts form UUIDs per coDimCiap. The second stage joins the CIAP dimension to those
 * counts, leaves out the "not informed" identifier and sorts by code and then by name. Each
 * resulting tuple becomes a QuadroListReportDTO.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoodontologico;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCiap.tbDimCiap;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendOdontoProblemas.tbFatAtendOdontoProblemas;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.enums.LocalAtendimentoRelatorio;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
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

/**
 * Quadro de configuração para totalizar o CIAP.
 *
 */
@Component
public class QuadroConfigFichaAtendimentoOdontologicoCiap extends QuadroConfigTemplateQuadroListReportDTO {

    /**
     * The context creates only the outer query. The grouped part is a detached SQLSubQuery that is
     * embedded into that outer query.
     */
    @Inject
    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Problemas / Condições avaliadas - CIAP2";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

        ListSubQuery<Tuple> subQueryGrouped = null;
        final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
        VirtualFactFichaAtendimentoOdontologica virtual = new VirtualFactFichaAtendimentoOdontologica(PATH_FATO);
        // count over nuUuidFicha counts the non-null UUIDs of the joined rows. A form therefore
        // adds one for each problem row it has under the same CIAP code.
        final NumberExpression<Long> count = virtual.nuUuidFicha.count();

        // HAVING count > 0 drops any group in which every joined UUID is null, so each group that
        // remains has a quantity of at least 1.
        subQueryGrouped =
                new SQLSubQuery()
                        .from(virtual.getQuery(selectors), PATH_FATO)
                        .join(tbFatAtendOdontoProblemas)
                        .on(tbFatAtendOdontoProblemas.coFatAtdOdnt.eq(virtual.coSeqFatAtdOdnt))
                        .groupBy(tbFatAtendOdontoProblemas.coDimCiap)
                        .having(count.gt(0L))

                        .list(
                                tbFatAtendOdontoProblemas.coDimCiap.as("coDimCiap"),
                                count.as("quantidade")

                        );

        final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
        // coalesce(0) turns a null quantity into 0, and the same expression object is used later
        // as the key to read the value back from each tuple.
        final Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);
        // An inner join lists only CIAP codes that have counted forms, so codes with no forms do
        // not appear as zero rows. The identifier excluded is NAO_INFORMADO from
        // LocalAtendimentoRelatorio.
        List<Tuple> list =
                sqlContext.newQuery().from(tbDimCiap)
                        .join(subQueryGrouped, P_SUB_GROUP)
                        .on(tbDimCiap.coSeqDimCiap.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimCiap")))

                        .where(tbDimCiap.nuCiap.ne(LocalAtendimentoRelatorio.NAO_INFORMADO.getIdentificador()))

                        .orderBy(tbDimCiap.nuCiap.asc(),tbDimCiap.noCiap.asc())

                        .list(
                                tbDimCiap.nuCiap,
                                tbDimCiap.noCiap,
                                P_SUB_GROUP_QUANTIDADE
                        );


        //Converter para DTO
        List<QuadroListReportDTO> result = new LinkedList();
        for (Tuple tuple: list) {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            // A code X with name Y gives the description "X - Y". A null part prints as "null"
            // through string concatenation.
            dto.setDescricao(tuple.get(tbDimCiap.nuCiap) + " - " + tuple.get(tbDimCiap.noCiap));
            dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
            result.add(dto);
        }

        // The list follows the query's order by code and then by name, and it is empty when no
        // form matches.
        return result;
    }


}
