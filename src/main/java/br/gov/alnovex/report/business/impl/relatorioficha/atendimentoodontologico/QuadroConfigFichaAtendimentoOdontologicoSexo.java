/*
 * Counts dental care forms by sex. A subquery over the form fact, filtered by the selectors,
 * groups by the sex key and counts form identifiers. The outer query starts from the sex dimension
 * and left-joins that result, so every sex row appears in coOrdem order, even one with no forms.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoodontologico;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimSexo;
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

/**
 * <strong>SEXO</strong>
 * <p>
 * Neste quadro deve constar o resumo de quantos atendimentos foram feitos por sexo.
 *
 *
 */
@Component
public class QuadroConfigFichaAtendimentoOdontologicoSexo extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

        ListSubQuery<Tuple> subQueryGrouped = null;

        final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
        final VirtualFactFichaAtendimentoOdontologica virtual = new VirtualFactFichaAtendimentoOdontologica(PATH_FATO);
        // The column aliases "coDimSexo" and "quantidade" must match the names used below to read
        // them through P_SUB_GROUP. Renaming one side alone breaks the join or the count. COUNT
        // skips rows whose nuUuidFicha is null.
        subQueryGrouped = new SQLSubQuery()
                .from(virtual.getQuery(selectors), PATH_FATO)
                .groupBy(virtual.coDimSexo)
                .list(
                virtual.coDimSexo.as("coDimSexo"),
                virtual.nuUuidFicha.count().as("quantidade")
        );

        //-- Pegar as informações
        final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
        // A sex with no forms has no match in the left join, so its count is null. Coalescing it
        // to 0 shows that row as zero.
        final Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0l);

        // There is no WHERE clause, so the output has exactly one entry per row of the sex
        // dimension.
        final List<Tuple> list = sqlContext.newQuery()
                .from(QTbDimSexo.tbDimSexo)
                .leftJoin(subQueryGrouped, P_SUB_GROUP)
                .on(QTbDimSexo.tbDimSexo.coSeqDimSexo.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimSexo")))
                .orderBy(QTbDimSexo.tbDimSexo.coOrdem.asc())
                .list(
                        QTbDimSexo.tbDimSexo.dsSexo,
                        P_SUB_GROUP_QUANTIDADE
                );

        final List<QuadroListReportDTO> result = new LinkedList<QuadroListReportDTO>();
        for (Tuple tuple : list) {
            final QuadroListReportDTO dto = new QuadroListReportDTO();
            dto.setDescricao(tuple.get(QTbDimSexo.tbDimSexo.dsSexo));
            dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
            result.add(dto);
        }

        return result;
    }

    @Override
    public String getTitle() {
        return "Sexo";
    }

}
