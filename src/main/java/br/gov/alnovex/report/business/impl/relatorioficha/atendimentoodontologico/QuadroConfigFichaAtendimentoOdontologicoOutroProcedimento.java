/*
 * Lists non-dental SIGTAP procedures recorded on the filtered dental forms, with their total
 * quantities. The query starts from the procedure dimension and removes codes in
 * RelatorioProcedimentosMapping's dental list. It left-joins the procedure-level virtual fact, and
 * also a second alias of the same table whose coSeqDimProcedRefAb points back to the base row.
 * Results are grouped by code and description, taking the second alias's values when present, and
 * only groups whose total is above zero are kept.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoodontologico;

import br.gov.alnovex.report.business.impl.etl.RelatorioProcedimentosMapping;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProcedimento;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.Coalesce;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.SimplePath;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigFichaAtendimentoOdontologicoOutroProcedimento extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Outros procedimentos (SIGTAP)";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {
        // The procedure table appears twice in one query, so the second occurrence needs its own
        // alias "p2".
        final QTbDimProcedimento tbDimProcedimento2 = new QTbDimProcedimento("p2");
        final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
        final VirtualFactFatAtendOdontoProced virtual = new VirtualFactFatAtendOdontoProced(PATH_FATO);

        // A NULL qtProcedimentos counts as 0 before summing. A procedure with no joined fact rows
        // therefore sums to 0, and having(quantidade.gt(0L)) removes it.
        final NumberExpression<?> quantidade = virtual.qtProcedimentos.coalesce(0).asNumber().sum();
        // If a p2 row refers to the base procedure, its code and description replace the base
        // ones. Base procedures that map to the same p2 values therefore fall into one group.
        final Coalesce<String> coProceed = tbDimProcedimento2.coProced.coalesce(QTbDimProcedimento.tbDimProcedimento.coProced);
        final Coalesce<String> dsProceed = tbDimProcedimento2.dsProced.coalesce(QTbDimProcedimento.tbDimProcedimento.dsProced);

        // @formatter:off
        final List<com.mysema.query.Tuple> list =
                sqlContext.newQuery()
                        .from(QTbDimProcedimento.tbDimProcedimento)
                        .leftJoin(virtual.getQuery(selectors), PATH_FATO).on(QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedimento.eq(virtual.coDimProcedimento))
                        .leftJoin(tbDimProcedimento2).on(QTbDimProcedimento.tbDimProcedimento.coSeqDimProcedimento.eq(tbDimProcedimento2.coSeqDimProcedRefAb))
                        .where(QTbDimProcedimento.tbDimProcedimento.coProced.notIn(RelatorioProcedimentosMapping.getInstance().procedimentosOdonto()))
                        .groupBy(coProceed, dsProceed)
                        .orderBy(coProceed.asc(), dsProceed.asc())
                        .having(quantidade.gt(0L))
                        .list(coProceed, dsProceed, quantidade);
        // @formatter:on

        List<QuadroListReportDTO> result = new LinkedList<>();
        for (com.mysema.query.Tuple tuple : list) {

            final QuadroListReportDTO dto = new QuadroListReportDTO();
            // The code comes from the coalesced expression, so it may be the referring p2 row's
            // code and not the base row's.
            String codigo = tuple.get(coProceed);

            // A code containing "AB" is shown as "CDS"; any other code is shown as is. A code with
            // "AB" and description D becomes "CDS - D".
            dto.setDescricao((codigo.contains("AB") ? "CDS" : codigo) + " - " + tuple.get(dsProceed));
            // The sum's numeric type is not fixed here, so longValue converts it to the Long the
            // DTO stores.
            dto.setQuantidade(tuple.get(quantidade).longValue());

            result.add(dto);
        }

        return result;
    }

}
