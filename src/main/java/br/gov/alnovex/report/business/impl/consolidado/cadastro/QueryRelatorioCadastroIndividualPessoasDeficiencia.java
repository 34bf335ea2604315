/*
 * Counts active, living, unmoved citizens with each type of disability over a reporting period.
 * load has createQuery add one sub-select per disability flag to the list it passes in, then runs
 * them together as a UNION ALL. Each sub-select joins the citizen fact to its individual
 * registration fact under the same filters. bind turns each row into a DTO, and sort orders the
 * rows. createQuery must fill the list before the union runs, and bind depends on the column
 * positions chosen in each select list.
 */
package br.gov.alnovex.report.business.impl.consolidado.cadastro;

import static com.mysema.query.support.Expressions.path;

import br.gov.alnovex.report.business.api.DateReportUtils;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.RelatorioConsolidadoForm;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadIndividual;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadao;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.expr.BooleanExpression;
import com.mysema.query.types.expr.NumberExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class QueryRelatorioCadastroIndividualPessoasDeficiencia {

    @Inject
    private SQLContext sqlContext;

    /**
     * Alias for the constant order column ("1" to "5") placed in each sub-select. bind does not
     * read it, and the final order comes from DTOComparator.
     */
    private static final SimplePath<String> PATH_COL_1_ORDER = path(String.class, "col1");

    @Transactional
    public List<DTO> load(final RelatorioConsolidadoForm seletor) {

        final List<ListSubQuery<Tuple>> selects = new LinkedList<>();
        createQuery(seletor, selects);

        // Each sub-select aggregates without grouping, so it returns exactly one row even when
        // nothing matches. The union therefore yields five rows, one per disability type.
        final List<Tuple> tuples = sqlContext.newQuery()
                .unionAll(selects.toArray(new ListSubQuery[selects.size()]))
                .list();

        final List<DTO> result = bind(tuples);
        sort(result);

        return result;
    }

    public void createQuery(final RelatorioConsolidadoForm seletor, final List<ListSubQuery<Tuple>> selects) {
        final Long dateFrom = seletor.getLongDateInicial();
        final Long dateTo = seletor.getLongDateFinal();

        // Base filters: active in the territory, record not inactive, alive and not moved. Every
        // optional filter below is ANDed onto these.
        BooleanExpression conditions = QTbFatCidadao.tbFatCidadao.stAtivoTerritorio.eq(1);
        conditions =
                conditions.and(QTbFatCidadao.tbFatCidadao.stFichaInativa.eq(0));
        conditions = conditions.and(QTbFatCidadao.tbFatCidadao.stVivo.eq(1));
        conditions = conditions.and(QTbFatCidadao.tbFatCidadao.stMudou.eq(0));

        final boolean isFilterMunicipio = seletor.getIdMunicipio() != null;
        if (isFilterMunicipio) {
            conditions = conditions.and(QTbFatCidadao.tbFatCidadao.coDimMunicipio
                    .eq(seletor.getIdMunicipio()));
        }

        final boolean isFilterUnidadeSaude = seletor.getIdUnidadeSaude() != null;
        if (isFilterUnidadeSaude) {
            conditions = conditions.and(QTbFatCidadao.tbFatCidadao.coDimUnidadeSaude
                    .eq(seletor.getIdUnidadeSaude()));
        }

        // A null list skips the team filter. A non-null list becomes an IN over the linked teams
        // plus the main team.
        final boolean isFilterEquipe = seletor.getIdsEquipesVinculadasMaisIdEquipePrincipal() != null;
        if (isFilterEquipe) {
            conditions = conditions.and(QTbFatCidadao.tbFatCidadao.coDimEquipe
                    .in(seletor.getIdsEquipesVinculadasMaisIdEquipePrincipal()));
        }

        final NumberPath<Long> coDimTempo = QTbFatCidadao.tbFatCidadao.coDimTempo;
        NumberPath<Long> coDimTempoValidade = QTbFatCidadao.tbFatCidadao.coDimTempoValidade;

        // Picks the validity column that matches how narrow the filter is. The chain needs the
        // municipality first, so a team or unit filter without a municipality falls back to the
        // general coDimTempoValidade. For example, a municipality plus a unit with no team uses
        // coDimTempoValddUniddSaud.
        if (isFilterMunicipio && isFilterUnidadeSaude && isFilterEquipe) {
            coDimTempoValidade = QTbFatCidadao.tbFatCidadao.coDimTempoValddEquipe;
        } else if (isFilterMunicipio && isFilterUnidadeSaude) {
            coDimTempoValidade = QTbFatCidadao.tbFatCidadao.coDimTempoValddUniddSaud;
        } else if (isFilterMunicipio) {
            coDimTempoValidade = QTbFatCidadao.tbFatCidadao.coDimTempoValddMunicipio;
        }

        // Overlap test: a record counts if it started on or before dateTo and its validity ends
        // after dateFrom. With a range of 10..20, a record with start 5 and validity 12 passes (12
        // > 10, 5 <= 20), while validity 10 fails.
        conditions = conditions
                .and(coDimTempoValidade.gt(dateFrom)
                        .and(coDimTempo.loe(dateTo)));

        final List<ParamCreateQuery> colunsList = new LinkedList<>();
        // Each disability flag is cast to Long so it can be summed; the sum of the flag is
        // reported as the quantity. The order number and label travel with the column into its
        // sub-select.
        colunsList.add(new ParamCreateQuery(1,
                QTbFatCadIndividual.tbFatCadIndividual.stDefiAuditiva.castToNum(Long.class), "Auditiva"));

        colunsList.add(new ParamCreateQuery(2,
                QTbFatCadIndividual.tbFatCadIndividual.stDefiFisica.castToNum(Long.class), "Física"));

        colunsList.add(new ParamCreateQuery(3,
                QTbFatCadIndividual.tbFatCadIndividual.stDefiIntelectualCognitiva.castToNum(Long.class), "Intelectual / Cognitiva"));

        colunsList.add(new ParamCreateQuery(4,
                QTbFatCadIndividual.tbFatCadIndividual.stDefiVisual.castToNum(Long.class), "Visual"));

        colunsList.add(new ParamCreateQuery(5,
                QTbFatCadIndividual.tbFatCadIndividual.stDefiOutra.castToNum(Long.class), "Outras"));

        for (final ParamCreateQuery paramCreateQuery : colunsList) {

            // Besides the registration key, the join requires the same municipality, unit, team
            // and inactive flag. A citizen row pairs only with a registration fact that carries
            // the same dimensions.
            final ListSubQuery<Tuple> subQuery = new SQLSubQuery().from(QTbFatCidadao.tbFatCidadao)
                    .innerJoin(QTbFatCadIndividual.tbFatCadIndividual).on(QTbFatCadIndividual.tbFatCadIndividual.coSeqFatCadIndividual.eq(QTbFatCidadao.tbFatCidadao.coFatCadIndividual)
                            .and(QTbFatCadIndividual.tbFatCadIndividual.coDimMunicipio.eq(QTbFatCidadao.tbFatCidadao.coDimMunicipio))
                            .and(QTbFatCadIndividual.tbFatCadIndividual.coDimUnidadeSaude.eq(QTbFatCidadao.tbFatCidadao.coDimUnidadeSaude))
                            .and(QTbFatCadIndividual.tbFatCadIndividual.coDimEquipe.eq(QTbFatCidadao.tbFatCidadao.coDimEquipe))
                            .and(QTbFatCadIndividual.tbFatCadIndividual.stFichaInativa.eq(QTbFatCidadao.tbFatCidadao.stFichaInativa)))
                    .where(conditions)
                    .list(
                            Expressions.constantAs(dateFrom, path(Long.class, "data")),
                            Expressions.constantAs(paramCreateQuery.order.toString(), PATH_COL_1_ORDER),
                            paramCreateQuery.column.sum().coalesce(0L).as(path(Long.class, "quantidade")),
                            Expressions.constantAs(paramCreateQuery.descricao, path(String.class, "tipoDeficiencia"))
                    );

            selects.add(subQuery);

        }

    }

    public List<DTO> bind(final List<Tuple> results) {
        final List<DTO> list = new ArrayList<>();
        for (final Tuple tuple : results) {
            // The data column carries dateFrom, so every row has the same date and the same
            // competencia label.
            final Long data = tuple.get(0, Long.class);
            final String descricao = tuple.get(3, String.class);
            final Long quantidade = tuple.get(2, Long.class);

            // The builder sets no fields; all values are assigned through the setters below.
            final DTO itemRowRDto = DTO.builder().build();
            itemRowRDto.setData(data);
            itemRowRDto.setCompetencia(DateReportUtils.getSiglaMesAno(data));
            itemRowRDto.setDescricao(descricao);
            itemRowRDto.setQuantidade(quantidade);

            list.add(itemRowRDto);
        }
        return list;
    }

    public void sort(final List<DTO> result) {
        Collections.sort(result, new DTOComparator());
    }

    public static class DTOComparator implements Comparator<DTO> {
        @Override
        public int compare(final DTO o1, final DTO o2) {
            // All rows share dateFrom, so in practice the tie-break on description decides the
            // order, and it is alphabetical, not the 1–5 order. The result is Auditiva, Física,
            // Intelectual / Cognitiva, Outras, Visual.
            int order = o1.data.compareTo(o2.data);
            if (order == 0) {
                order = o1.descricao.compareTo(o2.descricao);
            }
            return order;
        }
    }

    @Builder
    @Getter
    @Setter
    static public class DTO {
        private Long data;
        private String competencia;
        private String descricao;
        private Long quantidade;
    }
    /**
     * Describes one disability column: its order number, the flag expression to sum and the label
     * shown in the report.
     */
    private class ParamCreateQuery {
        Integer order;
        NumberExpression<Long> column;
        String descricao;

        public ParamCreateQuery(final Integer order, final NumberExpression<Long> column, final String descricao) {
            this.order = order;
            this.column = column;
            this.descricao = descricao;
        }
    }

}
