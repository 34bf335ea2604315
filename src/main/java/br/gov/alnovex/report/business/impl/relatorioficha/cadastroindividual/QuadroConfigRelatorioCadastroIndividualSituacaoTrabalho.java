/*
 * Reports how many individual registration records fall into each labour-market situation.
 * loadData counts ficha UUIDs per situation code over the virtual fact query. It joins those
 * counts onto every row of the situation dimension and returns them as description and count DTOs
 * in coOrdem order. getTitle gives the panel heading.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimSituacaoTrabalho.tbDimSituacaoTrabalho;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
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
public class QuadroConfigRelatorioCadastroIndividualSituacaoTrabalho extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public Collection<QuadroListReportDTO> loadData(final RelatorioFichaSeletor selectors) {
        // Runs before any query is built, since virtual.getQuery reads the selectors it is given.
        RelatorioFichaCadastroIndividualSeletores.defineDefaultSelectors(selectors);

        ListSubQuery<Tuple> subQueryGrouped = null;

        // f_grouped names the joined subquery, and both numberPath lookups below are resolved
        // against it by column alias.
        final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
        final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
        // The virtual fact is tied to the fato alias, matching the alias used in from so its
        // columns refer to that derived table.
        final VirtualFactFichaCadastroIndividual virtual = new VirtualFactFichaCadastroIndividual(PATH_FATO);

        // Codes absent from the filtered facts produce no row here. Only the left join below
        // restores them.
        subQueryGrouped = new SQLSubQuery()
            .from(virtual.getQuery(selectors), PATH_FATO)
            .groupBy(virtual.coDimSituacaoTrabalho)
            .list(
                  virtual.coDimSituacaoTrabalho.as("coDimSituacaoTrabalho"),
                  virtual.nuUuidFicha.count().as("quantidade"));

        // A situation missing from the subquery comes back as null from the join and is reported
        // as 0.
        final Coalesce<Long> P_SUB_GROUP_QUANTIDADE =
            Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);

        // The join condition compares the dimension's sequence key with the coDimSituacaoTrabalho
        // alias, so that alias must stay in step with the subquery.
        final List<Tuple> list = sqlContext.newQuery()
            .from(tbDimSituacaoTrabalho)
            .leftJoin(subQueryGrouped, P_SUB_GROUP)
            .on(
                    tbDimSituacaoTrabalho.coSeqDimSituacaoTrabalho
                    .eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimSituacaoTrabalho"))
                )
            .orderBy(tbDimSituacaoTrabalho.coOrdem.asc())
            .list(
                    tbDimSituacaoTrabalho.dsDimSituacaoTrabalho,
                    P_SUB_GROUP_QUANTIDADE);

        // The resulting list keeps the dimension's coOrdem order.
        final List<QuadroListReportDTO> result = new LinkedList<>();
        for (final Tuple tuple : list) {
            final QuadroListReportDTO dto = new QuadroListReportDTO();

            dto.setDescricao(tuple.get(tbDimSituacaoTrabalho.dsDimSituacaoTrabalho));
            dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));

            result.add(dto);
        }

        return result;
    }

    @Override
    public String getTitle() {
        return "Informações sociodemográficas - Situação no mercado de trabalho";
    }
}
