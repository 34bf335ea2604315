/*
 * Builds a consolidated count report of individual registrations for people living on the street,
 * over the period and optional municipality, health unit and team filters in the form. load adds
 * four aggregate subqueries to a shared list, runs them as one UNION ALL, maps each row to a DTO
 * and sorts the list in memory. Every branch returns the same five columns: a section id, a
 * sub-id, a sub-label, a count and the period's final date. bind relies on that column order, and
 * sort relies on the ids it sets.
 */
package br.gov.alnovex.report.business.impl.consolidado.cadastro;

import br.gov.alnovex.report.business.api.DateReportUtils;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.RelatorioConsolidadoForm;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTempoMoradorRua;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadIndividual;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadao;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLExpressions;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.Expression;
import com.mysema.query.types.expr.BooleanExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;
import com.performer.util.StringUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring bean whose methods share no mutable state; the injected context is used only to run the
 * final union.
 */
@Component
public class QueryRelatorioCadastroIndividualSituacaoRua {

    @Inject
    private SQLContext sqlContext;

    /**
     * Aliases given to the first two constant columns of every branch, so all union branches
     * expose the same column names.
     */
    private static final SimplePath<String> PATH_COL_1_ORDER = Expressions.path(String.class, "col1");
    private static final SimplePath<String> PATH_COL_2_ORDER = Expressions.path(String.class, "col2");

    /**
     * The four create methods only append to selects; order of addition fixes the union order,
     * though the result is re-sorted afterwards anyway.
     */
    @Transactional
    public List<DTO> load(RelatorioConsolidadoForm seletor) {
        List<ListSubQuery<Tuple>> selects = new LinkedList<ListSubQuery<Tuple>>();

        Long dateFrom = seletor.getLongDateInicial();
        Long dateTo = seletor.getLongDateFinal();

        Boolean isFilterMunicipio = seletor.getIdMunicipio() != null;
        Boolean isFilterUnidadeSaude = seletor.getIdUnidadeSaude() != null;
        // The team filter is considered present whenever the id list is non-null, even if it is
        // empty.
        Boolean isFilterEquipe = seletor.getIdsEquipesVinculadasMaisIdEquipePrincipal() != null;

        //Cidadão em situação de rua
        this.createSubQuerySituacaoRua(seletor, selects, dateFrom, dateTo, isFilterMunicipio,
                isFilterUnidadeSaude, isFilterEquipe);

        //Tempo na rua
        this.createSubQueryTempoSituacaoRua(seletor, selects, dateFrom, dateTo, isFilterMunicipio,
                isFilterUnidadeSaude, isFilterEquipe);

        //Com referência familiar
        this.createSubQueryReferenciaFamiliar(seletor, selects, dateFrom, dateTo, isFilterMunicipio,
                isFilterUnidadeSaude, isFilterEquipe);

        //Recebe algum benefício
        this.createSubQueryRecebeBeneficio(seletor, selects, dateFrom, dateTo,
                isFilterMunicipio, isFilterUnidadeSaude, isFilterEquipe);

        // Branches 1, 3 and 4 aggregate without GROUP BY, so each yields exactly one row; branch 2
        // yields one row per street-time category group.
        List<Tuple> tuples = sqlContext.newQuery().unionAll(selects
                .toArray(new ListSubQuery[selects.size()]))
                .list();

        List<DTO> result = this.bind(tuples);
        this.sort(result);

        return result;
    }

    /**
     * Converts union rows by position: 0 section id, 1 sub-id, 2 sub-label, 3 count, 4 final date.
     */
    public List<DTO> bind(List<Tuple> results) {
        List<DTO> list = new LinkedList<DTO>();
        for (Tuple tuple : results) {
            // The section id comes back as a String because it was selected as a string constant,
            // so it is parsed here; a non-numeric value would throw NumberFormatException.
            Long idDescricao = Long.parseLong(tuple.get(0, String.class));
            String descricao = this.getDescricaoById(idDescricao);
            String idSubDescricao = tuple.get(1, String.class);
            String subDescricao = tuple.get(2, String.class);
            Long quantidade = tuple.get(3, Long.class);
            Long data = tuple.get(4, Long.class);

            DTO dto = DTO.builder().build();
            dto.setIdDescricao(idDescricao);
            dto.setDescricao(descricao);
            dto.setIdSubDescricao(idSubDescricao);
            // The " " filler from branches 1, 3 and 4 is blank and passes through unchanged; only
            // real category labels are lower-cased and then capitalized.
            dto.setSubDescricao(StringUtils.isNotBlank(subDescricao) ?
                    StringUtils.capitalize(subDescricao.toLowerCase()) :
                    subDescricao);
            dto.setQuantidade(quantidade);
            dto.setData(data);
            // The competence label is derived from the same final date, so every row of one run
            // gets the same label.
            dto.setCompetencia(DateReportUtils.getSiglaMesAno(data));

            list.add(dto);
        }

        return list;
    }

    /**
     * Maps the section ids 1 to 4 set by the create methods to their labels; any other id yields
     * null.
     */
    private String getDescricaoById(Long idDescricao) {
        String descricao = null;

        if (idDescricao.equals(1L)) {
            descricao = "Cidadão em situação de rua";
        } else if (idDescricao.equals(2L)) {
            descricao = "Tempo na rua";
        } else if (idDescricao.equals(3L)) {
            descricao = "Com referência familiar";
        } else if (idDescricao.equals(4L)) {
            descricao = "Recebe algum benefício";
        }

        return descricao;
    }

    public void createSubQuerySituacaoRua(RelatorioConsolidadoForm seletor, List<ListSubQuery<Tuple>> selects, Long dateFrom, Long dateTo, Boolean isFilterMunicipio, Boolean isFilterUnidadeSaude, Boolean isFilterEquipe) {
        // Counts citizens who are active in the territory, whose form is not inactive, who are
        // alive and who have not moved.
        BooleanExpression conditions = QTbFatCidadao.tbFatCidadao.stAtivoTerritorio.eq(1);

        conditions = conditions.and(QTbFatCidadao.tbFatCidadao.stFichaInativa.eq(0));
        conditions = conditions.and(QTbFatCidadao.tbFatCidadao.stVivo.eq(1));
        conditions = conditions.and(QTbFatCidadao.tbFatCidadao.stMudou.eq(0));

        if (isFilterMunicipio) {
            conditions = conditions.and(QTbFatCidadao.tbFatCidadao.coDimMunicipio.eq(seletor.getIdMunicipio()));
        }

        if (isFilterUnidadeSaude) {
            conditions = conditions.and(QTbFatCidadao.tbFatCidadao.coDimUnidadeSaude.eq(seletor.getIdUnidadeSaude()));
        }

        if (isFilterEquipe) {
            conditions = conditions.and(QTbFatCidadao.tbFatCidadao.coDimEquipe.in(seletor.
                    getIdsEquipesVinculadasMaisIdEquipePrincipal()));
        }

        NumberPath<Long> coDimTempo = QTbFatCidadao.tbFatCidadao.coDimTempo;
        NumberPath<Long> coDimTempoValidade = QTbFatCidadao.tbFatCidadao.coDimTempoValidade;
        // Picks the validity column matching the most specific filter level: all three filters use
        // the team column, municipality plus unit the unit column, municipality alone the
        // municipality column, otherwise the general one. Unlike the other branches, this one only
        // narrows when the municipality filter is also set.
        if (isFilterMunicipio && isFilterUnidadeSaude && isFilterEquipe) {
            coDimTempoValidade = QTbFatCidadao.tbFatCidadao.coDimTempoValddEquipe;
        } else if (isFilterMunicipio && isFilterUnidadeSaude) {
            coDimTempoValidade = QTbFatCidadao.tbFatCidadao.coDimTempoValddUniddSaud;
        } else if (isFilterMunicipio) {
            coDimTempoValidade = QTbFatCidadao.tbFatCidadao.coDimTempoValddMunicipio;
        }

        // Keeps records whose validity overlaps the period. With dateFrom 100 and dateTo 200, a
        // record starting at 150 with validity 300 counts; with validity exactly 100 it is
        // excluded here, because this branch uses a strict greater-than while the others use
        // greater-or-equal.
        conditions = conditions.and(coDimTempoValidade.gt(dateFrom).and(coDimTempo.loe(dateTo)));

        // The inner join matches the registration not only by id but also by municipality, unit,
        // team and inactive flag, so a registration counts only under the same location and status
        // as the citizen row.
        selects.add(new SQLSubQuery().from(QTbFatCidadao.tbFatCidadao)
                .innerJoin(QTbFatCadIndividual.tbFatCadIndividual).on(
                        QTbFatCadIndividual.tbFatCadIndividual.coSeqFatCadIndividual.eq(QTbFatCidadao.tbFatCidadao.coFatCadIndividual)
                                .and(QTbFatCadIndividual.tbFatCadIndividual.coDimMunicipio.eq(QTbFatCidadao.tbFatCidadao.coDimMunicipio))
                                .and(QTbFatCadIndividual.tbFatCadIndividual.coDimUnidadeSaude.eq(QTbFatCidadao.tbFatCidadao.coDimUnidadeSaude))
                                .and(QTbFatCadIndividual.tbFatCadIndividual.coDimEquipe.eq(QTbFatCidadao.tbFatCidadao.coDimEquipe))
                                .and(QTbFatCadIndividual.tbFatCadIndividual.stFichaInativa.eq(QTbFatCidadao.tbFatCidadao.stFichaInativa))
                )
                .where(QTbFatCadIndividual.tbFatCadIndividual.stMoradorRua.eq(1).and(conditions))
                .list(Expressions.constantAs("1", PATH_COL_1_ORDER), Expressions.constantAs("1", PATH_COL_2_ORDER), " ", SQLExpressions.count(), Expressions.constant(seletor.getLongDateFinal())));
    }

    /**
     * Produces one row per street-time category, counting the filtered citizens whose registration
     * falls in it, including categories with zero citizens.
     */
    public void createSubQueryTempoSituacaoRua(RelatorioConsolidadoForm seletor, List<ListSubQuery<Tuple>> selects, Long dateFrom, Long dateTo, Boolean isFilterMunicipio, Boolean isFilterUnidadeSaude, Boolean isFilterEquipe) {
        BooleanExpression conditions = QTbFatCidadao.tbFatCidadao.stAtivoTerritorio.eq(1);

        if (isFilterMunicipio) {
            conditions = conditions.and(QTbFatCidadao.tbFatCidadao.coDimMunicipio.eq(seletor.getIdMunicipio()));
        }

        if (isFilterUnidadeSaude) {
            conditions = conditions.and(QTbFatCidadao.tbFatCidadao.coDimUnidadeSaude.eq(seletor.getIdUnidadeSaude()));
        }

        if (isFilterEquipe) {
            conditions = conditions.and(QTbFatCidadao.tbFatCidadao.coDimEquipe.in(seletor.
                    getIdsEquipesVinculadasMaisIdEquipePrincipal()));
        }

        NumberPath<Long> coDimTempo = QTbFatCidadao.tbFatCidadao.coDimTempo;
        NumberPath<Long> coDimTempoValidade = QTbFatCidadao.tbFatCidadao.coDimTempoValddMunicipio;
        // Validity column selection ignores the municipality flag here: unit plus team uses the
        // team column, unit alone the unit column, otherwise the municipality column.
        if (isFilterUnidadeSaude && isFilterEquipe) {
            coDimTempoValidade = QTbFatCidadao.tbFatCidadao.coDimTempoValddEquipe;
        } else if (isFilterUnidadeSaude) {
            coDimTempoValidade = QTbFatCidadao.tbFatCidadao.coDimTempoValddUniddSaud;
        }

        conditions = conditions.and(coDimTempoValidade.goe(dateFrom).and(coDimTempo.loe(dateTo)));

        // Inner subselect listing the street-time category id of each citizen that passes the
        // filters, joined to the registration by form UUID.
        ListSubQuery<Long> subSelect = new SQLSubQuery()
                .from(QTbFatCidadao.tbFatCidadao)
                .join(QTbFatCadIndividual.tbFatCadIndividual)
                .on(QTbFatCidadao.tbFatCidadao.nuUuidFicha.eq(QTbFatCadIndividual.tbFatCadIndividual.nuUuidFicha))
                .where(conditions).list(QTbFatCadIndividual.tbFatCadIndividual.coDimTempoMoradorRua);

        // Raw column reference to the subselect's output, used both in the join condition and in
        // the count.
        SimplePath<Long> path = Expressions.path(Long.class, "co_dim_tempo_morador_rua");

        // The dimension table drives a left join, and count(path) counts only non-null matches, so
        // an unused category still produces a row with count 0; rows whose identifier is "-" are
        // dropped.
        selects.add(new SQLSubQuery().from(QTbDimTempoMoradorRua.tbDimTempoMoradorRua)
                .leftJoin(subSelect, Expressions.path(Void.class, "t"))
                .on(path.eq(QTbDimTempoMoradorRua.tbDimTempoMoradorRua.coSeqDimTempoMoradorRua))
                .where(QTbDimTempoMoradorRua.tbDimTempoMoradorRua.nuIdentificador.ne("-")).groupBy(QTbDimTempoMoradorRua.tbDimTempoMoradorRua.dsDimTempoMoradorRua, QTbDimTempoMoradorRua.tbDimTempoMoradorRua.nuIdentificador)
                .list(Expressions.constantAs("2", PATH_COL_1_ORDER), QTbDimTempoMoradorRua.tbDimTempoMoradorRua.nuIdentificador.as(PATH_COL_2_ORDER),
                        QTbDimTempoMoradorRua.tbDimTempoMoradorRua.dsDimTempoMoradorRua, SQLExpressions.count(path), Expressions.constant(seletor.getLongDateFinal())));
    }

    /**
     * Counts filtered citizens whose registration is marked as family reference; this is a plain
     * inner join, so zero matches still give one row with count 0.
     */
    public void createSubQueryReferenciaFamiliar(RelatorioConsolidadoForm seletor, List<ListSubQuery<Tuple>> selects, Long dateFrom, Long dateTo, Boolean isFilterMunicipio, Boolean isFilterUnidadeSaude, Boolean isFilterEquipe) {
        BooleanExpression conditions = QTbFatCadIndividual.tbFatCadIndividual.stReferenciaFamiliar.eq(1);
        conditions = conditions.and(QTbFatCidadao.tbFatCidadao.stAtivoTerritorio.eq(1));

        if (isFilterMunicipio) {
            conditions = conditions.and(QTbFatCidadao.tbFatCidadao.coDimMunicipio.eq(seletor.getIdMunicipio()));
        }

        if (isFilterUnidadeSaude) {
            conditions = conditions.and(QTbFatCidadao.tbFatCidadao.coDimUnidadeSaude.eq(seletor.getIdUnidadeSaude()));
        }

        if (isFilterEquipe) {
            conditions = conditions.and(QTbFatCidadao.tbFatCidadao.coDimEquipe.in(seletor.
                    getIdsEquipesVinculadasMaisIdEquipePrincipal()));
        }

        NumberPath<Long> coDimTempo = QTbFatCidadao.tbFatCidadao.coDimTempo;
        NumberPath<Long> coDimTempoValidade = QTbFatCidadao.tbFatCidadao.coDimTempoValddMunicipio;
        if (isFilterUnidadeSaude && isFilterEquipe) {
            coDimTempoValidade = QTbFatCidadao.tbFatCidadao.coDimTempoValddEquipe;
        } else if (isFilterUnidadeSaude) {
            coDimTempoValidade = QTbFatCidadao.tbFatCidadao.coDimTempoValddUniddSaud;
        }

        conditions = conditions.and(coDimTempoValidade.goe(dateFrom).and(coDimTempo.loe(dateTo)));

        selects.add(new SQLSubQuery().from(QTbFatCidadao.tbFatCidadao)
                .join(QTbFatCadIndividual.tbFatCadIndividual)
                .on(QTbFatCidadao.tbFatCidadao.nuUuidFicha.eq(QTbFatCadIndividual.tbFatCadIndividual.nuUuidFicha))
                .where(conditions)
                .list(Expressions.constantAs("3", PATH_COL_1_ORDER), Expressions.constantAs("3", PATH_COL_2_ORDER),
                        " ", SQLExpressions.count(), Expressions.constant(seletor.getLongDateFinal())));
    }

    /**
     * Same shape as the family-reference branch, but counts registrations marked as receiving a
     * benefit.
     */
    public void createSubQueryRecebeBeneficio(RelatorioConsolidadoForm seletor, List<ListSubQuery<Tuple>> selects, Long dateFrom, Long dateTo, Boolean isFilterMunicipio, Boolean isFilterUnidadeSaude, Boolean isFilterEquipe) {
        BooleanExpression conditions = QTbFatCidadao.tbFatCidadao.stAtivoTerritorio.eq(1);

        if (isFilterMunicipio) {
            conditions = conditions.and(QTbFatCidadao.tbFatCidadao.coDimMunicipio.eq(seletor.getIdMunicipio()));
        }

        if (isFilterUnidadeSaude) {
            conditions = conditions.and(QTbFatCidadao.tbFatCidadao.coDimUnidadeSaude.eq(seletor.getIdUnidadeSaude()));
        }

        if (isFilterEquipe) {
            conditions = conditions.and(QTbFatCidadao.tbFatCidadao.coDimEquipe.in(seletor.
                    getIdsEquipesVinculadasMaisIdEquipePrincipal()));
        }

        NumberPath<Long> coDimTempo = QTbFatCidadao.tbFatCidadao.coDimTempo;
        NumberPath<Long> coDimTempoValidade = QTbFatCidadao.tbFatCidadao.coDimTempoValddMunicipio;
        if (isFilterUnidadeSaude && isFilterEquipe) {
            coDimTempoValidade = QTbFatCidadao.tbFatCidadao.coDimTempoValddEquipe;
        } else if (isFilterUnidadeSaude) {
            coDimTempoValidade = QTbFatCidadao.tbFatCidadao.coDimTempoValddUniddSaud;
        }

        conditions = conditions.and(coDimTempoValidade.goe(dateFrom).and(coDimTempo.loe(dateTo)));

        selects.add(new SQLSubQuery().from(QTbFatCidadao.tbFatCidadao)
                .join(QTbFatCadIndividual.tbFatCadIndividual)
                .on(QTbFatCidadao.tbFatCidadao.nuUuidFicha.eq(QTbFatCadIndividual.tbFatCadIndividual.nuUuidFicha))
                .where(QTbFatCadIndividual.tbFatCadIndividual.stRecebeBeneficio.eq(1).and(conditions))
                .list(Expressions.constantAs("4", PATH_COL_1_ORDER), Expressions.constantAs("4", PATH_COL_2_ORDER),
                        " ", SQLExpressions.count(), Expressions.constant(seletor.getLongDateFinal())));
    }

    /**
     * Sorts in place by date, then section id, then sub-id, as the existing comment lists.
     */
    public void sort(List<DTO> result) {
        /*
         * ORDER BY (DT_REFERENCIA, ID_DESCRICAO, ID_SUB_DESCRICAO)
         */
        Collections.sort(result, new Comparator<DTO>() {
            @Override
            public int compare(DTO o1, DTO o2) {
                // All rows carry the same final date, so in practice the order is decided by the
                // section id and then the sub-id.
                int order = o1.data.compareTo(o2.data);
                if (order == 0) {
                    order = o1.idDescricao.compareTo(o2.idDescricao);
                }
                if (order == 0) {
                    // Sub-ids are compared as strings, so "10" sorts before "9"; single-character
                    // identifiers keep numeric order.
                    order = o1.idSubDescricao.compareTo(o2.idSubDescricao);
                }
                return order;
            }
        });
    }

    /**
     * Rows are built with an empty builder and then filled through setters in bind; the all-args
     * constructor is package-private.
     */
    @Builder
    @Setter
    @Getter
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    static public class DTO {

        /**
         * ID_DESCRICAO   1: Cidadão em situação de rua    2: Tempo na rua    3: Com referência familiar     4: Recebe algum benefício
         */
        private Long idDescricao;

        /**
         * Label resolved from the section id; null if the id is not 1 to 4.
         */
        private String descricao;

        /**
         * ID_SUB_DESCRICAO
         *  Cidadão em situação de rua:       1
         *  Tempo na rua                      nu_identificador
         *  Com referência familiar           3
         *  Recebe algum benefício            4
         */
        private String idSubDescricao;

        /**
         * SUB_DESCRICAO  Tempo na rua: ds_dim_tempo_morador_rua; demais: em branco
         */
        private String subDescricao;

        /**
         * Number of matching citizens reported by the SQL count for that row.
         */
        private Long quantidade;
        /**
         * The period's final date, copied into every row as a constant; also the first sort key.
         */
        private Long data;
        /**
         * Month/year label derived from data in bind.
         */
        private String competencia;
    }
}
