/*
 * Produces the sex breakdown of individual registration records. A subquery over the virtual fact
 * counts ficha UUIDs per sex code. The outer query left-joins it onto the full sex dimension,
 * ordered by coOrdem, and each row becomes a DTO with the sex description and a count that is 0
 * when no record matches.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimSexo.tbDimSexo;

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

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class QuadroConfigRelatorioCadastroIndividualSexo extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Identificação do usuário / cidadão - Sexo";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(final RelatorioFichaSeletor selectors) {
        // Applied first because virtual.getQuery below reads these selectors.
        RelatorioFichaCadastroIndividualSeletores.defineDefaultSelectors(selectors);

        final List<QuadroListReportDTO> result = new ArrayList<>();

        ListSubQuery<Tuple> subQueryGrouped = null;

        final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
        final VirtualFactFichaCadastroIndividual virtual = new VirtualFactFichaCadastroIndividual(PATH_FATO);
        // Groups the filtered facts by coDimSexo, producing one row per code that actually occurs,
        // each with its UUID count.
        subQueryGrouped = new SQLSubQuery()
            .from(virtual.getQuery(selectors), PATH_FATO)
            .groupBy(virtual.coDimSexo)
            .list(
                  virtual.coDimSexo.as("coDimSexo"),
                  virtual.nuUuidFicha.count().as("quantidade"));

        // Alias for the subquery in the outer query. The numberPath lookups on it depend on the
        // names coDimSexo and quantidade given in the subquery list.
        final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
        final Coalesce<Long> P_SUB_GROUP_QUANTIDADE =
            Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);

        // Left join from tbDimSexo so sexes with no records still get a row. An unmatched row has
        // a null quantidade, which the coalesce reports as 0.
        final List<Tuple> list = sqlContext.newQuery()
            .from(tbDimSexo)
            .leftJoin(subQueryGrouped, P_SUB_GROUP)
            .on(
                    tbDimSexo.coSeqDimSexo.eq(
                            Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimSexo")))
            .orderBy(tbDimSexo.coOrdem.asc())
            .list(tbDimSexo.coOrdem, tbDimSexo.dsSexo, P_SUB_GROUP_QUANTIDADE);

        // Each tuple maps to one DTO in the join's coOrdem order, so the panel lists sexes in
        // dimension order.
        for (final Tuple tuple : list) {
            final QuadroListReportDTO dto = new QuadroListReportDTO();

            dto.setDescricao(tuple.get(tbDimSexo.dsSexo));
            dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));

            result.add(dto);
        }

        return result;
    }
}
