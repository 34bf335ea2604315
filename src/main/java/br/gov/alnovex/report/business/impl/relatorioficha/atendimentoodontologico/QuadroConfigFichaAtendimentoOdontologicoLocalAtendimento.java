/*
 * Lists each reported care location with how many dental care forms it has, including locations
 * with none. First, a subquery groups the filtered virtual fact rows by location key and counts
 * forms. Then the location dimension table is left-joined to that subquery. Only locations
 * returned by LocalAtendimentoRelatorio.localAtendimento() plus its NAO_INFORMADO entry are kept.
 * Rows are ordered by coOrdem, and each becomes one entry.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.atendimentoodontologico;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroListReportDTO;
import br.gov.alnovex.report.common.api.enums.LocalAtendimentoRelatorio;
import br.gov.alnovex.report.common.api.painelquadrosfichas.RelatorioFichaSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimLocalAtendimento;
import br.gov.bradebex.esus.sql.SQLContext;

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
public class QuadroConfigFichaAtendimentoOdontologicoLocalAtendimento extends QuadroConfigTemplateQuadroListReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public String getTitle() {
        return "Local de atendimento";
    }

    @Override
    public Collection<QuadroListReportDTO> loadData(RelatorioFichaSeletor selectors) {

        ListSubQuery<com.mysema.query.Tuple> subQueryGrouped = null;

        // virtual table agrupada
        final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
        final VirtualFactFichaAtendimentoOdontologica virtual = new VirtualFactFichaAtendimentoOdontologica(PATH_FATO);
        // The aliases "coDimLocalAtendimento" and "quantidade" must match the names passed to
        // Expressions.numberPath below. Those lookups reach the subquery's columns only by these
        // strings.
        subQueryGrouped =
                new SQLSubQuery().from(virtual.getQuery(selectors), PATH_FATO).groupBy(virtual.coDimLocalAtendimento)
                        .list(virtual.coDimLocalAtendimento.as("coDimLocalAtendimento"), virtual.nuUuidFicha.count().as("quantidade"));

        // join com a tabela de dimensão de local de atendimento
        final QTbDimLocalAtendimento tbDimLocalAtendimento = QTbDimLocalAtendimento.tbDimLocalAtendimento;

        // @formatter:off
        final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
        // A location with no forms has no row in the grouped subquery, so the left join yields
        // NULL, and coalesce makes it 0. With no forms at all, every listed location shows 0.
        final Coalesce<Long> P_SUB_GROUP_QUANTIDADE = Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);
        // Starting from the dimension table keeps every location that passes the where filter,
        // whether or not it matched a row in the subquery. The coOrdem ordering decides the
        // sequence of the entries.
        final List<com.mysema.query.Tuple> list = sqlContext.newQuery()
                .from(tbDimLocalAtendimento)
                    .leftJoin(subQueryGrouped, P_SUB_GROUP).on(tbDimLocalAtendimento.coSeqDimLocalAtendimento.eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimLocalAtendimento")))
                .where(
                    tbDimLocalAtendimento.nuIdentificador.in(LocalAtendimentoRelatorio.localAtendimento()).or(
                        tbDimLocalAtendimento.nuIdentificador.eq(LocalAtendimentoRelatorio.NAO_INFORMADO.getIdentificador())
                    ))
                .orderBy(tbDimLocalAtendimento.coOrdem.asc())
                .list(tbDimLocalAtendimento.dsLocalAtendimento, P_SUB_GROUP_QUANTIDADE);
        // @formatter:on

        final List<QuadroListReportDTO> result = new LinkedList<>();
        // Entries are built in query order, one per selected location row.
        for (com.mysema.query.Tuple tuple : list) {
            QuadroListReportDTO dto = new QuadroListReportDTO();
            dto.setDescricao(tuple.get(tbDimLocalAtendimento.dsLocalAtendimento));
            // The value is read back with the same coalesce expression instance used in list(...),
            // so it is never null.
            dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));
            result.add(dto);
        }

        return result;
    }
}
