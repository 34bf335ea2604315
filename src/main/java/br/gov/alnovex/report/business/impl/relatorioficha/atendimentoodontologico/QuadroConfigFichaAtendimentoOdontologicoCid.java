/*
 * Counts dental-care forms for each CID10 problem code and returns one "code - name" row per code.
 * A grouped subquery over the filtered dental form fact, joined to the problems table, counts form
 * UUIDs per coDimCid. An outer query joins the CID dimension to those counts, drops the "not
 * informed" identifier and orders by code and then by name. Each tuple is then copied into a
 * QuadroListReportDTO.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoodontologico;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCid.tbDimCid;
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
 * Quadro de configuração para totalizar o CID.
 *
 */
@Component
public class QuadroConfigFichaAtendimentoOdontologicoCid extends QuadroConfigTemplateQuadroListReportDTO {

    /**
     * Used only to open the outer query. The subquery is built detached and embedded.
     */
    @Inject
    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Problemas / Condições avaliadas - CID10";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

        ListSubQuery<Tuple> subQueryGrouped = null;
        final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
        VirtualFactFichaAtendimentoOdontologica virtual = new VirtualFactFichaAtendimentoOdontologica(PATH_FATO);
        // COUNT over nuUuidFicha skips null UUIDs and counts a form once for each problem row it
        // has under the same CID.
        final NumberExpression<Long> count = virtual.nuUuidFicha.count();

        // There is no HAVING clause, so a group whose UUIDs are all null still reaches the outer
        // query with a quantity of 0.
        subQueryGrouped =
                new SQLSubQuery()
                        .from(virtual.getQuery(selectors), PATH_FATO)
                        .join(tbFatAtendOdontoProblemas)
                        .on(tbFatAtendOdontoProblemas.coFatAtdOdnt.eq(virtual.coSeqFatAtdOdnt))
                        .groupBy(tbFatAtendOdontoProblemas.coDimCid)

                        .list(
                                tbFatAtendOdontoProblemas.coDimCid.as("coDimCid"),
                                count.as("quantidade")

        );

        final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
        // Coalescing to 0 keeps the DTO quantity non-null. The same expression instance also
        // serves as the tuple key when the value is read back.
        final Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);

        // An inner join means that CID codes with no group row are absent from the result rather
        // than listed with 0. Rows whose nuCid equals the NAO_INFORMADO identifier are excluded.
        List<Tuple> list =
                sqlContext.newQuery().from(tbDimCid)
                        .join(subQueryGrouped, P_SUB_GROUP)
                        .on(tbDimCid.coSeqDimCid.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimCid")))

                        .where(tbDimCid.nuCid.ne(LocalAtendimentoRelatorio.NAO_INFORMADO.getIdentificador()))

                        .orderBy(tbDimCid.nuCid.asc(),tbDimCid.noCid.asc())

                        .list(
                                tbDimCid.nuCid,
                                tbDimCid.noCid,
                                P_SUB_GROUP_QUANTIDADE
                        );

        //Converter para DTO
        List<QuadroListReportDTO> result = new LinkedList();
        for (Tuple tuple: list) {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            // Code X and name Y become "X - Y", and a null part appears as "null".
            dto.setDescricao(tuple.get(tbDimCid.nuCid) + " - " + tuple.get(tbDimCid.noCid));
            dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
            result.add(dto);
        }

        // The rows are in code-then-name order, and the list is empty when nothing matches.
        return result;
    }

}
