/*
 * Builds the street-situation panel as one list of three-column rows drawn from two queries. The
 * first query, run through a QueryCaseTransposedBuilder, yields yes/no rows for the stMoradorRua
 * flag under the heading "Deseja informar?". The second counts records per
 * time-in-street-situation code over the virtual fact, left-joined onto the time dimension and
 * ordered by coOrdem. Both helpers append to the same list, so call order decides row order in the
 * panel.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.cadastroindividual;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTempoMoradorRua.tbDimTempoMoradorRua;

import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroList3ColsReportDTO;
import br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders.QuadroListReportDTO;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.QueryCaseTransposedBuilder;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.VirtualFact;
import br.gov.alnovex.report.business.impl.relatorioficha.commons.templates.QuadroConfigTemplateQuadroSimNaoAgrupadoReportDTO;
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
public class QuadroConfigRelatorioCadastroIndividualTempoSituacaoRua extends
            QuadroConfigTemplateQuadroSimNaoAgrupadoReportDTO {

    @Inject
    private SQLContext sqlContext;

    @Override
    public Collection<QuadroList3ColsReportDTO> loadData(final RelatorioFichaSeletor selectors) {
        // Must precede both helpers because each passes these selectors to a fact query.
        RelatorioFichaCadastroIndividualSeletores.defineDefaultSelectors(selectors);

        final List<QuadroList3ColsReportDTO> result = new LinkedList<>();
        // Called first, so its yes/no rows appear above the time-in-street rows.
        queryEmSituacaoRua(selectors, result);

        queryTempoSituacaoRua(selectors, result);

        return result;
    }

    /**
     * Appends one row per label the builder returns. Each row takes its quantity from the
     * builder's result and its label as subDescricao.
     */
    private void queryEmSituacaoRua(final RelatorioFichaSeletor selectors, final List<QuadroList3ColsReportDTO> result) {
        // The anonymous subclass supplies the builder with the alias, the fact on that alias and
        // the labelled columns. How they are combined into SQL is left to
        // QueryCaseTransposedBuilder.
        final QueryCaseTransposedBuilder<RelatorioFichaSeletor> vt =
                new QueryCaseTransposedBuilder<RelatorioFichaSeletor>(sqlContext) {

                    // The alias returned by pathVirtualTable and the one the virtual fact is built
                    // on must be the same path for the fact's columns to resolve.
                    final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
                    final VirtualFactFichaCadastroIndividual virtual = new VirtualFactFichaCadastroIndividual(PATH_FATO);

                    @Override
                    public SimplePath<Void> pathVirtualTable() {
                        return PATH_FATO;
                    }

                    @Override
                    public VirtualFact<RelatorioFichaSeletor> virtualFact() {
                        return virtual;
                    }

                    // Each entry pairs a label with stMoradorRua and a value: "Sim" with 1 and
                    // "Não" with 0.
                    @Override
                    public void columns(final List<ColumnsCaseTransposed> columns) {
                        columns.add(
                                new ColumnsCaseTransposed("Sim", virtual.stMoradorRua, 1));
                        columns.add(
                                new ColumnsCaseTransposed("Não", virtual.stMoradorRua, 0));
                    }
                };

        // The builder returns plain description and count DTOs, which are repackaged here as
        // three-column rows.
        for (final QuadroListReportDTO quadroListReportDTO : vt.getQuery(selectors)) {
            final QuadroList3ColsReportDTO dto = new QuadroList3ColsReportDTO();

            // Each yes/no row shares this fixed description, and the builder's label goes into
            // subDescricao.
            dto.setDescricao("Deseja informar?");
            dto.setSubDescricao(quadroListReportDTO.getDescricao());
            dto.setQuantidade(quadroListReportDTO.getQuantidade());

            result.add(dto);
        }
    }

    /**
     * Adds one row per time dimension entry, except those whose nuIdentificador is "-". These rows
     * set no subDescricao.
     */
    private void queryTempoSituacaoRua(final RelatorioFichaSeletor selectors, final List<QuadroList3ColsReportDTO> result) {
        ListSubQuery<Tuple> subQueryGrouped = null;

        final SimplePath<Void> P_SUB_GROUP = Expressions.path(Void.class, "f_grouped");
        final SimplePath<Void> PATH_FATO = Expressions.path(Void.class, "fato");
        final VirtualFactFichaCadastroIndividual virtual = new VirtualFactFichaCadastroIndividual(PATH_FATO);

        // Counts non-null ficha UUIDs per time code. The aliases coDimTempoMoradorRua and
        // quantidade are read by name in the join and the coalesce below.
        subQueryGrouped = new SQLSubQuery()
            .from(virtual.getQuery(selectors), PATH_FATO)
            .distinct()
            .groupBy(virtual.coDimTempoMoradorRua)
            .list(
                  virtual.coDimTempoMoradorRua.as("coDimTempoMoradorRua"),
                  virtual.nuUuidFicha.count().as("quantidade"));

        // Unmatched dimension rows get null from the left join, and this reports them as 0.
        final Coalesce<Long> P_SUB_GROUP_QUANTIDADE =
            Expressions.numberPath(Long.class, P_SUB_GROUP, "quantidade").coalesce(0L);

        // The where clause drops dimension rows whose nuIdentificador is "-". Records coded to
        // such a row are therefore left out of this part, while every other time category is
        // listed, even with zero records.
        final List<Tuple> list = sqlContext.newQuery()
            .from(tbDimTempoMoradorRua)
            .leftJoin(subQueryGrouped, P_SUB_GROUP)
            .on(
                    tbDimTempoMoradorRua.coSeqDimTempoMoradorRua
                    .eq(Expressions.numberPath(Long.class, P_SUB_GROUP, "coDimTempoMoradorRua"))
                )
            .where(tbDimTempoMoradorRua.nuIdentificador.ne("-"))
            .orderBy(tbDimTempoMoradorRua.coOrdem.asc())
            .list(
                    tbDimTempoMoradorRua.coOrdem,
                    tbDimTempoMoradorRua.dsDimTempoMoradorRua,
                    P_SUB_GROUP_QUANTIDADE);

        // Appended after the yes/no rows in coOrdem order.
        for (final Tuple tuple : list) {
            final QuadroList3ColsReportDTO dto = new QuadroList3ColsReportDTO();

            // Only descricao and quantidade are set here, and subDescricao is left as the DTO's
            // default.
            dto.setDescricao(tuple.get(tbDimTempoMoradorRua.dsDimTempoMoradorRua));
            dto.setQuantidade(tuple.get(P_SUB_GROUP_QUANTIDADE));

            result.add(dto);
        }
    }

    @Override
    public String getTitle() {
        return "Cidadão em situação de rua - Tempo em situação de rua";
    }
}
