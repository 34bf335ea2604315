/*
 * Builds a consolidated count of household registrations for one period and area, split into four
 * blocks keyed 1 to 4. load has each createSubQuery method append one or more six-column
 * subqueries to a shared list, runs them all as one UNION ALL, turns each row into a DTO through
 * bind and orders the result with DTOComparator. Every subquery reads the same filtered fact rows
 * from createSubQueryFato, so all blocks share one period, municipality, unit and team filter. The
 * column order of every subquery must match bind's positions: block id, item order, block title,
 * item label, count, final date.
 */
package br.gov.alnovex.report.business.impl.consolidado.cadastro;

import br.gov.alnovex.report.business.api.DateReportUtils;
import br.gov.alnovex.report.common.api.relatorios.cadastroconsolidado.RelatorioConsolidadoForm;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoDestinoLixo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoImovel;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoLocalizacao;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoOrigemEnergElet;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimTipoTratamentoAgua;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomiciliar;
import br.gov.bradebex.esus.sql.SQLContext;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLExpressions;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.Expression;
import com.mysema.query.types.Path;
import com.mysema.query.types.expr.BooleanExpression;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.SimpleExpression;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.query.ListSubQuery;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang.ObjectUtils;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class QueryRelatorioCadastroIndividualDomicilios {

    /**
     * Supplies the query factory that load uses to run the combined UNION ALL.
     */
    @Inject
    private SQLContext sqlContext;

    /**
     * Aliases for the first two output columns, shared by every subquery so the UNION ALL branches
     * line up by name as well as by position.
     */
    private static final SimplePath<Integer> PATH_COL_1_ORDER = Expressions.path(Integer.class, "col1");
    private static final SimplePath<Integer> PATH_COL_2_ORDER = Expressions.path(Integer.class, "col2");
    
    /**
     * Block ids written into column 0; DTOComparator uses them as the primary sort key.
     */
    private static final Integer LOCALIZACAO = 1;
    private static final Integer TRATAMENTO_AGUA = 2;
    private static final Integer DISP_ENERGIA = 3;
    private static final Integer DESTINO_LIXO = 4;

    @Transactional
    public List<DTO> load(RelatorioConsolidadoForm seletor) {

        // Shared accumulator: each helper appends to it, and the electricity-availability helper
        // appends three subqueries at once.
        List<ListSubQuery<Tuple>> selects = new LinkedList<ListSubQuery<Tuple>>();

        // Localização
        createSubQueryLocalizacao(seletor, selects);

        // Disponibilidade de energia elétrica
        createSubQueryDisponibilidadeEletricidade(seletor, selects);

        // Tipo de Energia elétrica utilizado
        createSubQueryTipoOrigemEnergiaEletrica(seletor, selects);

        // Tipo de tratamento de agua
        createSubQueryTratamentoAgua(seletor, selects);

        // Destino do lixo
        createSubQueryDestinoLixo(seletor, selects);

        // UNION ALL keeps duplicate rows, and every branch must expose the same six columns in the
        // same order with compatible types.
        List<Tuple> tuples = sqlContext
                .newQuery()
                .unionAll(selects.toArray(new ListSubQuery[selects.size()]))
                .list();

        // Rows come back in union order, so the sort that follows decides the final order.
        List<DTO> result = bind(tuples);

        // The default sort orders blocks by their numeric id 1 to 4.
        sort(result);

        return result;
    }

    /**
     * Reads columns by position, so it depends on the six-column layout every createSubQuery
     * method produces.
     */
    public List<DTO> bind(List<Tuple> results) {
        List<DTO> list = new LinkedList<>();

        for (Tuple tuple : results) {
            Integer idDescricao = tuple.get(0, Integer.class);
            Integer idSubDescricao = tuple.get(1, Integer.class);
            String descricao = tuple.get(2, String.class);
            String subDescricao = tuple.get(3, String.class);
            Long quantidade = tuple.get(4, Long.class);
            Long data = tuple.get(5, Long.class);
            // SUM over zero rows returns NULL in SQL, which the electricity-availability branches
            // give when the filters match nothing; COUNT never does, so this only matters for
            // those branches.
            if (quantidade == null) quantidade = 0L;

            // The builder runs with no values, so every field starts null and the setters below
            // fill it.
            DTO dto = DTO.builder().build();
            dto.setIdDescricao(idDescricao);
            dto.setDescricao(descricao);
            dto.setIdSubDescricao(idSubDescricao);
            dto.setSubDescricao(subDescricao);
            dto.setQuantidade(quantidade);
            dto.setData(data);
            // The period label is derived from the same final date carried in column 5.
            dto.setCompetencia(DateReportUtils.getSiglaMesAno(data));
            
            list.add(dto);
        }

        return list;
    }

    /**
     * Appends one row per garbage-destination dimension row (block 4). Facts are left-joined to
     * the dimension, so a dimension row with no matching facts still appears.
     */
    public void createSubQueryDestinoLixo(RelatorioConsolidadoForm seletor, List<ListSubQuery<Tuple>> selects) {
        SimplePath<Void> pathTable = Expressions.path(Void.class, "t");
        NumberPath<Long> coDim = QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoDestinoLixo;
        ListSubQuery<Long> createSubQueryFato = createSubQueryFato(seletor, coDim);
        Expression<Long> data = Expressions.constant(seletor.getLongDateFinal());
        // Built from the alias t plus the fact column's own name, so it refers to the single
        // column the fact subquery returns.
        SimplePath<Long> path = Expressions.path(Long.class, pathTable, QTbFatCadDomiciliar.tbFatCadDomiciliar.getMetadata(coDim).getName());

        selects.add(new SQLSubQuery()
                .from(QTbDimTipoDestinoLixo.tbDimTipoDestinoLixo)
                .leftJoin(createSubQueryFato, pathTable)
                .on(path.eq(QTbDimTipoDestinoLixo.tbDimTipoDestinoLixo.coSeqDimTipoDestinoLixo))
                .groupBy(
                        QTbDimTipoDestinoLixo.tbDimTipoDestinoLixo.dsTipoDestinoLixo,
                        QTbDimTipoDestinoLixo.tbDimTipoDestinoLixo.coOrdem
                )
                .list(new Object[]{
                        Expressions.constantAs(DESTINO_LIXO, PATH_COL_1_ORDER),
                        QTbDimTipoDestinoLixo.tbDimTipoDestinoLixo.coOrdem.as(PATH_COL_2_ORDER),
                        "Destino do lixo", 
                        QTbDimTipoDestinoLixo.tbDimTipoDestinoLixo.dsTipoDestinoLixo,
                        SQLExpressions.count(path),
                        data
                })
        );
    }

    /**
     * Same left-join-and-count pattern as the garbage query, applied to the water-treatment
     * dimension as block 2.
     */
    public void createSubQueryTratamentoAgua(RelatorioConsolidadoForm seletor, List<ListSubQuery<Tuple>> selects) {
        SimplePath<Void> pathTable = Expressions.path(Void.class, "t");
        NumberPath<Long> coDim = QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoTratamentoAgua;
        ListSubQuery<Long> createSubQueryFato = createSubQueryFato(seletor, coDim);
        Expression<Long> data = Expressions.constant(seletor.getLongDateFinal());
        SimplePath<Long> path = Expressions.path(Long.class, pathTable,
                QTbFatCadDomiciliar.tbFatCadDomiciliar.getMetadata(coDim).getName());

        selects.add(new SQLSubQuery()
                .from(QTbDimTipoTratamentoAgua.tbDimTipoTratamentoAgua)
                .leftJoin(createSubQueryFato, pathTable)
                .on(path.eq(QTbDimTipoTratamentoAgua.tbDimTipoTratamentoAgua.coSeqDimTipoTratamentAgua))
                .groupBy(QTbDimTipoTratamentoAgua.tbDimTipoTratamentoAgua.dsTipoTratamentoAgua,
                        QTbDimTipoTratamentoAgua.tbDimTipoTratamentoAgua.coOrdem)
                .list(new Object[]{
                        Expressions.constantAs(TRATAMENTO_AGUA, PATH_COL_1_ORDER),
                        QTbDimTipoTratamentoAgua.tbDimTipoTratamentoAgua.coOrdem.as(PATH_COL_2_ORDER),
                        "Tipo de tratamento de água",
                        QTbDimTipoTratamentoAgua.tbDimTipoTratamentoAgua.dsTipoTratamentoAgua,
                        SQLExpressions.count(path),
                        data})
        );
    }

    /**
     * Has no dimension table: the raw stDispEnergia value is split by CASE flags into three fixed
     * rows (Sim, Não, N inf.) of block 3.
     */
    public void createSubQueryDisponibilidadeEletricidade(RelatorioConsolidadoForm seletor,
                                                          List<ListSubQuery<Tuple>> selects) {

        NumberPath<Integer> coDim = QTbFatCadDomiciliar.tbFatCadDomiciliar.stDispEnergia;
        ListSubQuery<Long> createSubQueryFato = createSubQueryFato(seletor, coDim);
        Expression<Long> data = Expressions.constant(seletor.getLongDateFinal());
        // Unqualified column name; it resolves against the only source in each FROM, the fact
        // subquery aliased t.
        SimplePath<Integer> path = Expressions.path(Integer.class,
                QTbFatCadDomiciliar.tbFatCadDomiciliar.getMetadata(coDim).getName());

        SimplePath<Void> pathSub = Expressions.path(Void.class, "t");

        // Each CASE maps a row to 1 or 0, so summing it counts matches; for example values 1, 1, 0
        // and null give 2, 1 and 1.
        SimpleExpression<Integer> caseComEnergia = (SimpleExpression) new CaseBuilder()
                .when(path.eq(1)).then((Expression) Expressions.constant(1))
                .otherwise(Expressions.constant(0));

        SimpleExpression<Integer> caseSemEnergia = (SimpleExpression) new CaseBuilder()
                .when(path.eq(0)).then((Expression) Expressions.constant(1))
                .otherwise(Expressions.constant(0));

        SimpleExpression<Integer> caseNaoInformado = (SimpleExpression) new CaseBuilder()
                .when(path.isNull()).then((Expression) Expressions.constant(1))
                .otherwise(Expressions.constant(0));

        List<ParamCreateQuery> colunsList = new LinkedList<ParamCreateQuery>();
        // Orders -3, -2 and -1 keep these three rows in Sim, Não, N inf. order, and ahead of any
        // origin rows in block 3 whose coOrdem is non-negative.
        colunsList.add(new ParamCreateQuery(-3, caseComEnergia, "Disponibilidade de energia elétrica: Sim"));
        colunsList.add(new ParamCreateQuery(-2, caseSemEnergia, "Disponibilidade de energia elétrica: Não"));
        colunsList.add(new ParamCreateQuery(-1, caseNaoInformado, "Disponibilidade de energia elétrica: N inf."));

        for (ParamCreateQuery paramCreateQuery : colunsList) {
            // With no GROUP BY, each subquery aggregates all filtered fact rows into exactly one
            // row.
            ListSubQuery<Tuple> subQuery = new SQLSubQuery()
                    .from(createSubQueryFato, pathSub)
                    .list(new Object[]{
                            Expressions.constantAs(DISP_ENERGIA, PATH_COL_1_ORDER),
                            Expressions.constantAs(paramCreateQuery.order, PATH_COL_2_ORDER),
                            "Disponibilidade de energia elétrica",
                            Expressions.constant(paramCreateQuery.descricao),
                            SQLExpressions.sum(paramCreateQuery.column),
                            data
                    });
            selects.add(subQuery);
        }
    }

    /**
     * Uses DISP_ENERGIA and the same block title, so its rows are merged into block 3 beside the
     * availability rows, placed by their coOrdem.
     */
    public void createSubQueryTipoOrigemEnergiaEletrica(RelatorioConsolidadoForm seletor,
                                                        List<ListSubQuery<Tuple>> selects) {

        SimplePath<Void> pathTable = Expressions.path(Void.class, "t");
        NumberPath<Long> coDim = QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoOrigemEnergEletr;
        ListSubQuery<Long> createSubQueryFato = createSubQueryFato(seletor, coDim);
        Expression<Long> data = Expressions.constant(seletor.getLongDateFinal());
        SimplePath<Long> path = Expressions.path(Long.class, pathTable,
                QTbFatCadDomiciliar.tbFatCadDomiciliar.getMetadata(coDim).getName());

        selects.add(new SQLSubQuery()
                .from(QTbDimTipoOrigemEnergElet.tbDimTipoOrigemEnergElet)
                .leftJoin(createSubQueryFato, pathTable)
                .on(path.eq(QTbDimTipoOrigemEnergElet.tbDimTipoOrigemEnergElet.coSeqDimTpOrgEnergiaElet))
                .groupBy(QTbDimTipoOrigemEnergElet.tbDimTipoOrigemEnergElet.dsTipoOrigemEnergiaEletric,
                        QTbDimTipoOrigemEnergElet.tbDimTipoOrigemEnergElet.coOrdem)
                .list(new Object[]{
                        Expressions.constantAs(DISP_ENERGIA, PATH_COL_1_ORDER),
                        QTbDimTipoOrigemEnergElet.tbDimTipoOrigemEnergElet.coOrdem.as(PATH_COL_2_ORDER),
                        "Disponibilidade de energia elétrica",
                        QTbDimTipoOrigemEnergElet.tbDimTipoOrigemEnergElet.dsTipoOrigemEnergiaEletric,
                        SQLExpressions.count(path),
                        data})
        );
    }

    /**
     * Same left-join-and-count pattern for location type as block 1, written with raw types, so
     * the column type is not checked at compile time.
     */
    public void createSubQueryLocalizacao(RelatorioConsolidadoForm seletor, List<ListSubQuery<Tuple>> selects) {

        SimplePath<Void> pathTable = Expressions.path(Void.class, "t");
        SimpleExpression coDim = QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoLocalizacao;
        ListSubQuery<Long> createSubQueryFato = createSubQueryFato(seletor, coDim);
        Expression<Long> data = Expressions.constant(seletor.getLongDateFinal());
        SimplePath path = Expressions.path(Long.class, pathTable,
                QTbFatCadDomiciliar.tbFatCadDomiciliar.getMetadata((Path) coDim).getName());

        selects.add(new SQLSubQuery()
                .from(QTbDimTipoLocalizacao.tbDimTipoLocalizacao)
                .leftJoin(createSubQueryFato, pathTable)
                .on(path.eq(QTbDimTipoLocalizacao.tbDimTipoLocalizacao.coSeqDimTipoLocalizacao))
                .groupBy(QTbDimTipoLocalizacao.tbDimTipoLocalizacao.dsTipoLocalizacao,
                        QTbDimTipoLocalizacao.tbDimTipoLocalizacao.coOrdem)
                .list(new Object[]{
                        Expressions.constantAs(LOCALIZACAO, PATH_COL_1_ORDER),
                        QTbDimTipoLocalizacao.tbDimTipoLocalizacao.coOrdem.as(PATH_COL_2_ORDER),
                        "Localização do domicílio, por tipo de área",
                        QTbDimTipoLocalizacao.tbDimTipoLocalizacao.dsTipoLocalizacao,
                        SQLExpressions.count(path),
                        data
                }));
    }

    /**
     * One availability row: its fixed order, its 0/1 CASE expression and its label.
     */
    private class ParamCreateQuery {
        Integer order;
        SimpleExpression<Integer> column;
        String descricao;

        public ParamCreateQuery(final Integer order, final SimpleExpression<Integer> column, final String descricao) {
            this.order = order;
            this.column = column;
            this.descricao = descricao;
        }
    }

    /**
     * Returns only the requested fact column, filtered by the form, so the callers can join or
     * aggregate on it under the alias t.
     */
    private ListSubQuery<Long> createSubQueryFato(RelatorioConsolidadoForm seletor, SimpleExpression column) {
        Long dateFrom = seletor.getLongDateInicial();
        Long dateTo = seletor.getLongDateFinal();


        // Keeps only fact rows whose stRecusaCadastro is 0.
        BooleanExpression conditions = QTbFatCadDomiciliar.tbFatCadDomiciliar.stRecusaCadastro.eq(0);
        // Keeps rows whose validity reaches the start and whose time is no later than the end,
        // i.e. rows whose span overlaps the selected period.
        conditions = conditions.and(
                        QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempoValidade.goe(dateFrom)
                        .and(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempo.loe(dateTo)));

        // Each optional filter is applied only when the form value is non-null; null means no
        // restriction.
        if (seletor.getIdMunicipio() != null) {
            conditions = conditions.and(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimMunicipio.eq(seletor.getIdMunicipio()));
        }

        if (seletor.getIdUnidadeSaude() != null) {
            conditions = conditions.and(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimUnidadeSaude.eq(seletor.getIdUnidadeSaude()));
        }

        // Matches any team in the list from the form.
        if (seletor.getIdsEquipesVinculadasMaisIdEquipePrincipal() != null) {
            conditions = conditions.and(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimEquipe.in(seletor.getIdsEquipesVinculadasMaisIdEquipePrincipal()));
        }

        // The inner join drops facts whose property type has no dimension row with nuIdentificador
        // "1".
        return new SQLSubQuery()
                .from(QTbFatCadDomiciliar.tbFatCadDomiciliar)
                .join(QTbDimTipoImovel.tbDimTipoImovel)
                .on(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTipoImovel.eq(QTbDimTipoImovel.tbDimTipoImovel.coSeqDimTipoImovel)
                        .and(QTbDimTipoImovel.tbDimTipoImovel.nuIdentificador.eq("1")))
                .where(conditions)
                .list(column);
    }

    /**
     * Defaults to extrato mode, where blocks keep their numeric id order.
     */
    public void sort(List<DTO> result) {
        sort(result, true);
    }

    /**
     * Collections.sort is stable, so rows with equal block and item order keep their union order.
     */
    public void sort(List<DTO> result, boolean extrato) {
        Collections.sort(result, new DTOComparator(extrato));
    }

    /**
     * Orders DTOs by block, then by item order; extrato chooses how blocks are ranked.
     */
    public static class DTOComparator implements Comparator<DTO> {

        private final boolean extrato;

        public DTOComparator(final boolean extrato) {
            this.extrato = extrato;
        }

        @Override
        public int compare(DTO o1, DTO o2) {
            // Null DTOs sort after all others.
            if (o1 == o2) {
                return 0;
            }
            if (o1 == null) {
                return 1;
            }
            if (o2 == null) {
                return -1;
            }

            // Block ranks are compared first and item order only breaks ties.
            int order = ObjectUtils.compare(orderDescricao(o1.idDescricao), orderDescricao(o2.idDescricao));
            if (order == 0) {
                // Both idSubDescricao values are unboxed here, so this expects them to be
                // non-null.
                order = Integer.compare(o1.idSubDescricao, o2.idSubDescricao);
            }
            return order;
        }

        /**
         * In extrato mode the id is its own rank; otherwise water 1, garbage 2, location 3,
         * electricity 4, so block 2 sorts first.
         */
        public int orderDescricao(Integer idDescricao) {
            if (extrato) {
                return idDescricao;
            }
            if (Objects.equals(idDescricao, LOCALIZACAO)) {
                return 3;
            }
            if (Objects.equals(idDescricao, TRATAMENTO_AGUA)) {
                return 1;
            }
            if (Objects.equals(idDescricao, DISP_ENERGIA)) {
                return 4;
            }
            if (Objects.equals(idDescricao, DESTINO_LIXO)) {
                return 2;
            }

            // Outside extrato mode, any id other than the four block constants ends the sort with
            // an exception.
            throw new RuntimeException("Id da descricao invalido!");
        }
    }

    /**
     * One report row: block id and title, item order and label, count, the period's final date and
     * its label.
     */
    @Builder
    @Setter
    @Getter
    public static class DTO {
        private Integer idDescricao;
        private String descricao;
        private Integer idSubDescricao;
        private String subDescricao;
        private Long quantidade;
        private Long data;
        private String competencia;

        /**
         * Package-private; Lombok's builder calls it with all seven fields.
         */
        DTO(final Integer idDescricao, final String descricao, final Integer idSubDescricao, final String subDescricao,
            final Long quantidade, final Long data, final String competencia) {
            this.idDescricao = idDescricao;
            this.descricao = descricao;
            this.idSubDescricao = idSubDescricao;
            this.subDescricao = subDescricao;
            this.quantidade = quantidade;
            this.data = data;
            this.competencia = competencia;
        }
    }

}
